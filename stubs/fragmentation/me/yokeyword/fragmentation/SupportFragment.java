// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation): only the members the
// app calls. It tracks whether the fragment is really visible to the user (resumed, not hidden,
// current page of a pager, parent visible) and reports changes through onSupportVisible /
// onSupportInvisible, with onLazyInitView before the first visible moment of each view.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment {
    private boolean mSupportVisible;
    private boolean mLazyInited;
    private Bundle mSavedInstanceState;

    /** Called once per created view, just before it is first visible. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public final boolean isSupportVisible() {
        return mSupportVisible;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isShownToUser()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(isShownToUser());
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchSupportVisible(isShownToUser());
        }
    }

    @Override
    public void onDestroyView() {
        dispatchSupportVisible(false);
        mLazyInited = false;
        super.onDestroyView();
    }

    @SuppressWarnings("deprecation")
    private boolean isShownToUser() {
        if (isHidden() || !getUserVisibleHint() || getView() == null) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).isSupportVisible();
        }
        return parent == null || (parent.isResumed() && !parent.isHidden());
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInited) {
                mLazyInited = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && child.isResumed()) {
                    SupportFragment c = (SupportFragment) child;
                    c.dispatchSupportVisible(visible && c.isShownToUser());
                }
            }
        }
    }
}

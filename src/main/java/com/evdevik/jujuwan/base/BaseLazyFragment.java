/*
 * Puts off a fragment's view set-up until Fragmentation reports that the page is shown for the
 * first time, so hidden pages in a pager or stack load nothing. Each new view resets the flag, so
 * a recreated view is set up again. The flag turns true only after initView and initData have
 * returned.
 */
package com.evdevik.jujuwan.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment base: inflates getLayoutId() and runs initFragment() (initView, then initData) the
 * first time the page is really visible, once per created view; isLazyLoad() tells whether that
 * has happened.
 */
public abstract class BaseLazyFragment<A extends BaseActivity> extends SupportFragment {
    /** The host activity, set while the fragment is attached. */
    protected A mActivity;
    private boolean isLazyLoad;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Because of erasure, the cast checks only for BaseActivity, so a host that is not one
        // throws ClassCastException here.
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no detached activity; from then on finish() does nothing
        // and getBindingActivity() returns null.
        mActivity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isLazyLoad = false;
        // A layout id of 0 or less falls through to the default view from Fragmentation.
        if (getLayoutId() > 0) {
            return inflater.inflate(getLayoutId(), container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initFragment();
        // Set only after initFragment returns, so isLazyLoad() is still false inside initView and
        // initData.
        isLazyLoad = true;
    }

    protected void initFragment() {
        initView();
        initData();
    }

    /** True once initFragment has run for the current view. */
    public boolean isLazyLoad() {
        return isLazyLoad;
    }

    public A getBindingActivity() {
        return mActivity;
    }

    /** A view of this fragment's layout, or null before the view exists. */
    public <V extends View> V findViewById(int id) {
        View view = getView();
        // V is not checked, so asking for the wrong view type throws ClassCastException at the
        // caller.
        return view == null ? null : view.findViewById(id);
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    /** Closes the activity holding this fragment. */
    public void finish() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    /** Layout of the fragment. */
    protected abstract int getLayoutId();

    /** Id of the TitleBar in the layout, 0 when there is none. */
    protected abstract int getTitleId();

    protected abstract void initView();

    protected abstract void initData();
}

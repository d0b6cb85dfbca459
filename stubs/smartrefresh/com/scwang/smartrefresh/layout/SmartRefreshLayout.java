// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from the app's
// calls: a vertical layout holding a pull-down header (a RefreshHeader child, or a plain progress
// row) above its content. Pulling the content down past the header height, or autoRefresh(),
// shows the header and calls the OnRefreshListener; finishRefresh() hides it again.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library's class, which is a ViewGroup with its own layout, this stub is a
 * LinearLayout. The library also runs a footer with load-more and nested scrolling, while this
 * stub handles only a pull-down header above one content child.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private OnRefreshListener mRefreshListener;
    private RefreshHeader mRefreshHeader;
    private View mHeaderView;
    private View mContent;
    private RefreshState mState = RefreshState.None;
    private int mHeaderHeight;
    private float mDownY;
    private boolean mDragging;
    private final Runnable mFinish = this::doFinishRefresh;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeaderHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
                mHeaderView = child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        // With no RefreshHeader child, this stub adds a plain ProgressBar row as the header. The
        // library instead creates a default header view of its own.
        if (mHeaderView == null) {
            mHeaderView = new ProgressBar(getContext());
            addView(mHeaderView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        } else if (indexOfChild(mHeaderView) != 0) {
            removeView(mHeaderView);
            addView(mHeaderView, 0);
        }
        if (mContent != null) {
            LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
            mContent.setLayoutParams(lp);
        }
        setHeaderOffset(0);
        if (mRefreshHeader != null) {
            mRefreshHeader.onInitialized(() -> SmartRefreshLayout.this, mHeaderHeight, mHeaderHeight * 2);
        }
    }

    private void setHeaderOffset(int offset) {
        if (mHeaderView == null) return;
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        if (lp == null) lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, offset);
        lp.height = Math.max(0, offset);
        mHeaderView.setLayoutParams(lp);
        if (mRefreshHeader != null) {
            mRefreshHeader.onMoving(mDragging, offset / (float) mHeaderHeight, offset, mHeaderHeight, mHeaderHeight * 2);
        }
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        mState = state;
        if (old != state && mRefreshHeader != null) mRefreshHeader.onStateChanged(this, old, state);
    }

    private boolean contentAtTop() {
        return mContent == null || !mContent.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState == RefreshState.None && contentAtTop() && ev.getY() - mDownY > 10) {
                    mDragging = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int offset = (int) Math.min((ev.getY() - mDownY) / 2, mHeaderHeight * 2);
                setState(offset >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                setHeaderOffset(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mState == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else {
                    setState(RefreshState.None);
                    setHeaderOffset(0);
                }
                return true;
        }
        return true;
    }

    private void startRefresh() {
        setState(RefreshState.RefreshReleased);
        if (mRefreshHeader != null) {
            mRefreshHeader.onReleased(this, mHeaderHeight, mHeaderHeight * 2);
            mRefreshHeader.onStartAnimator(this, mHeaderHeight, mHeaderHeight * 2);
        }
        setHeaderOffset(mHeaderHeight);
        setState(RefreshState.Refreshing);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void doFinishRefresh() {
        if (mState != RefreshState.Refreshing && mState != RefreshState.RefreshReleased) return;
        setState(RefreshState.RefreshFinish);
        int delay = mRefreshHeader != null ? mRefreshHeader.onFinish(this, true) : 0;
        postDelayed(() -> {
            setHeaderOffset(0);
            setState(RefreshState.None);
        }, Math.max(delay, 0));
    }

    @Override
    public RefreshLayout finishRefresh() {
        removeCallbacks(mFinish);
        doFinishRefresh();
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        removeCallbacks(mFinish);
        postDelayed(mFinish, Math.max(delayed, 0));
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None) return false;
        // as the library's, the refresh starts after the header's animation (the caller may set its listener after)
        setState(RefreshState.RefreshReleased);
        post(this::startRefresh);
        return true;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshState getState() {
        return mState;
    }
}

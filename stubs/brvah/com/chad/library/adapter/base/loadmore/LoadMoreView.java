// Stand-in for BaseRecyclerViewAdapterHelper 2.x LoadMoreView: the footer row of a load-more list.
// A subclass names its layout and the three child views (loading, failed, ended); the row shows
// the one that fits the adapter's load-more status.
package com.chad.library.adapter.base.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;
    private boolean mLoadMoreEndGone = false;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.mLoadMoreEndGone = loadMoreEndGone;
    }

    public final boolean isLoadEndMoreGone() {
        return getLoadEndViewId() == 0 || mLoadMoreEndGone;
    }

    /** Makes the row's view; by default it inflates getLayoutId(). */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    /** Shows the child view that matches the current status. */
    public void convert(BaseViewHolder holder) {
        // STATUS_DEFAULT shows the loading view in this stub, unlike BaseRecyclerViewAdapterHelper
        // 2.x, where the default status hides the loading, failed and end views alike.
        boolean loading = mLoadMoreStatus == STATUS_LOADING || mLoadMoreStatus == STATUS_DEFAULT;
        show(holder, getLoadingViewId(), loading);
        show(holder, getLoadFailViewId(), mLoadMoreStatus == STATUS_FAIL);
        show(holder, getLoadEndViewId(), mLoadMoreStatus == STATUS_END);
    }

    /** The view a tap on which retries after a failure. */
    public int getFailViewId() {
        return getLoadFailViewId();
    }

    private static void show(BaseViewHolder holder, int id, boolean visible) {
        if (id == 0) return;
        View v = holder.getView(id);
        if (v != null) v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();
}

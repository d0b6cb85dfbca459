// Stand-in for BaseRecyclerViewAdapterHelper 2.x SimpleLoadMoreView: the default load-more row,
// built in code (a progress bar, a "tap to retry" text and an end text).
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class SimpleLoadMoreView extends LoadMoreView {

    private final int loadingId = View.generateViewId();
    private final int failId = View.generateViewId();
    private final int endId = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        Context c = parent.getContext();
        FrameLayout root = new FrameLayout(c);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (40 * c.getResources().getDisplayMetrics().density)));
        ProgressBar loading = new ProgressBar(c);
        loading.setId(loadingId);
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        root.addView(text(c, failId, "加载失败，点击重试"), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(text(c, endId, "没有更多数据"), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    private static TextView text(Context c, int id, String s) {
        TextView t = new TextView(c);
        t.setId(id);
        t.setText(s);
        return t;
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 in this stub, which builds its row in createView instead. The library's
        // SimpleLoadMoreView names its own layout resource here.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingId;
    }

    @Override
    protected int getLoadFailViewId() {
        return failId;
    }

    @Override
    protected int getLoadEndViewId() {
        return endId;
    }
}

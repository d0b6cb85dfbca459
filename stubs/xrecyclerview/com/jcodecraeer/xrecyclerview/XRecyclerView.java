// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), written from the app's calls: a
// support-library RecyclerView with a pull-to-refresh header row (always row 0), optional header
// views, and a load-more footer row. It calls its LoadingListener: onRefresh() to refresh, onLoadMore()
// to load more.
// One member keeps the obfuscated name the app calls, as its real name is not known:
//   a(int page) ends the load of that page (page 1 = refresh, later pages = load-more).
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    /** Refresh and load-more callbacks. */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_BASE = 10002;

    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isRefreshing;
    private boolean isLoadingData;
    private boolean isNoMore;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final LinearLayout mRefreshHeader;
    private final LinearLayout mFootView;
    private WrapAdapter mWrapAdapter;
    private float mLastY = -1;
    private final int mRefreshHeight;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        mRefreshHeader = row(context, "正在刷新...");
        setHeaderHeight(0);
        mFootView = row(context, "正在加载...");
        mFootView.setVisibility(View.GONE);
    }

    private static LinearLayout row(Context context, String text) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView tv = new TextView(context);
        tv.setText(text);
        layout.addView(tv);
        return layout;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeader.getLayoutParams();
        lp.height = Math.max(height, 0);
        mRefreshHeader.setLayoutParams(lp);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) mFootView.setVisibility(View.GONE);
    }

    /** Adds a header view below the refresh row. */
    public void addHeaderView(View view) {
        ViewParent p = view.getParent();
        if (p instanceof ViewGroup) ((ViewGroup) p).removeView(view);
        mHeaderViews.add(view);
        if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    /** Refreshes now: shows the refresh row and asks the listener for page 1. */
    public void refresh() {
        if (mLoadingListener == null || isRefreshing) return;
        isRefreshing = true;
        // isNoMore is only ever set false here, so it never stops a load-more; the library's
        // setNoMore can set it true.
        isNoMore = false;
        setHeaderHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mLoadingListener.onRefresh();
    }

    /** Ends a load-more. */
    public void loadMoreComplete() {
        isLoadingData = false;
        mFootView.setVisibility(View.GONE);
    }

    /** Ends a refresh. */
    public void refreshComplete() {
        isRefreshing = false;
        setHeaderHeight(0);
    }

    /** Ends the load of the given page: page 1 was a refresh, a later page a load-more. */
    public void a(int page) {
        if (page <= 1) {
            refreshComplete();
        } else {
            loadMoreComplete();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = new WrapAdapter(adapter);
        // getAdapter is not overridden, so it returns this wrapper with its extra rows, unlike
        // XRecyclerView, which hands back the app's own adapter.
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mWrapAdapter != null && mWrapAdapter.isInner(position) ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || !loadingMoreEnabled
                || isLoadingData || isRefreshing || isNoMore || mWrapAdapter == null) return;
        LayoutManager lm = getLayoutManager();
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            last = 0;
            for (int v : into) last = Math.max(last, v);
        } else {
            return;
        }
        if (lm.getChildCount() > 0 && last >= mWrapAdapter.getItemCount() - 2
                && mWrapAdapter.getItemCount() > mWrapAdapter.fixedCount()) {
            isLoadingData = true;
            mFootView.setVisibility(View.VISIBLE);
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLastY == -1) mLastY = e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                if (pullRefreshEnabled && !isRefreshing && !canScrollVertically(-1)
                        && (dy > 0 || mRefreshHeader.getHeight() > 0)) {
                    setHeaderHeight(mRefreshHeader.getHeight() + (int) (dy / 2));
                    if (mRefreshHeader.getHeight() > 0) return false;
                }
                break;
            default:
                mLastY = -1;
                if (pullRefreshEnabled && !isRefreshing && mRefreshHeader.getHeight() > 0) {
                    if (mRefreshHeader.getHeight() >= mRefreshHeight && mLoadingListener != null) {
                        isRefreshing = true;
                        isNoMore = false;
                        setHeaderHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        mLoadingListener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /** Puts the refresh row, the header views and the footer row around the app's adapter. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        int headerCount() {
            return 1 + mHeaderViews.size();
        }

        int fixedCount() {
            return headerCount() + (loadingMoreEnabled ? 1 : 0);
        }

        boolean isInner(int position) {
            int p = position - headerCount();
            return p >= 0 && p < adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headerCount() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH_HEADER;
            if (position < headerCount()) return TYPE_HEADER_BASE + position - 1;
            int p = position - headerCount();
            if (p < adapter.getItemCount()) return adapter.getItemViewType(p);
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int p = position - headerCount();
            return p >= 0 && p < adapter.getItemCount() ? adapter.getItemId(p) : NO_ID;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View fixed = null;
            if (viewType == TYPE_REFRESH_HEADER) {
                fixed = mRefreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                fixed = mFootView;
            } else if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + mHeaderViews.size()) {
                fixed = mHeaderViews.get(viewType - TYPE_HEADER_BASE);
            }
            if (fixed == null) return adapter.onCreateViewHolder(parent, viewType);
            ViewParent p = fixed.getParent();
            if (p instanceof ViewGroup) ((ViewGroup) p).removeView(fixed);
            if (!(fixed.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                fixed.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(fixed) {
            };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            int p = position - headerCount();
            if (p >= 0 && p < adapter.getItemCount()) adapter.onBindViewHolder(holder, p);
        }
    }
}

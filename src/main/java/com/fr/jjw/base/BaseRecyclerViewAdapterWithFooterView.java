/*
 * Base RecyclerView adapter that adds one footer row after the data rows once a footer layout is
 * set. getItemCount and getItemViewType both count that extra position, onCreateViewHolder
 * inflates the footer for it, and the subclass only ever creates and binds the data rows.
 */
package com.fr.jjw.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows are followed by one footer row inflated from a layout.
 */
public abstract class BaseRecyclerViewAdapterWithFooterView<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Negative, so it never equals 0, the type that every data row gets.
     */
    private static final int TYPE_FOOTER = -1;

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> list = new ArrayList<>();
    protected OnViewClickListener mOnViewClickListener;
    /**
     * 0 means no footer, because no valid resource id is 0.
     */
    private int footerLayout;

    public BaseRecyclerViewAdapterWithFooterView(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    protected abstract void BindViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Only data rows come here, and getItemViewType gives them all type 0.
     */
    public abstract RecyclerView.ViewHolder CreateViewHolder(ViewGroup parent, int viewType);

    public void setFooterView(int layoutRes) {
        this.footerLayout = layoutRes;
    }

    private boolean hasFooter() {
        return footerLayout != 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items and a footer set, positions 0 to 4 are data and position 5, equal to
        // list.size(), is the footer.
        return hasFooter() && position == list.size() ? TYPE_FOOTER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The footer holder is an empty anonymous subclass, because it only shows the inflated
            // layout.
            return new RecyclerView.ViewHolder(inflater.inflate(footerLayout, parent, false)) {
            };
        }
        return CreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is never bound, so BindViewHolder only sees positions below list.size().
        if (getItemViewType(position) == TYPE_FOOTER) return;
        BindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // Example: 5 items plus a footer give 6; with no footer, 5.
        return list.size() + (hasFooter() ? 1 : 0);
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public List<T> getList() {
        return list;
    }

    public void clear() {
        list.clear();
    }

    public void addDataList(List<T> dataList) {
        if (dataList != null) list.addAll(dataList);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.mOnViewClickListener = listener;
    }

    public interface OnViewClickListener {
        void onViewClick(int type, View view, int position);
    }
}

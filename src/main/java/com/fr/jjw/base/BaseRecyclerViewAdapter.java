/*
 * Base RecyclerView adapter. It keeps the rows in one list, wires the item tap and long-tap
 * listeners onto every bound row, and then lets the subclass fill the row through BindViewHolder.
 * The list-changing methods never notify the adapter themselves, so callers must call one of the
 * notify methods for the screen to update.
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
 * List adapter of the older screens: holds the rows in {@link #list}, hands item taps and long
 * taps to the listeners, and lets subclasses bind each row in BindViewHolder.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** Tag of the image loads started for this list, so a screen can pause or cancel them. */
    public String tag = this.getClass().getSimpleName();
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> list = new ArrayList<>();
    /**
     * May be null; rows get a click listener only while this is set at bind time.
     */
    protected OnItemClickListener mOnItemClickListener;
    protected OnItemLongClickListener mOnItemLongClickListener;
    /**
     * Only stored here; the base never calls it. Subclasses read it for taps on views inside a
     * row.
     */
    protected OnViewClickListener mOnViewClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Called on every bind after the row listeners are attached, so a subclass may replace them on
     * holder.itemView.
     */
    protected abstract void BindViewHolder(VH holder, int position);

    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * The listeners are attached again on each bind, because holders are reused for other rows.
     */
    @Override
    public void onBindViewHolder(final VH holder, int position) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads getAdapterPosition at tap time instead of the bound position, so the
                    // index stays right after rows above were inserted or removed.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition());
                    // Returning true consumes the long tap, so no click follows it.
                    return true;
                }
            });
        }
        // Runs last, so anything the subclass sets on itemView wins over the listeners set above.
        BindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        // Replaces the held list with the caller's own object; no copy is made.
        this.list = list;
    }

    public void clear() {
        list.clear();
    }

    public void addDataList(List<T> dataList) {
        // A null list is ignored, so nothing is added.
        if (dataList != null) list.addAll(dataList);
    }

    public void addData(T data) {
        list.add(data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.mOnViewClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /** A tap on a view inside a row; the first argument tells the views apart. */
    public interface OnViewClickListener {
        void onViewClick(int type, View view, int position);
    }
}

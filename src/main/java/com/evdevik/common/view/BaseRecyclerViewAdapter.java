/*
 * Base adapter that keeps a list of items and the RecyclerView it is attached to, and routes item
 * taps to one listener. Subclasses supply the view holders and the binding; setData swaps the list
 * and refreshes everything. The click handler is set when each holder's view enters the window and
 * reads the holder's position at tap time, so taps stay correct after inserts or moves.
 */
package com.evdevik.common.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list, with item clicks reported to an OnItemClickListener.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends BaseRecyclerViewAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final Context mContext;
    private List<T> mData = new ArrayList<>();
    /**
     * Set only between attach and detach and passed to the listener; it is null after detach.
     */
    private RecyclerView mRecyclerView;
    private OnItemClickListener mItemClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void setData(List<T> data) {
        // The given list is stored itself, so changes made to it elsewhere need a notify call.
        // Null becomes an empty list.
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Throws for a position outside the list.
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    /** Item clicks go to the listener, with the holder's current position. */
    @Override
    public void onViewAttachedToWindow(@NonNull final VH holder) {
        super.onViewAttachedToWindow(holder);
        // Set again on every attach, replacing any earlier listener, so a click listener that a
        // subclass puts on itemView is overwritten.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION, which occurs during a pending layout or a removal, is skipped
                // rather than passed on.
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(mRecyclerView, v, position);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }
}

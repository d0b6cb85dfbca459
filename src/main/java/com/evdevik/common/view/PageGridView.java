/*
 * RecyclerView that lays out its own items in a four-column grid through an inner adapter built
 * from plain views. setData copies the items and resets the selection to the first. The adapter
 * builds cells of an icon over a 1-based number. A tap moves mSelected, rebinds all cells to
 * repaint the highlight, then reports the position. Items only supply their icon, through
 * ItemModel.
 */
package com.evdevik.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of choices (four a row), each cell its item's icon over its number; a tapped cell is marked selected and
 * reported by position.
 */
public class PageGridView<T extends PageGridView.ItemModel> extends RecyclerView {
    private static final int COLUMNS = 4;
    /**
     * A private copy, so later changes to the caller's list do not show until setData is called
     * again.
     */
    private final List<T> mData = new ArrayList<>();
    /**
     * Index of the highlighted cell, or -1 when the grid is empty.
     */
    private int mSelected = -1;
    private OnItemClickListener mListener;

    public PageGridView(Context context) {
        this(context, null);
    }

    public PageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
        setAdapter(new CellAdapter());
    }

    public void setData(List<T> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
        // Every new data set resets the selection to the first cell, without calling the listener.
        mSelected = mData.isEmpty() ? -1 : 0;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /** An item of the grid: it shows its own icon in its cell's ImageView. */
    public interface ItemModel {
        void setIcon(ImageView icon);
    }

    private class CellAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout cell = new LinearLayout(parent.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            // Cell height is a quarter of the grid's width, which makes cells square. Before the
            // grid is measured it falls back to 64 dp, which is 192 px at density 3.
            int size = parent.getWidth() > 0 ? parent.getWidth() / COLUMNS : (int) (64 * getResources().getDisplayMetrics().density);
            cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            cell.setGravity(Gravity.CENTER);
            // The icon takes half the cell height on each side, so a 270 px cell gets a 135 px
            // icon.
            cell.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(size / 2, size / 2));
            cell.addView(new TextView(parent.getContext()), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            LinearLayout cell = (LinearLayout) holder.itemView;
            // Child 0 is the icon and child 1 the label, in the order onCreateViewHolder added
            // them.
            mData.get(position).setIcon((ImageView) cell.getChildAt(0));
            ((TextView) cell.getChildAt(1)).setText(String.valueOf(position + 1));
            // The selected cell gets one fixed color and every other cell another.
            cell.setBackgroundColor(position == mSelected ? Color.parseColor("#FFE0B2") : Color.parseColor("#EEEEEE"));
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time because the position at bind time can be
                    // stale.
                    int pos = holder.getAdapterPosition();
                    if (pos == NO_POSITION) return;
                    mSelected = pos;
                    // A full refresh repaints both the previously selected cell and the newly
                    // selected one.
                    notifyDataSetChanged();
                    // Tapping the already selected cell reports it again.
                    if (mListener != null) mListener.onItemClick(pos);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}

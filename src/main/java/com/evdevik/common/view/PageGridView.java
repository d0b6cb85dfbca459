package com.evdevik.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of choices (four a row); a tapped cell is marked selected and reported by position.
 */
public class PageGridView<T> extends RecyclerView {
    private static final int COLUMNS = 4;
    private final List<T> mData = new ArrayList<>();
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
        mSelected = mData.isEmpty() ? -1 : 0;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private class CellAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView cell = new TextView(parent.getContext());
            int size = parent.getWidth() > 0 ? parent.getWidth() / COLUMNS : (int) (64 * getResources().getDisplayMetrics().density);
            cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            cell.setGravity(Gravity.CENTER);
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            TextView cell = (TextView) holder.itemView;
            cell.setText(String.valueOf(position + 1));
            cell.setBackgroundColor(position == mSelected ? Color.parseColor("#FFE0B2") : Color.parseColor("#EEEEEE"));
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos == NO_POSITION) return;
                    mSelected = pos;
                    notifyDataSetChanged();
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

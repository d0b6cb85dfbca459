/*
 * Shows SpeedTwentyEightBetHeadRecyclerViewInfo entries as text chips in a RecyclerView and colors
 * each by its checked state, except the final entry. onCreateViewHolder inflates the row, and
 * BindViewHolder casts the holder to this adapter's ViewHolder. bindItem reads the inherited list
 * for the text and the state.
 */
package com.fr.jjw.speedtwentyeight.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightBetHeadRecyclerViewInfo;

public class SpeedTwentyEightBetViewPagerFirstViewAdapter extends BaseRecyclerViewAdapter<SpeedTwentyEightBetHeadRecyclerViewInfo, RecyclerView.ViewHolder> {
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public SpeedTwentyEightBetViewPagerFirstViewAdapter(Context context) {
        super(context);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.rv_item_bet_speed_twenty_eight_viewpager_first_view, parent, false));
        return viewHolder;
    }

    protected void bindItem(ViewHolder holder, int position) {
        // The name is set for every position, including the last. With five entries, positions 0
        // to 3 are then colored below and position 4 keeps its inflated look. With one entry,
        // nothing is colored.
        holder.tv_content.setText(list.get(position).getName());
        // The last item keeps its layout styling
        if (position < list.size() - 1) {
            // Checked entries get shape_tv_7 with white text and unchecked ones get shape_tv_6
            // with red text, the same as in the dialog item adapter.
            if (list.get(position).isChecked()) {
                holder.tv_content.setBackgroundResource(R.drawable.shape_tv_7);
                holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_color_white));
            } else {
                holder.tv_content.setBackgroundResource(R.drawable.shape_tv_6);
                holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_color_red));
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills tv_content here, before any bind reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}

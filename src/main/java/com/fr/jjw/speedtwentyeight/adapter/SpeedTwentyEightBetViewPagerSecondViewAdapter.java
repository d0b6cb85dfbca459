/*
 * Shows a list of named pattern entries, and appends one footer row while there are fewer entries
 * than maxCount. getItemCount decides how many rows there are. bindItem uses the same list size
 * and maxCount to decide, for each position, whether to show an entry's name (styled by its
 * checked flag) or the footer. The base class routes BindViewHolder to bindItem and
 * onCreateViewHolder to createItemHolder. maxCount comes from a constructor or from setMaxCount,
 * and getItemCount reads it again on each call.
 */
package com.fr.jjw.speedtwentyeight.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightBetHeadRecyclerViewCustomPatternInfo;

public class SpeedTwentyEightBetViewPagerSecondViewAdapter extends BaseRecyclerViewAdapter<SpeedTwentyEightBetHeadRecyclerViewCustomPatternInfo, RecyclerView.ViewHolder> {
    /**
     * Entry count at which the footer row disappears; it stays 15 unless a constructor or
     * setMaxCount sets another value.
     */
    int maxCount = 15;

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public SpeedTwentyEightBetViewPagerSecondViewAdapter(Context context) {
        super(context);
    }

    public SpeedTwentyEightBetViewPagerSecondViewAdapter(Context context, int maxCount) {
        super(context);
        this.maxCount = maxCount;
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.rv_item_bet_speed_twenty_eight_viewpager_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // Example with maxCount 15: a null or empty list gives 1 row (the footer alone), 3 entries
        // give 4 rows with the footer at position 3, and 15 or more entries give exactly one row
        // per entry.
        if (list == null || list.size() == 0) {
            return 1;
        } else {
            if (list.size() < maxCount) {
                return list.size() + 1;
            } else {
                return list.size();
            }
        }
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.ll_footer)
        LinearLayout ll_footer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    protected void bindItem(ViewHolder holder, int position) {
        // Mirrors getItemCount: below maxCount the last position is the footer, and otherwise
        // every position is an entry.
        if (list.size() < maxCount) {
            if (list.size() == 0) {
                holder.ll_footer.setVisibility(View.VISIBLE);
                holder.ll_content.setVisibility(View.GONE);
            } else {
                // Positions past the last entry can only be the single footer row added by
                // getItemCount.
                if (position < list.size()) {
                    holder.ll_footer.setVisibility(View.GONE);
                    holder.ll_content.setVisibility(View.VISIBLE);
                    holder.tv_content.setText(list.get(position).getName());
                    // Checked entries get the shape_tv_7 background with white text, and unchecked
                    // ones get shape_tv_6 with red text. Both branches set both properties because
                    // a recycled holder keeps the previous row's styling.
                    if (list.get(position).isChecked()) {
                        holder.tv_content.setBackgroundResource(R.drawable.shape_tv_7);
                        holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_color_white));
                    } else {
                        holder.tv_content.setBackgroundResource(R.drawable.shape_tv_6);
                        holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_color_red));
                    }
                } else {
                    holder.ll_footer.setVisibility(View.VISIBLE);
                    holder.ll_content.setVisibility(View.GONE);
                }
            }

        } else {
            // At or above maxCount, for example after setMaxCount lowers the limit below the list
            // size, no footer is shown and each position maps straight to an entry.
            holder.ll_content.setVisibility(View.VISIBLE);
            holder.ll_footer.setVisibility(View.GONE);
            holder.tv_content.setText(list.get(position).getName());
            if (list.get(position).isChecked()) {
                holder.tv_content.setBackgroundResource(R.drawable.shape_tv_7);
                holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_color_white));
            } else {
                holder.tv_content.setBackgroundResource(R.drawable.shape_tv_6);
                holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_color_red));
            }
        }

    }
}

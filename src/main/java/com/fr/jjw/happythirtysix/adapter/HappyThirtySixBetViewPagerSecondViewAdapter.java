/*
 * Shows custom pattern items as named chips and appends one footer row while the list holds fewer
 * than pageSize items. getItemCount adds the footer slot, and BindViewHolder switches each holder
 * between ll_content and ll_footer, so both methods must apply the same pageSize rule. pageSize
 * defaults to 15 and can be set through the constructor or the setter. Changing it here triggers
 * no adapter refresh.
 */
package com.fr.jjw.happythirtysix.adapter;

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
import com.fr.jjw.happythirtysix.beans.HappyThirtySixBetHeadRecyclerViewCustomPatternInfo;

public class HappyThirtySixBetViewPagerSecondViewAdapter extends BaseRecyclerViewAdapter<HappyThirtySixBetHeadRecyclerViewCustomPatternInfo, HappyThirtySixBetViewPagerSecondViewAdapter.ViewHolder> {

     /**
      * Threshold for the footer. Example with 15 and 14 items: rows 0 to 13 are items and row 14
      * is the footer.
      */
     int pageSize =15;

    public HappyThirtySixBetViewPagerSecondViewAdapter(Context context) {
        super(context);
    }

    public HappyThirtySixBetViewPagerSecondViewAdapter(Context context,int pageSize) {
        super(context);
        this.pageSize = pageSize;
    }

    @Override
    public HappyThirtySixBetViewPagerSecondViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.rv_item_bet_thirty_six_viewpager_item, parent, false));
        return holder;
    }

    @Override
    public int getItemCount() {
        // An empty or null list still yields one row: the footer alone.
        if (list == null || list.size() == 0) {
            return 1;
        }
        // Example with pageSize 15: 3 items give 4 rows, while 15 or 20 items give exactly that
        // many rows and no footer.
        if (list.size() < pageSize) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    /**
     * Only stores the value. Callers must notify the adapter so the footer row appears or
     * disappears.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    @Override
    protected void BindViewHolder(final HappyThirtySixBetViewPagerSecondViewAdapter.ViewHolder holder, final int position) {
        // Same rule as getItemCount: below pageSize, the last position is the footer.
        if (list.size() < pageSize) {
            // Empty list: the single row that getItemCount reports shows only the footer.
            if (list.size() == 0) {
                holder.ll_footer.setVisibility(View.VISIBLE);
                holder.ll_content.setVisibility(View.GONE);
            } else {
                // Positions below the list size are items. The one extra position, equal to
                // list.size(), is the footer.
                if (position < list.size()) {
                    holder.ll_footer.setVisibility(View.GONE);
                    holder.ll_content.setVisibility(View.VISIBLE);
                    holder.tv_content.setText(list.get(position).getName());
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
        }else {
            // At or above pageSize there is no footer, so every position maps straight to an item.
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.ll_footer)
        LinearLayout ll_footer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

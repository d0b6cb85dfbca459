/*
 * Shows the items of one bet page as name cells, adding a footer row when the page holds fewer
 * items than pageSize. onCreateViewHolder inflates a single row layout that contains both a
 * content block and a footer block. BindViewHolder hands each holder to bindItem, which picks the
 * visible block from the list size and the position. getItemCount and bindItem follow the same
 * rule, so the footer always sits at position list.size().
 */
package com.fr.jjw.luckytwentyeight.adapter;

import com.fr.jjw.luckytwentyeight.beans.LuckyTwentyEightBetHeadRecyclerViewCustomPatternInfo;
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

public class LuckyTwentyEightBetViewPagerSecondViewAdapter extends BaseRecyclerViewAdapter<LuckyTwentyEightBetHeadRecyclerViewCustomPatternInfo, RecyclerView.ViewHolder> {

    /**
     * Item count at which a page counts as full and gets no footer; 15 unless set by the
     * constructor or setPageSize.
     */
    int pageSize = 15;

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public LuckyTwentyEightBetViewPagerSecondViewAdapter(Context c) {
        super(c);
    }

    public LuckyTwentyEightBetViewPagerSecondViewAdapter(Context c, int pageSize) {
        super(c);
        this.pageSize = pageSize;
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.rv_item_bet_lucky_twenty_eight_viewpager_item, parent, false));
    }

    // A page that is not full gets one extra slot for the footer
    @Override
    public int getItemCount() {
        // With pageSize 15, a null or empty list gives 1 row (footer only), 4 items give 5 rows,
        // and 15 or 20 items give 15 or 20 rows with no footer.
        if (list == null || list.size() == 0) {
            return 1;
        } else {
            if (list.size() < pageSize) {
                return list.size() + 1;
            } else {
                return list.size();
            }
        }
    }

    /**
     * Only stores the value; it does not refresh the list itself.
     */
    public void setPageSize(int page_size) {
        this.pageSize = page_size;
    }

    public int getPageSize() {
        return pageSize;
    }

    protected void bindItem(final LuckyTwentyEightBetViewPagerSecondViewAdapter.ViewHolder holder, final int position) {
        // Both blocks' visibility is set on every bind because holders are recycled, so a holder
        // last used as a footer can come back as a content row.
        if (list.size() < pageSize) {
            if (list.size() == 0) {
                holder.ll_footer.setVisibility(View.VISIBLE);
                holder.ll_content.setVisibility(View.GONE);
            } else {
                // With 4 items and pageSize 15, positions 0 to 3 show names and position 4 is the
                // footer.
                if (position < list.size()) {
                    holder.ll_footer.setVisibility(View.GONE);
                    holder.ll_content.setVisibility(View.VISIBLE);
                    holder.tv_content.setText(list.get(position).getName());
                    // Background and text colour are set in both branches so a recycled cell never
                    // keeps the previous item's checked or unchecked style.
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
            // A full page has no footer position, so every position indexes list directly.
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
        @BindView(R.id.tv_content)
        TextView tv_content;

        @BindView(R.id.ll_footer)
        LinearLayout ll_footer;

        @BindView(R.id.ll_content)
        LinearLayout ll_content;

        public ViewHolder(View viewItem) {
            super(viewItem);
            ButterKnife.bind(this, viewItem);
        }
    }

}

/*
 * Shows one RecyclerView row per day of a user's bets, giving the draw date and that day's gain or
 * loss. onCreateViewHolder inflates a row and builds its holder, and bindItem fills it from the
 * inherited list by position.
 */
package com.fr.jjw.luckytwentyeight.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.util.DateUtils;
import com.fr.jjw.luckytwentyeight.beans.LuckyTwentyEightMyBetDaylInfo;

import java.util.Date;

/**
 * @func 开奖日统计表的RecyclerViewAdapter
 */
public class LuckyTwentyEightMyBetDayFragmentAdapter extends BaseRecyclerViewAdapter{

    public LuckyTwentyEightMyBetDayFragmentAdapter(Context context) { super(context); }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((LuckyTwentyEightMyBetDayFragmentAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public LuckyTwentyEightMyBetDayFragmentAdapter.ViewHolder createItemViewHolder(
            ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the RecyclerView's layout params while leaving
        // the attaching to RecyclerView itself.
        return new LuckyTwentyEightMyBetDayFragmentAdapter.ViewHolder(inflater.
                inflate(R.layout.rv_item_lucky_twenty_eight_my_bet_day_fragment, parent, false));
    }

    protected void bindItem(LuckyTwentyEightMyBetDayFragmentAdapter.ViewHolder holder, int position) {
        // The raw base type forces this cast, and any other item type in the list throws
        // ClassCastException here.
        final LuckyTwentyEightMyBetDaylInfo betDaylInfo = (LuckyTwentyEightMyBetDaylInfo) list.get(position);
        // The open time is read as epoch milliseconds and shown as year-month-day.
        holder.tv_time.setText(DateUtils.format(new Date(betDaylInfo.getBetopentime()), "yyyy-MM-dd"));
        holder.tv_amount.setText(betDaylInfo.getGainorloss()+"");

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_amount)
        TextView tv_amount;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tv_time and tv_amount through the binding class; the returned unbinder is
            // dropped, so the fields stay set for the holder's life.
            ButterKnife.bind(this, itemView);
        }
    }
}

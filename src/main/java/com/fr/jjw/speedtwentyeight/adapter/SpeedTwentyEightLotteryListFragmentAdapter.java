/*
 * Binds one row per user from the inherited list, with avatar, user name, bet amount, winnings and
 * gain or loss. bindItem loads the avatar in the background with Picasso. It formats the three
 * amounts with one shared grouping DecimalFormat and colours the gain or loss by its sign.
 */
package com.fr.jjw.speedtwentyeight.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightLotteryListInfo;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.view.CircleImageView;

import java.text.DecimalFormat;

/**
 * 极速二十八开奖列表数据Adpter
 */
public class SpeedTwentyEightLotteryListFragmentAdapter extends BaseRecyclerViewAdapter<SpeedTwentyEightLotteryListInfo, RecyclerView.ViewHolder> {
    public SpeedTwentyEightLotteryListFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Groups digits in threes, so 1234567 prints as 1,234,567 and -2500 as -2,500. Fraction digits
     * are rounded away, and the grouping symbol follows the default locale. One instance is shared
     * by every row this adapter binds.
     */
    DecimalFormat amountFormat = new DecimalFormat("###,###,###,###");

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.rv_item_speed_twenty_eight_lottery_list_fragment, parent, false));
    }

    protected void bindItem(ViewHolder holder, int position) {
        SpeedTwentyEightLotteryListInfo info = list.get(position);
        // The image path is appended to a fixed host prefix. The same default head image serves as
        // placeholder while loading and as the image on failure. The tag groups these requests so
        // Picasso can pause or cancel them together.
        Picasso.with(context)
                .load("https://www.media.example" + info.getImageurl())
                .tag("SpeedTwentyEightLotteryListFragmentAdapter")
                .placeholder(R.mipmap.iv_default_head)
                .error(R.mipmap.iv_default_head)
                .into(holder.iv_headImg);
        holder.tv_name.setText(TextFormatter.format(info.getUsername()));
        holder.tv_bet_acctount.setText(amountFormat.format(info.getBetbeans()));// 投注账
        holder.tv_get_account.setText(amountFormat.format(info.getGetcoins()));//中奖账
        // Zero counts as non-negative and is shown in red; only losses turn green.
        if (info.getGainorloss() >= 0) {
            holder.tv_lottery_account.setTextColor(context.getResources().getColor(R.color.text_color_red));
        } else {
            holder.tv_lottery_account.setTextColor(context.getResources().getColor(R.color.text_color_green_1));
        }
        holder.tv_lottery_account.setText(amountFormat.format(info.getGainorloss()));//盈亏
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_headImg)
        CircleImageView iv_headImg;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_bet_acctount)
        TextView tv_bet_acctount;
        @BindView(R.id.tv_get_account)
        TextView tv_get_account;
        @BindView(R.id.tv_lottery_account)
        TextView tv_lottery_account;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

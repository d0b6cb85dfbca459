/*
 * Shows one row per user in an issue's result list: avatar, name, beans bet, coins received, and
 * gain or loss. Avatars load asynchronously with Picasso from a path appended to a fixed host.
 * Amounts print with thousands separators, and the gain or loss is colored by its sign.
 */
package com.fr.jjw.luckytwentyeight.adapter;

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
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.luckytwentyeight.beans.LuckyTwentyEightLotteryListInfo;
import com.fr.jjw.view.CircleImageView;

import java.text.DecimalFormat;

/**
 * Extends the base adapter without type arguments, so list items come back untyped and are cast to
 * the list info class in bindItemViewHolder.
 */
public class LuckyTwentyEightLotteryListFragmentAdapter extends BaseRecyclerViewAdapter {
    /**
     * Grouping pattern with no fraction digits: 1234567 prints as "1,234,567" and -1500 as
     * "-1,500". One instance is shared by every row of this adapter.
     */
    DecimalFormat amountFormat = new DecimalFormat("###,###,###,###");
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public LuckyTwentyEightLotteryListFragmentAdapter(Context context) {
        super(context);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewHolder mViewHolder = new ViewHolder(inflater.inflate(R.layout.rv_item_lucky_twenty_eight_lottery_list_fragment, parent, false));
        return mViewHolder;
    }

    protected void bindItemViewHolder(ViewHolder holder, int position) {
        LuckyTwentyEightLotteryListInfo info = (LuckyTwentyEightLotteryListInfo) list.get(position);
        // The record's image path is appended to a fixed host. The default head shows while
        // loading and also replaces a failed load. Picasso cancels any earlier request into the
        // same ImageView, so a recycled holder does not keep showing the previous row's avatar.
        // The tag groups these requests so they can be paused or cancelled together.
        Picasso.with(context)
                .load("https://www.app.example" + info.getImageurl())
                .tag("SpeedTwentyEightLotteryListFragmentAdapter")
                .placeholder(R.mipmap.iv_default_head)
                .error(R.mipmap.iv_default_head)
                .into(holder.iv_headImg);
        holder.tv_name.setText(TextFormatter.format(info.getUsername()));
        holder.tv_bet_acctount.setText(amountFormat.format(info.getBetbeans()));
        holder.tv_get_account.setText(amountFormat.format(info.getGetcoins()));
       // A zero gain counts as non-negative and is shown in red; only a negative value is green.
       if(info.getGainorloss()>=0){
           holder.tv_lottery_account.setTextColor(context.getResources().getColor(R.color.text_color_red));
       }else {
           holder.tv_lottery_account.setTextColor(context.getResources().getColor(R.color.text_color_green_1));
       }
        holder.tv_lottery_account.setText(amountFormat.format(info.getGainorloss()));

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

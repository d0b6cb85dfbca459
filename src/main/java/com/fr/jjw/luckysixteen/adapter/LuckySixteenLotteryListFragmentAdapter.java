/*
 * Shows one row per user in a lottery result list: a head picture loaded over the network, the
 * formatted name, beans bet, coins got and net gain or loss. Rows come from whatever the base
 * class's list holds; this class only turns each item into views.
 */
package com.fr.jjw.luckysixteen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.image.loader.ImageLoader;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.luckysixteen.beans.LuckySixteenLotteryListInfo;
import com.fr.jjw.view.CircleImageView;

import java.text.DecimalFormat;

public class LuckySixteenLotteryListFragmentAdapter extends BaseRecyclerViewAdapter<LuckySixteenLotteryListInfo, RecyclerView.ViewHolder> {
    /**
     * Groups digits in threes with no decimals, e.g. 1234567 becomes "1,234,567"; the number of #
     * signs does not cap large values, and a negative value keeps its minus sign.
     */
    DecimalFormat amountFormat = new DecimalFormat("###,###,###,###");

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public LuckySixteenLotteryListFragmentAdapter(Context context) {
        super(context);
    }


    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View mAddView = inflater.inflate(R.layout.rv_item_lucky_sixteen_lottery_list_fragment, parent, false);
        return new ViewHolder(mAddView);
    }

    protected void bindItem(final ViewHolder holder, final int position) {
        LuckySixteenLotteryListInfo itemInfo = list.get(position);
        // The item's image path is appended to a fixed host; the same default head shows while
        // loading and if loading fails, and the tag groups these requests under one name.
        ImageLoader.with(context).load("https://www.lottery-host.example" + itemInfo.getImageurl()).tag("SpeedTwentyEightLotteryListFragmentAdapter").placeholder(R.mipmap.iv_default_head).error(R.mipmap.iv_default_head).into(holder.iv_headImg);
        // The user name is shown only after passing through TextFormatter.formatName.
        holder.tv_name.setText(TextFormatter.formatName(itemInfo.getUsername()));
        // Bets and coins share the grouping, e.g. 1000 shows as "1,000".
        holder.tv_bet_acctount.setText(amountFormat.format(itemInfo.getBetbeans()) + "");
        holder.tv_get_account.setText(amountFormat.format(itemInfo.getGetcoins()) + "");
        // Zero counts as a gain and shows red; only a negative result turns green, e.g. -2500
        // shows "-2,500" in green.
        if(itemInfo.getGainorloss()>=0){
            holder.tv_lottery_account.setTextColor(context.getResources().getColor(R.color.text_color_red));
        }else {
            holder.tv_lottery_account.setTextColor(context.getResources().getColor(R.color.text_color_green_1));
        }
        holder.tv_lottery_account.setText(amountFormat.format(itemInfo.getGainorloss()) + "");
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

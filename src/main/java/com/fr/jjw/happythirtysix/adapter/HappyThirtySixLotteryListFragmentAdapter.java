/*
 * Lists one row per entry of the base class's list, which the constructor leaves as it is. Each
 * row shows a head image loaded with Picasso, a formatted name, the bet and received amounts, and
 * a gain-or-loss figure coloured by sign. All amounts share one thousands-grouping format.
 */
package com.fr.jjw.happythirtysix.adapter;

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
import com.fr.jjw.happythirtysix.beans.HappyThirtySixLotteryListInfo;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.view.CircleImageView;

import java.text.DecimalFormat;

public class HappyThirtySixLotteryListFragmentAdapter extends BaseRecyclerViewAdapter<HappyThirtySixLotteryListInfo, RecyclerView.ViewHolder> {
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns only this ViewHolder type.
        bindItem((ViewHolder)viewHolder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }



    public HappyThirtySixLotteryListFragmentAdapter(Context context) {
        super(context);
    }




    public class ViewHolder extends RecyclerView.ViewHolder{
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


        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Groups digits by thousands and prints no decimals, so 1234567 gives "1,234,567".
     */
    DecimalFormat amountFormat = new DecimalFormat("###,###,###,###");

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType){
        return new ViewHolder(
                    inflater.inflate(R.layout.rv_item_happy_thirty_six_lottery_list_fragment,parent,false));
    }


    protected void bindItem(final ViewHolder holder,final int position){
        HappyThirtySixLotteryListInfo info = list.get(position);

        // The image path from the info is appended to a fixed base address. The default head shows
        // while loading and on failure, and the tag lets Picasso pause or cancel these requests
        // together.
        Picasso.with(context).load("https://www.lottery.example"+info.getImageurl())
                .tag("SpeedTwentyEightLotteryListFragmentAdapter")
                .placeholder(R.mipmap.iv_default_head)
                .error(R.mipmap.iv_default_head)
                .into(holder.iv_headImg);

        holder.tv_name.setText(TextFormatter.formatName(info.getUsername()));
        holder.tv_bet_acctount.setText(amountFormat.format(info.getBetbeans()));
        holder.tv_get_account.setText(amountFormat.format(info.getGetcoins()));

        // Zero counts as a gain and is shown in red; only negative values turn green, so -2500
        // prints "-2,500" in green.
        if (info.getGainorloss()>= 0){
            holder.tv_lottery_account.setTextColor(context.getResources().getColor(R.color.text_color_red));
        }else {
            holder.tv_lottery_account.setTextColor(context.getResources().getColor(R.color.text_color_green_1));
        }

        holder.tv_lottery_account.setText(amountFormat.format(info.getGainorloss()));

    }
}

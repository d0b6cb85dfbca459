/*
 * Shows a fixed table of the 28 numbers 00 to 27, each with a bet amount and a gain amount. The
 * constructor fills the inherited list with one entry per number, so all rows exist before any
 * amounts arrive. bindItem then styles each row from its entry's amounts.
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
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightLotteryDetailInfo;

import java.text.DecimalFormat;

/**
 * 极速二十八投注详情Adapter，固定列出00-27共28个号码
 */
public class SpeedTwentyEightLotteryDetailFragmentAdapter extends BaseRecyclerViewAdapter<SpeedTwentyEightLotteryDetailInfo, RecyclerView.ViewHolder> {

    public SpeedTwentyEightLotteryDetailFragmentAdapter(Context context) {
        super(context);
        // fillList runs right after super(context) and relies on the base class having already
        // created list.
        fillList();
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    private void fillList() {
        // Pattern 00 pads to two digits: 0 becomes 00, 7 becomes 07, and 27 stays 27.
        DecimalFormat formatter = new DecimalFormat("00");
        for (int i = 0; i < 28; i++) {
            list.add(new SpeedTwentyEightLotteryDetailInfo(formatter.format(i)));
        }
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.rv_item_speed_twenty_eight_lottery_detail_fragment, parent, false));
    }

    protected void bindItem(ViewHolder holder, int position) {
        SpeedTwentyEightLotteryDetailInfo info = list.get(position);
        holder.tv_number.setText(info.getNumber());
        holder.tv_bet_acctount.setText(info.getRealAccount() + "");
        // A positive real amount marks the number with a filled red circle and white text. Zero or
        // less gives a white circle with red text. Both branches set background and colour because
        // a recycled row may still carry the other style.
        if (info.getRealAccount() > 0) {
            holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_white));
            holder.tv_number.setBackgroundResource(R.drawable.shape_circle_red);
        } else {
            holder.tv_number.setBackgroundResource(R.drawable.shape_circle_white);
            holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_red));
        }
        // Only a positive gain is shown, with a + prefix, so 500 appears as +500. A gain of 0 or
        // less shows -- in black.
        if (info.getGainAccount() > 0) {
            holder.tv_get_account.setTextColor(context.getResources().getColor(R.color.text_color_red));
            holder.tv_get_account.setText("+" + info.getGainAccount());
        } else {
            holder.tv_get_account.setTextColor(context.getResources().getColor(R.color.text_color_black));
            holder.tv_get_account.setText("--");
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_bet_acctount)
        TextView tv_bet_acctount;
        @BindView(R.id.tv_get_account)
        TextView tv_get_account;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

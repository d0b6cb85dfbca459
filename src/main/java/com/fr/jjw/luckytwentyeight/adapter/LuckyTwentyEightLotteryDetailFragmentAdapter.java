/*
 * Shows a fixed table of 28 number rows, "00" to "27", each with the amount bet and the amount
 * gained on that number. The constructor seeds the base list with one record per number, so the
 * adapter holds 28 rows from creation. Binding turns the number red when something was bet, and
 * shows a red "+" gain only when the gain is positive.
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
import com.fr.jjw.luckytwentyeight.beans.LuckyTwentyEightLotteryDetailInfo;

import java.text.DecimalFormat;

public class LuckyTwentyEightLotteryDetailFragmentAdapter extends BaseRecyclerViewAdapter<LuckyTwentyEightLotteryDetailInfo, RecyclerView.ViewHolder> {

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public LuckyTwentyEightLotteryDetailFragmentAdapter(Context context) {
        super(context);
        // Runs once per adapter, so each new instance adds exactly 28 records to the base list.
        initNumbers();
    }

    private void initNumbers() {
        // The "00" pattern pads to two digits, so 7 becomes "07" and 27 stays "27".
        DecimalFormat df = new DecimalFormat("00");
        for (int i = 0; i < 28; i++) {
            list.add(new LuckyTwentyEightLotteryDetailInfo(df.format(i)));
        }

    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewHolder mViewHolder = new ViewHolder(inflater.inflate(R.layout.rv_item_lucky_twenty_eight_lottery_detail_fragment, parent, false));
        return mViewHolder;
    }

    protected void bindItemViewHolder(ViewHolder holder, int position) {
        LuckyTwentyEightLotteryDetailInfo info = (LuckyTwentyEightLotteryDetailInfo) list.get(position);
        holder.tv_number.setText(info.getNumber());
        holder.tv_bet_acctount.setText(info.getRealAccount() + "");
        // A positive real amount gives a red filled circle with white text; zero or less gives a
        // white circle with red text. Both branches set the background and the text color, because
        // holders are recycled.
        if (info.getRealAccount() > 0) {
            holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_white));
            holder.tv_number.setBackgroundResource(R.drawable.shape_circle_red);
        } else {
            holder.tv_number.setBackgroundResource(R.drawable.shape_circle_white);
            holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_red));
        }
        // A gain of zero or less shows "--" in black instead of a number, so negative gains are
        // never printed here.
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

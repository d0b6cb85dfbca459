/*
 * Shows one row per number from 03 to 18 with the amount bet on it and what it won. The
 * constructor builds the sixteen rows from number strings only; amounts reach the items from other
 * code, and bindItem turns each item into text and colours.
 */
package com.fr.jjw.luckysixteen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.luckysixteen.beans.LuckySixteenLotteryDetailInfo;

import java.text.DecimalFormat;

public class LuckySixteenLotteryDetailFragmentAdapter extends BaseRecyclerViewAdapter<LuckySixteenLotteryDetailInfo, RecyclerView.ViewHolder> {
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public LuckySixteenLotteryDetailFragmentAdapter(Context context) {
        super(context);
        // The list is filled here and nowhere else in this class, so row p shows number p + 3 as
        // two digits, e.g. p = 0 gives "03".
        populateList();
    }

    private void populateList() {
        DecimalFormat mFormat = new DecimalFormat("00");
        for (int i = 0; i < 16; i++) {
            int number = i + 3;
            list.add(new LuckySixteenLotteryDetailInfo(mFormat.format(number)));
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View mAddView = inflater.inflate(R.layout.rv_item_lucky_sixteen_lottery_detail_fragment, parent, false);
        return new ViewHolder(mAddView);
    }

    protected void bindItem(final ViewHolder holder, final int position) {
        LuckySixteenLotteryDetailInfo itemInfo = list.get(position);
        holder.tv_number.setText(itemInfo.getNumber());
        holder.tv_bet_acctount.setText(itemInfo.getRealAccount() + "");
        // A row counts as bet on only when its amount is above zero; such rows get the red circle
        // with white text, the rest a white circle with red text, the same drawables and colours
        // the custom-pattern list uses for checked rows.
        if (itemInfo.getRealAccount()>0) {
            holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_white));
            holder.tv_number.setBackgroundResource(R.drawable.shape_circle_red);
        } else {
            holder.tv_number.setBackgroundResource(R.drawable.shape_circle_white);
            holder.tv_number.setTextColor(context.getResources().getColor(R.color.text_color_red));
        }

        // Positive winnings show red with a plus sign, e.g. 500 becomes "+500"; zero or less shows
        // a black "--", so a loss is never printed here.
        if (itemInfo.getGainAccount()>0){
            holder.tv_get_account.setTextColor(context.getResources().getColor(R.color.text_color_red));
            holder.tv_get_account.setText("+"+itemInfo.getGainAccount());
        }else {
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

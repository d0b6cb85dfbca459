/*
 * Shows one RecyclerView row per betting issue: the issue number, the beans staked, the drawn
 * result and the gain or loss. The result and amount depend on the item's open state, and
 * placeholder text stands in until a draw succeeds. onCreateViewHolder inflates the row, and
 * bindItem fills it from the inherited list by position.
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
import com.fr.jjw.luckytwentyeight.beans.LuckyTwentyEightMyBetIssurelInfo;

/**
 * @func 期号统计表的RecyclerViewAdapter
 */
public class LuckyTwentyEightMyBetIssureFragmentAdapter extends BaseRecyclerViewAdapter<LuckyTwentyEightMyBetIssurelInfo, RecyclerView.ViewHolder>{

    public LuckyTwentyEightMyBetIssureFragmentAdapter(Context context) { super(context); }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((LuckyTwentyEightMyBetIssureFragmentAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public LuckyTwentyEightMyBetIssureFragmentAdapter.ViewHolder createItemViewHolder(
            ViewGroup parent, int viewType) {
        // Passing parent with false supplies layout params without attaching the row, which
        // RecyclerView does itself.
        return new LuckyTwentyEightMyBetIssureFragmentAdapter.ViewHolder(inflater.
                inflate(R.layout.rv_item_lucky_twenty_eight_my_bet_issure_fragment, parent, false));
    }

    protected void bindItem(LuckyTwentyEightMyBetIssureFragmentAdapter.ViewHolder holder, int position) {
        final LuckyTwentyEightMyBetIssurelInfo betIssurelInfo = (LuckyTwentyEightMyBetIssurelInfo) list.get(position);

        holder.tv_beans.setText(betIssurelInfo.getBetbeans()+"");
        // Appends the character for issue, so issue 1234 shows as "1234期".
        holder.tv_issure.setText(betIssurelInfo.getBetnumber()+"期");
        
        // Every branch writes both tv_number and tv_amount, so a recycled row never keeps the
        // previous issue's result.
        switch (betIssurelInfo.getOpenstate()){
            // The states -1 (not yet drawn), 0 (drawing in progress) and -2 (draw failed) show
            // "--" for the result and a status word in place of an amount.
            case -1:
                holder.tv_number.setText("--");
                holder.tv_amount.setText("未开奖");
                break;
            case 0:
                holder.tv_number.setText("--");
                holder.tv_amount.setText("开奖中");
                break;
            // Only a drawn issue shows real values; for example, a result of 13 shows as "13".
            case 1:
                holder.tv_number.setText(betIssurelInfo.getBetresult()+"");
                holder.tv_amount.setText(betIssurelInfo.getGainorloss()+"");
                break;
            case -2:
                holder.tv_number.setText("--");
                holder.tv_amount.setText("开奖失败");
                break;
            // Any other state code falls through to a generic error label.
            default:
                holder.tv_number.setText("--");
                holder.tv_amount.setText("异常");
                break;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_issure)
        TextView tv_issure;

        @BindView(R.id.tv_number)
        TextView tv_number;

        @BindView(R.id.tv_beans)
        TextView tv_beans;

        @BindView(R.id.tv_amount)
        TextView tv_amount;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

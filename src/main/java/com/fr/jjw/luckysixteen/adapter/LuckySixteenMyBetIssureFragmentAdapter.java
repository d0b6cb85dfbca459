/*
 * Lists a user's bets one row per issue, with the issue number, beans bet, drawn result and gain
 * or loss. Rows come from the base class's list and are only turned into views here.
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
import com.fr.jjw.luckysixteen.beans.LuckySixteenMyBetIssurelInfo;

public class LuckySixteenMyBetIssureFragmentAdapter extends BaseRecyclerViewAdapter<LuckySixteenMyBetIssurelInfo, RecyclerView.ViewHolder> {
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public LuckySixteenMyBetIssureFragmentAdapter(Context context) {
        super(context);
    }


    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View mAddView = inflater.inflate(R.layout.rv_item_lucky_sixteen_my_bet_issure_fragment, parent, false);
        return new ViewHolder(mAddView);
    }

    protected void bindItem(final ViewHolder holder, final int position) {
        LuckySixteenMyBetIssurelInfo itemInfo = list.get(position);
        holder.tv_beans.setText(itemInfo.getBetbeans()+"");
        // The issue number gets the 期 suffix, e.g. 123 shows as "123期".
        holder.tv_issure.setText(itemInfo.getBetnumber()+"期");
        // A result of 0 is the only pending marker, so a drawn result must never be 0; pending
        // rows show "--" and 开奖中 in place of a gain that does not exist yet.
        if(itemInfo.getBetresult()==0){//新投注，还没开奖
            holder.tv_number.setText("--");
            holder.tv_amount.setText("开奖中");
        }else {
            // Once drawn, the result and the gain or loss are shown raw; a loss keeps its minus
            // sign and gets no colour change.
            holder.tv_number.setText(itemInfo.getBetresult()+"");
            holder.tv_amount.setText(itemInfo.getGainorloss()+"");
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

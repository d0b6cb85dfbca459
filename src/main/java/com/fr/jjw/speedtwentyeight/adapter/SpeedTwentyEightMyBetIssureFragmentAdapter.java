/*
 * Lists a user's bets by issue, one row per info item with the issue, the beans staked, the drawn
 * result and the outcome. onCreateViewHolder inflates the row layout and the ViewHolder binds its
 * views. BindViewHolder fills them from list by position, and the open state decides what the
 * result and outcome columns show.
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
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightMyBetIssurelInfo;

public class SpeedTwentyEightMyBetIssureFragmentAdapter extends BaseRecyclerViewAdapter<SpeedTwentyEightMyBetIssurelInfo, RecyclerView.ViewHolder>{
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe cast, since onCreateViewHolder only creates this ViewHolder type.
        bindItem((ViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    public SpeedTwentyEightMyBetIssureFragmentAdapter(Context context) {
        super(context);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.rv_item_speed_twenty_eight_my_bet_issure_fragment,parent,false));
    }

    protected void bindItem(ViewHolder holder, int position) {
        SpeedTwentyEightMyBetIssurelInfo info = list.get(position);
        // Empty-string concatenation makes text, so a numeric value is never taken as a resource
        // id.
        holder.tv_beans.setText(info.getBetbeans()+"");
        // The issue number is shown with a fixed one-character suffix.
        holder.tv_issure.setText(info.getBetnumber()+"期");
        // Open state 1 shows the drawn result and the gain or loss. States 0 and -1 show a dash
        // with two different status labels. Any other value shows a dash with an error label.
        switch (info.getOpenstate()){
            case 0:
                // Every branch sets both views, because holders are reused and would otherwise
                // keep a previous row's text.
                holder.tv_number.setText("--");
                holder.tv_amount.setText("开奖中");
                break;
            case 1:
                holder.tv_number.setText(info.getBetresult()+"");
                holder.tv_amount.setText(info.getGainorloss()+"");
                break;
            case -1:
                holder.tv_number.setText("--");
                holder.tv_amount.setText("未开奖");
                break;
            default:
                holder.tv_number.setText("--");
                holder.tv_amount.setText("异常");
                break;
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder{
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
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * Shows a task's reward steps: onCreateViewHolder inflates each row, and BindViewHolder fills it
 * from a TaskDetailInfo.STEPLIST item with the step number, name and coins. The tip and status
 * button show only when the user is not logged in. That login flag is read from shared preferences
 * once, in the constructor.
 */
package com.fr.jjw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.beans.TaskDetailInfo;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.fr.jjw.util.TextFormatter;

public class TaskRewardFragmentAdapter extends BaseRecyclerViewAdapter {
    private boolean loggedIn = false;

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this class's ViewHolder.
        bindItem((ViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    public TaskRewardFragmentAdapter(Context context) {
        super(context);
        loggedIn = context.
                getSharedPreferences(ConfigInfo.USER_INFO, Context.MODE_PRIVATE).getBoolean("isLogin", false);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params but leaves
        // attaching it to the RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.rv_item_task_reward_fragment,parent,false));
    }

    protected void bindItem(ViewHolder holder, int position) {
        // The base adapter is used raw, so every item must be a TaskDetailInfo.STEPLIST or this
        // cast throws ClassCastException.
        final TaskDetailInfo.STEPLIST info = (TaskDetailInfo.STEPLIST) list.get(position);

        holder.tv_number.setText(TextFormatter.format(info.getStep() + ""));
        holder.tv_stepName.setText(TextFormatter.format(info.getName()));
        holder.tv_coin.setText(TextFormatter.format(info.getCoins() + ""));
        if(loggedIn){
            holder.tv_tip.setVisibility(View.GONE);
        }else {
            holder.tv_tip.setVisibility(View.VISIBLE);
        }

        // INVISIBLE keeps the button's space, while the tip above uses GONE and collapses.
        if(loggedIn){
            holder.bt_status.setVisibility(View.INVISIBLE);
        }else {
            holder.bt_status.setVisibility(View.VISIBLE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_stepName)
        TextView tv_stepName;
        @BindView(R.id.tv_tip)
        TextView tv_tip;
        @BindView(R.id.tv_coin)
        TextView tv_coin;
        @BindView(R.id.bt_status)
        Button bt_status;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching ViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}

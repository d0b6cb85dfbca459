/*
 * Shows each step of a task's step list as a row with its number, name and coin amount, plus a
 * status button. The button's look and clickability depend on the step's status and on whether the
 * user was logged in when the adapter was built. CreateViewHolder inflates rows from
 * rv_item_accumulative_reward_fragment and BindViewHolder fills them. The base class supplies
 * list, inflater and mOnViewClickListener. A tap on an enabled button is passed to that listener
 * with action 0 and the row position.
 */
package com.fr.jjw.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapterWithFooterView;
import com.fr.jjw.beans.TaskDetailInfo;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.fr.jjw.util.TextFormatter;

public class AccumulativeRewardFragmentAdapter extends BaseRecyclerViewAdapterWithFooterView<TaskDetailInfo.STEPLIST> {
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
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Read once from the USER_INFO preferences in the constructor, so a later login or logout is
     * not seen until a new adapter is made.
     */
    private boolean loggedIn=false;
    public AccumulativeRewardFragmentAdapter(Context context) {
        super(context);
        SharedPreferences sp=context.getSharedPreferences(ConfigInfo.USER_INFO,Context.MODE_PRIVATE);
        loggedIn=sp.getBoolean("isLogin",false);
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder vh = (ViewHolder) holder;
        final TaskDetailInfo.STEPLIST bean = list.get(position);
        vh.tv_number.setText(TextFormatter.format(bean.getStep()+""));
        vh.tv_stepName.setText(TextFormatter.format(bean.getName()));
        vh.tv_coin.setText(TextFormatter.format(bean.getCoins()+""));

        // The tip view is hidden for every row, and nothing here shows it again.
        vh.tv_tip.setVisibility(View.GONE);
        if (loggedIn) {
            // Status -1 and -2 give a disabled gray button, 1 gives a disabled green one with a
            // different label, and 0 is the only enabled, red case. Any other value sets nothing,
            // so the button keeps whatever an earlier bind of this reused holder left.
            switch (bean.getStatu()) {
                case -1:
                    vh.bt_status.setEnabled(false);
                    vh.bt_status.setBackgroundResource(R.drawable.shape_tv_gray);
                    vh.bt_status.setText("领取");
                    break;
                case -2:
                    vh.bt_status.setEnabled(false);
                    vh.bt_status.setBackgroundResource(R.drawable.shape_tv_gray);
                    vh.bt_status.setText("领取");
                    break;
                case 1:
                    vh.bt_status.setEnabled(false);
                    vh.bt_status.setBackgroundResource(R.drawable.shape_tv_green);
                    vh.bt_status.setText("已领取");
                    break;
                case 0:
                    vh.bt_status.setEnabled(true);
                    vh.bt_status.setBackgroundResource(R.drawable.shape_tv_red);
                    vh.bt_status.setText("领取");
                    break;
            }

            // The listener is attached only when the switch left the button enabled, so only
            // status 0 reports a tap.
            if (vh.bt_status.isEnabled()) {
                vh.bt_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnViewClickListener.onViewClick(0, v, position);
                    }
                });
            }
        }else{
            // When logged out, every row gets a disabled gray button, and its label stays as the
            // layout or an earlier bind set it.
            vh.bt_status.setBackgroundResource(R.drawable.shape_tv_gray);
            vh.bt_status.setEnabled(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder CreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.rv_item_accumulative_reward_fragment, parent, false);
        return new ViewHolder(itemView);
    }
}

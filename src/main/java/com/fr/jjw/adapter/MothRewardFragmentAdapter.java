/*
 * Shows the steps of a monthly reward task as rows, each with a step number, a name, a coin amount
 * and a claim button. The login flag is read once from shared preferences when the adapter is
 * built. In each row, the button's look and whether it can be pressed depend on that flag and on
 * the step's status. Pressing an enabled button reports the row position through the listener
 * inherited from the base adapter, using view id 0.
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

/**
 * 月奖励适配器
 */
public class MothRewardFragmentAdapter extends BaseRecyclerViewAdapterWithFooterView<TaskDetailInfo.STEPLIST> {
    /**
     * Fixed for the life of the adapter; a login or logout afterwards is only seen by a newly
     * created adapter.
     */
    private boolean loggedIn = false;
    public MothRewardFragmentAdapter(Context context) {
        super(context);
        SharedPreferences sp = context.getSharedPreferences(ConfigInfo.USER_INFO, Context.MODE_PRIVATE);
        loggedIn = sp.getBoolean("isLogin", false);
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TaskDetailInfo.STEPLIST steplist = list.get(position);
        viewHolder.tv_number.setText(TextFormatter.format(steplist.getStep()+""));
        viewHolder.tv_stepName.setText(TextFormatter.format(steplist.getName()));
        // Casting the coin value to long keeps a decimal part out of the text before it is
        // formatted.
        viewHolder.tv_coin.setText(TextFormatter.format(((long) steplist.getCoins()+"")));

        if (loggedIn) {
            // Statuses -2 and -1 show a grey, disabled "领取" button; 0 shows a red, enabled "领取"; 1
            // shows a green, disabled "已领取". Any other value leaves the button as it was last set
            // for this view.
            switch (steplist.getStatu()) {
                case -2:
                    viewHolder.bt_status.setEnabled(false);
                    viewHolder.bt_status.setBackgroundResource(R.drawable.shape_tv_gray);
                    viewHolder.bt_status.setText("领取");
                    break;
                case -1:
                    viewHolder.bt_status.setEnabled(false);
                    viewHolder.bt_status.setBackgroundResource(R.drawable.shape_tv_gray);
                    viewHolder.bt_status.setText("领取");
                    break;
                case 0:
                    viewHolder.bt_status.setEnabled(true);
                    viewHolder.bt_status.setBackgroundResource(R.drawable.shape_tv_red);
                    viewHolder.bt_status.setText("领取");
                    break;
                case 1:
                    viewHolder.bt_status.setEnabled(false);
                    viewHolder.bt_status.setBackgroundResource(R.drawable.shape_tv_green);
                    viewHolder.bt_status.setText("已领取");
                    break;
                default:
                    break;
            }
            // The listener is attached only when the switch above left the button enabled, so only
            // status 0 (or an unmatched status on a view that was already enabled) can trigger a
            // claim. The position captured here is the one from this bind.
            if (viewHolder.bt_status.isEnabled()) {
                viewHolder.bt_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnViewClickListener.onViewClick(0, v, position);
                    }
                });
            }
        } else {
            // When the user is not logged in, every button is grey and disabled whatever its
            // status, and its text is not changed here.
            viewHolder.bt_status.setBackgroundResource(R.drawable.shape_tv_gray);
            viewHolder.bt_status.setEnabled(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder CreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.rv_item_month_reward_fragment, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //序号
        @BindView(R.id.tv_number)
        TextView tv_number;
        //名称
        @BindView(R.id.tv_stepName)
        TextView tv_stepName;
        //金币数量
        @BindView(R.id.tv_coin)
        TextView tv_coin;
        //按钮
        @BindView(R.id.bt_status)
        Button bt_status;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

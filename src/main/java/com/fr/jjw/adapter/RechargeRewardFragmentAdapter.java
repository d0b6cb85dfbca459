/*
 * Shows recharge reward steps, each with a step number, name, coin amount and a claim button.
 * Login state is read once in the constructor from shared preferences. For a logged-in user, the
 * step's statu code sets the button's enabled state, color and label. An enabled button reports
 * clicks through the base class's view-click listener, passing the row position. Logged-out users
 * see the button gray and disabled.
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
import com.fr.jjw.base.BaseRecyclerViewAdapterWithFooterView;
import com.fr.jjw.beans.TaskDetailInfo;
import com.evdevik.jujuwan.config.ConfigInfo;
import com.fr.jjw.util.TextFormatter;

/**
 * 充值福利界面适配器
 */
public class RechargeRewardFragmentAdapter extends BaseRecyclerViewAdapterWithFooterView<TaskDetailInfo.STEPLIST> {

    /**
     * Read once from preferences in the constructor, so a later login or logout is not seen by
     * this adapter instance.
     */
    private boolean loggedIn = false;

    public RechargeRewardFragmentAdapter(Context context) {
        super(context);
        loggedIn = context.getSharedPreferences(ConfigInfo.USER_INFO, Context.MODE_PRIVATE).getBoolean("isLogin", false);
    }

    @Override
    public RecyclerView.ViewHolder CreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.rv_item_recharge_reward_fragment, parent, false));
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final TaskDetailInfo.STEPLIST info = list.get(position);
        viewHolder.tv_number.setText(TextFormatter.format(info.getStep() + ""));
        viewHolder.tv_stepName.setText(TextFormatter.format(info.getName()));
        // The cast to long drops any fractional part toward zero, so a value of 12.9 would show as
        // 12.
        viewHolder.tv_coin.setText(TextFormatter.format("" + (long)info.getCoins()));
        if (loggedIn) {
            // Only status 0 enables the button, in red with the claim label. Status 1 shows a
            // disabled green claimed label, and -1, -2 and any other code show a disabled gray
            // claim label.
            switch (info.getStatu()) {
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
                case -1:
                    viewHolder.bt_status.setEnabled(false);
                    viewHolder.bt_status.setBackgroundResource(R.drawable.shape_tv_gray);
                    viewHolder.bt_status.setText("领取");
                    break;
                case -2:
                    viewHolder.bt_status.setEnabled(false);
                    viewHolder.bt_status.setBackgroundResource(R.drawable.shape_tv_gray);
                    viewHolder.bt_status.setText("领取");
                    break;
                default:
                    viewHolder.bt_status.setEnabled(false);
                    viewHolder.bt_status.setBackgroundResource(R.drawable.shape_tv_gray);
                    viewHolder.bt_status.setText("领取");
                    break;
            }
            // A listener is attached only when the button ended up enabled. It sends click id 0
            // and the row position to mOnViewClickListener, which must be set before the user can
            // click.
            if (viewHolder.bt_status.isEnabled()) {
                viewHolder.bt_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnViewClickListener.onViewClick(0, view, position);
                    }
                });
            }
        } else {
            // When logged out, the button is grayed and disabled whatever the step's status.
            viewHolder.bt_status.setBackgroundResource(R.drawable.shape_tv_gray);
            viewHolder.bt_status.setEnabled(false);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_stepName)
        TextView tv_stepName;
        @BindView(R.id.tv_coin)
        TextView tv_coin;
        @BindView(R.id.bt_status)
        Button bt_status;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Same row logic as DaysRewardFragmentAdapter, but rows are inflated from
 * rv_item_demo_reward_fragment. Each STEPLIST item fills the step number, name and coin views. If
 * the "isLogin" flag read at construction is true, the status picks the button's colour, text and
 * enabled state. Only enabled buttons forward taps to mOnViewClickListener with view id 0 and the
 * row position.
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

public class DemoRewardFragmentAdapter extends BaseRecyclerViewAdapterWithFooterView<TaskDetailInfo.STEPLIST> {
    /**
     * Fixed when the adapter is created; it is false when the "isLogin" preference was never
     * written.
     */
    private boolean loggedIn=false;
    public DemoRewardFragmentAdapter(Context context) {
        super(context);
        loggedIn = context.getSharedPreferences(ConfigInfo.USER_INFO, Context.MODE_PRIVATE).getBoolean("isLogin", false);
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holders = (ViewHolder) holder;
        final TaskDetailInfo.STEPLIST item = list.get(position);
        // TextFormatter.format gets strings, so the step and coins are converted first.
        holders.tv_number.setText(TextFormatter.format(item.getStep()+""));
        holders.tv_stepName.setText(TextFormatter.format(item.getName()));
        // Casting coins to long truncates toward zero, so 7.8 coins display as "7".
        holders.tv_coin.setText(TextFormatter.format("" + ((long) item.getCoins())));

        if(loggedIn){
            // -2 and -1 give the same disabled gray "领取" button, 0 an enabled red one and 1 a
            // disabled green "已领取". An unlisted status leaves the recycled button's previous state
            // untouched.
            switch (item.getStatu()) {
                case -2:
                    holders.bt_status.setEnabled(false);
                    holders.bt_status.setBackgroundResource(R.drawable.shape_tv_gray);
                    holders.bt_status.setText("领取");
                    break;
                case -1:
                    holders.bt_status.setEnabled(false);
                    holders.bt_status.setBackgroundResource(R.drawable.shape_tv_gray);
                    holders.bt_status.setText("领取");
                    break;
                case 0:
                    holders.bt_status.setEnabled(true);
                    holders.bt_status.setBackgroundResource(R.drawable.shape_tv_red);
                    holders.bt_status.setText("领取");
                    break;
                case 1:
                    holders.bt_status.setEnabled(false);
                    holders.bt_status.setBackgroundResource(R.drawable.shape_tv_green);
                    holders.bt_status.setText("已领取");
                    break;
            }

            // Only rows whose button ended up enabled, that is status 0, get a click listener.
            if (holders.bt_status.isEnabled()) {
                holders.bt_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured when the row was bound, and the fixed view id
                        // 0 for this button.
                        mOnViewClickListener.onViewClick(0, v, position);
                    }
                });
            }
        }else{
            // The logged-out branch changes only colour and enabled state; the button text stays
            // as the layout or an earlier binding left it.
            holders.bt_status.setBackgroundResource(R.drawable.shape_tv_gray);
            holders.bt_status.setEnabled(false);
        }


    }

    @Override
    public RecyclerView.ViewHolder CreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed for layout parameters but not attached to, because RecyclerView
        // adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.rv_item_demo_reward_fragment, viewGroup, false));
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
            // Looks up the annotated fields through
            // DemoRewardFragmentAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

    }
}

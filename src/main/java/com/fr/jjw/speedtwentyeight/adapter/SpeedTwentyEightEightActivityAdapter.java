/*
 * Renders rounds as RecyclerView rows from the inherited list. onCreateViewHolder inflates one row
 * layout that holds two alternative panels. The base adapter's binding hook casts the holder and
 * hands it to bindItem. bindItem uses the round's open state to show either the going panel
 * (issue, open time, remaining time, bet amount, status badge) or the stop panel (three numbers,
 * result, person count, coloured gain or loss). splitBetNumbers cuts the three numbers out of a
 * comma-separated string and falls back to placeholders when the string is malformed.
 */
package com.fr.jjw.speedtwentyeight.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightInfo;
import com.fr.jjw.util.DateUtils;
import com.fr.jjw.util.TextFormatter;

import java.util.Date;

public class SpeedTwentyEightEightActivityAdapter extends BaseRecyclerViewAdapter<SpeedTwentyEightInfo, RecyclerView.ViewHolder> {
    /**
     * The context goes to the base class, which supplies the context, inflater and list fields
     * used below.
     */
    public SpeedTwentyEightEightActivityAdapter(Context context) {
        super(context);
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this class's ViewHolder. Any
        // other holder type would throw ClassCastException here.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /**
     * Inflating with attachToRoot false lets RecyclerView attach the row itself while the row
     * still gets layout params from parent.
     */
    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.rv_item_speed_twenty_eight_activity, parent, false));
    }

    /**
     * Holders are recycled, so each listed state sets the visibility of both panels. Otherwise a
     * row last bound as finished could keep showing its stop panel. An openstate outside -1 to 3
     * matches no case, and the row keeps whatever the previous binding left in it.
     */
    protected void bindItem(ViewHolder holder, int position) {
        SpeedTwentyEightInfo speedTwentyEightInfo = list.get(position);
        switch (speedTwentyEightInfo.getOpenstate()) {
            // State -1 means betting is open. The remaining field shows getRestTime() divided by
            // 1000, and the badge reads already-bet when betstate is 1 and bet otherwise.
            case -1:
                holder.ll_going.setVisibility(View.VISIBLE);
                holder.ll_stop.setVisibility(View.GONE);
                holder.tv_issue_going.setText(speedTwentyEightInfo.getBetnumber() + "期");
                // The Date constructor treats getBetopentime() as epoch milliseconds, and the
                // result is printed as 24-hour HH:mm.
                holder.tv_open_time_going.setText(DateUtils.format(new Date(speedTwentyEightInfo.getBetopentime()), "HH:mm"));
                holder.tv_time_rest_going.setText((speedTwentyEightInfo.getRestTime() / 1000) + "");
                holder.tv_status_going.setBackgroundResource(R.drawable.shape_tv_red);
                holder.tv_status_going.setTextColor(context.getResources().getColor(R.color.text_color_white));
                holder.tv_bean_going.setText(speedTwentyEightInfo.getBetamount() + "");
                if (speedTwentyEightInfo.getBetstate() == 1) {
                    holder.tv_status_going.setText("已投注");
                } else {
                    holder.tv_status_going.setText("投注");
                }
                break;
            // State 0 shows the going panel with a drawing-in-progress badge.
            case 0:
                holder.ll_going.setVisibility(View.VISIBLE);
                holder.ll_stop.setVisibility(View.GONE);
                holder.tv_issue_going.setText(speedTwentyEightInfo.getBetnumber() + "期");
                holder.tv_open_time_going.setText(DateUtils.format(new Date(speedTwentyEightInfo.getBetopentime()), "HH:mm"));
                holder.tv_time_rest_going.setText("0");
                holder.tv_bean_going.setText(speedTwentyEightInfo.getBetamount() + "");
                holder.tv_status_going.setBackgroundResource(R.drawable.shape_tv_red);
                holder.tv_status_going.setTextColor(context.getResources().getColor(R.color.text_color_white));
                holder.tv_status_going.setText("开奖中");
                // Clamps the shown remaining value at zero. A rest time of -3000 gives a negative
                // quotient, so 0 is shown, while 5000 shows its quotient by 1000.
                if ((speedTwentyEightInfo.getRestTime() / 1000) >= 0) {
                    holder.tv_time_rest_going.setText((speedTwentyEightInfo.getRestTime() / 1000) + "");
                } else {
                    holder.tv_time_rest_going.setText("0");
                }
                break;
            // State 1 means the round is finished, so the stop panel replaces the going panel.
            case 1:
                holder.ll_stop.setVisibility(View.VISIBLE);
                holder.ll_going.setVisibility(View.GONE);
                holder.tv_issue_stop.setText(speedTwentyEightInfo.getBetnumber() + "期");
                holder.tv_open_time_stop.setText(DateUtils.format(new Date(speedTwentyEightInfo.getBetopentime()), "HH:mm"));
                // The numbers come from one comma-separated string. A malformed string puts -- in
                // all three number slots, while the result slot is filled separately from
                // getBetresult().
                String[] numbers = splitBetNumbers(speedTwentyEightInfo.getBetthreenumber());
                holder.tv_number_0.setText(TextFormatter.format(numbers[0]));
                holder.tv_number_1.setText(TextFormatter.format(numbers[1]));
                holder.tv_number_2.setText(TextFormatter.format(numbers[2]));
                holder.tv_number_3.setText(TextFormatter.format("" + speedTwentyEightInfo.getBetresult()));
                holder.tv_people.setText(TextFormatter.format("" + speedTwentyEightInfo.getBetrightpersoncount()));
                // Zero counts as a gain and is drawn red; only negative values turn green. Both
                // branches show the value after the gain-or-loss label.
                if (speedTwentyEightInfo.getGainorloss() >= 0) {
                    holder.tv_profit.setTextColor(context.getResources().getColor(R.color.text_color_red));
                    holder.tv_profit.setText(TextFormatter.format("盈亏:" + speedTwentyEightInfo.getGainorloss()));
                } else {
                    holder.tv_profit.setTextColor(context.getResources().getColor(R.color.text_color_green_1));
                    holder.tv_profit.setText(TextFormatter.format("盈亏:" + speedTwentyEightInfo.getGainorloss()));
                }
                holder.tv_status_going.setBackgroundResource(R.drawable.shape_tv_red);
                holder.tv_status_going.setTextColor(context.getResources().getColor(R.color.text_color_white));
                break;
            // State 2 means betting has closed. The badge switches to a white background with red
            // text and reads closed, while the remaining field still shows the rest time divided
            // by 1000.
            case 2:
                holder.ll_going.setVisibility(View.VISIBLE);
                holder.ll_stop.setVisibility(View.GONE);
                holder.tv_issue_going.setText(speedTwentyEightInfo.getBetnumber() + "期");
                holder.tv_open_time_going.setText(DateUtils.format(new Date(speedTwentyEightInfo.getBetopentime()), "HH:mm"));
                holder.tv_time_rest_going.setText((speedTwentyEightInfo.getRestTime() / 1000) + "");
                holder.tv_bean_going.setText(speedTwentyEightInfo.getBetamount() + "");
                holder.tv_status_going.setText("已截止");
                holder.tv_status_going.setBackgroundResource(R.drawable.shape_tv_white);
                holder.tv_status_going.setTextColor(context.getResources().getColor(R.color.text_color_red));
                break;
            // State 3 matches state 0 on screen: the remaining value is fixed at 0 and the badge
            // reads drawing in progress.
            case 3:
                holder.ll_going.setVisibility(View.VISIBLE);
                holder.ll_stop.setVisibility(View.GONE);
                holder.tv_issue_going.setText(speedTwentyEightInfo.getBetnumber() + "期");
                holder.tv_open_time_going.setText(DateUtils.format(new Date(speedTwentyEightInfo.getBetopentime()), "HH:mm"));
                holder.tv_time_rest_going.setText("0");
                holder.tv_bean_going.setText(speedTwentyEightInfo.getBetamount() + "");
                holder.tv_status_going.setText("开奖中");
                holder.tv_status_going.setBackgroundResource(R.drawable.shape_tv_red);
                holder.tv_status_going.setTextColor(context.getResources().getColor(R.color.text_color_white));
                break;
        }
    }

    /**
     * One instance exists per inflated row and holds the views of both panels at once. bindItem
     * decides which panel is visible.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_going)
        LinearLayout ll_going;
        @BindView(R.id.ll_stop)
        LinearLayout ll_stop;
        @BindView(R.id.tv_issue_going)
        TextView tv_issue_going;
        @BindView(R.id.tv_open_time_going)
        TextView tv_open_time_going;
        @BindView(R.id.tv_time_rest_going)
        TextView tv_time_rest_going;
        @BindView(R.id.tv_bean_going)
        TextView tv_bean_going;
        @BindView(R.id.tv_status_going)
        TextView tv_status_going;
        @BindView(R.id.tv_number_0)
        TextView tv_number_0;
        @BindView(R.id.tv_number_1)
        TextView tv_number_1;
        @BindView(R.id.tv_number_2)
        TextView tv_number_2;
        @BindView(R.id.tv_number_3)
        TextView tv_number_3;
        @BindView(R.id.tv_issue_stop)
        TextView tv_issue_stop;
        @BindView(R.id.tv_open_time_stop)
        TextView tv_open_time_stop;
        @BindView(R.id.tv_people)
        TextView tv_people;
        @BindView(R.id.tv_profit)
        TextView tv_profit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 将"a,b,c"格式的三个号码拆成三段，格式不对时三段均为"--"
     *
     * @param betNumbers
     * @return
     */
    private String[] splitBetNumbers(String betNumbers) {
        String[] strs = new String[3];
        // Null input yields -1 for both indexes, so the check below rejects it before any
        // substring call.
        int index = betNumbers == null ? -1 : betNumbers.indexOf(',');
        int index2 = betNumbers == null ? -1 : betNumbers.lastIndexOf(",");
        // The string is rejected when it has no comma, exactly one comma (first index equals
        // last), or two adjacent commas. For example, "3,5" gives indexes 1 and 1, and "3,,9"
        // gives 1 and 2; both produce three -- slots.
        if (TextUtils.isEmpty(betNumbers) || index == -1 || index == index2 || index == index2 - 1) {
            strs[0] = "--";
            strs[1] = "--";
            strs[2] = "--";
            return strs;
        } else {
            // "3,5,9" splits at indexes 1 and 3 into 3, 5 and 9. With more than two commas, as in
            // "1,2,3,4", the middle slot keeps the inner commas as "2,3". An empty outer part, as
            // in ",5,9", comes through as an empty string.
            strs[0] = betNumbers.substring(0, index);
            strs[1] = betNumbers.substring(index + 1, index2);
            strs[2] = betNumbers.substring(index2 + 1);
            return strs;
        }
    }
}

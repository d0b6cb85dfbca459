/*
 * Turns a list of bet-issue records into RecyclerView rows, picking one of two blocks in a shared
 * row layout from each record's open state. Every row inflates one layout that holds both a
 * "going" block and a "stop" block; binding shows one block, hides the other and fills its text
 * and styling. States -1, 0, 2, 3 and 4 use the going block: issue number, open time, remaining
 * seconds, bean amount and a status label. State 1 uses the stop block: three split draw numbers,
 * the result, the winner count and a colored profit figure.
 */
package com.fr.jjw.luckytwentyeight.adapter;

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
import com.fr.jjw.util.DateUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.luckytwentyeight.beans.LuckyTwentyEightInfo;

import java.util.Date;

public class LuckyTwentyEightEightActivityAdapter extends BaseRecyclerViewAdapter<LuckyTwentyEightInfo, RecyclerView.ViewHolder> {
    /**
     * Called by the base adapter for each visible row; the cast holds because onCreateViewHolder
     * only produces this adapter's ViewHolder.
     */
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public LuckyTwentyEightEightActivityAdapter(Context context) {
        super(context);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the item XML's layout params apply.
        ViewHolder mViewHolder = new ViewHolder(inflater.inflate(R.layout.rv_item_lucky_twenty_eight_activity, parent, false));
        return mViewHolder;
    }

    protected void bindItemViewHolder(ViewHolder holder, int position) {
        // The record is read from the base class's list by adapter position, so that list must
        // hold at least position + 1 items.
        LuckyTwentyEightInfo LuckyTwentyEightInfo = (LuckyTwentyEightInfo) list.get(position);
        // Each branch sets the visibility of both blocks because holders are recycled, and a row
        // last shown in one state may come back in another. A value outside these cases matches no
        // branch and leaves the holder as it was last bound.
        switch (LuckyTwentyEightInfo.getOpenstate()) {
            case -1:
                holder.ll_going.setVisibility(View.VISIBLE);
                holder.ll_stop.setVisibility(View.GONE);
                holder.tv_issue_going.setText(LuckyTwentyEightInfo.getBetnumber() + "期");
                // The open time is a millisecond timestamp, wrapped in a Date and shown as hours
                // and minutes only.
                holder.tv_open_time_going.setText(DateUtils.format(new Date(LuckyTwentyEightInfo.getBetopentime()), "HH:mm"));
                // Remaining time is shown in whole seconds; for example, 65432 ms becomes 65.
                holder.tv_time_rest_going.setText("" + LuckyTwentyEightInfo.getRestTime() / 1000);
                holder.tv_status_going.setBackgroundResource(R.drawable.shape_tv_red);
                holder.tv_status_going.setTextColor(context.getResources().getColor(R.color.text_color_white));
                holder.tv_bean_going.setText("" + LuckyTwentyEightInfo.getBetamount());
                // Bet state 1 shows the already-bet label; any other value shows the plain bet
                // label.
                if (LuckyTwentyEightInfo.getBetstate() == 1) {
                    holder.tv_status_going.setText("已投注");
                } else {
                    holder.tv_status_going.setText("投注");
                }
                break;
            case 0:
                holder.ll_going.setVisibility(View.VISIBLE);
                holder.ll_stop.setVisibility(View.GONE);
                holder.tv_issue_going.setText(LuckyTwentyEightInfo.getBetnumber() + "期");
                holder.tv_open_time_going.setText(DateUtils.format(new Date(LuckyTwentyEightInfo.getBetopentime()), "HH:mm"));

                holder.tv_bean_going.setText("" + LuckyTwentyEightInfo.getBetamount());
                holder.tv_status_going.setBackgroundResource(R.drawable.shape_tv_red);
                holder.tv_status_going.setTextColor(context.getResources().getColor(R.color.text_color_white));
                holder.tv_status_going.setText("开奖中");
                // A negative remaining time is shown as 0 rather than a negative count; for
                // example, -3000 ms gives -3, so the row shows "0".
                if (LuckyTwentyEightInfo.getRestTime() / 1000 >= 0) {
                    holder.tv_time_rest_going.setText("" + LuckyTwentyEightInfo.getRestTime() / 1000);
                } else {
                    holder.tv_time_rest_going.setText("0");
                }
                break;
            // Only this state switches to the stop block; the going block's fields are hidden but
            // not cleared.
            case 1://开奖成功
                holder.ll_stop.setVisibility(View.VISIBLE);
                holder.ll_going.setVisibility(View.GONE);
                holder.tv_issue_stop.setText(LuckyTwentyEightInfo.getBetnumber() + "期");
                holder.tv_open_time_stop.setText(DateUtils.format(new Date(LuckyTwentyEightInfo.getBetopentime()), "HH:mm"));

                String number = LuckyTwentyEightInfo.getBetthreenumber();
                // splitNumbers always returns three entries, so indexes 0 to 2 are valid even when
                // the stored string is malformed.
                String[] splitNumber = splitNumbers(number);
                holder.tv_number_0.setText(TextFormatter.format(splitNumber[0]));
                holder.tv_number_1.setText(TextFormatter.format(splitNumber[1]));
                holder.tv_number_2.setText(TextFormatter.format(splitNumber[2]));
                holder.tv_number_3.setText(TextFormatter.format("" + LuckyTwentyEightInfo.getBetresult()));
                holder.tv_people.setText(TextFormatter.format("" + LuckyTwentyEightInfo.getBetrightpersoncount()));
                // A zero gain counts as non-negative and is shown in red; only a strictly negative
                // value turns green.
                if (LuckyTwentyEightInfo.getGainorloss() >= 0) {
                    holder.tv_profit.setTextColor(context.getResources().getColor(R.color.text_color_red));
                    holder.tv_profit.setText(TextFormatter.format("盈亏:" + LuckyTwentyEightInfo.getGainorloss()));
                } else {
                    holder.tv_profit.setTextColor(context.getResources().getColor(R.color.text_color_green_1));
                    holder.tv_profit.setText(TextFormatter.format("盈亏:" + LuckyTwentyEightInfo.getGainorloss()));
                }
                holder.tv_status_going.setBackgroundResource(R.drawable.shape_tv_red);
                holder.tv_status_going.setTextColor(context.getResources().getColor(R.color.text_color_white));
                break;
            // The cutoff state styles the status label inversely, with a white background and red
            // text, unlike the other going states.
            case 2://等待开奖
                holder.ll_going.setVisibility(View.VISIBLE);
                holder.ll_stop.setVisibility(View.GONE);
                holder.tv_issue_going.setText(LuckyTwentyEightInfo.getBetnumber() + "期");
                holder.tv_open_time_going.setText(DateUtils.format(new Date(LuckyTwentyEightInfo.getBetopentime()), "HH:mm"));
                // Unlike state 0, the remaining seconds are not clamped here, so a negative
                // remaining time shows as a negative number.
                holder.tv_time_rest_going.setText("" + LuckyTwentyEightInfo.getRestTime() / 1000);
                holder.tv_bean_going.setText("" + LuckyTwentyEightInfo.getBetamount());
                holder.tv_status_going.setText("已截止");
                holder.tv_status_going.setBackgroundResource(R.drawable.shape_tv_white);
                holder.tv_status_going.setTextColor(context.getResources().getColor(R.color.text_color_red));
                break;
            case 3://正在开奖
                holder.ll_going.setVisibility(View.VISIBLE);
                holder.ll_stop.setVisibility(View.GONE);
                holder.tv_issue_going.setText(LuckyTwentyEightInfo.getBetnumber() + "期");
                holder.tv_open_time_going.setText(DateUtils.format(new Date(LuckyTwentyEightInfo.getBetopentime()), "HH:mm"));
                holder.tv_time_rest_going.setText("0");
                holder.tv_bean_going.setText("" + LuckyTwentyEightInfo.getBetamount());
                holder.tv_status_going.setText("开奖中");
                holder.tv_status_going.setBackgroundResource(R.drawable.shape_tv_red);
                holder.tv_status_going.setTextColor(context.getResources().getColor(R.color.text_color_white));
                break;
            case 4://开奖失败
                holder.ll_going.setVisibility(View.VISIBLE);
                holder.ll_stop.setVisibility(View.GONE);
                holder.tv_issue_going.setText(LuckyTwentyEightInfo.getBetnumber() + "期");
                holder.tv_open_time_going.setText(DateUtils.format(new Date(LuckyTwentyEightInfo.getBetopentime()), "HH:mm"));
                holder.tv_time_rest_going.setText("0");
                holder.tv_bean_going.setText("" + LuckyTwentyEightInfo.getBetamount());
                holder.tv_status_going.setBackgroundResource(R.drawable.shape_tv_red);
                holder.tv_status_going.setTextColor(context.getResources().getColor(R.color.text_color_white));
                holder.tv_status_going.setText("开奖失败");
                break;
        }
    }

    // Splits "a,b,c" into its three parts; yields "--" for each part when the input is malformed.
    private String[] splitNumbers(String number) {
        // A null string is treated as empty, so it reaches the "--" fallback like an empty string.
        if (number == null) number = "";
        int num1 = number.indexOf(',');
        int num2 = number.lastIndexOf(',');
        String[] temNum = new String[3];
        // Requires at least two commas that are not adjacent. For "3,5,8", the first comma is at
        // index 1 and the last at 3, giving "3", "5" and "8"; "3,,8" and "3,5" both fall back to
        // "--".
        if (!TextUtils.isEmpty(number) && num1 != -1 && num1 != num2 && num2 != num1 + 1) {
            temNum[0] = number.substring(0, num1);
            // With more than two commas the middle part keeps the inner commas, so "1,2,3,4"
            // yields "1", "2,3" and "4". An empty outer part, as in ",5,8", passes the check and
            // yields an empty string.
            temNum[1] = number.substring(num1 + 1, num2);
            temNum[2] = number.substring(num2 + 1);
            return temNum;
        } else {
            temNum[0] = "--";
            temNum[1] = "--";
            temNum[2] = "--";
            return temNum;
        }
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; the fields are
     * package-visible so the binding class can assign them.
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
            // ButterKnife.bind finds the matching binding class, which fills every annotated field
            // from itemView; the returned unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}

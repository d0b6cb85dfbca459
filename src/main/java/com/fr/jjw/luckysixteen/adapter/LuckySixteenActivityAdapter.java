/*
 * Shows one betting issue per row of a RecyclerView, taking LuckySixteenInfo objects from the list
 * held by the base adapter. onCreateViewHolder inflates the row layout into a ViewHolder whose
 * views ButterKnife binds. BindViewHolder then hands each row to bindItem, which picks one of two
 * panels by the item's open state. States -1, 0, 2 and 3 fill the going panel with issue, open
 * time, countdown, bean amount and a styled status label. State 1 fills the stop panel with the
 * three numbers from splitNumbers, the result, the winner count and a colored profit line.
 */
package com.fr.jjw.luckysixteen.adapter;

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
import com.fr.jjw.luckysixteen.beans.LuckySixteenInfo;

import java.util.Date;

public class LuckySixteenActivityAdapter extends BaseRecyclerViewAdapter {
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only because onCreateViewHolder always returns this adapter's ViewHolder;
        // any other holder type would throw ClassCastException here.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public LuckySixteenActivityAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Passing parent with attachToRoot false gives the row layout params from the RecyclerView
     * without adding it; the RecyclerView attaches the row itself.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.rv_item_lucky_sixteen_activity, parent, false));
    }

    protected void bindItem(ViewHolder holder, final int position) {
        // Every list entry must be a LuckySixteenInfo, or this cast throws.
        LuckySixteenInfo data = (LuckySixteenInfo) list.get(position);

        // Each handled state sets the visibility of both panels because holders are recycled: a
        // row that last showed the stop panel must hide it again. Any state outside -1 to 3 falls
        // to default and leaves every view as the previous binding left it.
        switch (data.getOpenstate()) {
            case -1:
                holder.ll_going.setVisibility(View.VISIBLE);
                holder.ll_stop.setVisibility(View.GONE);

                holder.tv_issue_going.setText(data.getBetnumber() + "期");
                // The open time is read as epoch milliseconds by the Date constructor and shown as
                // hours and minutes only.
                holder.tv_open_time_going.setText(DateUtils.formatDate(new Date(data.getBetopentime()), "HH:mm"));

                // Remaining time is shown divided by 1000; unlike state 0, a negative value is not
                // clamped to zero here.
                holder.tv_time_rest_going.setText("" + data.getRestTime() / 1000);
                holder.tv_status_going.setBackgroundResource(R.drawable.shape_tv_red);
                holder.tv_status_going.setTextColor(context.getResources().getColor(R.color.text_color_white));
                holder.tv_bean_going.setText("" + data.getBetamount());

                // Only betstate 1 gets the first label; every other value, including 0, gets the
                // second.
                if (data.getBetstate() == 1) {
                    holder.tv_status_going.setText("已投注");
                } else {
                    holder.tv_status_going.setText("投注");
                }
                break;
            case 0:
                holder.ll_going.setVisibility(View.VISIBLE);
                holder.ll_stop.setVisibility(View.GONE);

                holder.tv_issue_going.setText(data.getBetnumber() + "期");
                holder.tv_open_time_going.setText(DateUtils.formatDate(new Date(data.getBetopentime()), "HH:mm"));
                holder.tv_time_rest_going.setText("0");
                holder.tv_bean_going.setText("" + data.getBetamount());
                holder.tv_status_going.setBackgroundResource(R.drawable.shape_tv_red);
                holder.tv_status_going.setTextColor(context.getResources().getColor(R.color.text_color_white));
                holder.tv_status_going.setText("开奖中");

                // A negative remaining time such as -3000 gives -3 and is shown as 0 instead, so
                // this countdown never goes below zero; it overwrites the "0" set above.
                if (data.getRestTime() / 1000 >= 0) {
                    holder.tv_time_rest_going.setText("" + data.getRestTime() / 1000);
                } else {
                    holder.tv_time_rest_going.setText("0");
                }

                break;
            case 1:
                holder.ll_stop.setVisibility(View.VISIBLE);
                holder.ll_going.setVisibility(View.GONE);

                holder.tv_issue_stop.setText(data.getBetnumber() + "期");
                holder.tv_open_time_stop.setText(DateUtils.formatDate(new Date(data.getBetopentime()), "HH:mm"));

                // betthreenumber is expected as comma-separated values; anything splitNumbers
                // rejects shows "--" in all three number cells.
                String numbersStr = data.getBetthreenumber();
                String[] numbers = splitNumbers(numbersStr);
                holder.tv_number_0.setText(TextFormatter.format(numbers[0]));
                holder.tv_number_1.setText(TextFormatter.format(numbers[1]));
                holder.tv_number_2.setText(TextFormatter.format(numbers[2]));
                // The fourth cell shows betresult, not a fourth part of the split string.
                holder.tv_number_3.setText(TextFormatter.format(data.getBetresult() + ""));

                holder.tv_people.setText(TextFormatter.format(data.getBetrightpersoncount() + ""));

                // Zero counts with the gains: 0 is drawn in red like positive values, and only
                // negatives are green. Both branches show the same label followed by the signed
                // amount.
                if (data.getGainorloss() >= 0) {
                    holder.tv_profit.setTextColor(context.getResources().getColor(R.color.text_color_red));
                    holder.tv_profit.setText(TextFormatter.format("盈亏:" + data.getGainorloss()));
                } else {
                    holder.tv_profit.setTextColor(context.getResources().getColor(R.color.text_color_green_1));
                    holder.tv_profit.setText(TextFormatter.format("盈亏:" + data.getGainorloss()));
                }


                holder.tv_status_going.setBackgroundResource(R.drawable.shape_tv_red);
                holder.tv_status_going.setTextColor(context.getResources().getColor(R.color.text_color_white));
                break;
            case 2:
                holder.ll_going.setVisibility(View.VISIBLE);
                holder.ll_stop.setVisibility(View.GONE);

                holder.tv_issue_going.setText(data.getBetnumber() + "期");
                holder.tv_open_time_going.setText(DateUtils.formatDate(new Date(data.getBetopentime()), "HH:mm"));
                // As in state -1, the countdown is shown as it is, with no clamp to zero.
                holder.tv_time_rest_going.setText("" + data.getRestTime() / 1000);
                holder.tv_bean_going.setText("" + data.getBetamount());
                // This state inverts the status label's colors to a white background with red
                // text, where the other going states use red with white.
                holder.tv_status_going.setText("已截止");
                holder.tv_status_going.setBackgroundResource(R.drawable.shape_tv_white);
                holder.tv_status_going.setTextColor(context.getResources().getColor(R.color.text_color_red));
                break;
            case 3:
                holder.ll_going.setVisibility(View.VISIBLE);
                holder.ll_stop.setVisibility(View.GONE);

                holder.tv_issue_going.setText(data.getBetnumber() + "期");
                holder.tv_open_time_going.setText(DateUtils.formatDate(new Date(data.getBetopentime()), "HH:mm"));
                // Unlike state 0, the countdown is fixed at 0 and restTime is not read.
                holder.tv_time_rest_going.setText("0");
                holder.tv_bean_going.setText("" + data.getBetamount());
                holder.tv_status_going.setText("开奖中");
                holder.tv_status_going.setBackgroundResource(R.drawable.shape_tv_red);
                holder.tv_status_going.setTextColor(context.getResources().getColor(R.color.text_color_white));
                break;
            default:
                break;
        }
    }

    /**
     * Public so this file's binding class can name it; the fields stay package-private, which is
     * enough for that binding in the same package to assign them.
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
            // Fills every @BindView field from itemView; the fields are null until this call
            // returns.
            ButterKnife.bind(this, itemView);
        }
    }

    private String[] splitNumbers(String numbers) {
        // indexOf runs before the emptiness check, so a null string is given -1 here; a null or
        // empty string falls into the "--" branch.
        int indexFirst = numbers == null ? -1 : numbers.indexOf(',');
        int indexLast = numbers == null ? -1 : numbers.lastIndexOf(",");
        // The result always has three entries, so callers index 0 to 2 without checks.
        String[] result = new String[3];

        // Rejected inputs are null or empty, no comma, a single comma (first and last index
        // equal), or a first and last comma side by side, which would leave an empty middle. For
        // example "3,,8" has indexFirst 1 and indexLast 2, so it gives three "--".
        if (TextUtils.isEmpty(numbers) || indexFirst == -1 || indexFirst == indexLast || indexLast == indexFirst + 1) {
            result[0] = "--";
            result[1] = "--";
            result[2] = "--";
        } else {
            // Only the first and last commas cut the string: "3,5,8" gives 3, 5 and 8, while
            // "1,2,3,4" gives 1, "2,3" and 4. Empty outer parts, as in ",5,8", are kept as empty
            // strings.
            result[0] = numbers.substring(0, indexFirst);
            result[1] = numbers.substring(indexFirst + 1, indexLast);
            result[2] = numbers.substring(indexLast + 1);
        }
        return result;
    }
}

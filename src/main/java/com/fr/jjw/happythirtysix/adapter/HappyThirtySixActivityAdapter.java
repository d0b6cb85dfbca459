/*
 * Renders each draw round as one RecyclerView row and picks one of two layouts from the round's
 * openstate. States -1, 0, 2 and 3 show the ll_going container with issue number, draw time as
 * HH:mm, time left, stake and a status label. State 1 shows ll_stop with the three drawn numbers,
 * a result badge, the winner count and the profit or loss. onCreateViewHolder inflates the same
 * layout for every type, and the base adapter's BindViewHolder hands each position to bindItem.
 * splitBetNumbers turns the comma-separated draw string into exactly three display strings.
 */
package com.fr.jjw.happythirtysix.adapter;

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
import com.fr.jjw.happythirtysix.beans.HappyThirtySixInfo;
import com.fr.jjw.util.DateUtils;
import com.fr.jjw.util.TextFormatter;

import java.util.Date;

/**
 * Items are read by position from the inherited list, and context and inflater also come from the
 * base class.
 */
public class HappyThirtySixActivityAdapter extends BaseRecyclerViewAdapter<HappyThirtySixInfo, RecyclerView.ViewHolder> {
        public HappyThirtySixActivityAdapter(Context context) {
                super(context);
        }

        @Override
        protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The cast holds because onCreateViewHolder returns this class's ViewHolder for
                // every item type.
                bindItem((ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
                // itemType is passed on but never read, so all rows share one layout.
                return inflateViewHolder(viewGroup, itemType);
        }

        public ViewHolder inflateViewHolder(ViewGroup viewGroup, int itemType) {
                // attachToRoot is false so RecyclerView attaches the view itself, while the parent
                // still supplies the layout params.
                return new ViewHolder(inflater.inflate(R.layout.rv_item_happy_thirty_six_activity, viewGroup, false));
        }

        protected void bindItem(ViewHolder viewHolder, int position) {
                // Holders are recycled, so each branch sets the views it shows. An openstate
                // outside -1 to 3 matches no case and leaves the holder as the previous row left
                // it.
                HappyThirtySixInfo info = (HappyThirtySixInfo) list.get(position);
                switch (info.getOpenstate()) {
                        case -1://倒计时阶段
                                // ll_going and ll_stop are always set as a pair, so exactly one of
                                // them shows.
                                viewHolder.ll_going.setVisibility(View.VISIBLE);
                                viewHolder.ll_stop.setVisibility(View.GONE);
                                viewHolder.tv_issue_going.setText(info.getBetnumber() + "期");
                                // Date reads getBetopentime() as epoch milliseconds, and only the
                                // hour and minute are shown.
                                viewHolder.tv_open_time_going.setText(DateUtils.formatDate(new Date(info.getBetopentime()), "HH:mm"));
                                // Shows getRestTime() divided by 1000. Unlike state 0, there is no
                                // lower bound here.
                                viewHolder.tv_time_rest_going.setText("" + info.getRestTime() / 1000);
                                viewHolder.tv_status_going.setBackgroundResource(R.drawable.shape_tv_red);
                                viewHolder.tv_status_going.setTextColor(context.getResources().getColor(R.color.text_color_white));
                                viewHolder.tv_bean_going.setText("" + info.getBetamount());
                                // A betstate of 1 shows "已投注" (bet placed). Any other value shows
                                // "投注" (bet).
                                if (info.getBetstate() == 1) {
                                        viewHolder.tv_status_going.setText("已投注");
                                } else {
                                        viewHolder.tv_status_going.setText("投注");
                                }
                                break;
                        case 0:
                                viewHolder.ll_going.setVisibility(View.VISIBLE);
                                viewHolder.ll_stop.setVisibility(View.GONE);
                                viewHolder.tv_issue_going.setText(info.getBetnumber() + "期");
                                viewHolder.tv_open_time_going.setText(DateUtils.formatDate(new Date(info.getBetopentime()), "HH:mm"));
                                // This is a placeholder that is overwritten below by the clamped
                                // remaining time.
                                viewHolder.tv_time_rest_going.setText("0");
                                viewHolder.tv_bean_going.setText("" + info.getBetamount());
                                viewHolder.tv_status_going.setBackgroundResource(R.drawable.shape_tv_red);
                                viewHolder.tv_status_going.setTextColor(context.getResources().getColor(R.color.text_color_white));
                                viewHolder.tv_status_going.setText("开奖中");
                                // A negative remainder such as -3000 divides to a value below
                                // zero, so "0" is shown instead and the countdown never displays a
                                // negative number.
                                if (info.getRestTime() / 1000 >= 0) {
                                        viewHolder.tv_time_rest_going.setText("" + info.getRestTime() / 1000);
                                } else {
                                        viewHolder.tv_time_rest_going.setText("0");
                                }
                                break;
                        case 1://开奖
                                viewHolder.ll_stop.setVisibility(View.VISIBLE);
                                viewHolder.ll_going.setVisibility(View.GONE);
                                viewHolder.tv_issue_stop.setText(info.getBetnumber() + "期");
                                viewHolder.tv_open_time_stop.setText(DateUtils.formatDate(new Date(info.getBetopentime()), "HH:mm"));
                                // The result always has three elements, each "--" when the string
                                // cannot be split, so indexes 0 to 2 below never overflow.
                                String[] numbers = splitBetNumbers(info.getBetthreenumber());
                                viewHolder.tv_number_0.setText(TextFormatter.format(numbers[0]));
                                viewHolder.tv_number_1.setText(TextFormatter.format(numbers[1]));
                                viewHolder.tv_number_2.setText(TextFormatter.format(numbers[2]));
                                viewHolder.tv_people.setText(TextFormatter.format("" + info.getBetrightpersoncount()));
                                // Zero counts as a gain. Values of 0 and above are red and values
                                // below zero are green, and the text is the same in both branches.
                                if (info.getGainorloss() >= 0) {
                                        viewHolder.tv_profit.setTextColor(context.getResources().getColor(R.color.text_color_red));
                                        viewHolder.tv_profit.setText(TextFormatter.format("盈亏:" + info.getGainorloss()));
                                } else {
                                        viewHolder.tv_profit.setTextColor(context.getResources().getColor(R.color.text_color_green_1));
                                        viewHolder.tv_profit.setText(TextFormatter.format("盈亏:" + info.getGainorloss()));
                                }
                                viewHolder.tv_status_going.setBackgroundResource(R.drawable.shape_tv_red);
                                viewHolder.tv_status_going.setTextColor(context.getResources().getColor(R.color.text_color_white));
                                // Each case sets both the text and the background, so a recycled
                                // badge never keeps another row's colour. Unknown codes show "--"
                                // on the red circle.
                                switch (info.getBetresult()) {//投注结果:1=豹子,2=对子,3=顺子,4=半顺,5=杂类
                                        case 1:
                                                viewHolder.tv_number_3.setText(TextFormatter.format("豹"));
                                                viewHolder.tv_number_3.setBackgroundResource(R.drawable.shape_thirty_six_circle_red);
                                                break;
                                        case 2:
                                                viewHolder.tv_number_3.setText(TextFormatter.format("对"));
                                                viewHolder.tv_number_3.setBackgroundResource(R.drawable.shape_thirty_six_circle_yellow);
                                                break;
                                        case 3:
                                                viewHolder.tv_number_3.setText(TextFormatter.format("顺"));
                                                viewHolder.tv_number_3.setBackgroundResource(R.drawable.shape_thirty_six_circle_blue);
                                                break;
                                        case 4:
                                                viewHolder.tv_number_3.setText(TextFormatter.format("半"));
                                                viewHolder.tv_number_3.setBackgroundResource(R.drawable.shape_thirty_six_circle_green);
                                                break;
                                        case 5:
                                                viewHolder.tv_number_3.setText(TextFormatter.format("杂"));
                                                viewHolder.tv_number_3.setBackgroundResource(R.drawable.shape_thirty_six_circle_violet);
                                                break;
                                        default:
                                                viewHolder.tv_number_3.setText(TextFormatter.format("--"));
                                                viewHolder.tv_number_3.setBackgroundResource(R.drawable.shape_thirty_six_circle_red);
                                                break;
                                }
                                break;
                        case 2:
                                viewHolder.ll_going.setVisibility(View.VISIBLE);
                                viewHolder.ll_stop.setVisibility(View.GONE);
                                viewHolder.tv_issue_going.setText(info.getBetnumber() + "期");
                                viewHolder.tv_open_time_going.setText(DateUtils.formatDate(new Date(info.getBetopentime()), "HH:mm"));
                                viewHolder.tv_time_rest_going.setText("" + info.getRestTime() / 1000);
                                viewHolder.tv_bean_going.setText("" + info.getBetamount());
                                // A closed round uses shape_tv_white with red text, the reverse of
                                // the other states. Because those states reset both the background
                                // and the text colour, this style does not carry over to a
                                // recycled row.
                                viewHolder.tv_status_going.setText("已截止");
                                viewHolder.tv_status_going.setBackgroundResource(R.drawable.shape_tv_white);
                                viewHolder.tv_status_going.setTextColor(context.getResources().getColor(R.color.text_color_red));
                                break;
                        case 3://正在开奖中
                                viewHolder.ll_going.setVisibility(View.VISIBLE);
                                viewHolder.ll_stop.setVisibility(View.GONE);
                                viewHolder.tv_issue_going.setText(info.getBetnumber() + "期");
                                viewHolder.tv_open_time_going.setText(DateUtils.formatDate(new Date(info.getBetopentime()), "HH:mm"));
                                // While drawing, the remaining time is fixed at "0" and restTime
                                // is not read.
                                viewHolder.tv_time_rest_going.setText("0");
                                viewHolder.tv_bean_going.setText("" + info.getBetamount());
                                viewHolder.tv_status_going.setText("开奖中");
                                viewHolder.tv_status_going.setBackgroundResource(R.drawable.shape_tv_red);
                                viewHolder.tv_status_going.setTextColor(context.getResources().getColor(R.color.text_color_white));
                                break;
                }
        }

        /**
         * The fields are package-private rather than private, so the binding class in the same
         * package can assign them.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
                @BindView(R.id.ll_going)//正在进行
                        LinearLayout ll_going;
                @BindView(R.id.ll_stop)//已开奖
                        LinearLayout ll_stop;
                @BindView(R.id.tv_issue_going)//进行中期号
                        TextView tv_issue_going;
                @BindView(R.id.tv_open_time_going)//进行中开奖时间
                        TextView tv_open_time_going;
                @BindView(R.id.tv_time_rest_going)//进行中剩余时间
                        TextView tv_time_rest_going;
                @BindView(R.id.tv_bean_going)//进行中投注金币
                        TextView tv_bean_going;
                @BindView(R.id.tv_status_going)//进行中状态
                        TextView tv_status_going;
                @BindView(R.id.tv_number_0)//开奖数字1
                        TextView tv_number_0;
                @BindView(R.id.tv_number_1)//开奖数字2
                        TextView tv_number_1;
                @BindView(R.id.tv_number_2)//开奖数字3
                        TextView tv_number_2;
                @BindView(R.id.tv_number_3)//开奖数字——总结果
                        TextView tv_number_3;
                @BindView(R.id.tv_issue_stop)//已开奖——期号
                        TextView tv_issue_stop;
                @BindView(R.id.tv_open_time_stop)//已开奖——开奖时间
                        TextView tv_open_time_stop;
                @BindView(R.id.tv_people)//中奖人数
                        TextView tv_people;
                @BindView(R.id.tv_profit)//盈亏
                        TextView tv_profit;

                public ViewHolder(View itemView) {
                        super(itemView);
                        // Creates the matching _ViewBinding, which fills every @BindView field
                        // before the holder is used.
                        ButterKnife.bind(this, itemView);
                }
        }

        /**
         * Splits on the first and last comma. For "3,5,8", index_0=1 and index_1=3, which gives
         * "3", "5", "8". A string with one comma, such as "3,5" where both indexes are 1, gives
         * three "--", and so does an empty middle such as "3,,8" (indexes 1 and 2). With more than
         * two commas the middle keeps the extras: "1,2,3,4" gives "1", "2,3", "4".
         */
        private String[] splitBetNumbers(String numbers) {
                // A null string is treated as empty, so it reaches the isEmpty check
                // and gives three "--" like an empty string.
                if (numbers == null) numbers = "";
                int index_0 = numbers.indexOf(',');
                int index_1 = numbers.lastIndexOf(",");
                String[] split = new String[3];
                if (TextUtils.isEmpty(numbers) || index_0 == -1 || index_0 == index_1 || (index_1 == index_0 + 1)) {
                        split[0] = "--";
                        split[1] = "--";
                        split[2] = "--";
                } else {
                        split[0] = numbers.substring(0, index_0);
                        split[1] = numbers.substring(index_0 + 1, index_1);
                        split[2] = numbers.substring(index_1 + 1);
                }
                return split;
        }
}

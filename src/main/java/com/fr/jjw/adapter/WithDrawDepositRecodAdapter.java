/*
 * Renders a history of withdrawal requests, each row showing a pay method label, the apply time,
 * the amount and a colored status. BindViewHolder delegates to bindItem, which picks the label
 * from getPaytype. For types 1 and 3 it reads the status from that type's own state getter, while
 * type 2 and unknown types show a formatted null status in red. Rows are recycled, so every branch
 * sets the label, the status text and the status color, and no value carries over from a previous
 * item.
 */
package com.fr.jjw.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.beans.WithDrawDepositActivityInfo;
import com.fr.jjw.util.DateUtils;
import com.fr.jjw.util.TextFormatter;

import java.util.Date;

public class WithDrawDepositRecodAdapter extends BaseRecyclerViewAdapter<WithDrawDepositActivityInfo, RecyclerView.ViewHolder> {
    @SuppressLint("SetTextI18n")
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only produces this class's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    public WithDrawDepositRecodAdapter(Context context) {
        super(context);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, attaches the row.
        return new ViewHolder(inflater.inflate(R.layout.rv_item_with_draw_deposit,parent,false));
    }

    @SuppressLint("SetTextI18n")
    protected void bindItem(ViewHolder holder, int position) {
        final WithDrawDepositActivityInfo info = list.get(position);
        // new Date reads getApplytime as milliseconds since the epoch, and the pattern asks
        // DateUtils.format for year.month.day hour:minute.
        holder.tv_time.setText(TextFormatter.format(DateUtils.format(new Date(info.getApplytime()),"yyyy.MM.dd HH:mm")));
        //unit
        String moneyUnit = context.getString(R.string.home_money);
        // Dividing by 100.0 yields a double, so 1234 shows as 12.34 and 1200 as 12.0, with the
        // unit string appended directly and no space.
        holder.tv_money.setText(info.getApplymoney()/100.0+moneyUnit);
        // The pay type selects both the label and the state source: 1 reads getAlipaystate, 3
        // reads getWxpaystate, and 2 has no state lookup at all.
        switch (info.getPaytype()){
            case 1:
              holder.tv_type.setText("支付宝");
                // Status is reset first, so a null state shows formatted empty text in red.
                holder.tv_status.setText(TextFormatter.format(null));
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.text_color_red_1));
                // The null check must come first, because switching on a null boxed state throws
                // NullPointerException when it is unboxed.
                if (info.getAlipaystate()!=null)
                    switch (info.getAlipaystate()){
                        // States 1 to 3 map to pending in blue, paid in green and failed in red.
                        case 1:
                            holder.tv_status.setText("待支付");
                            holder.tv_status.setTextColor(context.getResources().getColor(R.color.text_color_blue_1));
                            break;
                        case 2:
                            holder.tv_status.setText("已支付");
                            holder.tv_status.setTextColor(context.getResources().getColor(R.color.text_color_green));
                            break;
                        case 3:
                            holder.tv_status.setText("支付失败");
                            holder.tv_status.setTextColor(context.getResources().getColor(R.color.text_color_red_1));
                            break;
                        // Unknown state codes repeat the red formatted-null default already set
                        // before the switch.
                        default:
                            holder.tv_status.setText(TextFormatter.format(null));
                            holder.tv_status.setTextColor(context.getResources().getColor(R.color.text_color_red_1));
                            break;
                    }

                break;
            case 2:
                // No state getter is consulted for bank card rows, so their status is always the
                // formatted-null text in red.
                holder.tv_type.setText("银行卡");
                holder.tv_status.setText(TextFormatter.format(null));
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.text_color_red_1));
                break;
            case 3:
                holder.tv_type.setText("微信");

                // Same null case as above: a null state shows formatted empty text in red.
                holder.tv_status.setText(TextFormatter.format(null));
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.text_color_red_1));
                // Same null guard as for type 1, for the same unboxing reason.
                if (info.getWxpaystate()!=null)
                    switch (info.getWxpaystate()){
                        case 1:
                            holder.tv_status.setText("待支付");
                            holder.tv_status.setTextColor(context.getResources().getColor(R.color.text_color_blue_1));
                            break;
                        case 2:
                            holder.tv_status.setText("已支付");
                            holder.tv_status.setTextColor(context.getResources().getColor(R.color.text_color_green));
                            break;
                        case 3:
                            holder.tv_status.setText("支付失败");
                            holder.tv_status.setTextColor(context.getResources().getColor(R.color.text_color_red_1));
                            break;
                        // Beyond the three shared states, this getter adds 4, shown as sent in
                        // blue, and 5, shown as an expired red packet in red.
                        case 4:
                            holder.tv_status.setText("已发送");
                            holder.tv_status.setTextColor(context.getResources().getColor(R.color.text_color_blue_1));
                            break;
                        case 5:
                            holder.tv_status.setText("红包过期");
                            holder.tv_status.setTextColor(context.getResources().getColor(R.color.text_color_red_1));
                            break;
                        default:
                            holder.tv_status.setText(TextFormatter.format(null));
                            holder.tv_status.setTextColor(context.getResources().getColor(R.color.text_color_red_1));
                            break;
                    }

                break;
            default:
                // Unknown pay types get formatted-null text for both the label and the status.
                holder.tv_type.setText(TextFormatter.format(null));
                holder.tv_status.setText(TextFormatter.format(null));
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.text_color_red_1));
                break;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_status)
        TextView tv_status;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields through the matching ViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists the red packets the user put out, reusing the four-view row the ViewHolder builds in code;
 * BindViewHolder hides the avatar and fills the three texts from the list item.
 */
package com.fr.jjw.redpacket.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.redpacket.beans.RedPacketRecordSendInfo;
import com.fr.jjw.util.DateUtils;
import com.fr.jjw.util.TextFormatter;

import java.util.Date;

/**
 * Rows of the red packets the user put out: the area amount, the amount and when.
 */
public class RedPacketRecordSendAdapter extends BaseRecyclerViewAdapter<RedPacketRecordSendInfo, RedPacketRecordSendAdapter.ViewHolder> {

    public RedPacketRecordSendAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One row shape for all items, so viewType is ignored.
        return new ViewHolder(new LinearLayout(context));
    }

    @Override
    protected void BindViewHolder(ViewHolder holder, int position) {
        RedPacketRecordSendInfo info = list.get(position);
        // Set on every bind because these rows never show an avatar; GONE also frees its width, so
        // the first text starts at the row padding.
        holder.iv_head.setVisibility(android.view.View.GONE);
        // The first, weighted text holds the area amount here rather than a name.
        holder.tv_name.setText(String.valueOf(info.getAreamoney()));
        holder.tv_money.setText(String.valueOf(info.getPutmoney()));
        // puttime is epoch milliseconds, shown as month-day hour:minute.
        holder.tv_time.setText(DateUtils.format(new Date(info.getPuttime()), "MM-dd HH:mm"));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv_head;
        final TextView tv_name;
        final TextView tv_money;
        final TextView tv_time;

        ViewHolder(LinearLayout row) {
            super(row);
            // Ten dp in pixels, e.g. 30 px at density 3, used for padding and for the 40 dp avatar
            // size.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            iv_head = new ImageView(context);
            row.addView(iv_head, new LinearLayout.LayoutParams(pad * 4, pad * 4));
            tv_name = new TextView(context);
            tv_name.setPadding(pad, 0, pad, 0);
            // Width 0 with weight 1 stretches this text over whatever space the amount and time
            // leave.
            row.addView(tv_name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tv_money = new TextView(context);
            tv_money.setPadding(pad, 0, pad, 0);
            row.addView(tv_money);
            tv_time = new TextView(context);
            row.addView(tv_time);
        }
    }
}

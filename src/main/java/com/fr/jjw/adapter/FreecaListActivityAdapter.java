/*
 * Shows a list of ExchangeFreecaInfo exchange cards, one row each with the card image, number, use
 * status, name, user id and use time. Rows are inflated in inflateViewHolder and wrapped in the
 * static ViewHolder, whose views ButterKnife binds. The base adapter calls BindViewHolder, which
 * casts the holder and lets bindData copy the record at that position into it.
 */
package com.fr.jjw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.beans.ExchangeFreecaInfo;
import com.fr.jjw.util.DateUtils;
import com.fr.jjw.util.TextFormatter;

import java.util.Date;

/**
 * 兑换卡列表的适配器
 */
public class FreecaListActivityAdapter extends BaseRecyclerViewAdapter<ExchangeFreecaInfo, RecyclerView.ViewHolder> {

    public FreecaListActivityAdapter(Context context) {
        super(context);
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindData((ViewHolder) holder, position);
    }

    protected void bindData(ViewHolder holder, int position) {

        ExchangeFreecaInfo data = list.get(position);
        holder.tv_cardNumber.setText(TextFormatter.format(data.getCardnumber()));
        // A used card reads 已使用 and shows the used mark. Otherwise the text is 未使用 and the mark is
        // GONE. Both branches set visibility because a recycled holder may still show the previous
        // card's mark.
        if (data.isUsestate()) {
            holder.tv_status.setText("已使用");
            holder.iv_use.setVisibility(View.VISIBLE);
        } else {
            holder.tv_status.setText("未使用");
            holder.iv_use.setVisibility(View.GONE);
        }
        holder.tv_name.setText(TextFormatter.format(data.getName()));
        // Appending an empty string turns the numeric id into text, so 42 becomes "42".
        holder.tv_userId.setText(TextFormatter.format(data.getUseid() + ""));
        // usetime is taken as epoch milliseconds and shown as month-day hour:minute, with no year.
        holder.tv_date.setText(DateUtils.format(new Date(data.getUsetime()), "MM-dd HH:mm"));
        // A fixed string tag groups every card image request of this adapter, so they can be
        // paused or cancelled together.
        Picasso.with(context)
                .load(data.getCardimg())
                .tag("FreecaListActivityAdapter")
                .placeholder(R.mipmap.iv_loading)
                .error(R.mipmap.iv_load_failure)
                .into(holder.iv);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.rv_item_freeca_list, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_cardNumber)
        TextView tv_cardNumber;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_userId)
        TextView tv_userId;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.iv_use)
        ImageView iv_use;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

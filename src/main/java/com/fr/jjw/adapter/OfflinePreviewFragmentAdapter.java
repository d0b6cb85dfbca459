/*
 * Lists apps due to go offline, showing each app's icon, name, short description, reward and
 * offline time. A badge marks whether the app's end time has passed. The caller supplies the
 * reference time through setCurrentTime; each bind compares it with the row's end time to choose
 * the badge text, colour and icon.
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
import com.fr.jjw.beans.ThirdFragmentInfo;
import com.fr.jjw.util.DateUtils;
import com.fr.jjw.util.TextFormatter;

import java.util.Date;

public class OfflinePreviewFragmentAdapter extends BaseRecyclerViewAdapter<ThirdFragmentInfo, RecyclerView.ViewHolder> {
    /**
     * Reference time compared against each app's end time, in the same milliseconds-since-epoch
     * unit that new Date uses. While it stays 0, any non-negative end time counts as not yet
     * passed.
     */
    public long currentTime=0;
    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public OfflinePreviewFragmentAdapter(Context context) {
        super(context);
    }

    /**
     * Casts to this adapter's ViewHolder, so only holders made by inflateViewHolder may be passed
     * in.
     */
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindViewHolder(viewHolder,position);
    }

    /**
     * Every view type gets the same row layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.rv_item_offline_preview,parent,false));
    }

    protected void bindViewHolder(ViewHolder holder, int position) {
        ThirdFragmentInfo info = list.get(position);
        holder.tv_name.setText(TextFormatter.format(info.getAppname()));
        holder.tv_money.setText(""+info.getTryreward());
        holder.tv_tip.setText(TextFormatter.format(info.getShortdescription()));
        // The end time is taken as epoch milliseconds. An end of 5 March at 14:00 displays as
        // "3月5日 14时".
        holder.tv_time.setText(DateUtils.formatDate(new Date(info.getEndtime()),"M月d日 HH时"));
        // Tagging the request with the adapter lets Picasso requests be grouped by this tag. A
        // loading image shows until the logo arrives, and a failure image shows if it cannot load.
        Picasso.with(context).load(info.getLogoimg()).tag(this).placeholder(R.mipmap.iv_loading).error(R.mipmap.iv_load_failure).into(holder.iv_app);
        // An end time equal to currentTime still counts as pending, so end 1000 with current 1000
        // shows "待下线" in yellow. Only end 999 or less gives "已下线" in red.
        if (info.getEndtime()>=currentTime){
            holder.tv_status.setText("待下线");
            holder.tv_status.setBackgroundColor(context.getResources().getColor(R.color.yellow_1));
            holder.iv_status.setImageResource(R.mipmap.iv_online);
        }else {
            holder.tv_status.setText("已下线");
            holder.tv_status.setBackgroundColor(context.getResources().getColor(R.color.red_light));
            holder.iv_status.setImageResource(R.mipmap.iv_onlined);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //应用图标
        @BindView(R.id.iv_app)
        ImageView iv_app;
        //应用上架状态
        @BindView(R.id.iv_status)
        ImageView iv_status;
        //应用名称
        @BindView(R.id.tv_name)
        TextView tv_name;
        //应用简短描述
        @BindView(R.id.tv_tip)
        TextView tv_tip;
        //应用下线时间
        @BindView(R.id.tv_time)
        TextView tv_time;
        //应用奖励金额
        @BindView(R.id.tv_money)
        TextView tv_money;
        //上架状态
        @BindView(R.id.tv_status)
        TextView tv_status;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * Lists apps due to go online, showing each app's icon, name, short description, reward and start
 * time. A badge tells whether the start time has been reached. The caller supplies the reference
 * time through setCurrentTime, and each bind compares it with the row's begin time to choose the
 * badge text, colour and icon. This is the reverse of the offline list, where the comparison uses
 * the end time.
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
import com.fr.jjw.util.LogUtils;
import com.fr.jjw.util.TextFormatter;

import java.util.Date;

public class OnlinePreviewFragmentAdapter extends BaseRecyclerViewAdapter<ThirdFragmentInfo, RecyclerView.ViewHolder> {
    /**
     * Reference time in the same epoch-millisecond unit as each begin time. While it stays 0, any
     * positive begin time counts as not yet online.
     */
    private long currentTime=0;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public OnlinePreviewFragmentAdapter(Context context) {
        super(context);
    }

    /**
     * Casts to this adapter's ViewHolder, so the holder must come from inflateViewHolder.
     */
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindViewHolder(viewHolder,position);
    }

    /**
     * All view types share the single online-preview row layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.rv_item_online_preview,parent,false));
    }

    protected void bindViewHolder(ViewHolder holder, int position) {
        ThirdFragmentInfo info = list.get(position);
        holder.tv_name.setText(TextFormatter.format(info.getAppname()));
        holder.tv_money.setText(info.getTryreward()+"");
        holder.tv_tip.setText(TextFormatter.format(info.getShortdescription()));
        // The begin time is read as epoch milliseconds and shown as month, day and hour, for
        // example "3月5日 14时".
        holder.tv_time.setText(DateUtils.formatDate(new Date(info.getBegintime()),"M月d日 HH时"));
        // The request is tagged with the adapter so Picasso requests can be grouped by it.
        // Placeholder and failure images cover loading and errors.
        Picasso.with(context).load(info.getLogoimg()).tag(this).placeholder(R.mipmap.iv_loading).error(R.mipmap.iv_load_failure).into(holder.iv_app);
        // Logs the two values that the comparison below uses, on every bind.
        LogUtils.log("getBegintime=" + info.getBegintime()+"=timestamp="+currentTime);
        // A begin time equal to currentTime counts as already online, so begin 1000 with current
        // 1000 shows "已上线" in red. Begin 1001 shows "未上线" in yellow.
        if (info.getBegintime()<=currentTime){
            holder.tv_status.setText("已上线");
            holder.tv_status.setBackgroundColor(context.getResources().getColor(R.color.red_light));
            holder.iv_status.setImageResource(R.mipmap.iv_onlined);
        }else {
            holder.tv_status.setText("未上线");
            holder.tv_status.setBackgroundColor(context.getResources().getColor(R.color.yellow_1));
            holder.iv_status.setImageResource(R.mipmap.iv_online);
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
        //应用上线时间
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

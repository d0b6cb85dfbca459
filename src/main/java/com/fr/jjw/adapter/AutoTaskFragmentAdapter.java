/*
 * Lists the user's auto tasks. Each row shows the partner app's logo, name and short description,
 * the game account name, and the days left until the app's end time. Rows come from
 * rv_item_auto_task and are filled in bindItem. The remaining days are measured from startTime,
 * which is 0 unless setStartTime is called before binding.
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
import com.fr.jjw.beans.AutoTaskFragmentInfo;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.util.ToastUtils;

public class AutoTaskFragmentAdapter extends BaseRecyclerViewAdapter<AutoTaskFragmentInfo, RecyclerView.ViewHolder> {
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app)
        ImageView iv_app;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_account)
        TextView tv_account;
        @BindView(R.id.tv_day)
        TextView tv_day;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.rv_item_auto_task, parent, false);
        return new ViewHolder(itemView);
    }


    public AutoTaskFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    protected void bindItem(ViewHolder holder, final int position) {
        AutoTaskFragmentInfo info = list.get(position);
        // A missing app object shows an error toast and returns early, leaving this row's views
        // with whatever an earlier bind put there.
        if (info.getCooperTaskAPP() == null) {
            ToastUtils.show(context, R.string.err_data_1);
            return;
        }
        holder.tv_name.setText(TextFormatter.format(info.getCooperTaskAPP().getAppname()));
        holder.tv_desc.setText(TextFormatter.format(info.getCooperTaskAPP().getShortdescription()));
        holder.tv_account.setText(TextFormatter.format(info.getGameusername()));
        //剩余天数
        holder.tv_day.setText((int) ((info.getCooperTaskAPP().getEndtime() - startTime) / (long) (3600 * 24 * 1000)) + "天");
        // Picasso tags the request with this adapter, so its loads can be paused or cancelled by
        // that tag. A loading image shows until the logo arrives, and a failure image shows if the
        // load fails.
        Picasso.with(context).load(info.getCooperTaskAPP().getLogoimg()).tag(this).placeholder(R.mipmap.iv_loading).error(R.mipmap.iv_load_failure).into(holder.iv_app);
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    private long startTime = 0;
}

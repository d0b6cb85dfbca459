/*
 * Shows task records as rows with the cooperating app's logo, name, short description, run period
 * and review status. Each HandleTaskFragmentInfo record supplies the app details through the
 * nested getCooperTaskAPP() object and the status through getAuditstate(). BindViewHolder casts
 * the holder and calls bindData. A selected id is also kept for callers through its getter and
 * setter.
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
import com.fr.jjw.beans.HandleTaskFragmentInfo;
import com.fr.jjw.util.DateUtils;
import com.fr.jjw.util.TextFormatter;

import java.util.Date;

/**
 * 任务Fragment的RecyclerView的适配器
 */
public class HandleTaskFragmentAdapter extends BaseRecyclerViewAdapter<HandleTaskFragmentInfo, RecyclerView.ViewHolder> {

    /**
     * Selected id for callers, 0 until set. Only the accessors below read or write it.
     */
    private long selectedId = 0;

    public HandleTaskFragmentAdapter(Context context) {

        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(inflater.inflate(R.layout.rv_item_handle_task, parent, false));
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindData((ViewHolder) holder, position);
    }

    protected void bindData(ViewHolder holder, int position) {

        HandleTaskFragmentInfo data = list.get(position);
        holder.tv_name.setText(TextFormatter.format(data.getCooperTaskAPP().getAppname()));
        holder.tv_desc.setText(TextFormatter.format(data.getCooperTaskAPP().getShortdescription()));
        // Begin and end times are epoch milliseconds. Each is shown with a two-digit year and an
        // unpadded month and day, and the two are joined by ~.
        holder.tv_time.setText(TextFormatter.format(DateUtils.format(new Date(data.getCooperTaskAPP().getBegintime()), "yy-M-d")
                + "~" + DateUtils.format(new Date(data.getCooperTaskAPP().getEndtime()), "yy-M-d")));
        // Tagged with this adapter so the logo requests can be paused or cancelled together.
        Picasso.with(context)
                .load(data.getCooperTaskAPP().getLogoimg())
                .tag(this)
                .placeholder(R.mipmap.iv_loading)
                .error(R.mipmap.iv_load_failure)
                .into(holder.iv_app);
        // 0 means awaiting review, 1 approved and -1 rejected. Any other value shows the
        // err_data_1 string resource, so a new state code needs its own case here.
        switch (data.getAuditstate()) {
            case 0: //待审核
                holder.tv_status.setText("待审核");
                break;
            case 1: //审核成功
                holder.tv_status.setText("审核成功");
                break;
            case -1: //审核失败
                holder.tv_status.setText("审核失败");
                break;
            default:
                holder.tv_status.setText(R.string.err_data_1);
        }
    }

    public long getSelectedId() {

        return selectedId;
    }

    public void setSelectedId(long selectedId) {

        this.selectedId = selectedId;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_app)
        ImageView iv_app;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_status)
        TextView tv_status;

        public ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

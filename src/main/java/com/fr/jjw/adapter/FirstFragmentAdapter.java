/*
 * Shows AdTask items as rows with an icon, app name, size, reward amount and an optional status
 * label. The base adapter supplies list, inflater and context. Creating and binding go through
 * createItemViewHolder and bindItem. Icons load with Picasso under the tag "FirstFragmentAdapter",
 * so all of this adapter's requests can be paused or cancelled by that tag. The status label is
 * hidden at the start of each bind and then shown by the task status switch.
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
import com.fr.jjw.util.TextFormatter;

import ddd.eee.fff.ad.task.AdTask;
import ddd.eee.fff.ad.task.ExtraTask;
import ddd.eee.fff.ad.task.ExtraTaskList;

import java.math.BigDecimal;

public class FirstFragmentAdapter extends BaseRecyclerViewAdapter<AdTask, RecyclerView.ViewHolder> {
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    public FirstFragmentAdapter(Context context) {
        super(context);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // A single row layout serves every view type and is inflated without attaching to the
        // parent.
        return new ViewHolder(inflater.inflate(R.layout.rv_item_home_fragment, parent, false));
    }

    protected void bindItem(ViewHolder holder, int position) {
        AdTask adTask = list.get(position);

        holder.tv_app_name.setText(TextFormatter.format(adTask.getAppName()));
        holder.tv_app_size.setText(TextFormatter.format(adTask.getAppSize()));
        // Points are divided by 10000 and rounded away from zero to two decimals, so 12345 becomes
        // 1.2345 and shows as "1.24". Converting to double then drops trailing zeros, so 15000
        // shows as "1.5".
        holder.tv_money.setText("" + BigDecimal.valueOf(adTask.getPoints() / 10000d).setScale(2, BigDecimal.ROUND_UP).doubleValue());                                    //构建金额
        // The placeholder shows while the icon loads, and the failure image replaces it if loading
        // fails.
        Picasso.with(context)
                .load(adTask.getIconUrl())
                .tag("FirstFragmentAdapter")
                .placeholder(R.mipmap.iv_loading)
                .error(R.mipmap.iv_load_failure)
                .into(holder.iv_app_icon);             //构建icon

        // Statuses other than 1, 2 and 4 hide the status view.
        holder.tv_status.setVisibility(View.GONE);
        // Hiding the label first matters because recycled rows may still show a label from an
        // earlier item; case 1 repeats the same hide.
        switch (adTask.getAdTaskStatus()) {
            case 1:
                holder.tv_status.setVisibility(View.GONE);
                break;
            case 2:
                holder.tv_status.setText("已完成");
                holder.tv_status.setVisibility(View.VISIBLE);
                break;
            // The view is made visible only when an extra task has status 0 or 1.
            case 4:// 追加奖励
                // A null or empty extra-task list leaves the label hidden; otherwise the first
                // extra task with status 0 or 1 shows "追加奖励".
                ExtraTaskList extraTaskList = adTask.getExtraTaskList();
                if (extraTaskList != null && extraTaskList.size() > 0) {
                    for (int i = 0; i < extraTaskList.size(); i++) {
                        ExtraTask extraTask = extraTaskList.get(i);
                        if (extraTask.getStatus() == 0
                                || extraTask.getStatus() == 1) {
                            holder.tv_status.setText("追加奖励");
                            holder.tv_status.setVisibility(View.VISIBLE);
                            // This break leaves only the for loop; the switch case ends with its
                            // own break below.
                            break;
                        }
                    }
                }
                break;
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_app_name)
        TextView tv_app_name;

        @BindView(R.id.tv_app_size)
        TextView tv_app_size;

        @BindView(R.id.tv_money)
        TextView tv_money;

        @BindView(R.id.tv_status)
        TextView tv_status;

        @BindView(R.id.iv_app_icon)
        ImageView iv_app_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through FirstFragmentAdapter$ViewHolder_ViewBinding,
            // which throws if any of the five ids is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * List adapter that fills one row for each element of the inherited list, showing app name, size,
 * a money amount computed from points, an icon loaded by Picasso and a status label. Rows are
 * inflated once and then reused through a ViewHolder stored in the view's tag. The status label is
 * reset on every bind, so a recycled row carries no text or visibility over from another position.
 */
package com.fr.jjw.youmi.adapter;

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
import com.fr.jjw.base.BaseListViewAdapter;
import com.fr.jjw.util.TextFormatter;

import ddd.eee.fff.c.a.j;
import ddd.eee.fff.c.a.l;

import java.math.BigDecimal;

public class PopularRecommendListViewAdapter extends BaseListViewAdapter<l> {

    public PopularRecommendListViewAdapter(Context context) {
        super(context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.iv_app_icon)
        ImageView iv_app_icon;

        @BindView(R.id.tv_app_name)
        TextView tv_app_name;

        @BindView(R.id.tv_app_size)
        TextView tv_app_size;

        @BindView(R.id.tv_money)
        TextView tv_money;

        @BindView(R.id.tv_status)
        TextView tv_status;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled convertView already carries its holder in its tag, so only new rows pay for
        // inflation and binding.
        if(convertView==null){
            convertView = inflater.inflate(R.layout.rv_item_popular_recommend_fragment, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        l adTask = list.get(position);

        holder.tv_app_name.setText(TextFormatter.format(adTask.getAppName()));
        holder.tv_app_size.setText(TextFormatter.format(adTask.getAppSize()));
        // Dividing by 10000 always gives a terminating decimal, so divide needs no MathContext
        // here. Example: 12345 points become 1.2345, and ROUND_UP gives 1.24; 15000 gives 1.50,
        // which doubleValue prints as "1.5".
        double points = adTask.getPoints();
        // 积分按 1/10000 换算成金额，保留两位小数
        holder.tv_money.setText("" + BigDecimal.valueOf(points).divide(BigDecimal.valueOf(10000)).setScale(2, BigDecimal.ROUND_UP).doubleValue());
        // Tagging requests with the adapter name lets Picasso pause or cancel them as a group; the
        // loading image shows until the icon arrives, and the failure image shows if the load
        // fails.
        Picasso.with(context).load(adTask.getIconUrl()).tag("PopularRecommendListViewAdapter")
                .placeholder(R.mipmap.iv_loading).error(R.mipmap.iv_load_failure)
                .into(holder.iv_app_icon);
        // Status 4 sets "追加奖励" only when an extra task has status 0 or 1, and shows no text
        // otherwise; statuses not listed here hide the status view.
        holder.tv_status.setText("");
        // The reset runs before the switch because a reused row may still show "已完成" or "追加奖励"
        // from the position it showed before.
        holder.tv_status.setVisibility(View.GONE);
        switch (adTask.getAdTaskStatus()) {
            case 2:
                holder.tv_status.setText("已完成");
                holder.tv_status.setVisibility(View.VISIBLE);
                break;
            case 4:
                holder.tv_status.setVisibility(View.VISIBLE);
                j extras = adTask.getExtraTaskList();
                if (extras != null && extras.size() > 0) {
                    // The loop stops at the first extra task whose status is 0 or 1, so one match
                    // is enough to set the text.
                    for (int i = 0; i < extras.size(); i++) {
                        ddd.eee.fff.c.a.i extraTask = extras.get(i);
                        if (extraTask.getStatus() == 0 || extraTask.getStatus() == 1) {
                            holder.tv_status.setText("追加奖励");
                            break;
                        }
                    }
                }
                break;
            case 1:
                holder.tv_status.setVisibility(View.GONE);
                break;
        }
        return convertView;
    }
}

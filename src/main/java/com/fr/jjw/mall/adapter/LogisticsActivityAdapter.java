/*
 * Shows logistics steps as timeline rows, each with the step text, its time and its month and day,
 * plus line views above and below. onCreateViewHolder inflates the row into a ViewHolder. The base
 * adapter's BindViewHolder hook casts it back for bindItem, which reads the LogisticsActivityInfo
 * at that position from the base class's list.
 */
package com.fr.jjw.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.util.DateUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.mall.beans.LogisticsActivityInfo;

import java.text.DecimalFormat;
import java.util.Date;

public class LogisticsActivityAdapter extends BaseRecyclerViewAdapter {

    private DecimalFormat numberFormat = new DecimalFormat("###,###,###,##0");	//0:有数字就显示数字，没数字就显示0 ；#：有数字就显示数字，没数字不显示.
    public LogisticsActivityAdapter(Context context) {
        super(context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.v_top)
        View v_top;
        @BindView(R.id.v_bottom)
        View v_bottom;
        @BindView(R.id.tv_logistics)
        TextView tv_logistics;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_day)
        TextView tv_day;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.rv_item_logistics_activity, parent, false));
        return holder;
    }

    protected void bindItem(ViewHolder holder, int position) {
        LogisticsActivityInfo info = (LogisticsActivityInfo) list.get(position);
        // recycled holders must get their timeline lines back
        holder.v_top.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // Together with the top-line rule: with three entries, row 0 hides only its top line, row
        // 1 shows both, and row 2 hides only its bottom line. A single entry hides both, so the
        // line starts at the first step and stops at the last.
        holder.v_bottom.setVisibility(position == list.size() - 1 ? View.INVISIBLE : View.VISIBLE);

        holder.tv_logistics.setText(TextFormatter.format(info.getContext()));
        // The time string is parsed with the pattern yyyy-MM-dd HH:mm:ss. The same parsed Date
        // feeds both text views, so a time part 14:05:30 shows as 14:05 in tv_time, while tv_day
        // shows the month and day joined by a dash.
        Date date = DateUtils.parse(info.getTime(), "yyyy-MM-dd HH:mm:ss");
        holder.tv_time.setText(TextFormatter.format(DateUtils.format(date, "HH:mm")));
        holder.tv_day.setText(TextFormatter.format(DateUtils.format(date, "MM-dd")));
    }
}

/*
 * Shows yesterday's ranking, each row with a rank marker, an avatar, a username and a gain or loss
 * figure. It follows the same path as the today adapter: the constructor builds a shared number
 * format, and onCreateViewHolder inflates the shared ranking row and binds its views.
 * BindViewHolder fills a row from list by position and has Picasso load the avatar.
 */
package com.fr.jjw.speedtwentyeight.adapter;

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
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightTopListYesterdayInfo;

import java.text.DecimalFormat;

public class SpeedTwentyEightTopListYesterdayAdapter extends BaseRecyclerViewAdapter<SpeedTwentyEightTopListYesterdayInfo, RecyclerView.ViewHolder> {
    /**
     * Thousands grouping with no fraction digits in the default locale; for example, 98765 becomes
     * 98,765. It is built once in the constructor.
     */
    DecimalFormat amountFormat;
    public SpeedTwentyEightTopListYesterdayAdapter(Context context) {
        super(context);
        amountFormat = new DecimalFormat("###,###,###,###");
    }
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because onCreateViewHolder only produces this ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // This inflates the same row layout as the today ranking adapter.
        return new ViewHolder(inflater.inflate(R.layout.rv_item_speed_twenty_eight_top_list_activity, parent, false));
    }

    protected void bindItem(ViewHolder bindAdpater, int postion) {
        SpeedTwentyEightTopListYesterdayInfo info = list.get(postion);
        // The top three positions use gold, silver and copper images and hide the text rank. Both
        // views are set in every branch because holders are recycled.
        if (postion == 0) {
            bindAdpater.iv_level.setVisibility(View.VISIBLE);
            bindAdpater.iv_level.setImageResource(R.mipmap.iv_level_gold);
            bindAdpater.tv_level.setVisibility(View.GONE);
        } else if (postion == 1) {
            bindAdpater.iv_level.setVisibility(View.VISIBLE);
            bindAdpater.iv_level.setImageResource(R.mipmap.iv_level_silver);
            bindAdpater.tv_level.setVisibility(View.GONE);
        } else if (postion == 2) {
            bindAdpater.iv_level.setVisibility(View.VISIBLE);
            bindAdpater.iv_level.setImageResource(R.mipmap.iv_level_copper);
            bindAdpater.tv_level.setVisibility(View.GONE);
        } else {
            // Lower positions show the one-based rank as text; position 9 shows 10.
            bindAdpater.iv_level.setVisibility(View.GONE);
            bindAdpater.tv_level.setVisibility(View.VISIBLE);
            bindAdpater.tv_level.setText((postion + 1) + "");
        }
        // The avatar comes from a fixed host prefix plus the info's image path, with the default
        // head image while loading and on error. The tag string matches the today adapter's, so
        // pausing or cancelling by that tag affects both lists' requests.
        Picasso.with(context)
                .load("https://www.server.example" + info.getImageurl())
                .tag("SpeedTwentyEightTopListTodayAdapter")
                .placeholder(R.mipmap.iv_default_head)
                .error(R.mipmap.iv_default_head)
                .into(bindAdpater.iv_headImg);
        bindAdpater.tv_name.setText(TextFormatter.format(info.getUsername()));
        // The gain or loss is grouped by amountFormat and then passed through TextFormatter.
        bindAdpater.tv_number.setText( TextFormatter.format(amountFormat.format(info.getGainorloss())));

    }

    /**
     * Inner class whose constructor binds the five views at creation, so bindItem can use them
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_level)
        ImageView iv_level;
        @BindView(R.id.iv_headImg)
        ImageView iv_headImg;
        @BindView(R.id.tv_level)
        TextView tv_level;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_number)
        TextView tv_number;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

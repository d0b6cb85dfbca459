/*
 * Shows today's ranking, each row with a rank marker, an avatar, a username and a gain or loss
 * figure. The constructor builds one shared number format, and onCreateViewHolder inflates the
 * ranking row layout and binds its views. BindViewHolder fills a row from list by position,
 * picking a medal image or a text rank, and has Picasso load the avatar asynchronously into the
 * row.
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
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightTopListTodayInfo;

import java.text.DecimalFormat;

public class SpeedTwentyEightTopListTodayAdapter extends BaseRecyclerViewAdapter<SpeedTwentyEightTopListTodayInfo, RecyclerView.ViewHolder>{
    /**
     * Groups digits in thousands with no fraction digits, using the default locale's separator;
     * for example, 1234567 becomes 1,234,567. It is built once so that every bind reuses it.
     */
    DecimalFormat amountFormat;
    public SpeedTwentyEightTopListTodayAdapter(Context context) {
        super(context);
        amountFormat = new DecimalFormat("###,###,###,###");
    }
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is the same one the yesterday ranking adapter uses.
        return new ViewHolder(inflater.inflate(R.layout.rv_item_speed_twenty_eight_top_list_activity, parent, false));
    }

    protected void bindItem(ViewHolder bindAdpater, int postion) {
        SpeedTwentyEightTopListTodayInfo info = list.get(postion);
        // Positions 0 to 2 show a medal image and hide the text rank. Each branch sets both
        // visibilities, because a recycled holder can arrive in the other state.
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
            // From position 3 onward, the rank is shown as one-based text, so position 3 shows 4.
            bindAdpater.iv_level.setVisibility(View.GONE);
            bindAdpater.tv_level.setVisibility(View.VISIBLE);
            bindAdpater.tv_level.setText((postion + 1) + "");
        }

        bindAdpater.tv_name.setText(TextFormatter.format(info.getUsername()));
        // The amount is grouped by amountFormat before it is passed to TextFormatter.
        bindAdpater.tv_number.setText(TextFormatter.format(amountFormat.format(info.getGainorloss())));
        // The avatar path is appended to a fixed host prefix. The default head image shows while
        // loading and on failure, and the tag lets callers pause or cancel these requests as a
        // group.
        Picasso.with(context)
                .load("https://www.server.example" + info.getImageurl())
                .tag("SpeedTwentyEightTopListTodayAdapter")
                .placeholder(R.mipmap.iv_default_head)
                .error(R.mipmap.iv_default_head)
                .into(bindAdpater.iv_headImg);
    }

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

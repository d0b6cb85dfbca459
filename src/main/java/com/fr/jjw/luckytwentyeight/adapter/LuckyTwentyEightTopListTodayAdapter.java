/*
 * Shows today's leaderboard in a RecyclerView, one row per user with rank, avatar, name and
 * grouped gain or loss. The list order is taken as the ranking: the first three positions get
 * medal images and later ones a rank number. onCreateViewHolder inflates the row, and bindItem
 * fills it from the inherited list by position. Picasso loads each avatar from the item's image
 * path appended to a fixed host, showing the default head while loading or on failure. The
 * requests carry a tag so they can be paused or cancelled as a group.
 */
package com.fr.jjw.luckytwentyeight.adapter;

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
import com.fr.jjw.luckytwentyeight.beans.LuckyTwentyEightTopListTodayInfo;

import java.text.DecimalFormat;

/**
 * @func 今日排行榜的RecyclerViewAdapter
 */
public class LuckyTwentyEightTopListTodayAdapter extends BaseRecyclerViewAdapter {

    /**
     * Groups digits in threes with the default locale's separator and shows no decimals; for
     * example, 1234567 becomes "1,234,567" where the separator is a comma.
     */
    DecimalFormat numberFormat = new DecimalFormat("###,###,###,###");
    public LuckyTwentyEightTopListTodayAdapter(Context context) { super(context); }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((LuckyTwentyEightTopListTodayAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public LuckyTwentyEightTopListTodayAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new LuckyTwentyEightTopListTodayAdapter.ViewHolder(inflater.inflate(
                R.layout.rv_item_lucky_twenty_eight_top_list_activity, parent, false));
    }

    protected void bindItem(LuckyTwentyEightTopListTodayAdapter.ViewHolder holder, int position) {
        final LuckyTwentyEightTopListTodayInfo topListTodayInfo = (LuckyTwentyEightTopListTodayInfo) list.get(position);

        // Each branch sets the visibility of both iv_level and tv_level, because a recycled holder
        // may come from a row of the other kind.
        if (position == 0){
            //第一名显示金牌
            holder.iv_level.setVisibility(View.VISIBLE);
            holder.iv_level.setImageResource(R.mipmap.iv_level_gold);
            //隐藏名次
            holder.tv_level.setVisibility(View.GONE);
        }else if (position == 1){
            holder.iv_level.setVisibility(View.VISIBLE);
            holder.iv_level.setImageResource(R.mipmap.iv_level_silver);
            holder.tv_level.setVisibility(View.GONE);
        }else if (position == 2){
            holder.iv_level.setVisibility(View.VISIBLE);
            holder.iv_level.setImageResource(R.mipmap.iv_level_copper);
            holder.tv_level.setVisibility(View.GONE);
        }else {
            // Past the medals, the rank is position plus one, added before the string
            // concatenation, so position 3 shows "4".
            holder.iv_level.setVisibility(View.GONE);
            holder.tv_level.setVisibility(View.VISIBLE);
            //名次从1开始
            holder.tv_level.setText(position+1+"");
        }

        holder.tv_name.setText(TextFormatter.format(topListTodayInfo.getUsername()));

        holder.tv_number.setText(TextFormatter.format(numberFormat.format(topListTodayInfo.getGainorloss())));

        //加载头像
        Picasso.with(context).load("https://www.site.example"+topListTodayInfo.getImageurl())
                .tag("SpeedTwentyEightTopListTodayAdapter")
                .placeholder(R.mipmap.iv_default_head)
                .error(R.mipmap.iv_default_head)
                .into(holder.iv_headImg);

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
            // Fills the five view fields through the binding class; the returned unbinder is
            // dropped, so the fields stay set for the holder's life.
            ButterKnife.bind(this, itemView);
        }
    }
}

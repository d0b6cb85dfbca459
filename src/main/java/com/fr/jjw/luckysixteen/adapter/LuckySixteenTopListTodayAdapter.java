/*
 * Turns a list of today's ranking entries into RecyclerView rows. onCreateViewHolder inflates the
 * shared top-list row layout, and BindViewHolder casts the holder and passes it to bindItemView.
 * bindItemView reads the LuckySixteenTopListTodayInfo at that position from the inherited list. It
 * shows a medal image for the first three places and a 1-based rank text for the rest, then fills
 * the name, the formatted gain or loss and a Picasso-loaded avatar. The inflater, list and context
 * fields come from BaseRecyclerViewAdapter and must be set up by its constructor.
 */
package com.fr.jjw.luckysixteen.adapter;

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
import com.fr.jjw.luckysixteen.beans.LuckySixteenTopListTodayInfo;

import java.text.DecimalFormat;

public class LuckySixteenTopListTodayAdapter extends BaseRecyclerViewAdapter {
    /**
     * Groups digits in threes with commas and no decimals, so 1234567 shows as 1,234,567 and -5000
     * as -5,000; one instance is reused for every row.
     */
    DecimalFormat numberFormat = new DecimalFormat("###,###,###,###");

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // createItemViewHolder ignores viewType and always builds this ViewHolder, so the cast
        // holds for every holder this adapter creates.
        ViewHolder viewHolder = (ViewHolder) holder;
        bindItemView(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public LuckySixteenTopListTodayAdapter(Context context) {
        super(context);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_item_lucky_sixteen_top_list_activity, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    protected void bindItemView(ViewHolder holder, int position) {
        // Every item in list must be a LuckySixteenTopListTodayInfo, or this cast throws
        // ClassCastException.
        LuckySixteenTopListTodayInfo info = (LuckySixteenTopListTodayInfo) list.get(position);
        // Rows are recycled, so each branch sets the visibility of both iv_level and tv_level;
        // leaving one out would show a stale medal or rank from an earlier row.
        if (position == 0) {
            holder.iv_level.setVisibility(View.VISIBLE);
            holder.iv_level.setImageResource(R.mipmap.iv_level_gold);
            holder.tv_level.setVisibility(View.GONE);
        } else if (position == 1) {
            holder.iv_level.setVisibility(View.VISIBLE);
            holder.iv_level.setImageResource(R.mipmap.iv_level_silver);
            holder.tv_level.setVisibility(View.GONE);
        } else if (position == 2) {
            holder.iv_level.setVisibility(View.VISIBLE);
            holder.iv_level.setImageResource(R.mipmap.iv_level_copper);
            holder.tv_level.setVisibility(View.GONE);
        } else {
            // From the fourth row on, the medal is hidden and the rank is shown as text.
            holder.iv_level.setVisibility(View.GONE);
            holder.tv_level.setVisibility(View.VISIBLE);
            // The expression is evaluated left to right, so the int sum comes first: position 3
            // gives 4 and then "4", not "31".
            holder.tv_level.setText(position + 1 + "");
        }

        holder.tv_name.setText(TextFormatter.toDisplayText(info.getUsername()));
        // The gain or loss is grouped by numberFormat before TextFormatter.toDisplayText is
        // applied.
        holder.tv_number.setText(TextFormatter.toDisplayText(numberFormat.format(info.getGainorloss())));
        // imageurl is appended as a path to a fixed site prefix; if it is null, the string
        // concatenation adds the text null.
        String url = "https://www.playsite.example" + info.getImageurl();
        // The default head image shows while loading and on failure. The tag lets Picasso pause or
        // cancel all requests carrying this tag as a group.
        Picasso.with(context).load(url).tag("SpeedTwentyEightTopListTodayAdapter").placeholder(R.mipmap.iv_default_head).error(R.mipmap.iv_default_head).into(holder.iv_headImg);//设置加载图片
    }

    /**
     * This is a non-static inner class. ButterKnife.bind fills the five annotated fields from the
     * row view, and each id must exist in rv_item_lucky_sixteen_top_list_activity.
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

/*
 * Renders yesterday's ranking entries in the same row layout the today list uses, with the same
 * create-then-bind flow through BaseRecyclerViewAdapter. onCreateViewHolder delegates to
 * createItemViewHolder, and BindViewHolder casts the holder for bindItemView. bindItemView reads a
 * LuckySixteenTopListYesterdayInfo from the inherited list by position. It sets the medal or rank,
 * starts the avatar load and then fills the name and the grouped gain-or-loss figure.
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
import com.fr.jjw.luckysixteen.beans.LuckySixteenTopListYesterdayInfo;

import java.text.DecimalFormat;

public class LuckySixteenTopListYesterdayAdapter extends BaseRecyclerViewAdapter {
    /**
     * The comma-grouped integer pattern turns 98765432 into 98,765,432; the instance is shared
     * across all bindings.
     */
    DecimalFormat numberFormat = new DecimalFormat("###,###,###,###");

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe only because createItemViewHolder is the sole source of holders and returns this
        // ViewHolder regardless of viewType.
        ViewHolder viewHolder = (ViewHolder) holder;
        bindItemView(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public LuckySixteenTopListYesterdayAdapter(Context context) {
        super(context);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.rv_item_lucky_sixteen_top_list_activity, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    protected void bindItemView(ViewHolder holder, int position) {
        // list must hold LuckySixteenTopListYesterdayInfo objects at every bound position, or the
        // cast throws.
        LuckySixteenTopListYesterdayInfo info = (LuckySixteenTopListYesterdayInfo) list.get(position);
        // Positions 0, 1 and 2 get the gold, silver and copper images. Each branch also resets
        // tv_level, because a recycled row may still carry the text rank of a lower place.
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
            // Positions 3 and above switch to a text rank and hide the medal image.
            holder.iv_level.setVisibility(View.GONE);
            holder.tv_level.setVisibility(View.VISIBLE);
            // The int addition runs before the concatenation, so position 9 displays "10".
            holder.tv_level.setText(position + 1 + "");
        }

        // The entry's imageurl is appended as a path after a fixed site prefix to build the avatar
        // address.
        String url = "https://www.playsite.example" + info.getImageurl();
        // This tag string is the same one the today adapter uses, so pausing or cancelling by tag
        // affects the avatar loads of both lists together. The default head image covers both
        // loading and failure.
        Picasso.with(context).load(url).tag("SpeedTwentyEightTopListTodayAdapter").placeholder(R.mipmap.iv_default_head).error(R.mipmap.iv_default_head).into(holder.iv_headImg);//设置加载图片
        holder.tv_name.setText(TextFormatter.toDisplayText(info.getUsername()));
        // The grouped number, for example -1,200, is passed through TextFormatter.toDisplayText
        // before display.
        holder.tv_number.setText(TextFormatter.toDisplayText(numberFormat.format(info.getGainorloss())));
    }

    /**
     * Field names must match those assigned in
     * LuckySixteenTopListYesterdayAdapter$ViewHolder_ViewBinding, which ButterKnife.bind uses to
     * fill them.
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

/*
 * Lists today's ranking of players by gain or loss in a RecyclerView. onCreateViewHolder inflates
 * the shared leaderboard row layout, and BindViewHolder casts the holder and hands it to bindItem.
 * bindItem chooses a medal image or a numeric rank from the position alone, so the list must
 * already be sorted. It then formats the name and the grouped amount and starts an asynchronous
 * Picasso load of the avatar. The avatar shows a default head image while loading and when loading
 * fails.
 */
package com.fr.jjw.happythirtysix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.happythirtysix.beans.HappyThirtySixTopListTodayInfo;
import com.fr.jjw.util.TextFormatter;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

/**
 * 欢乐36适配器
 */
public class HappyThirtySixTopListTodayAdapter extends BaseRecyclerViewAdapter<HappyThirtySixTopListTodayInfo, RecyclerView.ViewHolder> {
    /**
     * With no decimal part in the pattern, values are grouped in thousands and rounded to whole
     * numbers; for example, 1234567.6 becomes "1,234,568".
     */
    DecimalFormat numberFormat = new DecimalFormat("###,###,###,###");

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public HappyThirtySixTopListTodayAdapter(Context context) {
        super(context);

    }

    /**
     * 返回 ViewHolder
     */
    public ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.rv_item_happy_thirty_six_top_list_activity, viewGroup, false));
    }

    /**
     * 绑定数据
     *
     * @param holder   ViewHolder
     * @param position 条目
     */
    protected void bindItem(ViewHolder holder, int position) {
        HappyThirtySixTopListTodayInfo hrts = list.get(position);

        // Positions 0, 1 and 2 show gold, silver and copper medal images. Later positions hide the
        // image and show the rank as position + 1, so position 3 reads "4". Each branch sets both
        // visibilities, because recycled holders keep the previous row's state.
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
            holder.iv_level.setVisibility(View.GONE);
            holder.tv_level.setVisibility(View.VISIBLE);
            holder.tv_level.setText((position + 1) + "");
        }

        holder.tv_name.setText(TextFormatter.format(hrts.getUsername()));
        // The gain or loss is grouped into thousands before it is passed through TextFormatter.
        holder.tv_number.setText(TextFormatter.format(numberFormat.format(hrts.getGainorloss())));
        //加载用户头像
        Picasso.with(context)
                .load("https://www.games.example" + hrts.getImageurl())
                .tag((Object) "SpeedTwentyEightTopListTodayAdapter")
                .placeholder(R.mipmap.iv_default_head)
                .error(R.mipmap.iv_default_head)
                .into(holder.iv_headImg);
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching ViewBinding
     * class.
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

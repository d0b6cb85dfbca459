/*
 * Lists yesterday's ranking of players by gain or loss in a RecyclerView, using the same row
 * layout as the daily list. onCreateViewHolder builds holders through createItemViewHolder, and
 * BindViewHolder casts each one back and hands it to bindItem with its position. bindItem picks a
 * medal image or a numeric rank from the position alone, so the list must already be sorted. It
 * then starts a Picasso avatar load with a default head placeholder and fills the name and the
 * grouped amount. The avatar load is queued before the text is set, which does not change the
 * result, because Picasso completes asynchronously.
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
import com.fr.jjw.happythirtysix.beans.HappyThirtySixTopListYesterdayInfo;
import com.fr.jjw.util.TextFormatter;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

/**
 * 欢乐36适配器
 */
public class HappyThirtySixTopListYesterdayAdapter extends BaseRecyclerViewAdapter<HappyThirtySixTopListYesterdayInfo, RecyclerView.ViewHolder> {
    /**
     * The pattern has no decimal part, so amounts are grouped in thousands and rounded to whole
     * numbers; for example, 9876543.2 becomes "9,876,543".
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

    public HappyThirtySixTopListYesterdayAdapter(Context context) {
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
        HappyThirtySixTopListYesterdayInfo hrts = list.get(position);

        // The top three positions get gold, silver and copper images, and the rest get a text rank
        // of position + 1 (position 5 shows "6"). Both views' visibility is set in every branch,
        // because a recycled row may have shown the other variant.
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

        //加载用户头像
        Picasso.with(context)
                .load("https://www.games.example" + hrts.getImageurl())
                .tag((Object) "SpeedTwentyEightTopListTodayAdapter")
                .placeholder(R.mipmap.iv_default_head)
                .error(R.mipmap.iv_default_head)
                .into(holder.iv_headImg);
        // Name and amount are passed through TextFormatter before display, and the amount is
        // grouped into thousands first.
        holder.tv_name.setText(TextFormatter.format(hrts.getUsername()));
        holder.tv_number.setText(TextFormatter.format(numberFormat.format(hrts.getGainorloss())));
    }

    /**
     * The holder's fields are filled by ButterKnife.bind when it is constructed, so a holder is
     * bound once and then reused for many positions.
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

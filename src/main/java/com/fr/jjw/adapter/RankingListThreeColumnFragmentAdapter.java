/*
 * Shows ranking entries as three-column rows of position, nickname and the steplevel1 value. The
 * row's place in the list sets its striped background, its badge color and its displayed rank, so
 * the list must already be in ranking order when bound.
 */
package com.fr.jjw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.beans.TaskDetailInfo;

/**
 * 排行榜三列表
 */
public class RankingListThreeColumnFragmentAdapter extends BaseRecyclerViewAdapter<TaskDetailInfo.USERAUTOINFOS, RecyclerView.ViewHolder> {

    private boolean flag = false;

    public RankingListThreeColumnFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((ViewHolder) holder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.rv_item_ranking_list_three_column_fragment, parent, false));
    }

    protected void bindItemView(ViewHolder holder, int position) {
        TaskDetailInfo.USERAUTOINFOS info = list.get(position);
        // Even positions are white and odd ones gray, so position 0 is white and position 1 is
        // gray.
        if (position % 2 == 0) {
            holder.rl_root.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.rl_root.setBackgroundColor(context.getResources().getColor(R.color.gray_11));
        }
        // Positions 0, 1 and 2 get the pink badge, and every later row gets the gray one.
        if (position < 3) {
            holder.tv_position.setBackgroundResource(R.drawable.shape_tv_pink);
        } else {
            holder.tv_position.setBackgroundResource(R.drawable.shape_tv_gray_1);
        }
        // The rank shown is the zero-based position plus one, so the first row reads 1. Appending
        // an empty string passes text, because setText with an int would look up a string
        // resource.
        holder.tv_position.setText((position + 1) + "");
        holder.tv_name.setText(info.getTasknickname());
        holder.tv_number.setText(info.getSteplevel1() + "");
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_root)
        RelativeLayout rl_root;
        @BindView(R.id.tv_position)
        TextView tv_position;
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

/*
 * Shows a ranking list whose rows are either section headers or four-column entries of rank, user
 * name, reward and reach time. addRaces flattens race data into one list of RankingItem: one
 * header per race, followed by the ranks of all its stages. bindItemView then uses each item's
 * type to show either the head or the content part of the same row layout. setUnnamedText gives
 * every header row its second text and should be called before rows are bound.
 */
package com.fr.jjw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.beans.TaskDetailInfo;
import com.fr.jjw.util.DateUtils;
import com.fr.jjw.util.TextFormatter;

import java.util.Date;
import java.util.List;

/**
 * 排行榜四列表
 */
public class RankingListFourColumnFragmentAdapter extends BaseRecyclerViewAdapter<RankingListFourColumnFragmentAdapter.RankingItem, RecyclerView.ViewHolder> {

    /**
     * Shared by every header row's tv_unnamed; it stays null until setUnnamedText is called and is
     * handed to TextFormatter as is.
     */
    private String unnamedText;

    public RankingListFourColumnFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both item types, so viewType does not pick a layout here.
        return inflateViewHolder(parent, viewType);
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((ViewHolder) holder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.rv_item_ranking_list_four_column_fragment, parent, false));
    }

    protected void bindItemView(ViewHolder holder, int position) {
        RankingListFourColumnFragmentAdapter.RankingItem info = list.get(position);
        // Type 0 marks a header created by addRaces; any other type is treated as a ranking entry.
        if (info.getType() == 0) {
            holder.ll_head.setVisibility(View.VISIBLE);
            holder.ll_content.setVisibility(View.GONE);
            holder.tv_tip.setText(TextFormatter.format(info.getName()));
            holder.tv_unnamed.setText(TextFormatter.format(unnamedText));
        } else {
            holder.ll_head.setVisibility(View.GONE);
            holder.ll_content.setVisibility(View.VISIBLE);
            // index is the entry's position inside its stage's rank list, so the stripes restart
            // for each stage: index 0 white, 1 gray, 2 white.
            if (info.index % 2 == 0) {
                holder.ll_content.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                holder.ll_content.setBackgroundColor(context.getResources().getColor(R.color.gray_11));
            }
            holder.tv_order.setText(TextFormatter.format(info.getRank() + ""));
            holder.tv_name.setText(TextFormatter.format(info.getUserName()));
            // Reward is shown in units of 10000 by long division, so 25000 shows as 2 and 9999 as
            // 0; a missing reward shows 0.
            if (info.getReward() == null) {
                holder.tv_reward.setText(TextFormatter.format("0"));
            } else {
                holder.tv_reward.setText(TextFormatter.format((info.getReward() / 10000) + ""));
            }
            // reachTime is read as milliseconds since the epoch; a missing time shows a double
            // dash.
            if (info.getReachTime() == null) {
                holder.tv_time.setText("--");
            } else {
                holder.tv_time.setText(DateUtils.formatDate(new Date(info.getReachTime()), "yyyy-MM-dd HH:mm:ss"));
            }
        }
    }

    /**
     * Appends to the current list rather than replacing it. For each race it adds one header item
     * holding the race name, then one entry per rank across all of that race's stages in stage
     * order. For example, a race with stages of 3 and 2 ranks adds 6 items, whose entries carry
     * indices 0,1,2,0,1. The method does not notify the adapter of the new items.
     */
    public void addRaces(List<TaskDetailInfo.RACELIST> list) {
        for (int i = 0; i < list.size(); i++) {
            this.list.add(new RankingItem(0, list.get(i).getName()));
            for (int j = 0; j < list.get(i).getRaceStages().size(); j++) {
                for (int k = 0; k < list.get(i).getRaceStages().get(j).getCooperGameRaceRanks().size(); k++) {
                    TaskDetailInfo.RACELIST.RACESTAGES.COOPERGAMERACERANKS info = list.get(i).getRaceStages().get(j).getCooperGameRaceRanks().get(k);
                    this.list.add(new RankingItem(1, info.getRank(), info.getReachtime(), info.getReachuname(), info.getReward(), k));
                }
            }
        }
    }

    public String getUnnamedText() {
        return unnamedText;
    }

    public void setUnnamedText(String unnamedText) {
        this.unnamedText = unnamedText;
    }

    /**
     * Every row holds both the head and the content layouts, and binding hides one of them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tv_order)
        TextView tv_order;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_reward)
        TextView tv_reward;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_tip)
        TextView tv_tip;
        @BindView(R.id.tv_unnamed)
        TextView tv_unnamed;
        @BindView(R.id.ll_head)
        LinearLayout ll_head;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * One flattened row: headers use only type and name, while entries use rank, reachTime,
     * userName, reward and index.
     */
    public static class RankingItem {
        private int type;
        private String name;
        private Integer rank;
        private Long reachTime;
        private String userName;
        private Long reward;
        private int index;

        public RankingItem() {

        }

        public RankingItem(int type, String name) {
            this.type = type;
            this.name = name;
        }

        /**
         * Builds an entry row; entries carry no race name.
         */
        public RankingItem(int type, Integer rank, Long reachTime, String userName, Long reward, int index) {
            this.type = type;
            this.name = name;
            this.rank = rank;
            this.reachTime = reachTime;
            this.userName = userName;
            this.reward = reward;
            this.index = index;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getRank() {
            return rank;
        }

        public void setRank(Integer rank) {
            this.rank = rank;
        }

        public Long getReachTime() {
            return reachTime;
        }

        public void setReachTime(Long reachTime) {
            this.reachTime = reachTime;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Long getReward() {
            return reward;
        }

        public void setReward(Long reward) {
            this.reward = reward;
        }
    }
}

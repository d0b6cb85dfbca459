/*
 * Lists a user's bet results one row per day, showing the date and that day's gain or loss. Rows
 * come from the base class's list; this class only creates the row views and fills them.
 */
package com.fr.jjw.luckysixteen.adapter;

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
import com.fr.jjw.luckysixteen.beans.LuckySixteenMyBetDaylInfo;

import java.util.Date;

public class LuckySixteenMyBetDayFragmentAdapter extends BaseRecyclerViewAdapter<LuckySixteenMyBetDaylInfo, RecyclerView.ViewHolder> {
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public LuckySixteenMyBetDayFragmentAdapter(Context context) {
        super(context);
    }


    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View mAddView = inflater.inflate(R.layout.rv_item_lucky_sixteen_my_bet_day_fragment, parent, false);
        return new ViewHolder(mAddView);
    }

    protected void bindItem(final ViewHolder holder, final int position) {
        LuckySixteenMyBetDaylInfo itemInfo = list.get(position);
        // betopentime goes to new Date as milliseconds since the epoch, and the yyyy-MM-dd pattern
        // drops the time of day, so two bets on the same day show the same text.
        holder.tv_time.setText(DateUtils.formatDate(new Date(itemInfo.getBetopentime()),"yyyy-MM-dd"));
        // Shown as is, with no digit grouping and no colour for a loss, unlike the lottery list.
        holder.tv_amount.setText(itemInfo.getGainorloss()+"");
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_amount)
        TextView tv_amount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

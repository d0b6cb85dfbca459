/*
 * Shows a user's bets grouped by day, one row per info item with the day and the net gain or loss.
 * onCreateViewHolder inflates the row layout into a ViewHolder, whose constructor binds its two
 * text views. The base class hook BindViewHolder then fills those views from list at the given
 * position.
 */
package com.fr.jjw.speedtwentyeight.adapter;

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
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightMyBetDaylInfo;

import java.util.Date;

public class SpeedTwentyEightMyBetDayFragmentAdapter extends BaseRecyclerViewAdapter<SpeedTwentyEightMyBetDaylInfo, RecyclerView.ViewHolder> {
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public SpeedTwentyEightMyBetDayFragmentAdapter(Context context) {
        super(context);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but is not attached, which
        // the RecyclerView requires.
        return new ViewHolder(inflater.inflate(R.layout.rv_item_speed_twenty_eight_my_bet_day_fragment, parent, false));
    }

    protected void bindItem(ViewHolder holder, int position) {
        SpeedTwentyEightMyBetDaylInfo betInfo = list.get(position);
        // The open time is read as epoch milliseconds and formatted with a day-only pattern, so
        // the time of day is dropped.
        holder.tv_time.setText(DateUtils.formatDate(new Date(betInfo.getBetopentime()), "yyyy-MM-dd"));
        // Appending an empty string turns the number into text. An int passed straight to setText
        // would be read as a string resource id.
        holder.tv_amount.setText(betInfo.getGainorloss()+"");
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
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

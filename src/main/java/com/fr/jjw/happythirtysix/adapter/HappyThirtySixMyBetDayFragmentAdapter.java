/*
 * Shows one row per entry of the base class's list, with the bet-open time as a date and the gain
 * or loss as plain text. The constructor adds nothing, so rows appear only once the list is
 * filled.
 */
package com.fr.jjw.happythirtysix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.happythirtysix.beans.HappyThirtySixMyBetDaylInfo;
import com.fr.jjw.util.DateUtils;

import java.util.Date;

public class HappyThirtySixMyBetDayFragmentAdapter extends BaseRecyclerViewAdapter<HappyThirtySixMyBetDaylInfo, RecyclerView.ViewHolder> {
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ViewHolder)viewHolder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }



    public HappyThirtySixMyBetDayFragmentAdapter(Context context) {
        super(context);
    }




    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_amount)
        TextView tv_amount;


        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType){
        return new ViewHolder(
                    inflater.inflate(R.layout.rv_item_happy_thirty_six_my_bet_day_fragment,parent,false));
    }


    protected void bindItem(final ViewHolder holder,final int position){
        HappyThirtySixMyBetDaylInfo info = list.get(position);
        // getBetopentime is passed to Date(long), so it is read as milliseconds since the epoch.
        // Only the day part is shown, so two times on the same day print alike.
        holder.tv_time.setText(DateUtils.formatDate(new Date(info.getBetopentime()), "yyyy-MM-dd"));
        // This is plain concatenation without the grouping format of the list adapter, so large
        // values are not grouped and negatives keep their minus sign.
        holder.tv_amount.setText(""+info.getGainorloss());

    }
}

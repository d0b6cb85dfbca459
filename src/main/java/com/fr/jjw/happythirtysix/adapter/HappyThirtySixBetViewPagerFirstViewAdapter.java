/*
 * Shows HappyThirtySixBetHeadRecyclerViewInfo items as named chips using the
 * rv_item_bet_thirty_six_viewpager_first_view layout. Each chip is styled by its checked flag,
 * with the same two looks as the dialog item adapter. The selection state is read only, so callers
 * change the flags and refresh the adapter.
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
import com.fr.jjw.happythirtysix.beans.HappyThirtySixBetHeadRecyclerViewInfo;

public class HappyThirtySixBetViewPagerFirstViewAdapter extends BaseRecyclerViewAdapter<HappyThirtySixBetHeadRecyclerViewInfo, HappyThirtySixBetViewPagerFirstViewAdapter.ViewHolder> {

    public HappyThirtySixBetViewPagerFirstViewAdapter(Context context) {
        super(context);
    }

    @Override
    public HappyThirtySixBetViewPagerFirstViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.rv_item_bet_thirty_six_viewpager_first_view, parent, false));
        return holder;
    }

    @Override
    protected void BindViewHolder(HappyThirtySixBetViewPagerFirstViewAdapter.ViewHolder holder, final int position) {
        holder.tv_content.setText(list.get(position).getName());
        if(position<list.size()) {
            // shape_tv_7 with white text marks a checked item, shape_tv_6 with red text an
            // unchecked one. Setting both background and color in each branch resets a recycled
            // row completely.
            if (list.get(position).isChecked()) {
                holder.tv_content.setBackgroundResource(R.drawable.shape_tv_7);
                holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_color_white));
            } else {
                holder.tv_content.setBackgroundResource(R.drawable.shape_tv_6);
                holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_color_red));
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;


        /**
         * ButterKnife.bind fills tv_content from itemView, so the layout must contain that id as a
         * TextView.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

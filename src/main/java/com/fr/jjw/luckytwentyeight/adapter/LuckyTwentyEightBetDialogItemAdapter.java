/*
 * Lists LuckyTwentyEightBetHeadRecyclerViewInfo entries as text chips in a dialog, with no click
 * handling of its own. onCreateViewHolder inflates one layout, and BindViewHolder casts the holder
 * and delegates to bindItem.
 */
package com.fr.jjw.luckytwentyeight.adapter;

import com.fr.jjw.luckytwentyeight.beans.LuckyTwentyEightBetHeadRecyclerViewInfo;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;

public class LuckyTwentyEightBetDialogItemAdapter extends BaseRecyclerViewAdapter<LuckyTwentyEightBetHeadRecyclerViewInfo, RecyclerView.ViewHolder> {

    public LuckyTwentyEightBetDialogItemAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int item_viewType) {
        return new ViewHolder(inflater.inflate(R.layout.rv_item_bet_lucky_twenty_eight_dialog_item, viewGroup, false));
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    /**
     * Every row is styled from isChecked: checked rows get shape_tv_7 with white text, and the
     * others get shape_tv_6 with red text. Both branches set the background and the color, so a
     * recycled chip always shows its current item's state.
     */
    protected void bindItem(final ViewHolder holder, final int position) {
        holder.tv_content.setText(list.get(position).getName());
        if (list.get(position).isChecked()) {
            holder.tv_content.setBackgroundResource(R.drawable.shape_tv_7);
            holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_color_white));
        } else {
            holder.tv_content.setBackgroundResource(R.drawable.shape_tv_6);
            holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_color_red));
        }
    }


    /**
     * tv_content is filled by the generated binding class during ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

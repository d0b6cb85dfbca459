/*
 * Lists HappyThirtySixBetHeadRecyclerViewInfo items as text chips for a dialog, each showing the
 * item's name. The item's checked flag picks between two looks. Nothing in this adapter changes
 * that flag, so callers must update the list and refresh the adapter to move the selection.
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

public class HappyThirtySixBetDialogItemAdapter extends BaseRecyclerViewAdapter<HappyThirtySixBetHeadRecyclerViewInfo, HappyThirtySixBetDialogItemAdapter.ViewHolder> {

    public HappyThirtySixBetDialogItemAdapter(Context context) {
        super(context);
    }

    @Override
    public HappyThirtySixBetDialogItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.rv_item_bet_thirty_six_dialog_item, parent, false));
        return holder;
    }

    @Override
    protected void BindViewHolder(HappyThirtySixBetDialogItemAdapter.ViewHolder holder, final int position) {
        holder.tv_content.setText(list.get(position).getName());
        // Checked items get shape_tv_7 with white text, unchecked ones shape_tv_6 with red text.
        // Both branches set background and color, so a recycled view never keeps the previous
        // row's style.
        if (list.get(position).isChecked()) {
            holder.tv_content.setBackgroundResource(R.drawable.shape_tv_7);
            holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_color_white));
        } else {
            holder.tv_content.setBackgroundResource(R.drawable.shape_tv_6);
            holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_color_red));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * Shows each list entry's name in one text view, styled by whether the entry is checked. The base
 * adapter supplies the list, inflater and context. onCreateViewHolder inflates the dialog row, and
 * BindViewHolder casts the holder and passes it to bindItem.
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

public class LuckySixteenBetDialogItemAdapter extends BaseRecyclerViewAdapter {
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder)holder,position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  createItemHolder(parent,viewType);
    }

    public LuckySixteenBetDialogItemAdapter(Context context){
        super(context);
    }

    public ViewHolder createItemHolder(ViewGroup parent,int viewType){
        return new ViewHolder( inflater.inflate(R.layout.rv_item_bet_lucky_sixteen_dialog_item,parent,false));
    }

    protected void bindItem(ViewHolder holder,int position) {
        holder.tv_content.setText(list.get(position).getName());
        // Both branches set background and text color, so a recycled holder never keeps the look
        // of the entry it showed before: checked is white text on shape_tv_7, unchecked is red
        // text on shape_tv_6.
        if(list.get(position).isChecked()){
            holder.tv_content.setBackgroundResource(R.drawable.shape_tv_7);
            holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_color_white));
        }else{
            holder.tv_content.setBackgroundResource(R.drawable.shape_tv_6);
            holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_color_red));
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

/*
 * Lists pattern entries, each row showing its name through TextFormatter.format and an icon picked
 * by the entry's checked flag. The base adapter supplies the list, inflater and context.
 * onCreateViewHolder inflates the custom-pattern row, and BindViewHolder casts the holder to
 * ViewHoler and hands it to bindItem.
 */
package com.fr.jjw.luckysixteen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.luckysixteen.beans.LuckySixteenCustomPatterListActivityInfo;

public class LuckySixteenCustomPatterActivityAdapter extends BaseRecyclerViewAdapter<LuckySixteenCustomPatterListActivityInfo, RecyclerView.ViewHolder> {

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHoler)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    public LuckySixteenCustomPatterActivityAdapter(Context context){
        super(context);
    }


    public ViewHoler createItemHolder(ViewGroup parent, int viewType) {
        return new ViewHoler( inflater.inflate(R.layout.rv_item_lucky_sixteen_custom_pattern_activity,parent,false ));
    }

    protected void bindItem(ViewHoler holder, int position) {
        LuckySixteenCustomPatterListActivityInfo info=list.get(position);
        holder.tv.setText(TextFormatter.format(info.getName()));
        // Checked entries show iv_delete and unchecked ones iv_right; setting the image in both
        // branches stops a recycled row from keeping the previous entry's icon.
        if(info.isChecked()){
            holder.iv.setImageResource(R.mipmap.iv_delete);
        }else{
            holder.iv.setImageResource(R.mipmap.iv_right);
        }
    }

    /**
     * Filled by ButterKnife.bind from the tv, iv and rl ids of the row layout.
     */
    class ViewHoler extends RecyclerView.ViewHolder{
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.rl)
        RelativeLayout rl;

        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}

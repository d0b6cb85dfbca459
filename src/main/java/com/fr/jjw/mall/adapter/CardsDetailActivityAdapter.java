/*
 * Lists cards, each row showing a label that counts from one, followed by the card's number and
 * password. onCreateViewHolder inflates the row into a ViewHolder. The base adapter's
 * BindViewHolder hook casts it back for bindItem, which reads the CardDetailActivityInfo at that
 * position from the base class's list.
 */
package com.fr.jjw.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.mall.beans.CardDetailActivityInfo;

import java.text.DecimalFormat;

public class CardsDetailActivityAdapter extends BaseRecyclerViewAdapter<CardDetailActivityInfo, RecyclerView.ViewHolder> {

    private DecimalFormat numberFormat = new DecimalFormat("###,###,###,##0");	//0:有数字就显示数字，没数字就显示0 ；#：有数字就显示数字，没数字不显示.
    public CardsDetailActivityAdapter(Context context) {
        super(context);
    }
    /**
     * This is an inner class, not a static one, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_order)
        TextView tv_order;
        @BindView(R.id.tv_cardNumber)
        TextView tv_cardNumber;
        @BindView(R.id.tv_cardPassword)
        TextView tv_cardPassword;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast works only because createItemViewHolder is the sole source of holders in this
        // adapter.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so adding the row to the list is left to the RecyclerView.
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.rv_item_cards_detail_activity, parent, false));
        return holder;
    }

    protected void bindItem(ViewHolder holder, int position) {
        CardDetailActivityInfo info = (CardDetailActivityInfo) list.get(position);
        // The label counts from one: position 0 shows 卡1： and position 4 shows 卡5：.
        holder.tv_order.setText("卡"+ (position+1) +"：");

        holder.tv_cardNumber.setText(TextFormatter.format(info.getCardNum()));
        holder.tv_cardPassword.setText(TextFormatter.format(info.getCardPwd()));
    }
}

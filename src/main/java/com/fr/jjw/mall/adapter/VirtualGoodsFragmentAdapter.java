/*
 * Shows PhysicalGoodsFragmentInfo records in the virtual-goods row layout, each with time, name,
 * count, status label, image and an action button. onCreateViewHolder inflates
 * rv_item_virtual_goods_fragment into the inner ViewHolder. BindViewHolder casts it back for
 * bindItemView, which reads the record at the position from the inherited list. Taps on an enabled
 * button reach the inherited mOnViewClickListener with code 0 and the row position.
 */
package com.fr.jjw.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.mall.beans.PhysicalGoodsFragmentInfo;
import com.fr.jjw.util.DateUtils;
import com.fr.jjw.util.TextFormatter;

import java.util.Date;

/**
 * @Description: 领取历史虚拟recycleview的内容的适配器
 */
public class VirtualGoodsFragmentAdapter extends BaseRecyclerViewAdapter<PhysicalGoodsFragmentInfo, RecyclerView.ViewHolder>{

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder returning only this ViewHolder type; a second view
        // type would throw ClassCastException here.
        bindItemView((VirtualGoodsFragmentAdapter.ViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (createItemViewHolder(parent, viewType));
    }

    public VirtualGoodsFragmentAdapter(Context context) {
        super(context);
    }

    public VirtualGoodsFragmentAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new VirtualGoodsFragmentAdapter.ViewHolder(inflater.inflate(R.layout.rv_item_virtual_goods_fragment, parent, false));
    }

    protected void bindItemView(VirtualGoodsFragmentAdapter.ViewHolder holder, int position) {
        PhysicalGoodsFragmentInfo goodsBean = list.get(position);
        // The request time goes to Date as epoch milliseconds before formatting, and the count on
        // the line after becomes decimal text, for example 5 becomes "5".
        holder.tv_date.setText(TextFormatter.format(DateUtils.format(new Date(goodsBean.getAskExchTime()),"yyyy.MM.dd HH:mm:ss")));
        holder.tv_name.setText(TextFormatter.format(goodsBean.getGoodName()));
        holder.tv_number.setText(TextFormatter.format(goodsBean.getApplyCount() + ""));

        // Same code-to-label table as the physical list. 100 to 103 are the exchange steps, 201
        // and 202 are the failures and 404 is a recharge error. Any unlisted code, such as 0,
        // shows the data-error label.
        switch (goodsBean.getState()){
            case 100:
               holder.tv_status.setText("申请兑换");
               break;

            case 101:
                holder.tv_status.setText("审核完毕");
                break;

            case 102:
                holder.tv_status.setText("更新物流号");
                break;

            case 103:
                holder.tv_status.setText("兑换结束");
                break;

            case 201:
                holder.tv_status.setText("审核失败");
                break;

            case 202:
                holder.tv_status.setText("兑换失败");
                break;

            case 404:
                holder.tv_status.setText("充值异常");
                break;
            default:
                holder.tv_status.setText("数据异常");
                break;
        }

        // The tag lets all of this adapter's loads be paused or cancelled together. into cancels
        // an earlier pending load on the recycled ImageView first.
        Picasso.with(context).load(goodsBean.getLogoImage()).tag(tag).placeholder(R.mipmap.iv_loading).error(R.mipmap.iv_load_failure).into(holder.iv_goods);

        // The button's text is not set here, only its state. Types 2011, 2063 and 2065 make it
        // gray and disabled. Every other type, for example 2012 or 3000, gets an enabled blue
        // button reporting code 0.
        if (goodsBean.getGoodType() == 2011L
                || goodsBean.getGoodType() == 2063L
                || goodsBean.getGoodType() == 2065L) {
            holder.tv_action.setEnabled(false);
            holder.tv_action.setTextColor(context.getResources().getColor(R.color.text_color_gray));
        } else {
            // Both branches set enabled and color because a recycled holder may still carry the
            // disabled gray look from an earlier row.
            holder.tv_action.setEnabled(true);
            holder.tv_action.setTextColor(context.getResources().getColor(R.color.text_color_blue));
            holder.tv_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnViewClickListener.onViewClick(0, v, position);
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.iv_goods)
        ImageView iv_goods;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_status)
        TextView tv_status;

        @BindView(R.id.tv_number)
        TextView tv_number;

        @BindView(R.id.tv_action)
        TextView tv_action;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}

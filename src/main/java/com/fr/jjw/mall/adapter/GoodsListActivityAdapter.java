/*
 * Shows goods as rows with an image, a description, a grouped price and a divider shown on even
 * positions. onCreateViewHolder inflates each row into a ViewHolder. The base adapter's
 * BindViewHolder hook casts it back for bindItem, which reads the GoodsListActivityInfo at that
 * position and starts a Picasso image load.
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
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.mall.beans.GoodsListActivityInfo;

import java.text.DecimalFormat;

public class GoodsListActivityAdapter extends BaseRecyclerViewAdapter<GoodsListActivityInfo, RecyclerView.ViewHolder> {

    /**
     * Digits are grouped by three and no decimals are printed: 1234567 prints as 1,234,567 and
     * zero prints as 0.
     */
    private DecimalFormat numberFormat = new DecimalFormat("###,###,###,##0");	//0:有数字就显示数字，没数字就显示0 ；#：有数字就显示数字，没数字不显示.
    public GoodsListActivityAdapter(Context context) {
        super(context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_goods)
        ImageView iv_goods;
        @BindView(R.id.tv_introduce)
        TextView tv_introduce;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.v_divider)
        View v_divider;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.rv_item_goods_list_activity, parent, false));
        return holder;
    }

    protected void bindItem(ViewHolder holder, int position) {
        // Even positions show the divider and odd ones hide it, so positions 0 and 2 show it while
        // 1 and 3 do not. Both branches set the visibility, so a recycled row never keeps the
        // other state. INVISIBLE keeps the divider's space, unlike GONE.
        if (position%2 == 0){
            holder.v_divider.setVisibility(View.VISIBLE);
        } else {
            holder.v_divider.setVisibility(View.INVISIBLE);
        }
        GoodsListActivityInfo info = (GoodsListActivityInfo) list.get(position);
        holder.tv_introduce.setText(TextFormatter.format(info.getFullname()));
        holder.tv_price.setText(TextFormatter.format(numberFormat.format(info.getPrize())));

        // Picasso shows iv_loading while fetching and iv_load_failure if the load fails. The base
        // class's tag lets requests carrying it be paused or cancelled as a group. Loading into
        // the same ImageView replaces the earlier request of a recycled row.
        Picasso.with(context).load(info.getLogoimg())
                .tag(tag)
                .placeholder(R.mipmap.iv_loading)
                .error(R.mipmap.iv_load_failure)
                .into(holder.iv_goods);
    }
}

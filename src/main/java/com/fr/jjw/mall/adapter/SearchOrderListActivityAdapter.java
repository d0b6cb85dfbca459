/*
 * Shows FourthFragmentInfo records in the search-order row layout. onCreateViewHolder inflates
 * each row into the inner ViewHolder, whose six fields ButterKnife fills. BindViewHolder casts the
 * holder back for bindItemView, which takes the record at the position from the inherited list and
 * loads its getImg picture into the goods image.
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
import com.fr.jjw.beans.FourthFragmentInfo;

public class SearchOrderListActivityAdapter extends BaseRecyclerViewAdapter<FourthFragmentInfo, RecyclerView.ViewHolder>{

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast depends on onCreateViewHolder building only this ViewHolder, whatever viewType
        // it is given.
        bindItemView((SearchOrderListActivityAdapter.ViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (createItemViewHolder(parent, viewType));
    }

    public SearchOrderListActivityAdapter(Context context) {
        super(context);
    }

    public SearchOrderListActivityAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Uses the same rv_item_search_order_list layout as SearchOrderActivityAdapter, so both
        // holders need the same six ids.
        return new SearchOrderListActivityAdapter.ViewHolder(inflater.inflate(R.layout.rv_item_search_order_list, parent, false));
    }

    protected void bindItemView(SearchOrderListActivityAdapter.ViewHolder holder, int position) {
        FourthFragmentInfo goodsBean = list.get(position);
        // Tagging groups this load with the adapter's others for pausing or cancelling. into drops
        // any pending load for the reused ImageView, and the placeholder shows until the picture
        // or the failure image arrives.
        Picasso.with(context).load(goodsBean.getImg()).tag(tag).placeholder(R.mipmap.iv_loading).error(R.mipmap.iv_load_failure).into(holder.iv_goods);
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

/*
 * Turns PhysicalGoodsFragmentInfo records into rows showing time, name, count, status label, image
 * and one action button. onCreateViewHolder inflates the row into the inner ViewHolder, whose
 * fields ButterKnife fills. BindViewHolder casts the holder back and passes it to bindItemView,
 * which reads the record at that position from the inherited list. Taps on the button go to the
 * inherited mOnViewClickListener with an action code, 0 for claim or 1 for logistics, plus the row
 * position.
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
 * @Description: 领取历史实物recycleview的内容的适配器
 */
public class SearchOrderActivityAdapter extends BaseRecyclerViewAdapter<PhysicalGoodsFragmentInfo, RecyclerView.ViewHolder>{

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only because onCreateViewHolder returns this ViewHolder for every
        // viewType; a second row type would throw ClassCastException here.
        bindItemView((SearchOrderActivityAdapter.ViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (createItemViewHolder(parent, viewType));
    }

    public SearchOrderActivityAdapter(Context context) {
        super(context);
    }

    public SearchOrderActivityAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new SearchOrderActivityAdapter.ViewHolder(inflater.inflate(R.layout.rv_item_search_order_list, parent, false));
    }

    protected void bindItemView(SearchOrderActivityAdapter.ViewHolder holder, int position) {
        PhysicalGoodsFragmentInfo goodsBean = list.get(position);
        // getAskExchTime is passed to Date as milliseconds since the epoch, then formatted with
        // the day-and-time pattern.
        holder.tv_date.setText(TextFormatter.format(DateUtils.format(new Date(goodsBean.getAskExchTime()),"yyyy.MM.dd HH:mm:ss")));
        holder.tv_name.setText(TextFormatter.format(goodsBean.getGoodName()));
        // Concatenating with an empty string turns the count into its decimal text, so 3 becomes
        // "3".
        holder.tv_number.setText(TextFormatter.format(goodsBean.getApplyCount() + ""));

        // Codes 100 to 103 map to the exchange steps: requested, reviewed, logistics number
        // updated and finished. 201 and 202 are the review and exchange failures, and 404 is a
        // recharge error. Any other code, for example 104, falls to the data-error label.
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

        // The shared tag lets every image load of this adapter be paused or cancelled together.
        // into also cancels a load still pending for this recycled ImageView, so a row never ends
        // up with another row's picture.
        Picasso.with(context).load(goodsBean.getLogoImage()).tag(tag).placeholder(R.mipmap.iv_loading).error(R.mipmap.iv_load_failure).into(holder.iv_goods);

        long goodType = goodsBean.getGoodType();
        // these goods types are claimed directly, all others show their logistics
        if (goodType == 2011L || goodType == 2012L || goodType == 2013L
                || goodType == 2062L || goodType == 2063L || goodType == 2064L
                || goodType == 2065L || goodType == 2066L || goodType == 2067L) {
            holder.tv_action.setText("领取");
            // Of the nine claim types, 2011, 2063 and 2065 get a gray, disabled button and no new
            // listener. The other six stay clickable and report code 0. For example, 2012 is
            // clickable, 2063 is not, and 3000 takes the logistics branch with code 1.
            if (goodsBean.getGoodType() == 2011L
                    || goodsBean.getGoodType() == 2063L
                    || goodsBean.getGoodType() == 2065L) {
                holder.tv_action.setEnabled(false);
                holder.tv_action.setTextColor(context.getResources().getColor(R.color.text_color_gray));
            } else {
                holder.tv_action.setEnabled(true);
                holder.tv_action.setTextColor(context.getResources().getColor(R.color.text_color_blue));
                holder.tv_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnViewClickListener.onViewClick(0, v, position);
                    }
                });
            }
        } else {
            // Enabled state and color are set again on each bind because a recycled holder may
            // have been grayed and disabled for an earlier row.
            holder.tv_action.setEnabled(true);
            holder.tv_action.setTextColor(context.getResources().getColor(R.color.text_color_blue));
            holder.tv_action.setText("物流");
            holder.tv_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnViewClickListener.onViewClick(1, v, position);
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

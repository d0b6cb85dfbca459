/*
 * Shows goods requests as rows with a request time, image, name, count, a status label chosen from
 * a numeric state, and an action button. onCreateViewHolder inflates the row into a ViewHolder.
 * The base adapter's BindViewHolder hook casts it back for bindItem, which reads the
 * PhysicalGoodsFragmentInfo at that position. Taps on the action button go out through the base
 * class's mOnViewClickListener.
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
import com.fr.jjw.util.DateUtils;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.mall.beans.PhysicalGoodsFragmentInfo;

import java.util.Date;

public class PhysicalGoodsFragmentAdapter extends BaseRecyclerViewAdapter {


    public PhysicalGoodsFragmentAdapter(Context context) {
        super(context);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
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
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.rv_item_physical_goods_fragment, parent, false));
        return holder;
    }

    protected void bindItem(ViewHolder holder, final int position) {
        PhysicalGoodsFragmentInfo info = (PhysicalGoodsFragmentInfo) list.get(position);

        // The value is used as milliseconds since the epoch, which is what the Date(long)
        // constructor takes. The result prints as year.month.day followed by a 24-hour time.
        Date date = new Date(info.getAskExchTime());
        holder.tv_date.setText(TextFormatter.format(DateUtils.format(date, "yyyy.MM.dd HH:mm:ss")));
        holder.tv_name.setText(TextFormatter.format(info.getGoodName()));
        // Appending an empty string turns the count into text, so a count of 3 shows as 3.
        holder.tv_number.setText(TextFormatter.format(info.getApplyCount()+""));

        // 状态;100-申请兑换;101-审核完毕;102-更新物流号;103-兑换结束  ;201-审核失败;202-兑换失败   ;   404-充值异常
        int state = info.getState();

        switch (state){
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
            // Any state outside the seven listed codes, such as 0 or 300, falls through to the
            // 数据异常 label instead of leaving the previous row's text.
            default:
                holder.tv_status.setText("数据异常");
                break;
        }

        // This uses the same loading pattern as the goods list: iv_loading while fetching,
        // iv_load_failure on error, and the base class's tag for handling requests as a group.
        Picasso.with(context).load(info.getLogoImage())
                .tag(tag)
                .placeholder(R.mipmap.iv_loading)
                .error(R.mipmap.iv_load_failure)
                .into(holder.iv_goods);

        // A new listener is set on every bind, so a recycled button reports the position of the
        // row it now shows. 0 is the first argument this adapter always passes for the action
        // button.
        holder.tv_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(0, v, position);
            }
        });
    }
}

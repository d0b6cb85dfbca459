/*
 * Feeds a list of FourthFragmentInfo records into RecyclerView rows that show a type text, an
 * introduction text, a goods image and a divider. onCreateViewHolder inflates a row and wraps it
 * in the inner ViewHolder, whose views ButterKnife fills. The base adapter calls BindViewHolder,
 * which casts the holder and hands it to bindData, and bindData reads the record at that position
 * from the inherited list.
 */
package com.fr.jjw.adapter;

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
import com.fr.jjw.util.TextFormatter;

/**
 * 第四个Fragment的RecyclerView的适配器
 */
public class FourthFragmentAdapter extends BaseRecyclerViewAdapter<FourthFragmentInfo, RecyclerView.ViewHolder> {

    public FourthFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so RecyclerView can attach the row itself, while passing parent
        // still applies the layout params from the item XML.
        return new ViewHolder(inflater.inflate(R.layout.rv_item_fourth_fragment, parent, false));
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindData((ViewHolder) holder, position);
    }

    protected void bindData(ViewHolder holder, int position) {

        // Even positions show the divider and odd ones hide it, so rows 0 and 2 show it and rows 1
        // and 3 do not. INVISIBLE keeps the divider's space, and both branches must set it because
        // holders are reused.
        if (position % 2 == 0)
            holder.v_divider.setVisibility(View.VISIBLE);
        else holder.v_divider.setVisibility(View.INVISIBLE);
        FourthFragmentInfo data = list.get(position);
        holder.tv_type.setText(TextFormatter.format(data.getValue()));
        holder.tv_introduce.setText(TextFormatter.format(data.getInfo()));
        // Requests carry the inherited tag so they can be paused or cancelled as a group. The
        // placeholder shows while loading and the failure image shows on error.
        Picasso.with(context)
                .load(data.getImg())
                .tag(tag)
                .placeholder(R.mipmap.iv_loading)
                .error(R.mipmap.iv_load_failure)
                .into(holder.iv_goods);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_introduce)
        TextView tv_introduce;
        @BindView(R.id.iv_goods)
        ImageView iv_goods;
        @BindView(R.id.v_divider)
        View v_divider;

        public ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

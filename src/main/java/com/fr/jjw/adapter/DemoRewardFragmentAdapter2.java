/*
 * Shows rows whose only content is the text "DemoRewardFragmentAdapter2=" followed by the row's
 * position; no item data is read. onCreateViewHolder and BindViewHolder delegate to
 * createItemViewHolder and bindItem, which inflate lv_item_demo_reward_fragment2 and set that
 * text.
 */
package com.fr.jjw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;

public class DemoRewardFragmentAdapter2 extends BaseRecyclerViewAdapter {
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this class's ViewHolder.
        bindItem((ViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    public DemoRewardFragmentAdapter2(Context context) {
        super(context);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // All view types share one layout, inflated without attaching to the parent.
        return new ViewHolder(inflater.inflate(R.layout.lv_item_demo_reward_fragment2, parent, false));
    }

    protected void bindItem(ViewHolder holder, int position) {
        // Row 3, for example, shows "DemoRewardFragmentAdapter2=3".
        holder.tv.setText("DemoRewardFragmentAdapter2="+position);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}

/*
 * Shows question-and-answer rows whose answer is visible only while the entry's expand flag is
 * set. onCreateViewHolder inflates each row into a ViewHolder. The base adapter's BindViewHolder
 * hook casts it back, and bindItem reads the GoodsRuleActivityInfo at that position. This adapter
 * only reads the flag, so expanding a row means changing that entry's flag and having the row
 * bound again.
 */
package com.fr.jjw.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.mall.beans.GoodsRuleActivityInfo;

public class GoodsRuleActivityAdapter extends BaseRecyclerViewAdapter{


    public GoodsRuleActivityAdapter(Context context) {
        super(context);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_question)
        TextView tv_question;
        @BindView(R.id.tv_answer)
        TextView tv_answer;
        @BindView(R.id.cb)
        CheckBox cb;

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
        return new ViewHolder(inflater.inflate(R.layout.rv_item_mall_rule, parent, false));
    }

    protected void bindItem(ViewHolder holder, final int position) {
        GoodsRuleActivityInfo info = (GoodsRuleActivityInfo) list.get(position);

        holder.tv_question.setText(TextFormatter.format(info.getQuestion()));

        // The checkbox mirrors the flag, and both visibility branches are set, so a recycled row
        // takes the new entry's state. GONE removes the answer's space, so a collapsed row shrinks
        // to the question.
        holder.cb.setChecked(info.isExpand());
        if (info.isExpand()){
            holder.tv_answer.setVisibility(View.VISIBLE);
        } else {
            holder.tv_answer.setVisibility(View.GONE);
        }

        holder.tv_answer.setText(TextFormatter.format(info.getAnswer()));
    }
}

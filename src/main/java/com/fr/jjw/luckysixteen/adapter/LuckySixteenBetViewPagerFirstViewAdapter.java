/*
 * Lists names in a first-page grid, highlighting the checked ones, with the last entry handled
 * separately. onCreateViewHolder inflates the first-view row, and BindViewHolder passes the cast
 * holder to bindItem.
 */
package com.fr.jjw.luckysixteen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;

public class LuckySixteenBetViewPagerFirstViewAdapter extends BaseRecyclerViewAdapter {

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public LuckySixteenBetViewPagerFirstViewAdapter(Context context) {
        super(context);
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.rv_item_bet_lucky_sixteen_viewpager_first_view, parent, false));
    }

    protected void bindItem(ViewHolder holder, int position) {
        holder.tv_content.setText(list.get(position).getName());
        // Only entries before the last get a background and color; the last one gets its name
        // only. With five entries, positions 0 to 3 are styled by their checked flag, and position
        // 4 keeps whatever look the layout or a recycled holder gave it.
        if (position<list.size()-1) {
            if (list.get(position).isChecked()) {
                holder.tv_content.setBackgroundResource(R.drawable.shape_tv_7);
                holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_color_white));
            } else {
                holder.tv_content.setBackgroundResource(R.drawable.shape_tv_6);
                holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_color_red));
            }
        }


    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

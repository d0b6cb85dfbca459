/*
 * Lists names on a second page and pads a short list with one footer row. getItemCount decides how
 * many rows exist from the list size and visibleCount. bindItem, reached through BindViewHolder,
 * uses the same comparison to decide whether a position shows an entry or the footer, so the two
 * methods must keep the same rule.
 */
package com.fr.jjw.luckysixteen.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;

public class LuckySixteenBetViewPagerSecondViewAdapter extends BaseRecyclerViewAdapter {
    /**
     * The list size from which no footer row is added; 15 unless a constructor or setVisibleCount
     * changes it.
     */
    int visibleCount=15;//可见数量
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public LuckySixteenBetViewPagerSecondViewAdapter(Context context) {
        super(context);
    }
    public LuckySixteenBetViewPagerSecondViewAdapter(Context context,int visibleCount) {
        super(context);
        this.visibleCount=visibleCount;
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.rv_item_bet_lucky_sixteen_viewpager_item, parent, false));
    }
    @Override
    public int getItemCount(){
        // An empty or missing list still yields one row, which becomes the footer.
        if(list==null||list.size()==0) {
            return 1;
        }
        // A list shorter than visibleCount gets one extra row at the end for the footer: with the
        // default 15, four entries give five rows.
        if(list.size()<visibleCount){
            return list.size()+1;
        }
        return list.size();
    }
    /**
     * Only stores the value; getItemCount and bindItem read it the next time the list is laid out
     * or rebound.
     */
    public void setVisibleCount(int visibleCount){
        this.visibleCount=visibleCount;
    }
    public int getVisibleCount(){
        return visibleCount;
    }

    protected void bindItem(ViewHolder holder, int position) {

        if (list.size()<visibleCount) {
            // An empty list makes position 0 the lone footer row.
            if(list.size()==0){
                holder.ll_footer.setVisibility(View.VISIBLE);
                holder.ll_content.setVisibility(View.GONE);
            }else if(position<list.size()){
                holder.ll_footer.setVisibility(View.GONE);
                holder.ll_content.setVisibility(View.VISIBLE);
                holder.tv_content.setText(list.get(position).getName());
                if(list.get(position).isChecked()){
                    holder.tv_content.setBackgroundResource(R.drawable.shape_tv_7);
                    holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_color_white));
                }else{
                    holder.tv_content.setBackgroundResource(R.drawable.shape_tv_6);
                    holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_color_red));
                }
            }else{
                holder.ll_footer.setVisibility(View.VISIBLE);
                holder.ll_content.setVisibility(View.GONE);
            }
        }else{
            holder.ll_content.setVisibility(View.VISIBLE);
            holder.ll_footer.setVisibility(View.GONE);
            holder.tv_content.setText(list.get(position).getName());
            if(list.get(position).isChecked()){
                holder.tv_content.setBackgroundResource(R.drawable.shape_tv_7);
                holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_color_white));
            }else{
                holder.tv_content.setBackgroundResource(R.drawable.shape_tv_6);
                holder.tv_content.setTextColor(context.getResources().getColor(R.color.text_color_red));
            }
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.ll_footer)
        LinearLayout ll_footer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

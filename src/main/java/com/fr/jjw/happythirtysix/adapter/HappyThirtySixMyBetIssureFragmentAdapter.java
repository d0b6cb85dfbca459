/*
 * Shows a user's bet history, one row per round, in a RecyclerView. onCreateViewHolder inflates
 * the row layout through createItemViewHolder, and the base class's BindViewHolder hook casts the
 * holder back to this ViewHolder and passes it to bindItem. bindItem reads the entry at that
 * position from the inherited list and fills the round, stake, result and amount cells. The
 * betresult value picks the case: zero means the round is not yet drawn, and the values 1 to 5
 * each pick a result label and a coloured circle.
 */
package com.fr.jjw.happythirtysix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.happythirtysix.beans.HappyThirtySixMyBetIssurelInfo;

/**
 * 欢乐36我的投注适配器
 */
public class HappyThirtySixMyBetIssureFragmentAdapter extends BaseRecyclerViewAdapter<HappyThirtySixMyBetIssurelInfo, RecyclerView.ViewHolder> {

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        bindItem((HappyThirtySixMyBetIssureFragmentAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public HappyThirtySixMyBetIssureFragmentAdapter(Context context) {
        super(context);

    }

    /**
     * 返回 ViewHolder
     */
    public ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.rv_item_happy_thirty_six_my_bet_issure_fragment, viewGroup, false));
    }

    /**
     * 绑定数据
     *
     * @param holder   ViewHolder
     * @param position 条目
     */
    protected void bindItem(ViewHolder holder, int position) {
        // The position must lie inside the inherited list, or get throws.
        HappyThirtySixMyBetIssurelInfo hts = list.get(position);
        // Appending an empty string makes the value a String, so setText always receives text.
        holder.tv_beans.setText(hts.getBetbeans() + "");
        holder.tv_issure.setText(hts.getBetnumber() + "期");

        // A betresult of zero means the round is not yet drawn, so the row shows "--" on red and
        // the amount cell says it is not yet drawn instead of a gain or loss.
        if (hts.getBetresult() == 0) {
            holder.tv_number.setText("--");
            holder.tv_number.setBackgroundResource(R.drawable.shape_thirty_six_circle_red);
            holder.tv_amount.setText("未开奖");
        } else {
            holder.tv_amount.setText(hts.getGainorloss() + "");

            // Subtracting 1 maps results 1 to 5 onto cases 0 to 4; for example, betresult 3 gives
            // case 2, shown as "顺" on blue. Any value outside 1 to 5 falls to default and shows
            // "--" on red. Every branch sets both text and background, because a recycled holder
            // keeps whatever the previous row set.
            switch (hts.getBetresult() - 1) {
                case 0:
                    holder.tv_number.setText("豹");
                    holder.tv_number.setBackgroundResource(R.drawable.shape_thirty_six_circle_red);
                    break;
                case 1:
                    holder.tv_number.setText("对");
                    holder.tv_number.setBackgroundResource(R.drawable.shape_thirty_six_circle_yellow);
                    break;
                case 2:
                    holder.tv_number.setText("顺");
                    holder.tv_number.setBackgroundResource(R.drawable.shape_thirty_six_circle_blue);
                    break;
                case 3:
                    holder.tv_number.setText("半");
                    holder.tv_number.setBackgroundResource(R.drawable.shape_thirty_six_circle_green);
                    break;
                case 4:
                    holder.tv_number.setText("杂");
                    holder.tv_number.setBackgroundResource(R.drawable.shape_thirty_six_circle_violet);
                    break;
                default:
                    holder.tv_number.setText("--");
                    holder.tv_number.setBackgroundResource(R.drawable.shape_thirty_six_circle_red);
                    break;
            }
        }
    }


    /**
     * Each holder binds its views once, in the constructor, and is then reused for many positions.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_issure)
        TextView tv_issure;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_beans)
        TextView tv_beans;
        @BindView(R.id.tv_amount)
        TextView tv_amount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}

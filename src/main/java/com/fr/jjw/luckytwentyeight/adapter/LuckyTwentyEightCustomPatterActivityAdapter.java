/*
 * Lists pattern entries one row per item. onCreateViewHolder inflates the row through
 * createItemHolder. The BindViewHolder hook passes each holder and position to bindItem, which
 * fills the row from the matching list entry: the name passed through TextFormatter and an icon
 * chosen by the checked flag.
 */
package com.fr.jjw.luckytwentyeight.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.util.TextFormatter;
import com.fr.jjw.luckytwentyeight.beans.LuckyTwentyEightCustomPatterListActivityInfo;

public class LuckyTwentyEightCustomPatterActivityAdapter extends BaseRecyclerViewAdapter<LuckyTwentyEightCustomPatterListActivityInfo, RecyclerView.ViewHolder> {

    @Override
    protected void BindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHoler) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    public LuckyTwentyEightCustomPatterActivityAdapter(Context c) {
        super(c);
    }

    public ViewHoler createItemHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves adding the row to the RecyclerView itself.
        return new ViewHoler(inflater.inflate(R.layout.rv_item_lucky_twenty_eight_custom_pattern_activity, parent, false));
    }

    protected void bindItem(final ViewHoler holder, final int position) {
        LuckyTwentyEightCustomPatterListActivityInfo info = (LuckyTwentyEightCustomPatterListActivityInfo) list.get(position);
        holder.tv.setText(TextFormatter.format(info.getName()));
        // The icon is set in both branches so a recycled row does not keep the previous item's
        // icon.
        if (info.isChecked()) {
            holder.iv.setImageResource(R.mipmap.iv_delete);
        } else {
            holder.iv.setImageResource(R.mipmap.iv_right);
        }
    }

    /**
     * Its three views are filled in by ButterKnife.bind in the constructor; the fields are not
     * private so the binding class can assign them.
     */
    class ViewHoler extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        TextView tv;

        @BindView(R.id.iv)
        ImageView iv;

        @BindView(R.id.rl)
        RelativeLayout rl;

        public ViewHoler(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
        }
    }

}

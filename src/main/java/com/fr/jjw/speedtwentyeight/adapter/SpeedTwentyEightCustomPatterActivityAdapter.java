/*
 * Lists custom patterns, one row per list entry, showing each name through TextFormatter and an
 * icon chosen by the entry's checked flag. The base class routes creation to createItemHolder and
 * binding to bindItem. bindItem reads the entry at the given position from the inherited list.
 */
package com.fr.jjw.speedtwentyeight.adapter;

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
import com.fr.jjw.speedtwentyeight.beans.SpeedTwentyEightCustomPatterListActivityInfo;
import com.fr.jjw.util.TextFormatter;

public class SpeedTwentyEightCustomPatterActivityAdapter extends BaseRecyclerViewAdapter<SpeedTwentyEightCustomPatterListActivityInfo, RecyclerView.ViewHolder> {
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHoler) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public SpeedTwentyEightCustomPatterActivityAdapter(Context context) {
        super(context);
    }

    public ViewHoler createItemHolder(ViewGroup parent, int viewType) {
        return new ViewHoler(inflater.inflate(R.layout.rv_item_speed_twenty_eight_custom_pattern_activity, parent, false));
    }

    /**
     * Holds the row's text, icon and container; ButterKnife.bind fills the fields in the
     * constructor, and bindItem never touches rl.
     */
    class ViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.rl)
        RelativeLayout rl;

        public ViewHoler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    protected void bindItem(ViewHoler holder, final int position) {
        SpeedTwentyEightCustomPatterListActivityInfo info = list.get(position);
        holder.tv.setText(TextFormatter.format(info.getName()));
        // Checked entries show iv_delete and others show iv_right; setting the icon in both
        // branches keeps a recycled row from showing the previous entry's icon.
        if (info.isChecked()) {
            holder.iv.setImageResource(R.mipmap.iv_delete);
        } else {
            holder.iv.setImageResource(R.mipmap.iv_right);
        }
    }
}

/*
 * Lists apps from ThirdFragmentInfo items. onCreateViewHolder inflates the rows, and
 * BindViewHolder writes each app's name, short description and try reward, then has Picasso load
 * its logo into the icon.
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
import com.fr.jjw.beans.ThirdFragmentInfo;
import com.fr.jjw.util.TextFormatter;

public class ThirdFragmentAdapter extends BaseRecyclerViewAdapter<ThirdFragmentInfo, RecyclerView.ViewHolder> {
    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because this adapter's onCreateViewHolder returns only its own
        // ViewHolder.
        bindItem((ViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    public ThirdFragmentAdapter(Context context) {
        super(context);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.rv_item_third_fragment,parent,false));
    }

    protected void bindItem(ViewHolder holder, int position) {
        final ThirdFragmentInfo info = list.get(position);

        holder.tv_app_name.setText(TextFormatter.format(info.getAppname()));
        holder.tv_app_desc.setText(TextFormatter.format(info.getShortdescription()));
        // The reward value is turned into text by string concatenation before formatting.
        holder.tv_money.setText(TextFormatter.format(info.getTryreward()+""));
        // into replaces any pending request for the same ImageView, so a recycled row does not get
        // the previous app's logo. The placeholder shows while loading and the error image shows
        // on failure. The shared tag lets all requests from this adapter be paused or cancelled as
        // a group.
        Picasso.with(context)
                .load(info.getLogoimg())
                .tag((Object) "ThirdFragmentAdapter")
                .placeholder(R.mipmap.iv_loading)
                .error(R.mipmap.iv_load_failure)
                .into(holder.iv_app_icon);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_icon)
        ImageView iv_app_icon;
        @BindView(R.id.tv_app_name)
        TextView tv_app_name;
        @BindView(R.id.tv_app_desc)
        TextView tv_app_desc;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_money)
        TextView tv_money;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

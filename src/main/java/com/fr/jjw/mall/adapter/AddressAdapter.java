/*
 * Shows AddressInfo entries as rows, each with the consignee, the phone, a checkbox and one joined
 * address line. onCreateViewHolder inflates a row and wraps it in a ViewHolder. The base adapter's
 * BindViewHolder hook then casts the holder back and hands it to bindItem, which reads the entry
 * at that position from the base class's list.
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
import com.fr.jjw.beans.AddressInfo;
import com.fr.jjw.util.TextFormatter;

public class AddressAdapter extends BaseRecyclerViewAdapter<AddressInfo, RecyclerView.ViewHolder> {

    public AddressAdapter(Context context) {
        super(context);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_username)
        TextView tv_username;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.cb)
        CheckBox cb;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder is the only place holders are made, and it
        // always makes this adapter's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView and leaves attaching it to the RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.rv_item_address_mall, parent, false));
    }

    protected void bindItem(ViewHolder holder, final int position) {
        AddressInfo addressInfo = (AddressInfo) list.get(position);
        holder.tv_username.setText(TextFormatter.format(addressInfo.getConsignee()));
        holder.tv_phone.setText(TextFormatter.format(addressInfo.getPhone()));
        // This is set on every bind, so a recycled row does not keep the checked state of the
        // entry it showed before.
        holder.cb.setChecked(addressInfo.isChecked());
        StringBuffer sb = new StringBuffer();
        // The parts are joined with no separator, so a province "A" and a city "B" give "AB",
        // followed directly by the area, county and street detail.
        sb.append(addressInfo.getProvince()).append(addressInfo.getCity())
                .append(addressInfo.getArea()).append(addressInfo.getCounty()).append(addressInfo.getStreetdetail());
        holder.tv_address.setText(TextFormatter.format(sb.toString()));
    }
}

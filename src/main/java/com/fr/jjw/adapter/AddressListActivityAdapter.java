/*
 * Lists shipping addresses, one row per AddressInfo, showing consignee, phone, a joined address
 * line and a checkbox that marks the default address. Rows are inflated from rv_item_address and
 * bound in bindItem. Three row controls report taps to the base class's mOnViewClickListener with
 * the row position and an action code: 0 for the checkbox, 1 for edit and 2 for delete.
 */
package com.fr.jjw.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseRecyclerViewAdapter;
import com.fr.jjw.beans.AddressInfo;
import com.fr.jjw.util.TextFormatter;

public class AddressListActivityAdapter extends BaseRecyclerViewAdapter<AddressInfo, RecyclerView.ViewHolder> {
    public AddressListActivityAdapter(Context context) {
        super(context);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_userName)
        TextView tv_userName;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.ll_edit)
        LinearLayout ll_edit;
        @BindView(R.id.ll_delete)
        LinearLayout ll_delete;
        @BindView(R.id.cb)
        CheckBox cb;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.rv_item_address, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    protected void bindItem(ViewHolder holder, final int position) {
        final AddressInfo bean = list.get(position);
        holder.tv_userName.setText(TextFormatter.format(bean.getConsignee()));
        holder.tv_phone.setText(TextFormatter.format(bean.getPhone()));
        // The checkbox label and checked state both follow isdefault. A tap toggles the box on
        // screen, but nothing here writes the new state back to the bean.
        if (bean.isdefault()) {
            holder.cb.setText("默认地址");
        } else {
            holder.cb.setText("收货地址");
        }
        holder.cb.setChecked(bean.isdefault());
        // Province, city and area are each followed by two spaces, while county and street detail
        // are joined with no separator, e.g. "A  B  C  " + "D" + "E". A null part appears as the
        // text null.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer
                .append(bean.getProvince()+"  ")
                .append(bean.getCity()+"  ")
                .append(bean.getArea()+"  ")
                .append(bean.getCounty())
                .append(bean.getStreetdetail());

        holder.tv_address.setText(TextFormatter.format(stringBuffer.toString()));
        // Listeners are replaced on every bind, so a reused holder reports the position it was
        // last bound to.
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(0, v, position);
            }
        });

        holder.ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(1, v, position);
            }
        });

        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickListener.onViewClick(2, v, position);
            }
        });
    }
}

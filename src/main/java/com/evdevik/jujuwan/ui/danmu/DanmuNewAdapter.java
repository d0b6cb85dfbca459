/*
 * Adapter that shows each Danmu.RecordListBean as one text row inflated from item_danmu_pig,
 * giving the username, the coins won and the money string. getView reuses recycled rows through a
 * ViewHolder stored in the view's tag. getSingleLineHeight inflates a spare row and measures it to
 * report the row height, and a single view type is declared.
 */
package com.evdevik.jujuwan.ui.danmu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evdevik.common.utils.LogUtil;
import com.evdevik.jujuwan.R;
import com.evdevik.jujuwan.entity.Danmu;

public class DanmuNewAdapter extends XAdapter<Danmu.RecordListBean>{
    private Context context;

    public DanmuNewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(Danmu.RecordListBean recordListBean, View convertView) {
        ViewHolder viewHolder;
        // On the first use the row is inflated and its TextView is cached in the tag; recycled
        // views skip both inflation and findViewById.
        if (convertView  == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_danmu_pig, null);
            viewHolder = new ViewHolder();
            viewHolder.content= (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // For example, username "ann" with rewardcoins 50 shows "ann获得50" followed by the money
        // string.
        viewHolder.content.setText(recordListBean.getUsername()+"获得"+recordListBean.getRewardcoins()+context.getResources().getString(R.string.money));
        return convertView;
    }

    @Override
    public int getSingleLineHeight() {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_danmu_pig, null);
        // Measuring UNSPECIFIED in both directions lets the row take its natural size, so the
        // result is the layout's own height.
        convertView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        LogUtil.e("PiggyBankActivity","  view.getMeasuredHeight()："+convertView.getMeasuredHeight());
        return convertView.getMeasuredHeight();
    }

    @Override
    public int[] getViewTypeArray() {
        // One entry means every item uses view type 0, so any convertView can be reused for any
        // item.
        return new int[]{0};
    }
    class ViewHolder {
        public TextView content;
    }
}

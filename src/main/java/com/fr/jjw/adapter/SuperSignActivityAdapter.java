/*
 * Feeds a ListView of red envelope pick records, each with avatar, user name, pick time and
 * amount. When there are more than three records, the count becomes effectively endless and every
 * position wraps onto the records by modulo. Rows reuse inflated views through a holder stored in
 * the view's tag.
 */
package com.fr.jjw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.fr.jjw.R;
import com.fr.jjw.base.BaseListViewAdapter;
import com.fr.jjw.beans.RedEnvelopeRecordInfo;
import com.fr.jjw.util.TextFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SuperSignActivityAdapter extends BaseListViewAdapter {

    /**
     * Shared by all instances and formats only hour and minute, so records from different days
     * look alike.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public SuperSignActivityAdapter(Context context) {
        super(context);
    }

    // 超过3条时返回极大值，让列表循环滚动
    @Override
    public int getCount() {
        return list.size() > 3 ? Integer.MAX_VALUE : list.size();
    }

    @Override
    public Object getItem(int position) {
        return getRecord(position);
    }

    public RedEnvelopeRecordInfo getRecord(int position) {
        // Wraps any position onto the records; for example, with 5 records, position 12 maps to
        // index 2. For an empty list getCount reports 0, so no position reaches this modulo.
        return (RedEnvelopeRecordInfo) list.get(position % list.size());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is passed in; otherwise its holder is read
        // back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.lv_item_red_envelope_activity, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RedEnvelopeRecordInfo info = (RedEnvelopeRecordInfo) list.get(position % list.size());
        // Picasso loads the avatar asynchronously from a fixed host plus the record's header path,
        // with loading and failure images.
        Picasso.with(context).load("https://www.rewardapp.example" + info.getHeaderurl()).placeholder(R.mipmap.iv_loading).error(R.mipmap.iv_load_failure).into(holder.iv_headImg);
        holder.tv_name.setText(TextFormatter.format(info.getUserName()));
        // pickTime is read as milliseconds since the epoch.
        holder.tv_time.setText(timeFormat.format(new Date(info.getPickTime())) + "领取");
        holder.tv_number.setText(TextFormatter.format(info.getPickPoints()));
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.iv_headImg)
        ImageView iv_headImg;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_number)
        TextView tv_number;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

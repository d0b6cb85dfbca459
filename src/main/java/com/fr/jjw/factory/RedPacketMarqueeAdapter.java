/*
 * Builds one single-line marquee row per red packet record: the formatted user name, a fixed
 * phrase meaning "grabbed", then the opened amount. updateData passes a fresh list to the
 * MarqueeFactory base, which builds its rows through generateMarqueeItemView.
 */
package com.fr.jjw.factory;

import android.content.Context;
import android.widget.TextView;

import com.fr.jjw.redpacket.beans.RedPacketActivityInfo;
import com.fr.jjw.util.TextFormatter;
import com.gongwen.marqueen.MarqueeFactory;

import java.util.List;

/**
 * Marquee rows of the red packet home: who opened a red packet and how much it held.
 */
public class RedPacketMarqueeAdapter extends MarqueeFactory<TextView, RedPacketActivityInfo> {

    public RedPacketMarqueeAdapter(Context context) {
        super(context);
    }

    public void updateData(List<RedPacketActivityInfo> list) {
        setData(list);
    }

    @Override
    public TextView generateMarqueeItemView(RedPacketActivityInfo data) {
        TextView view = new TextView(mContext);
        view.setSingleLine(true);
        // The amount is appended by plain string concatenation, with no formatting.
        view.setText(TextFormatter.format(data.getUsername()) + " 抢到 " + data.getOpenmoney());
        return view;
    }
}

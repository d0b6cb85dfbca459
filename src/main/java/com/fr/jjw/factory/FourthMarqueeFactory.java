/*
 * Turns each exchange record into one single-line TextView for the mall marquee. The row is the
 * user name and the good name, each passed through TextFormatter and joined by a fixed phrase
 * meaning "exchanged".
 */
package com.fr.jjw.factory;

import android.content.Context;
import android.widget.TextView;

import com.fr.jjw.beans.FourthFragmentMarqueeInfo;
import com.fr.jjw.util.TextFormatter;
import com.gongwen.marqueen.MarqueeFactory;

/**
 * Marquee rows of the mall page: who exchanged which good.
 */
public class FourthMarqueeFactory extends MarqueeFactory<TextView, FourthFragmentMarqueeInfo> {

    public FourthMarqueeFactory(Context context) {
        super(context);
    }

    @Override
    public TextView generateMarqueeItemView(FourthFragmentMarqueeInfo data) {
        // A new view is built for every record and none is reused.
        TextView view = new TextView(mContext);
        view.setSingleLine(true);
        view.setText(TextFormatter.format(data.getUsername()) + " 兑换了 " + TextFormatter.format(data.getGoodname()));
        return view;
    }
}

// Stand-in for MarqueeView's MarqueeFactory (com.gongwen.marqueen): turns each data item into a
// row view through generateMarqueeItemView and hands the rows to its MarqueeView.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    protected List<T> mViews = new ArrayList<>();
    protected List<E> datas;
    private MarqueeView mMarqueeView;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    public abstract T generateMarqueeItemView(E data);

    public List<T> getMarqueeViews() {
        return mViews;
    }

    public List<E> getData() {
        return datas;
    }

    public void setData(List<E> datas) {
        if (datas == null) return;
        this.datas = datas;
        mViews = new ArrayList<>();
        for (E data : datas) {
            mViews.add(generateMarqueeItemView(data));
        }
        if (mMarqueeView != null) mMarqueeView.refreshChildViews();
    }

    public void resetData(List<E> datas) {
        setData(datas);
    }

    void attachedToMarqueeView(MarqueeView marqueeView) {
        mMarqueeView = marqueeView;
    }
}

/*
 * Keeps a queue of recycled views for each type. obtainView polls the queue for the entry's type,
 * lets getView fill in a view and records which type that view was made for. addToCacheViews looks
 * that type up and queues the view again.
 */
package com.evdevik.jujuwan.ui.danmu;

import android.view.View;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Turns barrage (danmu) entries into views. Views that have run off screen are handed back with
 * addToCacheViews and reused for the next entry of the same type as getView's convertView.
 *
 * @param <M> the entry type
 */
public abstract class XAdapter<M extends Model> {

    private final Map<Integer, ArrayDeque<View>> cacheViews = new HashMap<>();
    /**
     * With weak keys, a view that is neither shown nor cached drops out of the type map without
     * being removed by hand.
     */
    private final Map<View, Integer> viewTypes = new WeakHashMap<>();

    /** The entry's view, filled in; convertView is a cached view of the same type, or null. */
    public abstract View getView(M model, View convertView);

    /** The height of one barrage line. */
    public abstract int getSingleLineHeight();

    /** The view types this adapter makes. */
    public abstract int[] getViewTypeArray();

    /** A view for the entry, reusing a cached one of its type when there is one. */
    public View obtainView(M model) {
        ArrayDeque<View> cache = cacheViews.get(model.getType());
        // A polled view leaves its queue; if getView returns a different view, the polled one is
        // not queued again.
        View convertView = cache == null ? null : cache.poll();
        View view = getView(model, convertView);
        viewTypes.put(view, model.getType());
        return view;
    }

    public void addToCacheViews(View view) {
        Integer type = viewTypes.get(view);
        // A view that obtainView never made has no recorded type and is filed under type 0.
        int key = type == null ? 0 : type;
        ArrayDeque<View> cache = cacheViews.get(key);
        if (cache == null) {
            cache = new ArrayDeque<>();
            cacheViews.put(key, cache);
        }
        cache.offer(view);
    }
}

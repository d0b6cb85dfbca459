/*
 * Passes the given page views, in order, to the base adapter through setLists.
 */
package com.evdevik.jujuwan.ui.viewpager;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * The welcome guide pages: one prebuilt view per page.
 */
public class GuidePagerAdapter extends BaseViewPagerAdapterForView {

    public GuidePagerAdapter(Context context, List<View> views) {
        setLists(views);
    }
}

/*
 * The adapter library's LoadMoreView inflates the layout returned here and shows whichever of the
 * three children fits the list's load state, looking each up by the id given below.
 */
package com.evdevik.jujuwan.ui.load;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.evdevik.jujuwan.R;

/**
 * The app's load-more row: a spinner while loading, a retry text after a failure and an end text
 * when there is no more.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    protected int getLayoutId() {
        // All three ids below must name views inside this layout.
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.custom_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.custom_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.custom_load_more_end;
    }
}

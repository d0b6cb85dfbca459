/*
 * Gives every item a fixed top offset of the space in pixels, including the first item, so there
 * is a gap above the list's first item too.
 */
package com.evdevik.jujuwan.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the space at the top of every item.
 */
public class SpaceTopItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceTopItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the top edge is set; the other offsets stay zero.
        outRect.top = space;
    }
}

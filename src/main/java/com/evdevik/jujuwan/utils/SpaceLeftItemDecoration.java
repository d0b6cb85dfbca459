/*
 * Gives every item a fixed left offset of the space in pixels, including the first item, so the
 * whole row starts indented.
 */
package com.evdevik.jujuwan.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the space at the left of every item.
 */
public class SpaceLeftItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceLeftItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the left edge is set; the top, right and bottom offsets stay zero.
        outRect.left = space;
    }
}

/*
 * Puts the space between neighbouring items: to the left of each item in a horizontally scrolling
 * list, above it otherwise, and never before the first item.
 */
package com.evdevik.jujuwan.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between items: before every item but the first.
 */
public class SpaceCoupleItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceCoupleItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 is skipped, and so is NO_POSITION (-1) for a view being removed.
        if (parent.getChildAdapterPosition(view) <= 0) return;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // The list direction is taken from the layout manager. With no layout manager set, the
        // list is treated as vertical.
        if (lm != null && lm.canScrollHorizontally()) {
            outRect.left = space;
        } else {
            outRect.top = space;
        }
    }
}

/*
 * Spaces the cells of a grid so that every gap between columns is equal. Each cell gets a share of
 * the space on its left and right that depends on its column, and the full space below it. The
 * span count comes from a GridLayoutManager, or is 1 for other layouts.
 */
package com.evdevik.jujuwan.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of the shell recharge grid, and below every row.
 */
public class ShellSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public ShellSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has position NO_POSITION (-1), and its offsets then stay zero.
        if (position < 0) return;
        // This column is correct only while every item takes a single span.
        int column = position % spanCount;
        outRect.left = column * space / spanCount;
        // With space 30 and 3 spans, columns 0, 1 and 2 get left and right offsets of 0/20, 10/10
        // and 20/0. Each inner gap is therefore 30, the outer edges get 0, and every cell loses
        // the same 20 px of width.
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.bottom = space;
    }
}

/*
 * RecyclerView decoration that paints the theme's listDivider drawable. getItemOffsets reserves a
 * gap after every row, below it in vertical mode or to its right otherwise, and onDraw paints the
 * divider in exactly that gap. If the theme has no divider, both methods do nothing.
 */
package com.fr.jjw.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider between the rows of a list; orientation 0 is horizontal,
 * 1 vertical (rows stacked, a line under each).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        // Reads the divider drawable from the current theme of the given context; the TypedArray
        // is recycled straight after.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        // Any value other than 1 is treated as horizontal.
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // No divider in the theme means nothing to draw.
        if (divider == null) return;
        // Only visible children are walked, so a divider is painted under each on-screen row, the
        // last one included.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == 1) {
                // The line starts right under the row's bottom margin. Example: bottom 100, margin
                // 8 and height 2 give bounds from 108 to 110, across the parent's width minus its
                // padding.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                // In horizontal mode the line goes right of the row's right margin and spans the
                // parent's height minus its padding.
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        // Reserves the divider's intrinsic size after each row, which is the space onDraw paints
        // in.
        if (orientation == 1) outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        else outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
    }
}

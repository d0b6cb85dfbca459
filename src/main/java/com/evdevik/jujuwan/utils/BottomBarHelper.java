/*
 * Walks the bar's view tree recursively. Every ImageView becomes a square icon at the top of its
 * frame, and every TextView gets the given pixel text size. The tab title, found by the library's
 * resource id, is pinned below the icon at a top margin of icon size plus the gap. space and
 * imgLen are converted from dp to px once, at the entry point. Only views that exist at call time
 * change, so the call has to come after the bar's items are built.
 */
package com.evdevik.jujuwan.utils;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.R;

/**
 * Sizes the bottom bar's tabs: icon size and gap to the label in dp, label size in px.
 */
public class BottomBarHelper {

    public static void setBottomNavigationItem(BottomNavigationBar bottomBar, int space, int imgLen, int textSize) {
        float density = bottomBar.getResources().getDisplayMetrics().density;
        // Truncates rather than rounds: 5 dp at density 2.75 is 13.75, so 13 px.
        apply(bottomBar, (int) (space * density), (int) (imgLen * density), textSize);
    }

    private static void apply(View view, int space, int imgLen, int textSize) {
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // the label starts the gap below the icon (the tab's top padding is above both); the tab's bottom
            // padding goes, so the label's height stays inside the tab
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp instanceof FrameLayout.LayoutParams && view.getId() == R.id.fixed_bottom_navigation_title) {
                ((FrameLayout.LayoutParams) lp).gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                ((FrameLayout.LayoutParams) lp).topMargin = imgLen + space;
                view.setLayoutParams(lp);
                View tab = (View) view.getParent();
                tab.setPadding(tab.getPaddingLeft(), tab.getPaddingTop(), tab.getPaddingRight(), 0);
            }
        } else if (view instanceof ImageView) {
            // the icon sits at the top of its frame
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // A view without layout params keeps its size.
            if (lp != null) {
                lp.width = imgLen;
                lp.height = imgLen;
                if (lp instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) lp).gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                }
                // Setting the params again makes the view request a new layout.
                view.setLayoutParams(lp);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i), space, imgLen, textSize);
            }
        }
    }
}

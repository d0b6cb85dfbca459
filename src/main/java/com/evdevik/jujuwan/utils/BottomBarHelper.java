package com.evdevik.jujuwan.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

/**
 * Sizes the bottom bar's tabs: icon size and gap to the label in dp, label size in px.
 */
public class BottomBarHelper {

    public static void setBottomNavigationItem(BottomNavigationBar bottomBar, int space, int imgLen, int textSize) {
        float density = bottomBar.getResources().getDisplayMetrics().density;
        apply(bottomBar, (int) (space * density), (int) (imgLen * density), textSize);
    }

    private static void apply(View view, int space, int imgLen, int textSize) {
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        } else if (view instanceof ImageView) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                lp.width = imgLen;
                lp.height = imgLen;
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) lp).topMargin = space;
                }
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

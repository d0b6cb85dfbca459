// Stand-in for SystemBarTint's SystemBarTintManager under its obfuscated name com.d.a.b_2:
// coloured views laid behind the translucent status bar (a(enabled), d(color)) and navigation
// bar (b(enabled), f(color)) of the activity's window.
package com.d.a;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class b_2 {
    private final View statusBarView;
    private final View navigationBarView;

    public b_2(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        statusBarView = addBar(decor, dimen(activity, "status_bar_height"), Gravity.TOP);
        navigationBarView = addBar(decor, dimen(activity, "navigation_bar_height"), Gravity.BOTTOM);
    }

    private static int dimen(Activity activity, String name) {
        Resources res = activity.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    private static View addBar(ViewGroup decor, int height, int gravity) {
        View view = new View(decor.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.gravity = gravity;
        view.setLayoutParams(params);
        view.setVisibility(View.GONE);
        decor.addView(view);
        return view;
    }

    public void a(boolean enabled) {
        statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void b(boolean enabled) {
        navigationBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void d(int color) {
        statusBarView.setBackgroundColor(color);
    }

    public void f(int color) {
        navigationBarView.setBackgroundColor(color);
    }
}

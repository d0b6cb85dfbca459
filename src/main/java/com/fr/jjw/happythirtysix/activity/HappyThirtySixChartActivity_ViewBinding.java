/*
 * Fills HappyThirtySixChartActivity's single WebView field from the window's view tree, and unbind
 * clears it again.
 */
package com.fr.jjw.happythirtysix.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.ProgressWebView;

public class HappyThirtySixChartActivity_ViewBinding implements Unbinder {
    private HappyThirtySixChartActivity target;

    @UiThread
    public HappyThirtySixChartActivity_ViewBinding(HappyThirtySixChartActivity target) {
        // The decor view is the root of the search, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HappyThirtySixChartActivity_ViewBinding(HappyThirtySixChartActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException if the layout lacks wv or if that view is not a
        // ProgressWebView.
        target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", ProgressWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HappyThirtySixChartActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wv = null;
    }
}

/*
 * Binds SpeedTwentyEightAutoBetActivity's title bar, list, beans text and confirm button from the
 * layout. It sends confirm clicks to the activity's onClick through a debouncing listener, and
 * unbind clears the fields and the listener and throws if it is called twice.
 */
package com.fr.jjw.speedtwentyeight.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SpeedTwentyEightAutoBetActivity_ViewBinding implements Unbinder {
    private SpeedTwentyEightAutoBetActivity target;

    private View confirmView;

    @UiThread
    public SpeedTwentyEightAutoBetActivity_ViewBinding(SpeedTwentyEightAutoBetActivity target) {
        // Searches for the views from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpeedTwentyEightAutoBetActivity_ViewBinding(final SpeedTwentyEightAutoBetActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.tv_beans = Utils.findRequiredViewAsType(source, R.id.tv_beans, "field 'tv_beans'", TextView.class);
        // The confirm view is looked up once: it is cast to Button for the field and also kept as
        // confirmView, so unbind can still detach its listener after the field is cleared.
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
        target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpeedTwentyEightAutoBetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarView = null;
        target.xrv = null;
        target.tv_beans = null;
        target.bt_confirm = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}

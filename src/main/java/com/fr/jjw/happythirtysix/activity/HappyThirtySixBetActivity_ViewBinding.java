/*
 * Connects a HappyThirtySixBetActivity to the views in its layout. The constructor finds eight
 * views by id and stores them in the activity's fields. It also attaches debounced click listeners
 * to thirteen views, and every listener forwards to the activity's one onClick method. The confirm
 * button is both a stored field and a click source. The clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners later. Binding needs the
 * activity's layout to be set first, and unbind works only once; after it, the activity's view
 * fields are null.
 */
package com.fr.jjw.happythirtysix.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HappyThirtySixBetActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity being bound and becomes null in unbind. A second unbind call detects that
     * it already ran by finding this null.
     */
    private HappyThirtySixBetActivity target;

    /**
     * The clickable views are held here and not read back from the activity, because only
     * bt_confirm also has an activity field. Unbind needs a reference to each of these views to
     * remove its listener.
     */
    private View viewBtConfirm;
    private View viewTvMultiple0;
    private View viewTvMultiple1;
    private View viewTvMultiple2;
    private View viewTvMultiple3;
    private View viewTvMultiple4;
    private View viewTvMultiple5;
    private View viewTvMultiple6;
    private View viewTvStud;
    private View viewTvClear;
    private View viewTvOpposite;
    private View viewTvLastPeriod;
    private View viewTvAll;

    @UiThread
    public HappyThirtySixBetActivity_ViewBinding(HappyThirtySixBetActivity target) {
        // The window's decor view is the root of the search, so ids are looked up across the whole
        // window. The content view must already be set, or each required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HappyThirtySixBetActivity_ViewBinding(final HappyThirtySixBetActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException, naming the field, if the id is missing
        // from the layout or the view has a different type. A layout change therefore breaks
        // binding at once instead of leaving a null field to fail later.
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        target.tv_beans = Utils.findRequiredViewAsType(source, R.id.tv_beans, "field 'tv_beans'", TextView.class);
        // The view is looked up once without a type. That same instance then serves as the
        // bt_confirm field after castView and as the source of the confirm click.
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
        target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
        viewBtConfirm = view;
        // The debouncing listener suppresses a rapid repeated click before it calls doClick.
        // Passing the clicked view v lets the one onClick tell the thirteen sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rl_titlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rl_titlebar'", RelativeLayout.class);
        target.rl_left = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        // From this point the views are only click sources with no activity field. That is why the
        // description string names only the method.
        view = Utils.findRequiredView(source, R.id.tv_multiple_0, "method 'onClick'");
        viewTvMultiple0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_multiple_1, "method 'onClick'");
        viewTvMultiple1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_multiple_2, "method 'onClick'");
        viewTvMultiple2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_multiple_3, "method 'onClick'");
        viewTvMultiple3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_multiple_4, "method 'onClick'");
        viewTvMultiple4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_multiple_5, "method 'onClick'");
        viewTvMultiple5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_multiple_6, "method 'onClick'");
        viewTvMultiple6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_stud, "method 'onClick'");
        viewTvStud = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
        viewTvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_opposite, "method 'onClick'");
        viewTvOpposite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_last_period, "method 'onClick'");
        viewTvLastPeriod = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
        viewTvAll = view;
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
        // Target is copied to a local and the field is set to null before any clearing. A repeated
        // unbind then fails fast with IllegalStateException instead of working on state that was
        // already cleared.
        HappyThirtySixBetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views. After this the activity must not use these
        // fields.
        target.xrv = null;
        target.tv_account = null;
        target.tv_beans = null;
        target.bt_confirm = null;
        target.rl_titlebar = null;
        target.rl_left = null;
        target.tv_title = null;
        target.tv_right = null;

        // Each anonymous listener captures target, so a view that outlives the activity would keep
        // the activity reachable unless its listener is removed. The listener is cleared before
        // the stored reference is nulled, because that reference is the only way to reach the view
        // here.
        viewBtConfirm.setOnClickListener(null);
        viewBtConfirm = null;
        viewTvMultiple0.setOnClickListener(null);
        viewTvMultiple0 = null;
        viewTvMultiple1.setOnClickListener(null);
        viewTvMultiple1 = null;
        viewTvMultiple2.setOnClickListener(null);
        viewTvMultiple2 = null;
        viewTvMultiple3.setOnClickListener(null);
        viewTvMultiple3 = null;
        viewTvMultiple4.setOnClickListener(null);
        viewTvMultiple4 = null;
        viewTvMultiple5.setOnClickListener(null);
        viewTvMultiple5 = null;
        viewTvMultiple6.setOnClickListener(null);
        viewTvMultiple6 = null;
        viewTvStud.setOnClickListener(null);
        viewTvStud = null;
        viewTvClear.setOnClickListener(null);
        viewTvClear = null;
        viewTvOpposite.setOnClickListener(null);
        viewTvOpposite = null;
        viewTvLastPeriod.setOnClickListener(null);
        viewTvLastPeriod = null;
        viewTvAll.setOnClickListener(null);
        viewTvAll = null;
    }
}

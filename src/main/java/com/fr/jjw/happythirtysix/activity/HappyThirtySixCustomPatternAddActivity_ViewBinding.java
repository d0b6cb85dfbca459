/*
 * Connects a HappyThirtySixCustomPatternAddActivity to its layout. The constructor finds five
 * views and stores them in the activity's fields: the title bar, list, account text, name input
 * and confirm button. It also gives twelve views debounced click listeners, and each listener
 * forwards the clicked view to the activity's one onClick. The confirm button plays both roles.
 * The clickable views are also stored here so that unbind can remove their listeners. The layout
 * must be set before binding, and unbind succeeds only once; after it, the activity's view fields
 * are null.
 */
package com.fr.jjw.happythirtysix.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HappyThirtySixCustomPatternAddActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value here is how a repeated unbind call is detected.
     */
    private HappyThirtySixCustomPatternAddActivity target;

    /**
     * Twelve click sources are kept here because eleven of them have no field on the activity.
     * Unbind still needs to reach each one to clear its listener.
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
    private View viewTvAll;

    @UiThread
    public HappyThirtySixCustomPatternAddActivity_ViewBinding(HappyThirtySixCustomPatternAddActivity target) {
        // Searches the whole window from the decor view, so the activity's content view must
        // already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HappyThirtySixCustomPatternAddActivity_ViewBinding(final HappyThirtySixCustomPatternAddActivity target, View source) {
        this.target = target;

        View view;
        // Any required view that is missing, or that has an unexpected type, makes binding throw
        // IllegalStateException naming the field. No field is left silently null.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        // A single untyped lookup feeds both the typed bt_confirm field and the click wiring, so
        // both refer to the same instance.
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
        target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
        viewBtConfirm = view;
        // Rapid repeat clicks are suppressed before doClick runs. Passing v lets the shared
        // onClick tell which of the twelve sources fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views are bound only for clicks, which is why the description string mentions just
        // the method.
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
        // Target is nulled before anything else, so a second call throws instead of clearing state
        // that is already gone.
        HappyThirtySixCustomPatternAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's view references. The activity must not use these fields after
        // unbind.
        target.titleBarView = null;
        target.xrv = null;
        target.tv_account = null;
        target.et_name = null;
        target.bt_confirm = null;

        // Every anonymous listener holds target, so leaving a listener on a surviving view would
        // keep the activity reachable. Each listener is removed while the stored reference still
        // exists, and then that reference is dropped.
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
        viewTvAll.setOnClickListener(null);
        viewTvAll = null;
    }
}

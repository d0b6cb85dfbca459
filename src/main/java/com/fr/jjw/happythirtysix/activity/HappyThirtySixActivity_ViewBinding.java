/*
 * Binds the list activity's title bar and list fields and routes clicks on its four action rows to
 * its onClick. Each click view is kept in a field so unbind can remove its listener and drop the
 * reference. Debouncing listeners forward a click to onClick only when it is not a rapid repeat.
 */
package com.fr.jjw.happythirtysix.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HappyThirtySixActivity_ViewBinding implements Unbinder {
  private HappyThirtySixActivity target;

  private View view2131296740;

  private View view2131296708;

  private View view2131296747;

  private View view2131296712;

  /**
   * Uses the window's decor view as the root that all views are looked up in.
   */
  @UiThread
  public HappyThirtySixActivity_ViewBinding(HappyThirtySixActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HappyThirtySixActivity_ViewBinding(final HappyThirtySixActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variant fail when the id is missing, so every id used here
    // must exist in the layout.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_bet, "method 'onClick'");
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auto_bet, "method 'onClick'");
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pattern_bet, "method 'onClick'");
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chart, "method 'onClick'");
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * May be called only once; a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    HappyThirtySixActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.xrv = null;

    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
  }
}

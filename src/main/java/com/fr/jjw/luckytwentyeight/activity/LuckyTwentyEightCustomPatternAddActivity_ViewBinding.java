/*
 * Ties LuckyTwentyEightCustomPatternAddActivity to its layout. Five required views go into the
 * activity's fields, and eleven views get debounced listeners that all call the activity's
 * onClick. Each click source is kept in its own named field rather than in an array. unbind nulls
 * the activity's fields and then detaches those eleven listeners one by one. The constructor and
 * unbind mirror each other, so a view added to one needs a matching field and matching lines in
 * the other.
 */
package com.fr.jjw.luckytwentyeight.activity;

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

/**
 * Binds the add-pattern screen. Its click set matches the bet screen's except that it has no
 * last-period button, and it also binds a title bar and a name field.
 */
public class LuckyTwentyEightCustomPatternAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private LuckyTwentyEightCustomPatternAddActivity target;

  /**
   * These references exist only so unbind can detach listeners. The multiple, stud, clear and
   * opposite views have no field on the activity.
   */
  private View viewBtConfirm;

  /**
   * viewTvMultiple0 to viewTvMultiple6 follow tv_multiple_0 to tv_multiple_6 in order. Each is set
   * once in the constructor and detached once in unbind.
   */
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

  @UiThread
  public LuckyTwentyEightCustomPatternAddActivity_ViewBinding(
      LuckyTwentyEightCustomPatternAddActivity target) {
    // Looks up views under the window's decor view, so it must follow setContentView. Any missing
    // id throws immediately.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyTwentyEightCustomPatternAddActivity_ViewBinding(
      final LuckyTwentyEightCustomPatternAddActivity target, View source) {
    this.target = target;

    // One local is reused for each lookup. Every value is copied to its own field before the next
    // lookup overwrites it, or unbind would lose that view.
    View view;
    // Throws when the id is missing or the view is not of the given class; the message string
    // names the field in that error.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    // et_name gets no listener, so unbind only nulls it.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // The same found view serves as the bt_confirm field and as the click source. The cast checks
    // that it is a Button.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    // Kept apart from target.bt_confirm because unbind nulls that field before it detaches
    // listeners, and still needs the view at that point.
    viewBtConfirm = view;
    // The debounced listener ignores a repeat click before the first one is handled, so a double
    // tap saves the pattern only once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Every one of these views routes to the shared target.onClick, which branches on the view id.
    // Ids and the handler must change together.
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
    // Here stud, clear and opposite follow the multiples, in a different order from the bet
    // screen. The order is harmless because each listener is set on its own view.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the local still reaches the
    // activity's fields below.
    LuckyTwentyEightCustomPatternAddActivity target = this.target;
    // A repeated unbind throws, so whoever calls it must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once this is null, any later unbind call fails the check above.
    this.target = null;

    // Only the five views the activity holds as fields are nulled; the ten other click views were
    // never stored on it.
    target.titleBarView = null;
    target.xrv = null;
    target.tv_account = null;
    target.et_name = null;
    target.bt_confirm = null;

    // Clearing the listeners breaks the capture of the target by the anonymous listeners. This
    // keeps the activity from staying reachable through retained views.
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
  }
}

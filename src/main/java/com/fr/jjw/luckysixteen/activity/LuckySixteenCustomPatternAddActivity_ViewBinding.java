/*
 * Wires the views of LuckySixteenCustomPatternAddActivity. The constructor finds five fields
 * (title bar, list, account text, name input, confirm button) in source. It also attaches click
 * listeners to eleven views: the confirm button, the seven multiple views 0 to 6, stud, clear and
 * opposite. Every listener forwards to the same target.onClick, which has to tell the views apart
 * by id. Each clickable view is also kept in a private field of this class so unbind can detach
 * its listener later.
 */
package com.fr.jjw.luckysixteen.activity;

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

public class LuckySixteenCustomPatternAddActivity_ViewBinding implements Unbinder {
  private LuckySixteenCustomPatternAddActivity target;

  /**
   * Only bt_confirm has a matching field on the activity. The other ten clickable views exist here
   * only so that unbind can reach them again.
   */
  private View confirmView;
  private View multiple0View;
  private View multiple1View;
  private View multiple2View;
  private View multiple3View;
  private View multiple4View;
  private View multiple5View;
  private View multiple6View;
  private View studView;
  private View clearView;
  private View oppositeView;

  @UiThread
  public LuckySixteenCustomPatternAddActivity_ViewBinding(LuckySixteenCustomPatternAddActivity target) {
    // The lookup starts at the window decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckySixteenCustomPatternAddActivity_ViewBinding(final LuckySixteenCustomPatternAddActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view. Each block looks the view up, stores it in its
    // private field, and then attaches the forwarding listener.
    View view;
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // bt_confirm is both a field and a click source. It is found once as a plain View, and the
    // description names both uses so a failed lookup reports each.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm' and method 'onClick'");
    // castView checks that the view found really is a Button before storing it in the activity's
    // field.
    target.bt_confirm = Utils.castView(view, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    confirmView = view;
    // The debouncing listener drops a click that arrives right after one it just accepted, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The multiple views have no activity field, so the error description mentions only the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_multiple_0, "method 'onClick'");
    multiple0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multiple_1, "method 'onClick'");
    multiple1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multiple_2, "method 'onClick'");
    multiple2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multiple_3, "method 'onClick'");
    multiple3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multiple_4, "method 'onClick'");
    multiple4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multiple_5, "method 'onClick'");
    multiple5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multiple_6, "method 'onClick'");
    multiple6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Stud, clear and opposite follow the same pattern: they are looked up, stored here, and
    // forwarded to onClick.
    view = Utils.findRequiredView(source, R.id.tv_stud, "method 'onClick'");
    studView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_opposite, "method 'onClick'");
    oppositeView = view;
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
    // target is copied to a local and the field is nulled first. A second unbind then finds null
    // and throws.
    LuckySixteenCustomPatternAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding views after unbinding.
    target.titleBarView = null;
    target.xrv = null;
    target.tv_account = null;
    target.et_name = null;
    target.bt_confirm = null;

    // Each stored view is non-null here because the constructor's required lookups would have
    // failed otherwise. Removing the listeners breaks the link from each view back to the
    // activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    multiple0View.setOnClickListener(null);
    multiple0View = null;
    multiple1View.setOnClickListener(null);
    multiple1View = null;
    multiple2View.setOnClickListener(null);
    multiple2View = null;
    multiple3View.setOnClickListener(null);
    multiple3View = null;
    multiple4View.setOnClickListener(null);
    multiple4View = null;
    multiple5View.setOnClickListener(null);
    multiple5View = null;
    multiple6View.setOnClickListener(null);
    multiple6View = null;
    studView.setOnClickListener(null);
    studView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    oppositeView.setOnClickListener(null);
    oppositeView = null;
  }
}

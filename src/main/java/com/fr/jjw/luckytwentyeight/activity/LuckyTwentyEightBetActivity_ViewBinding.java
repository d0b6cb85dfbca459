/*
 * Connects LuckyTwentyEightBetActivity to its layout. It resolves eight required views into the
 * activity's fields. It also attaches a debounced listener to twelve clickable views, and every
 * one of them forwards to the activity's single onClick, which must tell them apart by view id.
 * Adding a button therefore needs a new id, a new array slot and a new case in that handler
 * together. unbind first nulls the fields, then detaches every listener through clickViews, and it
 * refuses a second call.
 */
package com.fr.jjw.luckytwentyeight.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fr.jjw.R;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/** ButterKnife binding of LuckyTwentyEightBetActivity: its bound views and click handlers. */
public class LuckyTwentyEightBetActivity_ViewBinding implements Unbinder {
  private LuckyTwentyEightBetActivity target;
  private View[] clickViews;

  @UiThread
  public LuckyTwentyEightBetActivity_ViewBinding(LuckyTwentyEightBetActivity target) {
    // Uses the decor view as the search root, so it only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyTwentyEightBetActivity_ViewBinding(final LuckyTwentyEightBetActivity target, View source) {
    this.target = target;
    // Each lookup throws if the id is absent or the view has a different class, so the layout and
    // these types must stay in step.
    target.rl_titlebar = Utils.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rl_titlebar'", RelativeLayout.class);
    target.rl_left = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    target.tv_beans = Utils.findRequiredViewAsType(source, R.id.tv_beans, "field 'tv_beans'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    // The array size must equal the number of slots filled below, here indices 0 to 11. unbind
    // walks every slot, and a slot left null would throw there.
    clickViews = new View[12];
    // The stud, last-period, clear, multiple and opposite views are click sources only; the
    // activity keeps no field for them.
    clickViews[0] = Utils.findRequiredView(source, R.id.tv_stud, "method 'onClick'");
    clickViews[0].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clickViews[1] = Utils.findRequiredView(source, R.id.tv_last_period, "method 'onClick'");
    clickViews[1].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clickViews[2] = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    clickViews[2].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_multiple_0 to tv_multiple_6 fill slots 3 to 9 in order, so the slot is the multiple
    // number plus 3; for example, tv_multiple_4 sits in slot 7.
    clickViews[3] = Utils.findRequiredView(source, R.id.tv_multiple_0, "method 'onClick'");
    clickViews[3].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clickViews[4] = Utils.findRequiredView(source, R.id.tv_multiple_1, "method 'onClick'");
    clickViews[4].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clickViews[5] = Utils.findRequiredView(source, R.id.tv_multiple_2, "method 'onClick'");
    clickViews[5].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clickViews[6] = Utils.findRequiredView(source, R.id.tv_multiple_3, "method 'onClick'");
    clickViews[6].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clickViews[7] = Utils.findRequiredView(source, R.id.tv_multiple_4, "method 'onClick'");
    clickViews[7].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clickViews[8] = Utils.findRequiredView(source, R.id.tv_multiple_5, "method 'onClick'");
    clickViews[8].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clickViews[9] = Utils.findRequiredView(source, R.id.tv_multiple_6, "method 'onClick'");
    clickViews[9].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Slot 10 takes the opposite button between the multiples and confirm. Changing the order only
    // moves slots, because each listener works alone.
    clickViews[10] = Utils.findRequiredView(source, R.id.tv_opposite, "method 'onClick'");
    clickViews[10].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // bt_confirm is both a bound field and the last click slot; this second lookup returns the
    // same Button as the field above.
    clickViews[11] = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    clickViews[11].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means the bindings were already released, so a second call stops here before
    // touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rl_titlebar = null;
    target.rl_left = null;
    target.tv_title = null;
    target.tv_right = null;
    target.bt_confirm = null;
    target.tv_beans = null;
    target.tv_account = null;
    target.xrv = null;
    // The target is dropped before the loop, which only needs clickViews.
    target = null;
    // Setting each listener to null releases the anonymous listeners' capture of the activity, so
    // views kept elsewhere no longer keep it reachable.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}

/*
 * Connects RedPacketHomeActivity to its views: the constructor finds six required views by id and
 * wires four of them to the activity's onClick through debouncing listeners, and unbind clears the
 * fields and listeners exactly once.
 */
package com.fr.jjw.redpacket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fr.jjw.R;
import android.widget.RelativeLayout;
import com.fr.jjw.view.TitleBarView;
import com.gongwen.marqueen.MarqueeView;

/** ButterKnife binding of RedPacketHomeActivity: its bound views and click handlers. */
public class RedPacketHomeActivity_ViewBinding implements Unbinder {
  private RedPacketHomeActivity target;
  private View[] clickViews;

  @UiThread
  public RedPacketHomeActivity_ViewBinding(RedPacketHomeActivity target) {
    // The decor view is the search root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketHomeActivity_ViewBinding(final RedPacketHomeActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws IllegalStateException naming the field when an id is missing
    // or of another type, so layout and fields must stay in step.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    target.rl_sign_up = Utils.findRequiredViewAsType(source, R.id.rl_sign_up, "field 'rl_sign_up'", RelativeLayout.class);
    target.rl_get = Utils.findRequiredViewAsType(source, R.id.rl_get, "field 'rl_get'", RelativeLayout.class);
    target.rl_send = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rl_send'", RelativeLayout.class);
    target.rl_rule = Utils.findRequiredViewAsType(source, R.id.rl_rule, "field 'rl_rule'", RelativeLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    // The four layouts are looked up a second time as click sources; clickViews keeps them so
    // unbind can detach each listener.
    clickViews = new View[4];
    clickViews[0] = Utils.findRequiredView(source, R.id.rl_sign_up, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks from any debounced view until the main thread
    // runs its posted reset, so a double tap reaches onClick once.
    clickViews[0].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clickViews[1] = Utils.findRequiredView(source, R.id.rl_get, "method 'onClick'");
    clickViews[1].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clickViews[2] = Utils.findRequiredView(source, R.id.rl_send, "method 'onClick'");
    clickViews[2].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    clickViews[3] = Utils.findRequiredView(source, R.id.rl_rule, "method 'onClick'");
    clickViews[3].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran; clearing it below makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleBarView = null;
    target.rl_sign_up = null;
    target.rl_get = null;
    target.rl_send = null;
    target.rl_rule = null;
    target.marqueeView = null;
    target = null;
    // Detaching the listeners removes the views' references to the activity held by the anonymous
    // listeners.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}

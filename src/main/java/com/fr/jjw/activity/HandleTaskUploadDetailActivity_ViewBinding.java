/*
 * Wires the detail activity's views by id and routes clicks on its three image views to onClicke.
 * The constructor looks up every view in the given root, which is the window's decor view by
 * default, and assigns each to the activity's fields. It also keeps the clickable views, so that
 * unbind can later detach their listeners and clear all references.
 */
package com.fr.jjw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class HandleTaskUploadDetailActivity_ViewBinding implements Unbinder {
  private HandleTaskUploadDetailActivity target;

  private View iv0View;

  private View iv1View;

  private View iv2View;

  @UiThread
  public HandleTaskUploadDetailActivity_ViewBinding(HandleTaskUploadDetailActivity target) {
    // With no root given, the whole window's decor view is searched, so this has to run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandleTaskUploadDetailActivity_ViewBinding(HandleTaskUploadDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type; the quoted text names the field in that error.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_0, "field 'iv_0' and method 'onClicke'");
    target.iv_0 = Utils.castView(view, R.id.iv_0, "field 'iv_0'", ImageView.class);
    iv0View = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap opens the preview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicke(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv_1' and method 'onClicke'");
    target.iv_1 = Utils.castView(view, R.id.iv_1, "field 'iv_1'", ImageView.class);
    iv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicke(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2, "field 'iv_2' and method 'onClicke'");
    target.iv_2 = Utils.castView(view, R.id.iv_2, "field 'iv_2'", ImageView.class);
    iv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicke(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleTaskUploadDetailActivity target = this.target;
    // Unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.tv_status = null;
    target.tv_reason = null;
    target.tv_account = null;
    target.iv_0 = null;
    target.iv_1 = null;
    target.iv_2 = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the activity through the anonymous listener.
    iv0View.setOnClickListener(null);
    iv0View = null;
    iv1View.setOnClickListener(null);
    iv1View = null;
    iv2View.setOnClickListener(null);
    iv2View = null;
  }
}

/*
 * Attaches HandleUploadActivity's views by id and routes upload button clicks to its onClick.
 * Views are looked up in the supplied root, or in the window's decor view by default. unbind
 * clears the activity's fields and the button's listener, and it may be called only once.
 */
package com.fr.jjw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fr.jjw.R;
import com.fr.jjw.view.TitleBarView;

public class HandleUploadActivity_ViewBinding implements Unbinder {
  private HandleUploadActivity target;

  private View uploadView;

  @UiThread
  public HandleUploadActivity_ViewBinding(HandleUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandleUploadActivity_ViewBinding(HandleUploadActivity target, View source) {
    this.target = target;

    View view;
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBarView, "field 'titleBarView'", TitleBarView.class);
    // The button is kept in uploadView so that unbind can remove its listener. The debouncing
    // listener drops a repeated click that arrives before the first is handled, so a rapid double
    // tap starts one upload.
    view = Utils.findRequiredView(source, R.id.bt_upload, "field 'bt_upload' and method 'onClick'");
    target.bt_upload = Utils.castView(view, R.id.bt_upload, "field 'bt_upload'", Button.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // As with every lookup here, a missing or wrongly typed view throws at bind time, and the
    // message names the field.
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleUploadActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_account = null;
    target.tv_tip = null;
    target.rv = null;
    target.titleBarView = null;
    target.bt_upload = null;
    target.et_account = null;

    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}

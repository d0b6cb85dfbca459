/*
 * Binds the name, phone and address TextViews, the edit and delete LinearLayouts and the checkbox
 * of an AddressListActivityAdapter.ViewHolder to the views with matching ids in the row. unbind
 * nulls each of these fields. Construction has to come before unbind, and unbind works once; a
 * second call throws IllegalStateException because the target was already cleared.
 */
package com.fr.jjw.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class AddressListActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressListActivityAdapter.ViewHolder target;

  @UiThread
  public AddressListActivityAdapter$ViewHolder_ViewBinding(AddressListActivityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at construction if the row layout lacks the id or holds a view of another
    // class, and the field is named in the message.
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_userName = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.ll_edit = null;
    target.ll_delete = null;
    target.cb = null;
  }
}

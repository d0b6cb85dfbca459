/*
 * Fills the three text fields and the two line views of a LogisticsActivityAdapter.ViewHolder from
 * an inflated logistics row, and clears them on unbind. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's class name. A second unbind throws because the
 * holder reference is already null.
 */
package com.fr.jjw.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fr.jjw.R;

public class LogisticsActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogisticsActivityAdapter.ViewHolder holder;

  @UiThread
  public LogisticsActivityAdapter$ViewHolder_ViewBinding(LogisticsActivityAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.tv_logistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tv_logistics'", TextView.class);
    holder.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    holder.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    // The two lines are plain Views, so the untyped lookup is used. It still throws if the id is
    // missing from the row.
    holder.v_top = Utils.findRequiredView(source, R.id.v_top, "field 'v_top'");
    holder.v_bottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'v_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivityAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_logistics = null;
    holder.tv_time = null;
    holder.tv_day = null;
    holder.v_top = null;
    holder.v_bottom = null;
  }
}

/*
 * Tracker for drift ads. Each lifecycle method first requires a non-null context via ab.a, then
 * sends a SIGMOB_TRACKING event under DRIFT with the unit's ad slot id. start and click also pass
 * an a_2 event to y.a; close does not.
 */
package com.sigmob.sdk.a;

import android.content.Context;

import com.sigmob.sdk.base.c.y;
import com.sigmob.sdk.base.common.b_2;
import com.sigmob.sdk.base.common.d.ab;
import com.sigmob.sdk.base.common.i;
import com.sigmob.sdk.base.common.m;
import com.sigmob.sdk.base.models.BaseAdUnit;

import java.util.HashMap;
import java.util.Map;

public class c extends i {

  /**
   * Unlike the similar method in b, this adds no placement_id option and passes the placement only
   * as an argument.
   */
  private void a(String tag, String category, BaseAdUnit adUnit, String placementId) {

    com.sigmob.sdk.base.common.b.a_2 eventManager = com.sigmob.sdk.base.common.b.a_2.a();
    Map<String, String> options = new HashMap();
    if (tag != null)
      options.put("sub_category", tag);

    options.put("platform", "sigmob");
    options.put(m.i, "3");
    eventManager.a(adUnit, com.sigmob.sdk.base.common.b.c.SIGMOB_TRACKING, b_2.DRIFT, placementId, category, options);
  }

  /**
   * Called by b at loadend: it creates a tracker and binds the unit through the inherited
   * a(BaseAdUnit).
   */
  public static c c(BaseAdUnit adUnit) {
    c drftAdTracker = new c();
    drftAdTracker.a(adUnit);
    return drftAdTracker;
  }

  @Override
  public void a(Context context, int currentPosition, BaseAdUnit adUnit) {
    ab.a(context, "context cannot be null");
    a(null, "start", adUnit, adUnit.getAdslot_id());
    y.a(adUnit, com.sigmob.sdk.base.common.a_2.AD_START);
  }


  @Override
  public void a(BaseAdUnit adUnit) {
    super.a(adUnit);
  }

  @Override
  public void b(Context context, int currentPosition, BaseAdUnit adUnit) {
    ab.a(context, "context cannot be null");
    a(null, "click", adUnit, adUnit.getAdslot_id());
    y.a(adUnit, com.sigmob.sdk.base.common.a_2.AD_CLICK);
  }

  @Override
  public void c(Context context, int currentPosition, BaseAdUnit adUnit) {
    ab.a(context, "context cannot be null");
    a(null, "close", adUnit, adUnit.getAdslot_id());
  }
}

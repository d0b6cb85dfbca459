/*
 * Drives one placement's drift ad from request to close. c() logs an init event and sends a
 * LoadAdRequest through k.a, with this object as the callback. The callbacks record tracking
 * events, keep the returned ad unit in c_3, build the tracker g at loadend, and post each outcome
 * to the listener on the main thread. a() shows the loaded ad, d() clears the unit and tracker,
 * and b() returns f.b() when f exists.
 */
package com.sigmob.sdk.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sigmob.sdk.base.c.k;
import com.sigmob.sdk.base.c.l;
import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.base.common.b_2;
import com.sigmob.sdk.base.common.m;
import com.sigmob.sdk.base.common.p;
import com.sigmob.sdk.base.common.y;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.LoadAdRequest;
import com.sigmob.sdk.base.models.SigmobError;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class b implements l,p {

  private Context d;
  a_2 a;
  String e;
  private Handler b_3;
  private d f;
  private c g;
  private BaseAdUnit c_3;


  /**
   * An empty placement or a null context reports ERROR_SIGMOB_REQUEST directly and returns before
   * any field is set, so d, e, f and b_3 stay null on such an object.
   */
  public b(Context context, String placement, a_2 listener) {
    if (TextUtils.isEmpty(placement)) {
      com.sigmob.sdk.base.common.c.a_2.f("placement is empty");

      if (listener != null)
        listener.onDriftAdError(SigmobError.ERROR_SIGMOB_REQUEST, placement);

      return;
    }

    if (context == null) {
      com.sigmob.sdk.base.common.c.a_2.f("context is null");

      if (listener != null)
        listener.onDriftAdError(SigmobError.ERROR_SIGMOB_REQUEST, placement);
      return;
    }
    this.d = context;
    this.e = placement;

    this.a = listener;
    this.f = new d(this);
    // Bound to the main looper, so every posted listener callback runs on the UI thread.
    this.b_3 = new Handler(Looper.getMainLooper());

  }

  private void a(final SigmobError errorCode, final String placementId) {
    com.sigmob.sdk.base.common.c.a_2.c("onDriftError: " + errorCode + " :placementId: " + placementId);
    b_3.post(new Runnable() {
      @Override
      public void run() {
        if (a != null)
          a.onDriftAdError(errorCode, placementId);
      }
    });
  }

  private void a(String category, BaseAdUnit adUnit, int code, String msg) {
    com.sigmob.sdk.base.common.b.a_2 eventManager = com.sigmob.sdk.base.common.b.a_2.a();
    Map<String, String> options = new HashMap();
    options.put("category", category);
    options.put("sub_category", String.valueOf(code));
    options.put("error_message", msg);
    eventManager.a(adUnit, com.sigmob.sdk.base.common.b.c.SIGMOB_ERROR, b_2.DRIFT, null, category, options);
  }


  /**
   * Sends a SIGMOB_TRACKING event. sub_category is added only for a non-null tag, while platform,
   * placement_id and the m.i key (value "3") are always set.
   */
  private void a(String tag, String category, BaseAdUnit adUnit, String placementId) {

    com.sigmob.sdk.base.common.b.a_2 eventManager = com.sigmob.sdk.base.common.b.a_2.a();
    Map<String, String> options = new HashMap();
    if (tag != null)
      options.put("sub_category", tag);

    options.put(m.i, "3");
    options.put("platform", "sigmob");
    options.put("placement_id", placementId);

    eventManager.a(adUnit, com.sigmob.sdk.base.common.b.c.SIGMOB_TRACKING, b_2.DRIFT, placementId, category, options);
  }

  /**
   * 请求广告
   */
  public void c() {

    a("init", "request", null, e);

    LoadAdRequest loadAdRequest = new LoadAdRequest(com.sigmob.sdk.base.common.d.b.w().a(), e, null);
    k.a(y.a().j(), b_2.DRIFT, null, loadAdRequest, this);
  }

  /**
   * 展示已加载的广告，未加载完成时回调播放错误
   */
  public void a() {
    // Tracker, ad unit, context and f must all exist; the unit is set only by the respond callback
    // and the tracker only by loadend. If any is missing, onDriftAdError(ERROR_SIGMOB_AD_PLAY) is
    // called directly, not posted.
    if (g == null || this.c_3 == null || this.d == null || f == null) {
      if (this.a != null)
        a.onDriftAdError(SigmobError.ERROR_SIGMOB_AD_PLAY, e);
    } else {
      this.g.b(d, 0, c_3);
      this.f.a(d, c_3);
    }


  }

  /**
   * 处理跳转逻辑
   */
  public void a(Context context, String clickUrl) {
    // The click is logged even when no ad unit is stored. The activity launch is posted only when
    // c_3 exists, and it uses the request id's hash code as its last argument.
    a(null, "click", this.c_3, e);
    if (c_3 != null) {
      b_3.post(new Runnable() {
        @Override
        public void run() {
          AdActivity.b(d, AdActivity.class, c_3, c_3.getRequestId().hashCode());

        }
      });
    }

  }


  @Override
  public void a(BaseAdUnit adUnit) {
    a(null, "loadstart", adUnit, adUnit.getadslot_id());
  }

  @Override
  public void b(BaseAdUnit adUnit) {
    // The tracker is built from the stored c_3, which the respond callback saved, not from the
    // adUnit passed in here.
    this.g = c.c(this.c_3);
    a("1", "loadend", adUnit, adUnit.getadslot_id());

    b_3.post(new Runnable() {
      @Override
      public void run() {
        if (a != null)
          a.onDriftAdLoadSuccess(e);
      }
    });
  }


  @Override
  public void a(BaseAdUnit adUnit, String msg) {
    // Logs the failed loadend with tag "0" plus an error event carrying
    // ERROR_SIGMOB_FILE_DOWNLOAD's code, while the listener is told ERROR_SIGMOB_NO_FILL.
    a("0", com.sigmob.sdk.base.common.b.b.LOADEND.a(), adUnit, adUnit.getadslot_id());
    a(com.sigmob.sdk.base.common.b.b.LOADEND.a(), adUnit, SigmobError.ERROR_SIGMOB_FILE_DOWNLOAD.getErrorCode(), msg);

    b_3.post(new Runnable() {
      @Override
      public void run() {
        if (a != null)
          a.onDriftAdLoadError(SigmobError.ERROR_SIGMOB_NO_FILL, e);
      }
    });
  }

  @Override
  public void b(BaseAdUnit adUnit, String msg) {
    a("1", "respond", adUnit, e);
    // Keeps the unit for the later show, click and close steps, then hands it to f with the
    // request id's hash code as broadcastIdentifier.
    this.c_3 = adUnit;

    Map broadcastIntents = new HashMap();
    broadcastIntents.put("AD_UNIT_KEY", adUnit);
    broadcastIntents.put("broadcastIdentifier", (long) adUnit.getRequest_id().hashCode());
    f.a(d, broadcastIntents, adUnit);
  }

  @Override
  public void a(SigmobError error, String msg, String placementId) {
    a(com.sigmob.sdk.base.common.b.b.RESPOND.a(), null, error.getErrorCode(), msg);
    a("0", com.sigmob.sdk.base.common.b.b.RESPOND.a(), null, this.e);
    // Both log events carry a null ad unit, then onDriftAdError is posted with the placement id
    // received from the callback.
    a(error, placementId);
  }

  @Override
  public void c(BaseAdUnit adUnit) {
    this.g.a(d, 0, c_3);

    b_3.post(new Runnable() {
      @Override
      public void run() {
        if (a != null)
          a.onDriftAdDidShowSuccess(e);
      }
    });
  }


  @Override
  public void d(BaseAdUnit adUnit) {

  }

  @Override
  public void e(BaseAdUnit adUnit) {
    // Close is logged and posted only while an ad unit is stored, so a close that arrives after
    // d() is ignored.
    if (this.c_3 != null) {
      a(null, "close", this.c_3, this.c_3.getadslot_id());
      b_3.post(new Runnable() {
        @Override
        public void run() {
          if (a != null)
            a.onDriftAdClosed(e);
        }
      });

    }

  }


  public File b() {
    if (f != null)
      return f.b();

    return null;
  }

  public void d() {
    this.c_3 = null;
    this.g = null;
  }

  public void e() {
    a(null, "close_drift", this.c_3, e);
  }
}

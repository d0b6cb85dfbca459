// Stand-in for the Sigmob ad SDK internals (com.sigmob.sdk, obfuscated names as its drift-ad classes a.b and a.c
// call them): no network; a drift ad is answered by a local ad unit, loads, shows and closes.
// Drift ad material and display: a(context, extras, unit) prepares the ad (nothing to download), a(context, unit)
// shows it, and it closes; b() is the prepared material's folder.
package com.sigmob.sdk.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sigmob.sdk.base.common.p;
import com.sigmob.sdk.base.models.BaseAdUnit;

import java.io.File;
import java.util.Map;

public class d {
    private final p listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private File folder;

    public d(p listener) {
        this.listener = listener;
    }

    public void a(Context context, Map extras, final BaseAdUnit adUnit) {
        folder = new File(context.getCacheDir(), "sigmob");
        folder.mkdirs();
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.a(adUnit);
                listener.b(adUnit);
            }
        });
    }

    public void a(Context context, final BaseAdUnit adUnit) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.c(adUnit);
                listener.e(adUnit);
            }
        });
    }

    public File b() {
        return folder;
    }
}

// Stand-in for the Pangle (ByteDance) ad SDK, com.bytedance.sdk.openadsdk: no network; an ad loads at once, shows
// and closes, and a rewarded video reports that it was watched through.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTNativeExpressAd {
    /** Interaction type reported with show and click: opens a landing page. */
    private static final int INTERACTION_TYPE_BROWSER = 2;
    private final Context context;
    private final AdSlot slot;
    private AdInteractionListener listener;
    private View expressView;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getExpressAdView() {
        return expressView;
    }

    /** Renders the ad into a plain view of the requested size. */
    public void render() {
        final AdInteractionListener l = listener;
        TTAdNative.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    if (l != null) l.onRenderFail(null, "no context", 101);
                    return;
                }
                TextView view = new TextView(context);
                view.setText("AD");
                view.setGravity(Gravity.CENTER);
                view.setBackgroundColor(Color.LTGRAY);
                expressView = view;
                if (l != null) l.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
            }
        });
    }

    /** Shows the interstitial; it is shown and then dismissed. */
    public void showInteractionExpressAd(Activity activity) {
        final AdInteractionListener l = listener;
        TTAdNative.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (l == null) return;
                l.onAdShow(expressView, INTERACTION_TYPE_BROWSER);
                l.onAdDismiss();
            }
        });
    }

    public interface AdInteractionListener {
        void onAdDismiss();

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}

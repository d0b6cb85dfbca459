// Stand-in for the H5 mini-game SDK's game screen (com.cyvaza.gamesdk.activity.H5GameActivity). The game platform
// is a web service that is not rebuilt: the screen hosts a WebView with a small local page in its place, and the
// SDK's JsBridge (app.h5ad) as "H5GameSdk", through which a game asks for ads, orientation and exit. Views added
// with addCusDragView float over the game and can be dragged.
package com.cyvaza.gamesdk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.cyvaza.opensdk.CusDragViewListener;
import com.cyvaza.opensdk.H5GameConfig;
import com.cyvaza.opensdk.H5GameExitConfirm;
import com.cyvaza.opensdk.H5GameExitListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class H5GameActivity extends Activity {
    private static final String TAG = "H5GameSdk";
    private static H5GameConfig config;
    private static final List<Pair<View, CusDragViewListener>> DRAG_VIEWS = new ArrayList<>();

    private WebView webView;
    private Object jsBridge;
    private int startOrientation;

    public static void setConfig(H5GameConfig gameConfig) {
        config = gameConfig;
    }

    public static H5GameConfig getConfig() {
        return config;
    }

    public static void addCusDragView(View view, CusDragViewListener listener) {
        DRAG_VIEWS.add(new Pair<>(view, listener));
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (config == null) {
            Toast.makeText(this, "H5GameSdk.init was not called", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        startOrientation = getRequestedOrientation();
        FrameLayout root = new FrameLayout(this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // The SDK's bridge (app.h5ad.JsBridge) is found by name, as the page's calls are.
        try {
            jsBridge = Class.forName("app.h5ad.JsBridge").getConstructor(H5GameActivity.class, H5GameConfig.class)
                    .newInstance(this, config);
            webView.addJavascriptInterface(jsBridge, TAG);
        } catch (ReflectiveOperationException e) {
            onError("no JsBridge: " + e);
        }
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (Pair<View, CusDragViewListener> pair : DRAG_VIEWS) addDragView(root, pair.first, pair.second);
        setContentView(root);
        long gid = getIntent().getLongExtra("gid", 0);
        webView.loadDataWithBaseURL(null, page(gid), "text/html", "utf-8", null);
    }

    private String page(long gid) {
        String user = TextUtils.htmlEncode(config.getUname() == null ? "" : config.getUname());
        return "<html><body><h3>H5 " + (gid > 0 ? "game " + gid : "games") + "</h3><p>" + user + "</p>"
                + "<button onclick=\"H5GameSdk.callNative('onAdPlayed','playAd','[0]')\">video ad</button> "
                + "<button onclick=\"H5GameSdk.callNative('onExit','exit','[]')\">exit</button></body></html>";
    }

    private void addDragView(FrameLayout root, final View view, final CusDragViewListener listener) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnTouchListener(new View.OnTouchListener() {
            private float dx;
            private float dy;

            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (listener != null) listener.onMove(e);
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    dx = v.getX() - e.getRawX();
                    dy = v.getY() - e.getRawY();
                } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    v.setX(e.getRawX() + dx);
                    v.setY(e.getRawY() + dy);
                } else if (e.getAction() == MotionEvent.ACTION_UP) {
                    v.performClick();
                }
                return true;
            }
        });
    }

    /** Calls the page's callback function with a value (text, number or boolean). */
    public void invokeCallback(String callbackName, Object value) {
        String arg = value instanceof String ? JSONObject.quote((String) value) : String.valueOf(value);
        runScript(callbackName, arg);
    }

    /** Calls the page's callback function with a result code and message. */
    public void invokeCallback(String callbackName, int code, String message) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
            result.put("message", message);
        } catch (JSONException ignored) {
        }
        runScript(callbackName, result.toString());
    }

    private void runScript(final String callbackName, final String arg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView == null || callbackName == null) return;
                String fn = "window[" + JSONObject.quote(callbackName) + "]";
                webView.evaluateJavascript(fn + " && " + fn + "(" + arg + ")", null);
            }
        });
    }

    public void resetOrientation() {
        setRequestedOrientation(startOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : startOrientation);
    }

    public void onError(String message) {
        Log.e(TAG, String.valueOf(message));
        Toast.makeText(this, String.valueOf(message), Toast.LENGTH_SHORT).show();
    }

    /** Asks the app's exit listener to confirm; without one the screen closes. */
    public void exitWithConfirm() {
        H5GameExitListener exitListener = config == null ? null : config.getExitListener();
        if (exitListener == null) {
            finish();
            return;
        }
        exitListener.confirmToExit(new H5GameExitConfirm() {
            @Override
            public void exit() {
                finish();
            }
        });
    }

    public void exitDirectly() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (config != null && config.getDirectExit() == 0) {
            exitWithConfirm();
        } else {
            exitDirectly();
        }
    }

    @Override
    protected void onDestroy() {
        for (Pair<View, CusDragViewListener> pair : DRAG_VIEWS) {
            if (pair.first.getParent() instanceof ViewGroup) ((ViewGroup) pair.first.getParent()).removeView(pair.first);
        }
        if (webView != null) webView.destroy();
        webView = null;
        if (config != null && config.getAdPlayListener() != null) config.getAdPlayListener().onClosed();
        super.onDestroy();
    }
}

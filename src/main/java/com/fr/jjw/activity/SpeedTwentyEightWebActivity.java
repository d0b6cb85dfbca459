/*
 * Hosts a ProgressWebView that opens a guessing-game page on the app server. When the user is
 * logged in, the URL carries the stored id and row_id, and the stored cookie is first written into
 * the WebView's CookieManager; otherwise userId is left empty. Links open inside the WebView. If a
 * page finishes on the web login route, the native LoginActivity replaces this screen. Back walks
 * the WebView history, except on the entry page, where it closes the activity.
 */
package com.fr.jjw.activity;

import com.evdevik.jujuwan.logic.login.LoginActivity;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fr.jjw.R;
import com.fr.jjw.base.BaseActivity;
import com.fr.jjw.view.ProgressWebView;

public class SpeedTwentyEightWebActivity extends BaseActivity {
	@BindView(R.id.wv)
	ProgressWebView wv;

	private String url = null;
	/**
	 * Set when a back press closes the screen on an empty history; another press within 2000 ms
	 * always finishes.
	 */
	private long lastBackPressTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_speed_twenty_eight_web);
		ButterKnife.bind(this);
		initSystembar(R.color.title_bar_background_red);
		initWebView();
		loadPage();
	}

	private void initWebView() {
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// Only an exact match on the web login route triggers the native login screen,
				// which then replaces this one.
				if (url.equals("http://m.gamehub.example/#/login")){
					startActivity(LoginActivity.class);
					finish();
				}
			}
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String request) {
				view.loadUrl(request);
				return false;
			}

			// The system calls this overload from API 21 upward; it loads the requested URL in the
			// same WebView.
			@TargetApi(Build.VERSION_CODES.LOLLIPOP)
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					view.loadUrl(request.getUrl().toString());
					return false;
				}
				return false;
			}
		});
	}

	private void loadPage() {
		if (isLogin()) {
			// For example, a stored id of 42 gives userId=42&Flag=0&spm= followed by row_id. A
			// missing id gives 0, and a missing row_id appends the text "null".
			url = "http://m.appserver.example/#/guss/gather?userId=" + sp.getLong("id", 0) + "&Flag=0&spm="
					+ sp.getString("row_id", null);
			// Cookies are written before loadUrl so the first page request carries the session.
			syncCookies(this, url, sp.getString("cookie", null));

			wv.loadUrl(url);

		} else {
			url = "http://m.appserver.example/#/guss/gather?userId=";

			wv.loadUrl(url);
		}

	}
	@Override
	public void onBackPressed() {
		if (System.currentTimeMillis() - lastBackPressTime > 2000) {
			// Any URL containing the entry-page prefix closes the screen rather than walking back
			// through history.
			if (wv.getUrl().contains("http://m.appserver.example/#/guss/gather?userId=")) {
				finish();
				return;
			}
			if (wv.canGoBack()) {
				wv.goBack();
			} else {
				// The time is recorded only on this path, where history is empty and the screen
				// closes.
				lastBackPressTime = System.currentTimeMillis();
				finish();
			}
		} else {
			finish();
		}
	}

	@SuppressWarnings("deprecation")
	public void syncCookies(Context context, String url, String cookie) {
		// Returns early when url or cookie is empty, so with no stored cookie the existing cookies
		// stay as they are.
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(cookie) || TextUtils.isEmpty(cookie)) {
			return;
		}
		// 为url设置cookie
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			// Below API 21, CookieSyncManager must be created before getInstance is called; the
			// sync call below calls getInstance on every API level.
			CookieSyncManager.createInstance(context);
		}
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// Clears all existing cookies first, so only the saved session cookie remains for the
		// page.
		cookieManager.removeSessionCookie();
		cookieManager.removeAllCookie();
		cookieManager.setCookie(url, "" + cookie);
		CookieSyncManager.getInstance().sync();
	}
}

// Stand-in for OkGo 2.x PersistentCookieStore: an OkHttp cookie jar that keeps unexpired cookies
// per host and saves them in the application's SharedPreferences so they outlive the process.
package com.lzy.okgo.cookie.store;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieJar {
    private static final String PREFS = "okgo_cookie";
    private final Map<String, Map<String, Cookie>> cookies = new LinkedHashMap<>();
    private final SharedPreferences prefs;

    public PersistentCookieStore() {
        Application app = currentApplication();
        prefs = app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs == null) return;
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String[] hostAndKey = entry.getKey().split("\\|", 2);
            HttpUrl url = HttpUrl.parse("http://" + hostAndKey[0] + "/");
            Cookie cookie = url == null ? null : Cookie.parse(url, String.valueOf(entry.getValue()));
            if (cookie != null) hostCookies(hostAndKey[0]).put(hostAndKey[1], cookie);
        }
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> map = cookies.get(host);
        if (map == null) cookies.put(host, map = new LinkedHashMap<>());
        return map;
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    public synchronized void saveCookies(HttpUrl url, List<Cookie> list) {
        Map<String, Cookie> map = hostCookies(url.host());
        SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
        for (Cookie cookie : list) {
            String key = key(cookie);
            boolean expired = cookie.expiresAt() < System.currentTimeMillis();
            if (expired) map.remove(key); else map.put(key, cookie);
            if (editor == null) continue;
            if (expired || !cookie.persistent()) editor.remove(url.host() + "|" + key);
            else editor.putString(url.host() + "|" + key, cookie.toString());
        }
        if (editor != null) editor.apply();
    }

    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : hostCookies(url.host()).values()) {
            if (cookie.expiresAt() >= System.currentTimeMillis() && cookie.matches(url)) result.add(cookie);
        }
        return result;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> list) {
        saveCookies(url, list);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return loadCookie(url);
    }
}

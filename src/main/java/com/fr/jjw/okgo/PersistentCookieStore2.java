/*
 * Extends OkGo's PersistentCookieStore so that loading cookies for the exact URL CookieInterceptor
 * handles returns a new empty list, while every other URL gets the parent's saved cookies.
 */
package com.fr.jjw.okgo;

import com.lzy.okgo.cookie.store.PersistentCookieStore;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore2 extends PersistentCookieStore {
    String tag = "PersistentCookieStore2";

    @Override
    public List<Cookie> loadCookie(HttpUrl url) {
        // no stored cookies are sent to this page
        if ("http://m.portal.example/read/current".equals(url.toString())) {
            return new ArrayList<>();
        } else {
            return super.loadCookie(url);
        }
    }
}

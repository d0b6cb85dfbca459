/*
 * An OkHttp interceptor that changes only requests whose full URL string exactly equals one fixed
 * page address. For that page it drops any Cookie header and sets the text held in
 * ConfigInfo.cookieStr instead. Every other request passes through unchanged.
 */
package com.fr.jjw.okgo;

import android.text.TextUtils;

import com.evdevik.jujuwan.config.ConfigInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CookieInterceptor implements Interceptor {
    private static String tag = "CookieInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // only this page gets the stored cookie string instead of its own Cookie header
        if ("http://m.portal.example/read/current".equals(chain.request().url().toString())) {
            // When no cookie string is stored, the request goes out as-is and keeps whatever
            // Cookie header it already had.
            if (TextUtils.isEmpty(ConfigInfo.cookieStr)) {
                return chain.proceed(chain.request());
            }
            Request newRequest = chain.request().newBuilder()
                    .removeHeader("Cookie")
                    .addHeader("Cookie", ConfigInfo.cookieStr)
                    .build();
            return chain.proceed(newRequest);
        } else {
            return chain.proceed(chain.request());
        }
    }
}

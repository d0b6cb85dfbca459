/*
 * Rewrites every response so that a JSONP wrapper like cb(...) is stripped, leaving the inner JSON
 * as a new body with the original content type.
 */
package com.http.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 对获取到的数据进行jsonp格式化
 */

public class JsonpHandleInterceptor implements Interceptor {
    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        okhttp3.Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        MediaType contentType = responseBody.contentType();
        String jsonp = responseBody.string();
        int firstIndex = jsonp.indexOf("(");
        String json = null;
        // Strips only when no double quote comes before the first '('; e.g. cb({"a":1}) has '(' at
        // index 2 and becomes {"a":1}, while {"k":"a(b"} stays unchanged.
        if (firstIndex != -1 && jsonp.lastIndexOf('"', firstIndex) == -1) {
            json = jsonp.substring(firstIndex + 1, jsonp.length() - 1);
        } else {
            json = jsonp;
        }
        return response.newBuilder()
                .body(ResponseBody.create(contentType, json))
                .build();
    }
}

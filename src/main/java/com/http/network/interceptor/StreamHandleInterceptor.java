/*
 * Also unwraps JSONP responses, with a stricter test, and rebuilds the response around the
 * unwrapped text.
 */
package com.http.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class StreamHandleInterceptor implements Interceptor {
    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        okhttp3.Response response = chain.proceed(request);
        response.body().byteStream();

        ResponseBody responseBody = response.body();
        MediaType contentType = responseBody.contentType();
        String jsonp = responseBody.string();
        int firstIndex = jsonp.indexOf("(");
        String json = null;
        // Unwraps only when the body ends with ')' and the text before the first '(' is made of
        // word characters, '$' or dots; e.g. jQuery.cb({"a":1}) becomes {"a":1}.
        if (firstIndex != -1 && jsonp.endsWith(")")
                && jsonp.substring(0, firstIndex).trim().matches("[\\w$.]+")) {
            json = jsonp.substring(firstIndex + 1, jsonp.length() - 1);
        } else {
            json = jsonp;
        }
        // string() consumed the original body, so a fresh one must replace it.
        return response.newBuilder()
                .body(ResponseBody.create(contentType, json))
                .build();
    }
}

/*
 * Logs each response for troubleshooting. After the call completes, it reads the response body
 * without consuming it, formats the status, URL and body into one message, and hands that to an
 * optional IShowLogInterface. It then returns the response unchanged.
 */
package com.http.network.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Okhttp 拦截器日志工具类 用于展示响应数据 网络问题追查
 */
public class ToastLoggerInterceptor implements Interceptor {
    public interface IShowLogInterface{
        void show(String msg);
    }

    private final static Charset UTF8 = Charset.forName("UTF-8");
    private static String TAG = "LoggerInterceptor";
    /**
     * May be null, in which case nothing is shown.
     */
    private IShowLogInterface logInterface;

    public ToastLoggerInterceptor(IShowLogInterface logInterface) {
        this.logInterface = logInterface;
    }

    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            Buffer requestBuffer = new Buffer();
            requestBody.writeTo(requestBuffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            requestBuffer.readString(charset);
        }
        String responseBodyString = null;
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            // UTF-8 is used when the body declares no content type or the type carries no charset
            // parameter.
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    // If the declared charset is unsupported, charset stays UTF-8.
                    e.printStackTrace();
                }
            }
            // Reading a clone leaves the buffered bytes in place, so the caller can still read the
            // full response body afterwards.
            responseBodyString = buffer.clone().readString(charset);
        }
        // Example: a 200 OK reply yields a message with "200 OK", the request URL and the body
        // text; the body shows as null when the response has none.
        String msg = String.format("收到响应\n%s %s\n请求url：%s\n响应body：%s",
                response.code(),response.message(),
                response.request().url(),responseBodyString
        );

        if (logInterface!=null)
            logInterface.show(msg);

        return response;
    }
}

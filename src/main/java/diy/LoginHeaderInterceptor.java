/*
 * OkHttp interceptor that passes the request on unchanged, reads the spm and Authorization headers
 * from the response and reports them to an ILoginHeader listener, returning the response as is.
 */
package diy;

import android.util.Log;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Header interceptor for obtaining the returned information
 */



public class LoginHeaderInterceptor implements Interceptor {

    private ILoginHeader interfaces;

    public LoginHeaderInterceptor(ILoginHeader interfaces) {
        this.interfaces = interfaces;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response proceed = chain.proceed(request);
        Headers headers = proceed.headers();
        // A missing header yields null and is passed on as null.
        String spm = headers.get("spm");
        String authorization = headers.get("Authorization");
        Log.e("LoginHeaderInterceptor", "spm " + spm);
        // the token itself is not logged
        Log.e("LoginHeaderInterceptor", "authorization " + (authorization != null ? "present" : "null"));

        // Without a listener the headers are only logged; the third argument is always empty.
        if (interfaces!=null)
            interfaces.headerMessage(spm, authorization,"");

        return proceed;
    }
}

// Stand-in for OkGo 2.x (com.lzy.okgo.OkGo): the shared OkHttp 3 client, request factory and
// common headers, and the config chain (debug, setConnectTimeout, setCacheMode, setCacheTime,
// setRetryCount, setCookieStore, setCertificates, addInterceptor).
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkGo {
    private static OkGo instance;

    private final Handler delivery = new Handler(Looper.getMainLooper());
    private OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private OkHttpClient client;
    private HttpHeaders commonHeaders;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private long cacheTime = -1L;
    private int retryCount;

    private OkGo() {
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) instance = new OkGo();
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = builder.build();
        return client;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** Cancels every queued or running call whose tag equals the given one. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        OkHttpClient c = getOkHttpClient();
        for (Call call : c.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : c.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public OkGo addCommonHeaders(HttpHeaders headers) {
        if (commonHeaders == null) commonHeaders = new HttpHeaders();
        commonHeaders.putAll(headers);
        return this;
    }

    // ---- configuration chain (debug, timeout, cache, retry, cookies, certificates, interceptors)

    private synchronized OkGo rebuild() {
        client = null;
        return this;
    }

    /** Logs each request line and response code under the given tag at the given level. */
    public OkGo debug(final String tag, final Level level, final boolean printStack) {
        // This stub logs only the method, URL and response code. OkGo 2.x's debug adds an
        // HttpLoggingInterceptor that prints whole requests and responses, headers and bodies
        // included.
        final Logger logger = Logger.getLogger(tag);
        builder.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
                okhttp3.Request request = chain.request();
                logger.log(level, "--> " + request.method() + " " + request.url());
                try {
                    okhttp3.Response response = chain.proceed(request);
                    logger.log(level, "<-- " + response.code() + " " + request.url());
                    return response;
                } catch (java.io.IOException ex) {
                    if (printStack) logger.log(level, "<-- failed " + request.url(), ex);
                    throw ex;
                }
            }
        });
        return rebuild();
    }

    /** Connect timeout in milliseconds. */
    public OkGo setConnectTimeout(long millis) {
        builder.connectTimeout(millis, TimeUnit.MILLISECONDS);
        return rebuild();
    }

    /**
     * In this stub the cache mode and cache time are only stored: no request reads them, so every
     * call goes to the network. OkGo 2.x applies the cache mode to each request.
     */
    public OkGo setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    /** Cache lifetime in milliseconds, -1 for never expiring. */
    public OkGo setCacheTime(long millis) {
        cacheTime = millis;
        return this;
    }

    public OkGo setRetryCount(int retries) {
        retryCount = retries;
        return this;
    }

    public OkGo setCookieStore(PersistentCookieStore store) {
        builder.cookieJar(store);
        return rebuild();
    }

    /** Trusts the given certificates in addition to none other; an empty list keeps the defaults. */
    public OkGo setCertificates(InputStream... certificates) {
        if (certificates == null || certificates.length == 0) return this;
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            int index = 0;
            for (InputStream in : certificates) {
                keyStore.setCertificateEntry(Integer.toString(index++), factory.generateCertificate(in));
                in.close();
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            X509TrustManager trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, new javax.net.ssl.TrustManager[]{trustManager}, null);
            builder.sslSocketFactory(ssl.getSocketFactory(), trustManager);
        } catch (Exception ex) {
            throw new IllegalArgumentException(ex);
        }
        return rebuild();
    }

    public OkGo addInterceptor(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        return rebuild();
    }
}

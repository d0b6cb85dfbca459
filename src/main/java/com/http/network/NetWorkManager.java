/*
 * Static facade over Retrofit and OkHttp: the factory methods return request builders, and a
 * builder calls createService for a fresh ApiService when it sends. All services derive their
 * client from one lazily built OkHttpClient and read the shared Config. cancelTag hands off to
 * ApiManager's registry of running calls.
 */
package com.http.network;

import android.app.Application;

import com.http.network.api.ApiService;
import com.http.network.core.ApiCache;
import com.http.network.core.ApiManager;
import com.http.network.request.GetRequest;
import com.http.network.request.UploadRequest;

import diy.HttpGetRequest;
import diy.HttpPostRequest;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Entry point of the network layer. ApiGet/ApiPost read replies of the form
 * {"code":1,"msg":..,"data":..} and hand the data on; GET and UPLOAD hand on the whole reply.
 * Call init(application) and CONFIG().baseUrl(..) once at start; every request then carries the
 * global headers set through CONFIG().globalHeaders(..).
 */
public class NetWorkManager {
    private static final Config CONFIG = new Config();
    private static final ApiCache API_CACHE = new ApiCache();
    /**
     * Built on first use by client(); every service's client is derived from it.
     */
    private static OkHttpClient client;

    public static void init(Application application) {
        RxRetrofitApp.init(application);
    }

    public static Config CONFIG() {
        return CONFIG;
    }

    public static HttpGetRequest ApiGet(String url) {
        return new HttpGetRequest(url);
    }

    public static HttpPostRequest ApiPost(String url) {
        return new HttpPostRequest(url);
    }

    public static GetRequest GET(String url) {
        return new GetRequest(url);
    }

    public static UploadRequest UPLOAD(String url) {
        return new UploadRequest(url);
    }

    public static void cancelTag(Object tag) {
        ApiManager.get().cancel(tag);
    }

    public static ApiCache getApiCache() {
        return API_CACHE;
    }

    /**
     * The service a request calls: on its own base URL when it set one, else the global one, with
     * its own interceptors after the global-header one.
     */
    public static ApiService createService(String baseUrl, List<Interceptor> interceptors) {
        // The global headers as they are when the request is made: a change after it (e.g. the log-out blanking
        // them) does not reach a request already made.
        final Map<String, String> headers = CONFIG.headers();
        // newBuilder shares the base client's connection pool and dispatcher, so building a client
        // per request does not open separate pools.
        OkHttpClient.Builder builder = client().newBuilder();
        builder.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                // A header mapped to null stays in the map but is not sent.
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    if (header.getValue() != null) {
                        // header() replaces any value the request already had under this name
                        // rather than adding a second one.
                        request.header(header.getKey(), header.getValue());
                    }
                }
                return chain.proceed(request.build());
            }
        });
        // Added after the header interceptor, so the request's own interceptors run later and see,
        // and can override, the global headers.
        builder.interceptors().addAll(interceptors);
        OkHttpClient httpClient = builder.build();
        // Retrofit rejects a base URL without a trailing slash, so one is appended when missing.
        String url = baseUrl != null ? baseUrl : CONFIG.baseUrl;
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized so that concurrent first requests build only one base client.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().build();
        }
        return client;
    }

    /**
     * Global settings. Header names are matched without regard to case, so "spm" replaces "Spm".
     */
    public static class Config {
        private String baseUrl;
        /**
         * Example: putting {"Spm": "a"} and then {"spm": "b"} leaves one entry, sent as Spm with
         * value b, because an existing key keeps its spelling when its value is replaced.
         */
        private final Map<String, String> globalHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        public Config baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Merges into the existing headers: keys absent from the argument keep their values, so a
         * header is cleared only by mapping it to null.
         */
        public synchronized Config globalHeaders(Map<String, String> headers) {
            globalHeaders.putAll(headers);
            return this;
        }

        synchronized Map<String, String> headers() {
            // The copy is taken under the same lock as writes, so a service never sees a
            // half-applied merge.
            return new TreeMap<>(globalHeaders);
        }
    }
}

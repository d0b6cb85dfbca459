/*
 * Retrofit interface with four generic calls that differ only in how parameters travel: query
 * string, form fields, query plus a raw body, or multipart parts. Every call returns the raw
 * ResponseBody and leaves parsing to the requests. Through the RxJava2 adapter, each call emits
 * one body, or an error for a non-2xx reply.
 */
package com.http.network.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The calls every request goes through; the url is relative to the base URL or absolute.
 */
public interface ApiService {

    @GET
    Observable<ResponseBody> get(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> post(@Url String url, @FieldMap Map<String, String> params);

    @POST
    Observable<ResponseBody> postBody(@Url String url, @QueryMap Map<String, String> params, @Body RequestBody body);

    @Multipart
    @POST
    Observable<ResponseBody> upload(@Url String url, @Part List<MultipartBody.Part> parts);
}

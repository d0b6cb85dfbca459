/*
 * Converts a raw ResponseBody into a T using Gson and the Type given at construction, and returns
 * the text itself when the target type is String.
 */
package com.http.network.func;

import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class ApiFunc<T> implements Function<ResponseBody, T> {

    private java.lang.reflect.Type type;

    public ApiFunc(java.lang.reflect.Type type) {
        this.type = type;
    }

    @Override
    public T apply(ResponseBody value) throws Exception {

        Gson gson = new Gson();
        T t = null;

        String json;
        try {
            json = value.string();
            Log.e("ApiFunc", "json:" + json);
            // A String target skips Gson, so the body text is returned unparsed.
            if (type.equals(String.class))
                t = (T) json;
            else
                t = gson.fromJson(json, type);
        } catch (IOException e) {
            // On a read failure t stays null, so apply returns null.
            e.printStackTrace();
        } finally {
            value.close();
        }
        return t;
    }
}

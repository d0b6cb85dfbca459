// Stand-in for OkGo 2.x StringCallback under its obfuscated name com.lzy.a.c.e: the response
// body is a String; callers override onSuccess either with an Object or with a String body.
package com.lzy.a.c;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Call;
import okhttp3.Response;

public class e extends AbsCallback<Object> {
    @Override
    public Object convertSuccess(Response response) throws Exception {
        return response.body().string();
    }

    @Override
    public void onSuccess(Object body, Call call, Response response) {
        onSuccess((String) body, call, response);
    }

    public void onSuccess(String body, Call call, Response response) {
    }
}

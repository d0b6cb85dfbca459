// Stand-in for OkGo 2.x StringCallback under its obfuscated name com.lzy.a.c.e: the response
// body reaches onSuccess as a String typed Object.
package com.lzy.a.c;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Response;

public abstract class e extends AbsCallback<Object> {
    @Override
    public Object convertSuccess(Response response) throws Exception {
        return response.body().string();
    }
}

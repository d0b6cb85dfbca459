// Stand-in for OkGo 2.x StringCallback: hands the response body to onSuccess as a String.
package com.lzy.okgo.callback;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertSuccess(Response response) throws Exception {
        return response.body().string();
    }
}

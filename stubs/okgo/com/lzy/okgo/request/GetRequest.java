// Stand-in for OkGo 2.x GetRequest: a GET with its params in the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.RequestBody;

public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected RequestBody body(AbsCallback<?> callback) {
        return null;
    }
}

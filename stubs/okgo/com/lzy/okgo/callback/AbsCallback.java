// Stand-in for OkGo 2.x AbsCallback: converts a response off the main thread; onBefore,
// onSuccess, onError and the progress calls reach the caller on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /**
     * There is no onAfter here. OkGo 2.x's AbsCallback also has onAfter, called once after
     * onSuccess or onError.
     */
    public void onBefore(BaseRequest request) {
    }

    /** Runs on the worker thread; turns the response into the value handed to onSuccess. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }

    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}

/*
 * Both handlers are abstract, so any subclass, anonymous ones included, must implement success and
 * failure.
 */
package com.http.network.callback;

/**
 * Answer of one request, delivered on the main thread: onSuccess with the reply's data parsed into
 * T, or onFail with the reply's error code and message (or an ApiException code for a failed call).
 */
public abstract class ACallback<T> {
    public abstract void onSuccess(T data);

    public abstract void onFail(int errCode, String errMsg);
}

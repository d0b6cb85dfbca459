/*
 * Adapts an Rx stream to an ACallback and takes itself out of ApiManager once the stream ends, on
 * either terminal path.
 */
package com.http.network.subscriber;

import com.http.network.callback.ACallback;
import com.http.network.core.ApiManager;
import com.http.network.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

/**
 * Hands a request's result to its ACallback: the data to onSuccess, an error to onFail with the
 * code and message of ApiException.handleException (the server's own for an error reply).
 */
public class ApiCallbackSubscriber<T> extends DisposableObserver<T> {
    private final ACallback<T> callback;

    public ApiCallbackSubscriber(ACallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(T t) {
        // Called for every item; deregistration waits for onComplete.
        callback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Removal comes first, so it happens even if onFail throws.
        ApiManager.get().remove(this);
        ApiException ex = ApiException.handleException(e);
        callback.onFail(ex.getCode(), ex.getMessage());
    }

    @Override
    public void onComplete() {
        ApiManager.get().remove(this);
    }
}

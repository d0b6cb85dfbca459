/*
 * Turns the error stream of retryWhen into a resubscribe signal. Each error maps either to a
 * timer, whose tick makes retryWhen subscribe again, or to the same error, which ends the stream.
 */
package com.http.network.func;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

/**
 * For retryWhen: resubscribes after retryDelayMillis when the call could not reach the server
 * (connect failure, timeout, unknown host), at most retryCount times. Replies from the server,
 * error codes included, are not retried.
 */
public class ApiRetryFunc implements Function<Observable<? extends Throwable>, ObservableSource<?>> {
    private final int maxRetries;
    private final int retryDelayMillis;
    /**
     * Counts across all errors of one retryWhen, so the limit is a total rather than a per-failure
     * count; schedule() makes a new instance each time it is applied.
     */
    private int retryCount;

    public ApiRetryFunc(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<? extends Throwable> errors) {
        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) {
                boolean unreached = throwable instanceof ConnectException
                        || throwable instanceof SocketTimeoutException
                        || throwable instanceof UnknownHostException;
                // Short-circuit: only unreachable-server errors use up the count. With maxRetries
                // 1, a first timeout waits and retries; a second one brings the count to 2 and is
                // passed on.
                if (unreached && ++retryCount <= maxRetries) {
                    return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                }
                return Observable.error(throwable);
            }
        });
    }
}

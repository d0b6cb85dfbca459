/*
 * Implementers must handle both progress and failure, since the interface has no default methods.
 */
package com.http.network.callback;

/**
 * Progress of an upload's file part, called on the main thread; onFail when writing the part fails.
 */
public interface UCallback {
    void onProgress(long currentLength, long totalLength, float percent);

    void onFail(int errCode, String errMsg);
}

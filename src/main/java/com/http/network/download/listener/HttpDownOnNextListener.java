package com.http.network.download.listener;

/**
 * 只准用于下载
 */

public abstract class HttpDownOnNextListener<T> {
    /**
     * 成功后回调
     */
    public abstract void onNext(T t);

    /**
     * 开始下载回调
     */
    public abstract void onStart();

    /**
     * 完成下载回调
     */
    public abstract void onComplete();

    /**
     * 下载异常回调
     */
    public void onError(Throwable e) {
    }

    /**
     * 下载进度回调
     */
    public abstract void updateProgress(long readBytes, long totalBytes);

    /**
     * 停止下载回调
     */
    public void onStop() {
    }

    /**
     * 暂停下载回调
     */
    public void onPuase() {
    }
}

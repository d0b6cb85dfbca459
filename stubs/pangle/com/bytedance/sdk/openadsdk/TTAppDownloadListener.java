// Stand-in for the Pangle (ByteDance) ad SDK, com.bytedance.sdk.openadsdk: no network; an ad loads at once, shows
// and closes, and a rewarded video reports that it was watched through.
// The stand-in's ads download nothing, so none of these is called.
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}

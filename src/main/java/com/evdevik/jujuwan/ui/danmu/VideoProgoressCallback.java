/*
 * Single-method callback that reports a progress value as a long.
 */
package com.evdevik.jujuwan.ui.danmu;

public interface VideoProgoressCallback {
    void onProgress(long progress);
}

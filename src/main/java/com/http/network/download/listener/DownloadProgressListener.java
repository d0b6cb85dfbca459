/*
 * Callback reporting bytes read so far against the total length, plus completion.
 */
package com.http.network.download.listener;

public interface DownloadProgressListener {

    void update(long bytesRead, long contentLength, boolean done);
}

/*
 * Download control contract: start, pause or stop one DownloadInfo task, or pause or stop every
 * task at once.
 */
package com.http.network.download.listener;

import com.http.network.download.bean.DownloadInfo;

/**
 * 将所有操作暴露给用户
 */
public interface IDownloadManager {


    void startDownload(DownloadInfo task);

    void pauseDownload(DownloadInfo task);

    void stopDownload(DownloadInfo task);

    void pauseAllDownload();

    void stopAllDownload();


}

package com.http.network.download.bean;

/**
 * A download task handed to IDownloadManager. Nothing in the app builds one or implements the
 * manager, so it carries no members.
 */
public class DownloadInfo {
}

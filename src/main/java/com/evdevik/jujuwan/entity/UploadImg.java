/*
 * Maps an upload reply: errno is an int that reads 0 when unset, and data is the list of returned
 * strings, which stays null until set.
 */
package com.evdevik.jujuwan.entity;

import java.util.List;

/**
 * The reply to an image upload: errno 0 = done, data the urls.
 */
public class UploadImg {
    private int errno;
    private List<String> data;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}

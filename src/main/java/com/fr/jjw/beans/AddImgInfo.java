/*
 * Plain holder for one picked image's path and its delete flag, with no checks.
 */
package com.fr.jjw.beans;

/**
 * An image picked for an upload: its file path, and whether it may be deleted from the list.
 */
public class AddImgInfo {
    private String path;
    /**
     * Defaults to false until set.
     */
    private boolean delete;

    public AddImgInfo() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}

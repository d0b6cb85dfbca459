/*
 * Holds one banner as received from the server: the address of its image and the address a tap
 * opens. Both are plain strings, null until set.
 */
package com.fr.jjw.entity;

/**
 * A home banner as the server sends it: image and link.
 */
public class BannerData {
    private String imageUrl;
    private String linkUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}

/*
 * Holds what one banner page needs: an image address to load, a drawable resource id shown in the
 * meantime, and a link address. The resource id is 0 and the strings are null until set.
 */
package com.fr.jjw.entity;

/**
 * A banner page: the image to load, the picture shown until it loads, and where a tap leads.
 */
public class BannerItem {
    private int defaultImageRes;
    private String imageUrl;
    private String linkUrl;

    public int getDefaultImageRes() {
        return defaultImageRes;
    }

    public void setDefaultImageRes(int defaultImageRes) {
        this.defaultImageRes = defaultImageRes;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}

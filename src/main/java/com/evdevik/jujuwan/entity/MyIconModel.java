package com.evdevik.jujuwan.entity;

/**
 * An icon cell of the avatar grid: its id and its image path (appended to the image host).
 */
public class MyIconModel {
    private int id;
    private String imageUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}

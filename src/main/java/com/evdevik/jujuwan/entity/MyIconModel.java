/*
 * Stores an icon's id and image path. As a PageGridView.ItemModel, it fills a grid cell by loading
 * that image into the ImageView it is given.
 */
package com.evdevik.jujuwan.entity;

import android.widget.ImageView;

import com.evdevik.common.view.PageGridView;
import com.fr.image.ImageLoader;

/**
 * An icon cell of the avatar grid: its id and its image path (appended to the image host).
 */
public class MyIconModel implements PageGridView.ItemModel {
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

    /** The cell shows the picture from the image host AvatarActivity's preview loads it from. */
    @Override
    public void setIcon(ImageView icon) {
        // The path is appended directly to a fixed host string with no separator, so imageUrl must
        // begin with its own slash. A null imageUrl becomes the text "null" in the address.
        ImageLoader.loadAvatarImage(icon, "https://www.avatar-host.example" + imageUrl);
    }
}

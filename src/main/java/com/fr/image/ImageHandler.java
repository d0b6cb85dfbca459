/*
 * Declares the image-loading operations a handler provides, each drawing into a given ImageView
 * from a URL string or drawable resource id, with plain, wrapped, rounded, circular, avatar and
 * banner variants.
 */
package com.fr.image;

import android.widget.ImageView;

public interface ImageHandler {

    void loadImage(Object obj, ImageView view, String url);

    void loadImageByWrap(
            Object obj,
            int wrap,
            ImageView view,
            String url
    );

    void loadImage(Object obj, ImageView view, int drawableId);

    void loadRoundImage(
            Object obj,
            ImageView view,
            String url,
            float withRound
    );

    void loadRoundImage(
            Object obj,
            ImageView view,
            int drawableId,
            float withRound
    );

    void loadCircleImage(Object obj, ImageView view, String url);

    void loadCircleImage(Object obj, ImageView view, int drawableId);

    /**
     * The source here is a user name string, not a URL or resource id.
     */
    void loadAvatarImage(Object obj, ImageView view, String userName);

    void loadBannerImage(Object obj, ImageView view, String url);
}

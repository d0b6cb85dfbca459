/*
 * Wraps Picasso's shared instance: with() builds a cheap holder, load() normalises the url, and
 * tag pause and resume pass straight through.
 */
package com.image.loader;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Image loading over Picasso: with(context).load(url)... and pausing or resuming requests by tag
 * while a list scrolls.
 */
public class ImageLoader {
    private final Picasso picasso;

    private ImageLoader(Context context) {
        picasso = Picasso.with(context);
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /** A request for the url; an empty url loads nothing and shows the placeholder. */
    public RequestCreator load(String url) {
        // An empty string becomes null, so it takes Picasso's no-path branch, the same as a null
        // url.
        return picasso.load(url == null || url.isEmpty() ? null : url);
    }

    public void pauseTag(Object tag) {
        picasso.pauseTag(tag);
    }

    public void resumeTag(Object tag) {
        picasso.resumeTag(tag);
    }
}

/*
 * Supplies the shared Picasso instance and the placeholder drawables for PicassoImageHandler.
 * Picasso is built on first use over the application context, with a memory cache the factory
 * keeps so that clear() can empty it. Each placeholder is a new flat colour drawable on every
 * call.
 */
package com.fr.image;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

/**
 * The image factory over Picasso, with plain colour placeholders (grey while loading, a darker
 * grey on error, light blue for avatars, light orange for banners).
 */
public class PicassoImageFactory implements ImageFactory<PicassoImageHandler> {
    private PicassoImageHandler handler;
    private Picasso picasso;
    private LruCache cache;

    /** One Picasso with its own memory cache, so clear() can empty it. */
    synchronized Picasso picasso(Context context) {
        // Built once; later calls return the same instance whatever context they pass.
        if (picasso == null) {
            // The application context keeps the shared Picasso from holding on to an activity.
            Context app = context.getApplicationContext();
            cache = new LruCache(app);
            picasso = new Picasso.Builder(app).memoryCache(cache).build();
        }
        return picasso;
    }

    @Override
    public void init(Application application, PicassoImageHandler handler) {
        // The application is not used; only the handler is stored, and create() returns it.
        this.handler = handler;
    }

    @Override
    public PicassoImageHandler create() {
        // Without init, a handler is made over this factory and kept for later calls.
        if (handler == null) {
            handler = new PicassoImageHandler(this);
        }
        return handler;
    }

    @Override
    public Drawable getLoadingPic(Context context) {
        // A new drawable is returned on each call, so no drawable instance is shared between
        // views.
        return new ColorDrawable(Color.parseColor("#EEEEEE"));
    }

    @Override
    public Drawable getErrorPic(Context context) {
        return new ColorDrawable(Color.parseColor("#BDBDBD"));
    }

    @Override
    public Drawable getAvatarPic(Context context) {
        return new ColorDrawable(Color.parseColor("#BBDEFB"));
    }

    @Override
    public Drawable getBannerPic(Context context) {
        return new ColorDrawable(Color.parseColor("#FFE0B2"));
    }

    /** Empties the memory cache. */
    @Override
    public synchronized void clear(Context context) {
        // The cache exists only after the first picasso() call, so clearing before any load does
        // nothing.
        if (cache != null) {
            cache.clear();
        }
    }
}

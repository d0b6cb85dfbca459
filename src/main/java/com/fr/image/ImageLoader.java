/*
 * Static entry point for image loading. Every call goes through one shared ImageHandler. init sets
 * that handler from the caller's factory; on first use without init, handler() builds a default
 * one over a PicassoImageFactory. Overloads without obj pass the view's context, and the others
 * pass obj through, which the Picasso handler uses as the context only when it is one.
 */
package com.fr.image;

import android.app.Application;
import android.widget.ImageView;

/**
 * Static facade over the ImageFactory's handler. init() may install another factory; without it
 * the Picasso one is used.
 */
public class ImageLoader {
    /**
     * Null until init runs or the first load asks for a handler.
     */
    private static ImageHandler sHandler;

    /**
     * The factory receives the handler first and then create() supplies the one to use. With
     * PicassoImageFactory that is the handler passed in, or a new one over the factory when it is
     * null.
     */
    public static <T extends ImageHandler> void init(Application application, ImageFactory<T> factory, T handler) {
        factory.init(application, handler);
        sHandler = factory.create();
    }

    /**
     * Synchronized so that two first loads on different threads don't each build a default
     * factory.
     */
    private static synchronized ImageHandler handler() {
        if (sHandler == null) {
            PicassoImageFactory factory = new PicassoImageFactory();
            // The handler is built over this same factory, so every default load shares one
            // Picasso and one memory cache.
            factory.init(null, new PicassoImageHandler(factory));
            sHandler = factory.create();
        }
        return sHandler;
    }

    public static void loadImage(ImageView view, String url) {
        handler().loadImage(view.getContext(), view, url);
    }

    public static void loadImage(Object obj, ImageView view, String url) {
        handler().loadImage(obj, view, url);
    }

    public static void loadImage(ImageView view, int drawableId) {
        handler().loadImage(view.getContext(), view, drawableId);
    }

    public static void loadImage(Object obj, ImageView view, int drawableId) {
        handler().loadImage(obj, view, drawableId);
    }

    /**
     * With the Picasso handler, a positive wrap fixes the picture's height in pixels and the width
     * follows the aspect ratio.
     */
    public static void loadImageByWrap(Object obj, int wrap, ImageView view, String url) {
        handler().loadImageByWrap(obj, wrap, view, url);
    }

    public static void loadRoundImage(ImageView view, String url, float withRound) {
        handler().loadRoundImage(view.getContext(), view, url, withRound);
    }

    public static void loadRoundImage(ImageView view, int drawableId, float withRound) {
        loadRoundImage(view, "android.resource://" + view.getContext().getPackageName() + "/" + drawableId, withRound);
    }

    public static void loadRoundImage(Object obj, ImageView view, String url, float withRound) {
        handler().loadRoundImage(obj, view, url, withRound);
    }

    public static void loadCircleImage(ImageView view, String url) {
        handler().loadCircleImage(view.getContext(), view, url);
    }

    public static void loadCircleImage(ImageView view, int drawableId) {
        handler().loadCircleImage(view.getContext(), view, drawableId);
    }

    public static void loadCircleImage(Object obj, ImageView view, String url) {
        handler().loadCircleImage(obj, view, url);
    }

    public static void loadAvatarImage(ImageView view, String url) {
        handler().loadAvatarImage(view.getContext(), view, url);
    }

    public static void loadAvatarImage(Object obj, ImageView view, String url) {
        handler().loadAvatarImage(obj, view, url);
    }

    public static void loadBannerImage(Object obj, ImageView view, String url) {
        handler().loadBannerImage(obj, view, url);
    }
}

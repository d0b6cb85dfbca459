/*
 * Declares a pluggable image backend: a factory tied to one ImageHandler type that takes the
 * Application and a handler, creates handlers, supplies placeholder drawables and can clear.
 */
package com.fr.image;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ImageFactory<T extends ImageHandler> {
    void init(Application application, T handler);

    T create();

    Drawable getLoadingPic(Context context);

    Drawable getErrorPic(Context context);

    Drawable getAvatarPic(Context context);

    Drawable getBannerPic(Context context);

    void clear(Context context);
}

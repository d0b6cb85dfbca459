// Stand-in for Glide 3 under its obfuscated name com.bumptech.glide.l, handing on to the served
// Glide 3.7.0: c(ctx) = with, a(url)/a(resId)/a(file) = load; the request's d(resId) = placeholder,
// j(resId) = error, a(view) = into(ImageView), b(target) = into(SimpleTarget).
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.f.a.c_2;
import com.bumptech.glide.f.b.j;
import com.bumptech.glide.load.resource.b.b_2;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class l {
    private final RequestManager manager;

    private l(RequestManager manager) {
        this.manager = manager;
    }

    public static l c(Context context) {
        return new l(Glide.with(context));
    }

    public Request a(String url) {
        return new Request(manager.load(url));
    }

    public Request a(int resourceId) {
        return new Request(manager.load(resourceId));
    }

    public Request a(java.io.File file) {
        return new Request(manager.load(file));
    }

    public static class Request {
        private final DrawableRequestBuilder<?> builder;

        Request(DrawableRequestBuilder<?> builder) {
            this.builder = builder;
        }

        public Request d(int placeholderResId) {
            builder.placeholder(placeholderResId);
            return this;
        }

        /** No-argument d(): crop to fill the view (centerCrop). */
        public Request d() {
            builder.centerCrop();
            return this;
        }

        public Request j(int errorResId) {
            builder.error(errorResId);
            return this;
        }

        public void a(ImageView view) {
            builder.into(view);
        }

        public void b(final j<b_2> target) {
            builder.into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                    target.a(new b_2(resource), new c_2<b_2>() {
                    });
                }
            });
        }
    }
}

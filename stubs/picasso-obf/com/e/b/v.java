// Stand-in for Picasso under its obfuscated name com.e.b.v, handing on to the served
// Picasso 2.5.2: a(ctx) = with, a(url)/a(resId) = load, a(tag) = cancelTag, b(tag) = pauseTag,
// c(tag) = resumeTag, b(flag) = setIndicatorsEnabled; the request's a(tag) = tag,
// a(resId) = placeholder, b(resId) = error, a(view) = into.
package com.e.b;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class v {
    private final Picasso picasso;

    private v(Picasso picasso) {
        this.picasso = picasso;
    }

    public static v a(Context context) {
        return new v(Picasso.with(context));
    }

    public Request a(String path) {
        return new Request(picasso.load(path));
    }

    public Request a(int resourceId) {
        return new Request(picasso.load(resourceId));
    }

    public void a(Object tag) {
        picasso.cancelTag(tag);
    }

    public void b(Object tag) {
        picasso.pauseTag(tag);
    }

    public void c(Object tag) {
        picasso.resumeTag(tag);
    }

    public void b(boolean enabled) {
        picasso.setIndicatorsEnabled(enabled);
    }

    public static class Request {
        private final RequestCreator creator;

        Request(RequestCreator creator) {
            this.creator = creator;
        }

        public Request a(Object tag) {
            creator.tag(tag);
            return this;
        }

        public Request a(int placeholderResId) {
            creator.placeholder(placeholderResId);
            return this;
        }

        public Request b(int errorResId) {
            creator.error(errorResId);
            return this;
        }

        public void a(ImageView target) {
            creator.into(target);
        }
    }
}

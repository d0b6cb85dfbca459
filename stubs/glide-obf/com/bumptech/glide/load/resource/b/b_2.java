// Stand-in for Glide 3 GlideDrawable under its obfuscated name
// com.bumptech.glide.load.resource.b.b_2: draws the GlideDrawable that Glide loaded.
package com.bumptech.glide.load.resource.b;

import android.graphics.drawable.DrawableWrapper;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

public class b_2 extends DrawableWrapper {
    public b_2(GlideDrawable drawable) {
        super(drawable);
    }
}

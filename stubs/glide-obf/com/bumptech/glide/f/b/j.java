// Stand-in for Glide 3 SimpleTarget under its obfuscated name com.bumptech.glide.f.b.j:
// a(resource, animation) = onResourceReady.
package com.bumptech.glide.f.b;

import com.bumptech.glide.f.a.c_2;

public abstract class j<Z> {
    public abstract void a(Z resource, c_2<? super Z> glideAnimation);
}

// Stand-in for Glide 3 GlideAnimation under its obfuscated name com.bumptech.glide.f.a.c_2.
package com.bumptech.glide.f.a;

public interface c_2<R> {
}

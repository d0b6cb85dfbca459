// Stand-in for the obfuscated name of Banner 1.4's ImageLoader (com.youth.banner.b.a_2).
package com.youth.banner.b;

import com.youth.banner.loader.ImageLoader;

public abstract class a_2 extends ImageLoader {
}

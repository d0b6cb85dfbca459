// Stand-in for OkGo 2.x PostRequest under its obfuscated name com.lzy.a.j.h; a(tag) keeps the type.
package com.lzy.a.j;

import com.lzy.okgo.request.PostRequest;

public class h extends PostRequest {
    public h(String url) {
        super(url);
    }

    @Override
    public h a(Object tag) {
        super.a(tag);
        return this;
    }
}

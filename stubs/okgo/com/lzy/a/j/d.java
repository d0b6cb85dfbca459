// Stand-in for OkGo 2.x GetRequest under its obfuscated name com.lzy.a.j.d; a(tag) keeps the type.
package com.lzy.a.j;

import com.lzy.okgo.request.GetRequest;

public class d extends GetRequest {
    public d(String url) {
        super(url);
    }

    @Override
    public d a(Object tag) {
        super.a(tag);
        return this;
    }
}

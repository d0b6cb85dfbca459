// Stand-in for OkGo 2.x under its obfuscated name com.lzy.a.b_2 (OkGo): a(url) = get,
// b(url) = post, a() = getInstance; hands on to com.lzy.okgo.OkGo.
package com.lzy.a;

import com.lzy.a.j.d;
import com.lzy.a.j.h;
import com.lzy.okgo.OkGo;

public class b_2 extends OkGo {
    private b_2() {
    }

    public static d a(String url) {
        return new d(url);
    }

    public static h b(String url) {
        return new h(url);
    }
}

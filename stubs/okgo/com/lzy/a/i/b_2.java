// Stand-in for OkGo 2.x HttpParams under its obfuscated name com.lzy.a.i.b_2.
package com.lzy.a.i;

import com.lzy.okgo.model.HttpParams;

public class b_2 extends HttpParams {
}

// Stand-in for OkGo 2.x HttpHeaders under its obfuscated name com.lzy.a.i.a_2.
package com.lzy.a.i;

import com.lzy.okgo.model.HttpHeaders;

public class a_2 extends HttpHeaders {
}

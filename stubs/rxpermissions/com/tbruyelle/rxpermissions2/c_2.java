// Stand-in for RxPermissions under its obfuscated name com.tbruyelle.rxpermissions2.c_2:
// d(..) = request.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;

import io.reactivex.Observable;

public class c_2 extends RxPermissions {
    public c_2(Activity activity) {
        super(activity);
    }

    public Observable<Boolean> d(String... permissions) {
        return request(permissions);
    }
}

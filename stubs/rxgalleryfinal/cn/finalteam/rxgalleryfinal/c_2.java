// Stand-in for RxGalleryFinal's multi-image picker entry under its obfuscated name
// cn.finalteam.rxgalleryfinal.c_2: a(activity, max, observer) lets the user pick up to max images
// with the system picker; the host's onActivityResult hands the answer on through
// d_2.a().a(requestCode, resultCode, data), and the observer receives the copied files.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Intent;

import cn.finalteam.rxgalleryfinal.e.a.d;

public class c_2 {
    private c_2() {
    }

    public static void a(Activity activity, int max, cn.finalteam.rxgalleryfinal.e.c_2<d> observer) {
        d_2.a().pick(activity, max, observer);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        activity.startActivityForResult(intent, d_2.REQUEST_PICK);
    }
}

// Stand-in for RxGalleryFinal's RxGalleryFinalApi: openMultiSelectImage(activity, max, observer) lets
// the user pick up to max images with the system picker; the host's onActivityResult hands the answer
// on through SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data), and the
// observer receives the copied files.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Intent;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

public class RxGalleryFinalApi {
    private RxGalleryFinalApi() {
    }

    public static void openMultiSelectImage(Activity activity, int max, RxBusResultDisposable<ImageMultipleResultEvent> observer) {
        SimpleRxGalleryFinal.get().pick(activity, max, observer);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        activity.startActivityForResult(intent, SimpleRxGalleryFinal.REQUEST_PICK);
    }
}

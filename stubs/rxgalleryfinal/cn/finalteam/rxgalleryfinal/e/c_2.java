// Stand-in for RxGalleryFinal's RxBusResultDisposable under its obfuscated name
// cn.finalteam.rxgalleryfinal.e.c_2: an RxJava observer whose a(event) = onEvent receives each result.
package cn.finalteam.rxgalleryfinal.e;

import io.reactivex.observers.DisposableObserver;

public abstract class c_2<T> extends DisposableObserver<T> {

    protected abstract void a(T event) throws Exception;

    @Override
    public void onNext(T event) {
        try {
            a(event);
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        android.util.Log.e("RxGalleryFinal", "result handling failed", e);
    }

    @Override
    public void onComplete() {
    }
}

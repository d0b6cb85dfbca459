// Stand-in for RxGalleryFinal's RxBusResultDisposable: an RxJava observer whose onEvent(event)
// receives each result.
package cn.finalteam.rxgalleryfinal.rxbus;

import io.reactivex.observers.DisposableObserver;

public abstract class RxBusResultDisposable<T> extends DisposableObserver<T> {

    protected abstract void onEvent(T event) throws Exception;

    @Override
    public void onNext(T event) {
        try {
            onEvent(event);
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

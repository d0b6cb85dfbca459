// Stand-in for RxJava 2 Observer under its obfuscated name b.a.ai: an io.reactivex.Observer whose
// onSubscribe receives the subscription as the obfuscated Disposable b.a.c.c_2.
package b.a;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ai<T> implements Observer<T> {

    public abstract void onSubscribe(b.a.c.c_2 d);

    @Override
    public final void onSubscribe(final Disposable d) {
        onSubscribe(new b.a.c.c_2() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        });
    }
}

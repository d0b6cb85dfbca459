// Stand-in for RxJava 2 Disposable under its obfuscated name b.a.c.c_2.
package b.a.c;

import io.reactivex.disposables.Disposable;

public interface c_2 extends Disposable {
}

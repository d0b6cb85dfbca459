// Stand-in for Ultra Pull-To-Refresh's PtrDefaultHandler under its obfuscated name
// in.srain.cube.views.ptr.b_2: refreshes (a(frame) = onRefreshBegin) when the content is at its
// top, using the served ultra-ptr 1.0.11.
package in.srain.cube.views.ptr;

import android.view.View;

public abstract class b_2 implements PtrHandler {

    public abstract void a(PtrFrameLayout frame);

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        a(frame);
    }
}

// Stand-in for PtrDefaultHandler2 of Ultra Pull-To-Refresh's load-more line, which no registry serves:
// refresh (onRefreshBegin) plus load-more (onLoadMoreBegin). The served ultra-ptr 1.0.11 frame has no
// pull-up gesture, so only onRefreshBegin is reached from it.
package in.srain.cube.views.ptr;

public abstract class PtrDefaultHandler2 extends PtrDefaultHandler {
    public abstract void onLoadMoreBegin(PtrFrameLayout frame);
}

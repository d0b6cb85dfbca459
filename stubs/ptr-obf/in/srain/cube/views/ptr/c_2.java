// Stand-in for Ultra Pull-To-Refresh's PtrDefaultHandler2 under its obfuscated name
// in.srain.cube.views.ptr.c_2: refresh (a(frame)) plus load-more (b(frame)). The served
// ultra-ptr 1.0.11 frame has no pull-up gesture, so only a(frame) is reached from it.
package in.srain.cube.views.ptr;

public abstract class c_2 extends b_2 {
    public abstract void b(PtrFrameLayout frame);
}

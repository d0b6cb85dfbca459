// Stand-in for EventBus under its obfuscated name org.greenrobot.eventbus.c_2, handing on to the
// served EventBus 3.1.1: a() = getDefault, d(event) = post.
package org.greenrobot.eventbus;

public class c_2 {
    private static final c_2 DEFAULT = new c_2();

    private c_2() {
    }

    public static c_2 a() {
        return DEFAULT;
    }

    public void d(Object event) {
        EventBus.getDefault().post(event);
    }
}

// Stand-in for the Sophix hot-patch service (com.taobao.sophix): there is never a new patch to load.
package com.taobao.sophix;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    /**
     * This does nothing in the stub, whereas the real Sophix SDK asks its server for a new patch
     * and loads it.
     */
    public void queryAndLoadNewPatch() {
    }
}

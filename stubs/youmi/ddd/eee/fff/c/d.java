// Stand-in for the Youmi offer-wall SDK (ddd.eee.fff, its obfuscated part): no network; a list page holds one
// offline sample offer on its first page and nothing after.
// Offer-wall user settings: a(userId), a(serverCallback), a() when the app starts.
package ddd.eee.fff.c;

import android.content.Context;

public class d {
    private static d instance;
    private String userId;
    private boolean serverCallback;
    private boolean launched;

    public static synchronized d a(Context context) {
        if (instance == null) instance = new d();
        return instance;
    }

    public void a(String userId) {
        this.userId = userId;
    }

    public void a(boolean serverCallback) {
        this.serverCallback = serverCallback;
    }

    public void a() {
        launched = true;
    }
}

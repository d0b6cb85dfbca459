// Stand-in for the Youmi offer-wall SDK (ddd.eee.fff, its obfuscated part): no network; a list page holds one
// offline sample offer on its first page and nothing after.
// SDK start: a(context).a(appId, appSecret, testMode).
package ddd.eee.fff;

import android.content.Context;

public class a_2 {
    private static a_2 instance;
    private String appId;
    private boolean testMode;

    public static synchronized a_2 a(Context context) {
        if (instance == null) instance = new a_2();
        return instance;
    }

    /**
     * appSecret is dropped and nothing is sent, unlike the SDK, which registers the app with its
     * service.
     */
    public void a(String appId, String appSecret, boolean testMode) {
        this.appId = appId;
        this.testMode = testMode;
    }
}

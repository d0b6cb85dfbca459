// Stand-in for the Youmi offer-wall SDK (ddd.eee.fff, its obfuscated part): no network; a list page holds one
// offline sample offer on its first page and nothing after.
// Offer list loader: a(type, page, count, listener).
package ddd.eee.fff.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class o {
    private static o instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private o(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized o a(Context context) {
        if (instance == null) instance = new o(context);
        return instance;
    }

    /**
     * Only the page callback ever fires; the SDK also calls the listener's failure or status-code
     * methods when its request fails or is refused.
     */
    public void a(int type, final int page, int count, final k listener) {
        final m result = new m();
        if (page <= 1 && count > 0) result.add(new l("离线示例任务", "1.0M", 1000, null, 1));
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.a(context, result);
            }
        });
    }
}

// Stand-in for the Youmi offer-wall SDK (ddd.eee.fff, its obfuscated part): no network; a list page holds one
// offline sample offer on its first page and nothing after.
// Listener of an offer list request.
package ddd.eee.fff.c.a;

import android.content.Context;

public interface k {
    /** A page of offers. */
    void a(Context context, m result);

    /** The request failed. */
    void a();

    /** The service refused the request with a status code. */
    void a(int statusCode);
}

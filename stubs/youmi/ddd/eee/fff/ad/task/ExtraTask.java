// Stand-in for the Youmi offer-wall SDK (ddd.eee.fff, its obfuscated part): no network; a list page holds one
// offline sample offer on its first page and nothing after.
package ddd.eee.fff.ad.task;

import java.io.Serializable;

/** An extra step of an offer, with its status (0 not started, 1 in progress, 2 done). */
public class ExtraTask implements Serializable {
    private final int status;

    public ExtraTask(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}

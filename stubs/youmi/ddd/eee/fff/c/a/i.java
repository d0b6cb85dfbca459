// Stand-in for the Youmi offer-wall SDK (ddd.eee.fff, its obfuscated part): no network; a list page holds one
// offline sample offer on its first page and nothing after.
// Obfuscated name of ExtraTask.
package ddd.eee.fff.c.a;

import ddd.eee.fff.ad.task.ExtraTask;

public class i extends ExtraTask {
    public i(int status) {
        super(status);
    }
}

// Stand-in for the Youmi offer-wall SDK (ddd.eee.fff, its obfuscated part): no network; a list page holds one
// offline sample offer on its first page and nothing after.
// Obfuscated name of ExtraTaskList.
package ddd.eee.fff.c.a;

import ddd.eee.fff.ad.task.ExtraTaskList;

public class j extends ExtraTaskList {
    @Override
    public i get(int index) {
        return (i) tasks.get(index);
    }
}

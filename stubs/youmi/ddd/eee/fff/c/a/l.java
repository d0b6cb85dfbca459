// Stand-in for the Youmi offer-wall SDK (ddd.eee.fff, its obfuscated part): no network; a list page holds one
// offline sample offer on its first page and nothing after.
// Obfuscated name of AdTask.
package ddd.eee.fff.c.a;

import ddd.eee.fff.ad.task.AdTask;

public class l extends AdTask {
    private final j extraTaskList = new j();

    public l(String appName, String appSize, int points, String iconUrl, int adTaskStatus) {
        super(appName, appSize, points, iconUrl, adTaskStatus);
    }

    @Override
    public j getExtraTaskList() {
        return extraTaskList;
    }
}

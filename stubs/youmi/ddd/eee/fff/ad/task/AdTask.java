// Stand-in for the Youmi offer-wall SDK (ddd.eee.fff, its obfuscated part): no network; a list page holds one
// offline sample offer on its first page and nothing after.
package ddd.eee.fff.ad.task;

import java.io.Serializable;

/** An offer: app to install, its size, the points it pays and its status (1 open, 2 done, 4 extra reward). */
public class AdTask implements Serializable {
    private final String appName;
    private final String appSize;
    private final int points;
    private final String iconUrl;
    private final int adTaskStatus;

    public AdTask(String appName, String appSize, int points, String iconUrl, int adTaskStatus) {
        this.appName = appName;
        this.appSize = appSize;
        this.points = points;
        this.iconUrl = iconUrl;
        this.adTaskStatus = adTaskStatus;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppSize() {
        return appSize;
    }

    public int getPoints() {
        return points;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getAdTaskStatus() {
        return adTaskStatus;
    }

    public ExtraTaskList getExtraTaskList() {
        return null;
    }
}

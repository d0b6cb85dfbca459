// Stand-in for the Youmi offer-wall SDK (youmi.ads.offers.manager): the wall's resources, released when a wall screen
// closes.
package youmi.ads.offers.manager;

import android.content.Context;

public class OfferWallManager {
    private static OfferWallManager instance;
    private boolean released;

    public static synchronized OfferWallManager getInstance(Context context) {
        if (instance == null) instance = new OfferWallManager();
        instance.released = false;
        return instance;
    }

    public void release() {
        released = true;
    }
}

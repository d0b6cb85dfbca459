// Stand-in for the JPush push SDK (cn.jpush.android.service): the common service an app subclasses so the push
// library can bind to it; the stand-in offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

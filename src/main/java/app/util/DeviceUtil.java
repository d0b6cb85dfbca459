/*
 * Finds a device identifier by trying sources in order until one gives a non-empty value:
 * getDeviceId, then getImei and getMeid on API 26 and up, then ANDROID_ID. The last fallback is a
 * random UUID kept in the private "sysCacheMap" preferences, so later calls return the same value.
 * Exceptions from each source, such as a missing phone permission, are swallowed so the method
 * moves on to the next one.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class DeviceUtil
{
    public static String getDeviceId(Context context)
    {
        String deviceId = null;
        TelephonyManager manager = null;
        try {
            // If getSystemService returns null, the call below throws, the exception is caught,
            // and manager stays null, which skips the API 26 block.
            manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = manager.getDeviceId();
        } catch (Exception e) {
        }

        // getImei and getMeid only exist from Android O (API 26), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null)
        {
            if (StringUtil.isEmpty(deviceId))
            {
                try
                {
                    deviceId = manager.getImei();
                }
                catch (Exception e)
                {
                    // ignore
                }
            }

            if (StringUtil.isEmpty(deviceId))
            {
                try
                {
                    deviceId = manager.getMeid();
                }
                catch (Exception e)
                {
                    // ignore
                }
            }
        }

        if (StringUtil.isEmpty(deviceId))
        {
            try
            {
                deviceId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            catch (Exception e)
            {
                // ignore
            }
        }

        if (StringUtil.isEmpty(deviceId))
        {
            final SharedPreferences prefs = context.getSharedPreferences("sysCacheMap", Context.MODE_PRIVATE);
            if (prefs != null)
            {
                // Returns the stored UUID when one exists, so the identifier stays stable across
                // calls and app restarts.
                deviceId = prefs.getString("deviceId", "");
                if (StringUtil.isEmpty(deviceId))
                {
                    deviceId = UUID.randomUUID().toString();
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putString("deviceId", deviceId);
                    // apply() writes in the background; the new value is returned at once either
                    // way.
                    edit.apply();
                }
            }
        }
        // If every source fails and prefs is null, this can be null or empty.
        return deviceId;
    }

    public static boolean isDebuggable(Context context)
    {
        try
        {
            // A non-zero result of the bitwise AND means the manifest marks the app debuggable.
            return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        }
        catch (Exception e)
        {
            // ignore
        }
        return false;
    }

}

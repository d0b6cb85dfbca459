/*
 * Sets up an ad SDK once per process by filling public static fields that other code reads. `init`
 * resolves the app ids from arguments or values saved in SpStore, reads the package version and
 * label, and starts four pieces of background work: a delayed main-thread user-agent lookup, an
 * info-collection thread, a cache-directory thread and an ad-SDK detection thread. These threads
 * assign `userAgent`, `cacheDir` and `adNetworks` at some later time. Callers must therefore not
 * assume those fields are filled as soon as `init` returns.
 */
package com.fenneLin.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fenneLin.store.SpStore;
import com.fenneLin.codec.StringCodec;
import com.fenneLin.utils.AppInfoCollector;
import com.fenneLin.utils.StringUtils;

import java.io.File;

public class AdSdkManager {
    private static String cacheDir = null;
	public static String appId;
	public static String rewardAppId;
	public static boolean isAppChecked;
	public static String versionStr;
    public static String packageName = "";
    public static String localCity;
    public static String appLabelStr = "";
	public static String userAgent;

    private static Context context;

    /**
     * Returns at once after the first call because `isInit` is only set at the end. When `check`
     * is false the stack-trace test is skipped and `isAppChecked` becomes true.
     */
    public static void init(Context ctx, String unionAppId, String rewardAppId, boolean check) {
        if (isInit) {
            return;
        }
        context = ctx.getApplicationContext();
		isAppChecked = check ? check() : true;
		userAgent = SpStore.get("user_agent", "");
        localCity = SpStore.get("local_city", "");
		// An empty id argument falls back to the last saved id, which may be null. A non-empty one
		// is saved for the next launch.
		if (StringUtils.isEmpty(unionAppId)) {
			unionAppId = SpStore.get("last_appid", null);
		} else {
			SpStore.put("last_appid", unionAppId);
		}
		appId = unionAppId;
		String lastRewardAppId = SpStore.get("last_reward_appid", null);
		// The reward id is taken from the argument first, then the saved value, then the built-in
		// default. It is compared ignoring case with the saved value. When it differs,
		// `SpStore.remove` is called with an empty key array and committed before the new id is
		// stored.
		if (StringUtils.isEmpty(rewardAppId)) {
			rewardAppId = lastRewardAppId;
		}
		if (StringUtils.isEmpty(rewardAppId)) {
			rewardAppId = "8098";
		}
		if (!rewardAppId.equalsIgnoreCase(lastRewardAppId)) {
			SpStore.remove(new String[0]);
			SpStore.commit();
			SpStore.put("last_reward_appid", rewardAppId);
		}
        AdSdkManager.rewardAppId = rewardAppId;
		// This runs only while `versionStr` is still empty. If the package lookup throws,
		// `versionStr` gets the hard-coded fallback and `appLabelStr` keeps its earlier value.
		if (StringUtils.isEmpty(versionStr)) {
            try {
                packageName = context.getPackageName();
                PackageInfo pinfo = context.getPackageManager().getPackageInfo(packageName, 16384);
                versionStr = pinfo.versionName;
                int moduleAppRes = pinfo.applicationInfo.labelRes;
                // A `labelRes` of 0 means the label is not a resource, so `appLabelStr` stays "".
                if (moduleAppRes > 0) {
                    appLabelStr = context.getResources().getString(moduleAppRes);
                }
            } catch (Exception e) {
                versionStr = "4.3";
            }
        }
        fetchUserAgent();
        startCollectTask();
        createCacheDir();
        detectAdSdks();
		// The install time is written only when the stored value is 0, so the first init's
		// timestamp is kept on later launches.
		if (SpStore.getLong("app_install_time", 0L) == 0) {
			SpStore.put("app_install_time", System.currentTimeMillis());
		}
		SpStore.apply();
		isInit = true;
		Log.i("xxxxxxxxxxxxxxx", "Ym sdk current version is 4.0-1.9" + "; release time = " + "2019-11-29 20:00:00");
	}

	public static boolean configured;

    public static Context getContext() {
        return context;
    }

    /**
     * `cacheDir` is assigned by the thread in `createCacheDir`. Paths built before that thread
     * runs start with the text "null".
     */
    public static String getCachePath(String url) {
        return cacheDir + StringCodec.encode(url);
    }

    private static boolean isInit = false;

    /**
     * Returns null until `init` has stored the context.
     */
    public static SharedPreferences getPrefs() {
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences("ibkad_config", Context.MODE_PRIVATE);
    }

    // Deletes files older than 30 days, recursing into subdirectories
    private static void deleteOldFiles(File dir) {
        try {
            if (!dir.exists()) {
                return;
            }
            File[] listFiles = dir.listFiles();
            if (listFiles != null) {
                File file;
                for (File aListFiles : listFiles) {
                    file = aListFiles;
                    if (file.isDirectory()) {
                        deleteOldFiles(file);
                    } else if ((System.currentTimeMillis() - file.lastModified()) > (30 * 24 * 60 * 60 * 1000L)) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * `AppInfoCollector.collect` runs off the calling thread, and its result is not awaited.
     */
    private static void startCollectTask() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                AppInfoCollector.collect();
            }
        }).start();
    }

    private static void createCacheDir() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.ibkcache/";
                    // A dummy child "a" is used so `getParentFile` yields the cache directory
                    // itself. That directory is then created and pruned of files older than 30
                    // days.
                    File file = new File(cacheDir + "a");
                    file.getParentFile().mkdirs();
                    deleteOldFiles(file.getParentFile());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    // Looks at the callers below YmConfig's init call and reports whether one of them is an Application or a Thread
    private static boolean check() {
        boolean isChecked = false;
        try {
            StackTraceElement[] list = Thread.currentThread().getStackTrace();

            int start = 0;
            while (start < list.length) {
                String clsName = list[start].getClassName();
                String methodName = list[start].getMethodName();
                start++;
                if (clsName.equalsIgnoreCase("com.fenneLin.views.YmConfig")
                        && (methodName.equalsIgnoreCase("init") || methodName.equalsIgnoreCase("initNovel") || methodName.equalsIgnoreCase("initAds"))) {
                    break;
                }
            }

            for (int i = start; i < list.length; i++) {
                String clsName = list[i].getClassName();
                int sub = clsName.indexOf('$');
                if (sub != -1) {
                    clsName = clsName.substring(0, sub);
                }

                try {
                    Class appCls = Application.class;
                    // Classes that cannot be loaded throw here and are skipped by the empty catch.
                    Class cls = Class.forName(clsName);
                    if (appCls.isAssignableFrom(cls)
                            || Thread.class.isAssignableFrom(cls)
                            || clsName.contains("application")) {
                        return true;
                    }
                    if (clsName.contains("Application")) {
                        return true;
                    }
                } catch (Throwable e) {
                }
            }
        } catch (Exception e) {
            Log.i("xxxxxxxxxxxxxxx", "app check fail", e);
            isChecked = true;
        }
        return isChecked;
    }

    /**
     * Skipped when a user agent was already loaded from SpStore in `init`. The WebView is created
     * on the main looper after 2000 ms. The empty-check is repeated inside because the field may
     * have been filled during the delay.
     */
    private static void fetchUserAgent() {
        if (!StringUtils.isEmpty(userAgent) || getContext() == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                try {
                    if (StringUtils.isEmpty(userAgent) && getContext() != null) {
                        WebView webview = new WebView(getContext());
                        WebSettings settings = webview.getSettings();
                        String ua = settings.getUserAgentString();
                        if (StringUtils.isNotEmpty(ua)) {
                            SpStore.put("user_agent", ua);
                            userAgent = ua;
                        }
                    }
                } catch (Throwable e) {

                }
            }
        }, 2 * 1000);
    }

    public static String adNetworks = "";

    /**
     * Each `Class.forName` throws when the class is absent, so only present SDKs add a tag. For
     * example, finding two gives "x,y,", and the trailing comma is removed to give "x,y". If none
     * are found, `adNetworks` stays "".
     */
    private static void detectAdSdks() {
        new Thread(new Runnable() {
            public void run() {
                StringBuilder sb = new StringBuilder();
                try {
                    Class sigmobCls = Class.forName("com.sigmob.windad.WindAds");
                    if (sigmobCls != null) {
                        sb.append("sigmobsdk,");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Class gdtCls = Class.forName("com.qq.e.ads.rewardvideo.RewardVideoAD");
                    if (gdtCls != null) {
                        sb.append("gdtsdk,");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Class snssdkCls = Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
                    if (snssdkCls != null) {
                        sb.append("snssdk,");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                    adNetworks = sb.toString();
                }
            }
        }).start();
    }
}

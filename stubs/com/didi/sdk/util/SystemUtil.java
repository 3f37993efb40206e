// Stand-in for the SDK's device and app info helper; init keeps the application context.
package com.didi.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

public final class SystemUtil {
    private static Context appContext;

    private SystemUtil() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** The distribution channel from the manifest's "channel" meta-data, or "". */
    public static String getChannelId() {
        try {
            android.os.Bundle meta = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null ? "" : meta.getString("channel", "");
        } catch (Exception e) {
            return "";
        }
    }

    /** No IMEI is readable by apps; the device's Android id stands for it. */
    public static String getIMEI() {
        if (appContext == null) {
            return "";
        }
        String id = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}

/*
 * Chooses a map vendor for the running app from its application package name and remote toggles,
 * and answers a few toggle-driven feature questions. selectVendor compares the package name
 * against the constants below in a fixed order. Most matches return a hard-coded vendor, a few
 * defer to a toggle, and an unmatched name gets the caller's vendor back. Every toggle is read
 * through ToggleManager at call time and nothing is cached, so answers can change between calls.
 */
package com.didi.common.config;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.apollo.sdk.ToggleManager;

public class MapVendorHelper {
    /**
     * Each is compared with String.equals against the app's package name, so a match must be
     * exact.
     */
    private static final String app99PaxPackage = "com.app99.pax";
    private static final String app99DriverPackage = "com.app99.driver";
    private static final String huaxiaozhuRiderPackage = "com.huaxiaozhu.rider";
    private static final String huaxiaozhuDriverPackage = "com.huaxiaozhu.driver";
    private static final String demoPackage = "com.didichuxing.map.maprouter.demo";
    private static final String demoTwPackage = "com.didichuxing.map.maprouter.demo.tw";
    private static final String gsuiTwPackage = "com.sdu.didi.gsui.tw";
    private static final String demoJpPackage = "com.didichuxing.map.maprouter.demo.jp";
    private static final String gsuiJpPackage = "com.sdu.didi.gsui.jp";
    private static final String demoHkPackage = "com.didichuxing.map.maprouter.demo.hk";
    private static final String gsuiHkPackage = "com.sdu.didi.gsui.hk";
    private static final String demoGlobalPackage = "com.didichuxing.map.maprouter.demo.global";
    private static final String didiglobalDriverPackage = "com.didiglobal.driver";
    private static final String providerPackage = "com.didichuxing.provider";
    private static final String sharetrackPackage = "com.didi.sharetrack";
    private static final String didiglobalDriverAuPackage = "com.didiglobal.driver.au";

    /**
     * These are names and keys handed to ToggleManager and the experiment, so changing a value
     * makes the code read a different toggle.
     */
    private final static String mapTypeKey = "map_type";
    private final static String didiglobal = "didiglobal";
    private final static String didi = "didi";
    private final static String tencent = "tencent";
    private final static String mapTypeToggle = "didimap_android_map_type_toggle";
    private final static String hwiNaviBobaoToggle = "didimap_android_hwi_navi_bobao_toggle";
    private final static String naviFeatureToggle = "didimap_android_hwi_navi_feature_toggle";
    private final static String newMapTypeToggle = "didimap_android_new_map_type_toggle";
    private final static String passengerMaptypeToggle = "didimap_android_passenger_maptype_toggle";
    private final static String psgerNewMaptypeToggle = "didimap_android_psger_new_maptype_toggle";
    private final static String naviFeatureKey = "NAVI_FEATURE";
    private final static String hawaiiShowGoogleTileToggle = "hawaii_show_google_tile_toggle";
    private final static String sofaDriverDidiMap = "sofa_driver_didi_map";

    /**
     * Always returns true.
     */
    public static boolean isSupported() {
        return true;
    }

    /**
     * Example: for app99PaxPackage, passing DIDI still yields GOOGLE. The incoming vendor survives
     * only for huaxiaozhuRiderPackage when it is GOOGLE, and through the final return at the end.
     */
    public static MapVendor selectVendor(MapVendor vendor, Context context) {
        String packageName;
        // A null context or application context gives an empty name, which matches no branch, so
        // the incoming vendor is returned.
        if (context == null || context.getApplicationContext() == null) {
            packageName = "";
        } else {
            packageName = context.getApplicationContext().getPackageName();
        }
        // Every vendor except GOOGLE, including DMAP_ONLY and null, becomes DIDI.
        if (huaxiaozhuRiderPackage.equals(packageName)) {
            if (vendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            } else if (vendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            }
            return MapVendor.DIDI;
        }

        if (huaxiaozhuDriverPackage.equals(packageName)) {
            // This package ignores the incoming vendor, and newMapTypeToggle alone picks TENCENT
            // or DIDI.
            Toggle hKey = ToggleManager.getToggle(newMapTypeToggle);
            if (hKey.isAllowed()) {
                return MapVendor.TENCENT;
            } else {
                return MapVendor.DIDI;
            }
        }

        // When the sofaDriverDidiMap toggle is off, no later branch is tried and the method falls
        // to the final return of the incoming vendor.
        if (providerPackage.equals(packageName)) {
            Toggle sofaDriverDidiMapToggle = ToggleManager.getToggle(sofaDriverDidiMap);
            if (sofaDriverDidiMapToggle.isAllowed()) {
                return MapVendor.DIDI;
            }
        } else if (app99PaxPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (app99DriverPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (gsuiTwPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (demoPackage.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (gsuiJpPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (gsuiHkPackage.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (demoPackage.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (demoTwPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (demoJpPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (demoHkPackage.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (didiglobalDriverPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (demoGlobalPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (didiglobalDriverAuPackage.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (packageName.indexOf(didiglobal) > 0) {
            return MapVendor.GOOGLE;
        } else if (sharetrackPackage.equals(packageName)) {
            return MapVendor.DIDI;
        }

        return vendor;
    }

    public static boolean isMapTypeToggleEnabled() {
        Toggle hKey = ToggleManager.getToggle(mapTypeToggle);
        return hKey.isAllowed();
    }

    /**
     * Returns the NAVI_FEATURE parameter of the toggle's experiment, with an empty string as
     * getParam's default. It returns an empty string outright when the toggle is off.
     */
    public static String getNaviFeature() {
        Toggle hKey = ToggleManager.getToggle(naviFeatureToggle);
        if (hKey.isAllowed()) {
            return hKey.getExperiment().getParam(naviFeatureKey, "");
        }
        return "";
    }

    /**
     * Returns true only for huaxiaozhuRiderPackage with hawaiiShowGoogleTileToggle allowed; a null
     * context returns false before any toggle lookup.
     */
    public static boolean isGoogleTileEnabled(Context context) {
        if (context == null) {
            return false;
        }
        String packageName;
        if (context == null || context.getApplicationContext() == null) {
            packageName = "";
        } else {
            packageName = context.getApplicationContext().getPackageName();
        }

        if (huaxiaozhuRiderPackage.equals(packageName)) {
            Toggle hKey = ToggleManager.getToggle(hawaiiShowGoogleTileToggle, true);
            return hKey.isAllowed();
        }
        return false;
    }
}

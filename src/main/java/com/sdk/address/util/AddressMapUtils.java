/*
 * Static helpers for the map address screens: metre distance between coordinates, conversion
 * between coordinate-system names and numeric codes, JSON for the connected Wi-Fi network,
 * keyboard hiding, a feature toggle, city comparison, a one-second click throttle and screen-size
 * queries. The methods are independent, except that isClickAllowed keeps one static timestamp, so
 * each call changes what the next call returns. The coordinate conversions fall back to gcj02
 * (code 2) for unknown input.
 */
package com.sdk.address.util;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didichuxing.bigdata.dp.locsdk.LocDataDef;
import com.sdk.poibase.model.city.RpcCity;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressMapUtils {

    private static final String KEY_EFFECTIVE_TIME = "effective_time";
    private static final String KEY_START_POINT_TIME_LIMIT = "android_startpoint_effective_time_limit";
    private static final String KEY_EFFECTIVE_DISTANCE = "effective_distance";
    private static final String KEY_START_POINT_DISTANCE = "android_startpoint_effective_distance";
    private static final String KEY_DEFAULT_LEVEL = "default_level";
    private static final String KEY_FIRSTPAGE_VIEW_LEVEL = "android_map_firstpage_viewlevel";
    private static final int DEFAULT_EFFECTIVE_TIME_MS = 300000;
    private static final float DEFAULT_VIEW_LEVEL = 17f;
    private static final int DEFAULT_REFRESH_LIMIT = 30;
    /**
     * Height threshold used by isLargeScreen. The width threshold there is the separate literal
     * 750.
     */
    private static final int LARGE_SCREEN_HEIGHT_PX = 1000;

    /**
     * 计算两个点之间的距离
     *
     * @param point1
     * @param point2
     * @return 两个点之间的距离(米)
     */
    public static double calculateDistance(LatLng point1, LatLng point2) {
        // distanceBetween writes the distance in metres into results[0], so a one-element array is
        // enough. A longer array would also receive bearings.
        float[] results = new float[1];
        Location.distanceBetween(point1.latitude, point1.longitude, point2.latitude, point2.longitude, results);
        return results[0];
    }

    public static boolean isValidCoordType(String coordTypeName, boolean isGlobalMap) {
        return false;
    }

    // 1: bd09, 2: gcj02 (default), 3: wgs84
    public static int getCoordTypeCode(String coordType) {
        // Returning early also keeps null out of the String switch below, which would throw
        // NullPointerException.
        if (TextUtils.isEmpty(coordType)) {
            return 2;
        }

        int coordTypeCode = 2;
        // Matching is exact and case-sensitive, so "GCJ02" or "BD09" falls through to the default
        // of 2.
        switch (coordType) {
            case "gcj02":
                coordTypeCode = 2;
                break;
            case "bd09":
                coordTypeCode = 1;
                break;
            case "wgs84":
                coordTypeCode = 3;
                break;
        }
        return coordTypeCode;
    }

    public static String getCoordType(MapVendor mapVendor) {
        // gcj02,wgs84
        return mapVendor == MapVendor.GOOGLE ? "wgs84" : "gcj02";
    }

    /**
     * Inverse of getCoordTypeCode. Any code outside 1 to 3 gives "gcj02", so a round trip through
     * both methods keeps only the three known names.
     */
    public static String getCoordTypeName(int coordCode) {
        String type = "gcj02";
        switch (coordCode) {
            case 1:
                type = "bd09";
                break;
            case 2:
                type = "gcj02";
                break;
            case 3:
                type = "wgs84";
                break;
        }
        return type;
    }

    public static String getConnectedWifiJson() {
        String connectedWifiJson = "";
        // Takes the first non-null entry marked as connected. If no entry is connected, the empty
        // string is returned.
        for (LocDataDef.LocWifiInfo wifiInfo : com.didichuxing.bigdata.dp.locsdk.WifiInfoProvider.getInstance()
                .getWifiInfos()) {
            if (wifiInfo != null && wifiInfo.connect) {
                connectedWifiJson = wifiInfoToJson(wifiInfo);
                break;
            }
        }

        return connectedWifiJson;
    }

    private static String wifiInfoToJson(LocDataDef.LocWifiInfo info) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bssid", info.mac);
            jsonObject.put("ssid", info.ssid);
            jsonObject.put("level", info.level);
            jsonObject.put("time_diff", info.time_diff);
        } catch (JSONException e) {
        }
        return jsonObject.toString();
    }

    public static void hideSoftInput(Context context, View view) {
        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isNewCityListPageEnabled() {
        // The toggle is read on every call, and this method keeps no cached copy of it.
        return com.didichuxing.apollo.sdk.Apollo.getToggle("map_new_city_list_page")
                .allow();
    }

    /**
     * Two nulls count as the same city and exactly one null as different. Otherwise only cityId is
     * compared, so names and coordinates are ignored.
     */
    public static boolean isSameCity(RpcCity city1, RpcCity city2) {
        if (city1 != null && city2 != null) {
            // check if same cityId
            return city1.cityId == city2.cityId;
        } else if (city1 != null || city2 != null) {
            return false;
        }
        // both null
        return true;
    }

    /**
     * Shared by all callers and starting at 0, so the first call returns true.
     */
    private static long lastClickTimeMs;

    // true when at least one second has passed since the previous call
    public static boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        // Example: calls at t=1000 and t=1800 differ by 800 ms, which is below 1000, so the second
        // call is rejected. The timestamp is updated even on rejected calls, so steady rapid
        // tapping stays blocked until a full second passes with no call.
        boolean isValid = (now - lastClickTimeMs) >= 1000;
        lastClickTimeMs = now;
        return isValid;
    }

    public static int getScreenHeight(Context context) {
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return display.getHeight();
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return display.getWidth();
    }

    public static boolean isLargeScreen(Context context) {
        if (context == null) {
            return false;
        }
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // Both sizes must exceed their limits. A 1080x1920 portrait display passes; 720x1280 fails
        // because 720 is not above 750. The metrics follow the current orientation, so landscape
        // swaps height and width.
        return displayMetrics.heightPixels > LARGE_SCREEN_HEIGHT_PX && displayMetrics.widthPixels > 750;//目前判断是这种
    }

}

/*
 * Converts between POI base info and city records, with small view helpers used around them: dp/px
 * arithmetic, keyboard hiding, screen height, coordinate comparison of two POI lists, stripping
 * the localized city suffix, and a flat text dump of way points. toPoiBaseInfo relies on
 * removeCitySuffix. toCity and toPoiBaseInfo nearly reverse each other, except that the name loses
 * its suffix and coordinates pass through float.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.didi.common.map.model.LatLng;
import com.sdk.address.R;
import com.sdk.address.fastframe.CollectionUtil;
import com.sdk.poibase.WayPointDataPair;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;

import java.util.ArrayList;

public class PoiCityConverter {

    public static void hideSoftInput(Context context, View view) {
        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 根据手机的分辨率 dp pixels
     * @param context 上下文
     * @param dpValue dp值
     * @return 返回pixels
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values to the nearest pixel. Example: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率 pixels to dp
     * @param context 上下文
     * @param pixels 像素大小
     * @return 返回 dp
     */
    public static int pxToDp(Context context, float pixels) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Truncates toward zero without rounding. Example: 28 px / 2.75 = 10.18, which becomes 10,
        // so px to dp and back may not return the original value.
        return (int) (pixels / scale);
    }

    public static int getScreenHeight(Context context) {
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return display.getHeight();
    }

    public static boolean isSameLocations(ArrayList<RpcPoi> locations, ArrayList<RpcPoi> otherLocations) {
        // Returns false even when both lists are null.
        if (locations == null || otherLocations == null) {
            return false;
        }
        // Two empty lists are also reported as different.
        if (locations.isEmpty() || locations.size() != otherLocations.size()){
            return false;
        }
        // the same sequence
        for (int i = 0; i < locations.size(); i++){
            // Order matters: position i is compared only with position i, and only latitude and
            // longitude are compared.
            if (!new LatLng(locations.get(i).base_info.lat, locations.get(i).base_info.lng)
                    .equals(new LatLng(otherLocations.get(i).base_info.lat, otherLocations.get(i).base_info.lng))) {
                return false;
            }
        }
        return true;
    }

    public static RpcCity toCity(RpcPoiBaseInfo poiBaseInfo) {
        // A non-empty name and a non-zero id are both required; otherwise the result is null.
        if (!TextUtils.isEmpty(poiBaseInfo.city_name) && poiBaseInfo.city_id != 0) {
            RpcCity city = new RpcCity();
            city.cityId = poiBaseInfo.city_id;
            city.name = poiBaseInfo.city_name;
            // Double coordinates are narrowed to float here, so some precision is lost.
            city.lat = (float) poiBaseInfo.lat;
            city.lng = (float) poiBaseInfo.lng;
            return city;
        }
        return null;
    }

    public static RpcPoiBaseInfo toPoiBaseInfo(RpcCity city, Context context) {
        RpcPoiBaseInfo poiBaseInfo = null;
        if (city != null) {
            poiBaseInfo = new RpcPoiBaseInfo();
            poiBaseInfo.city_name = removeCitySuffix(context, city.name);
            poiBaseInfo.city_id = city.cityId;
            poiBaseInfo.lat = city.lat;
            poiBaseInfo.lng = city.lng;
        }
        return poiBaseInfo;
    }

    public static String removeCitySuffix(Context context, CharSequence name) {
        if (!TextUtils.isEmpty(name)) {
            CharSequence suffix = name.subSequence(name.length() - 1, name.length());
            String cityStr = context.getResources().getString(R.string.poi_one_address_city);
            if (cityStr.equals(suffix)) {
                // Names of two characters or fewer keep the suffix: a three-character name ending
                // in it loses the suffix, but a two-character one does not.
                if (name.length() > 2) {
                    name = name.subSequence(0, name.length() - 1);
                }
            }
            return name.toString();
        }
        return "";
    }

    public static String buildWayPointsString(ArrayList<WayPointDataPair> wayPointList) {
        String wayPointListStr = "";
        // Each non-null pair is wrapped in eight dashes on both sides, with no separator between
        // pairs. A null or empty list gives "".
        if (!CollectionUtil.isEmpty(wayPointList)) {
            for (WayPointDataPair info : wayPointList) {
                if (info != null) {
                    wayPointListStr += "--------" + info.toString() + "--------";
                }
            }
        }
        return wayPointListStr;
    }

    // no-op
    public static void logDebug(String msg, String params) {
    }
}

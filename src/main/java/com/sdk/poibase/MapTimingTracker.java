/*
 * Collects startup and map-loading milestones for one report in a lazily created singleton, whose
 * every mutator is synchronized on the instance. A map holds timestamps, coordinates, codes and a
 * launch type under string keys. Each setter writes only while its guard key is absent, so the
 * first value wins until reset clears the map. setAnnotationUpdate triggers reportEvent, which
 * fills missing time keys with -1 and sends the whole map as one Omega event, at most once between
 * resets.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

/**
 * 各種时间的收集器
 *
 */
public class MapTimingTracker {

    /**
     * Keys for the timings map and hence for the event attributes. *_TIME values are epoch
     * milliseconds, taken from System.currentTimeMillis or, for the pin and annotation setters,
     * from the caller.
     */
    public static final String APP_LAUNCH_TYPE = "app_launch_type";
    public static final String APP_LAUNCH_TIME = "app_launch_time";
    public static final String SPLASH_START_TIME = "splash_start_time";
    public static final String MAINACTIVITY_CREATE_TIME = "mainactivity_create_time";
    public static final String MAINACTIVITY_ONSTART_TIME = "mainactivity_onstart_time";
    public static final String MAPFRAGMENT_CREATE_TIME = "mapfragment_create_time";
    public static final String MAP_CREATE_TIME = "map_create_time";
    public static final String MAP_INITIALIZE_TIME = "map_initialize_time";
    public static final String MAP_SHOW_TIME = "map_show_time";
    public static final String MAP_VENDOR = "map_vendor";
    public static final String LOC_START_TIME = "loc_start_time"; //定位请求开始
    public static final String LOC_FIRST_SHOW_LNG = "loc_first_show_lng";
    public static final String LOC_FIRST_SHOW_LAT = "loc_first_show_lat";
    public static final String LOC_FIRST_SHOW_TIME = "loc_first_show_time";
    public static final String LOC_FIRST_ERR_CODE = "loc_first_err_code";  //定位出错
    public static final String LOC_FIRST_ERR_TIME = "loc_first_err_time";
    public static final String LOC_FIRST_CALLBACK_TIME = "loc_first_callback_time";
    public static final String LOCATIONPOI_REQUEST_TIME = "locationpoi_request_time";
    public static final String LOCATIONPOI_RESPONSE_TIME = "locationpoi_response_time";
    public static final String LOCATIONPOI_RESPONSE_CODE = "locationpoi_response_code";
    public static final String PIN_REQUEST_LNG = "pin_request_lng";
    public static final String PIN_REQUEST_LAT = "pin_request_lat";
    public static final String PIN_REQUEST_TIME = "pin_request_time";
    public static final String PIN_RESPONSE_LNG = "pin_response_lng";
    public static final String PIN_RESPONSE_LAT = "pin_response_lat";
    public static final String PIN_RESPONSE_STATE = "pin_response_state";
    public static final String PIN_RESPONSE_TIME = "pin_response_time";
    public static final String PIN_RESULT_LNG1 = "pin_result_lng1";
    public static final String PIN_RESULT_LAT1 = "pin_result_lat1";
    public static final String PIN_RESULT_LNG2 = "pin_result_lng2";
    public static final String PIN_RESULT_LAT2 = "pin_result_lat2";
    public static final String PIN_RESULT_LNG3 = "pin_result_lng3";
    public static final String PIN_RESULT_LAT3 = "pin_result_lat3";
    public static final String ANNOTATION_UPDATE_LNG = "annotation_update_lng";
    public static final String ANNOTATION_UPDATE_LAT = "annotation_update_lat";
    public static final String ANNOTATION_UPDATE_TIME = "annotation_update_time";
    public static final String PRODUCTID = "productid";
    public static final String ADD_PRODUCTID_TIME = "add_productid_time";
    public static final String INTERNAL_MAP_INITIALIZED_TIME = "internal_map_initialized_time";
    public static final String BUBBLE_SHOW_TIME = "bubble_show_time";
    public static final String BUBBLE_ETA_SHOW_TIME = "bubble_eta_show_time";
    public static final String BUBBLE_ETA_SHOW_CONTENT = "bubble_eta_show_content";
    public static final String HOT = "hot";
    public static final String COLD = "cold";
    public static final String MAPVIEW_ADJUST_COUNT = "mapview_adjust_count";
    public static final String MAPVIEW_ADJUST_END_TIME = "mapview_adjust_end_time";


    /**
     * Created on the first getInstance call. The synchronized static method keeps two threads from
     * each creating a tracker.
     */
    private static MapTimingTracker instance;

    /**
     * Set once the event is sent, and only reset clears it, so reportEvent sends at most once per
     * reset cycle.
     */
    private boolean reported = false;
    /**
     * Values are boxed Long, Integer, Double or String depending on the setter. A key holding any
     * value blocks that setter's later writes.
     */
    private Map<String, Object> timings = new HashMap<>();

    public static synchronized MapTimingTracker getInstance() {
        if (instance == null) {
            instance = new MapTimingTracker();
        }
        return instance;
    }

    private MapTimingTracker() {
    }

    /**
     * Logs every call but stores only the first time per key. Called for one key at 1000 and again
     * at 1500, the log shows both while the map keeps 1000. Because it tests containsKey, a -1
     * placeholder left by reportEvent also blocks it.
     */
    public synchronized void markTimestamp(String key) {
        long now = System.currentTimeMillis();
        TrackLog.log("Track", "%s=%s", key, now);
        if (!timings.containsKey(key)) {
            timings.put(key, now);
        }
    }

    public synchronized void ensureStarted() {
        if (timings == null) {
            return;
        }
    }

    /**
     * Type and time are written together under the type guard. A second call, say "hot" after
     * "cold", changes neither value until reset.
     */
    public synchronized void markAppLaunch(String type) {
        if (timings.get(APP_LAUNCH_TYPE) == null) {
            timings.put(APP_LAUNCH_TYPE, type);
            timings.put(APP_LAUNCH_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Guarded on the time key itself, as are the next two methods. A -1 placeholder written by
     * reportEvent therefore stops the real time from being recorded before reset.
     */
    public synchronized void markMapCreate() {
        if (timings.get(MAP_CREATE_TIME) == null) {
            timings.put(MAP_CREATE_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void markMapInitialize() {
        if (timings.get(MAP_INITIALIZE_TIME) == null) {
            timings.put(MAP_INITIALIZE_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void markMapShow() {
        if (timings.get(MAP_SHOW_TIME) == null) {
            timings.put(MAP_SHOW_TIME, System.currentTimeMillis());
        }
    }


    public synchronized void setMapVendor(int vendor) {
        if (timings.get(MAP_VENDOR) == null) {
            timings.put(MAP_VENDOR, vendor);
        }
    }

    /**
     * Guarded on the longitude key only, with latitude and time written alongside it. A -1 in
     * LOC_FIRST_SHOW_TIME from reportEvent is therefore replaced on the first call.
     */
    public synchronized void setLocFirstShow(double lng, double lat) {
        if (timings.get(LOC_FIRST_SHOW_LNG) == null) {
            timings.put(LOC_FIRST_SHOW_LNG, lng);
            timings.put(LOC_FIRST_SHOW_LAT, lat);
            timings.put(LOC_FIRST_SHOW_TIME, System.currentTimeMillis());
        }
    }

    /**
     * The time comes from the caller, not the clock. Only the first request after reset is kept.
     */
    public synchronized void setPinRequest(double lng, double lat, long time) {
        if (timings.get(PIN_REQUEST_LNG) == null) {
            timings.put(PIN_REQUEST_LNG, lng);
            timings.put(PIN_REQUEST_LAT, lat);
            timings.put(PIN_REQUEST_TIME, time);
        }
    }

    /**
     * Longitude guards all four values, so state and time always belong to the same first
     * response.
     */
    public synchronized void setPinResponse(double lng, double lat, int state, long time) {
        if (timings.get(PIN_RESPONSE_LNG) == null) {
            timings.put(PIN_RESPONSE_LNG, lng);
            timings.put(PIN_RESPONSE_LAT, lat);
            timings.put(PIN_RESPONSE_STATE, state);
            timings.put(PIN_RESPONSE_TIME, time);
        }
    }

    /**
     * Guarded on latitude, but both coordinates are always written together, so the pair stays
     * consistent. The same holds for setPinResult2 and setPinResult3.
     */
    public synchronized void setPinResult1(double lng, double lat) {
        if (timings.get(PIN_RESULT_LAT1) == null) {
            timings.put(PIN_RESULT_LAT1, lat);
            timings.put(PIN_RESULT_LNG1, lng);
        }
    }

    public synchronized void setPinResult2(double lng, double lat) {
        if (timings.get(PIN_RESULT_LAT2) == null) {
            timings.put(PIN_RESULT_LAT2, lat);
            timings.put(PIN_RESULT_LNG2, lng);
        }
    }

    public synchronized void setPinResult3(double lng, double lat) {
        if (timings.get(PIN_RESULT_LAT3) == null) {
            timings.put(PIN_RESULT_LAT3, lat);
            timings.put(PIN_RESULT_LNG3, lng);
        }
    }

    /**
     * reportEvent runs on every call, not only the first. After the first send, later calls just
     * repeat the placeholder filling because reported stays true. The coordinates and time kept
     * are those of the first call after reset.
     */
    public synchronized void setAnnotationUpdate(double lng, double lat, long time) {
        if (timings.get(ANNOTATION_UPDATE_LNG) == null) {
            timings.put(ANNOTATION_UPDATE_LNG, lng);
            timings.put(ANNOTATION_UPDATE_LAT, lat);
            timings.put(ANNOTATION_UPDATE_TIME, time);
        }
        reportEvent();
    }

    /**
     * The product id and the time it was set are written once. A later id is ignored until reset.
     */
    public synchronized void setProductId(int productId) {
        if (timings.get(PRODUCTID) == null) {
            timings.put(PRODUCTID, productId);
            timings.put(ADD_PRODUCTID_TIME, System.currentTimeMillis());
        }
    }


    /**
     * The error code guards both values, so only the first location error after reset is kept.
     */
    public synchronized void setLocFirstError(int errCode) {
        if (timings.get(LOC_FIRST_ERR_CODE) == null) {
            timings.put(LOC_FIRST_ERR_CODE, errCode);
            timings.put(LOC_FIRST_ERR_TIME, System.currentTimeMillis());
        }
    }


    /**
     * Stores the response code together with its arrival time. LOCATIONPOI_REQUEST_TIME is not
     * written by this method.
     */
    public synchronized void setLocationPoiResponseCode(int code) {
        if (timings.get(LOCATIONPOI_RESPONSE_CODE) == null) {
            timings.put(LOCATIONPOI_RESPONSE_CODE, code);
            timings.put(LOCATIONPOI_RESPONSE_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Clears every value and the sent flag, so the next setAnnotationUpdate sends a fresh event.
     */
    public synchronized void reset() {
        timings.clear();
        reported = false;
    }

    /**
     * Fills each of ten time keys that is still unset with Integer -1, so the event always carries
     * them. For example, a run where the map never showed reports map_show_time=-1. The
     * placeholders stay in timings, so later setters guarded on those keys treat them as already
     * set.
     */
    public synchronized void reportEvent() {
        if (timings.get(MAP_CREATE_TIME) == null) {
            timings.put(MAP_CREATE_TIME, -1);
        }

        if (timings.get(MAP_INITIALIZE_TIME) == null) {
            timings.put(MAP_INITIALIZE_TIME, -1);
        }

        if (timings.get(LOC_FIRST_SHOW_TIME) == null) {
            timings.put(LOC_FIRST_SHOW_TIME, -1);
        }

        if (timings.get(MAP_SHOW_TIME) == null) {
            timings.put(MAP_SHOW_TIME, -1);
        }

        if (timings.get(PIN_REQUEST_TIME) == null) {
            timings.put(PIN_REQUEST_TIME, -1);
        }

        if (timings.get(PIN_RESPONSE_TIME) == null) {
            timings.put(PIN_RESPONSE_TIME, -1);
        }

        if (timings.get(ANNOTATION_UPDATE_TIME) == null) {
            timings.put(ANNOTATION_UPDATE_TIME, -1);
        }

        if (timings.get(ADD_PRODUCTID_TIME) == null) {
            timings.put(ADD_PRODUCTID_TIME, -1);
        }

        if (timings.get(LOC_FIRST_ERR_TIME) == null) {
            timings.put(LOC_FIRST_ERR_TIME, -1);
        }

        if (timings.get(INTERNAL_MAP_INITIALIZED_TIME) == null) {
            timings.put(INTERNAL_MAP_INITIALIZED_TIME, -1);
        }

        // reset 之前只上报一次 map_element_show_time
        if (!reported) {
            // All current entries, placeholders included, become event attributes. The network
            // type is added before tracking.
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(timings);
            event.putNetType();
            Omega.trackEvent(event);
            reported = true;
        }
    }


}

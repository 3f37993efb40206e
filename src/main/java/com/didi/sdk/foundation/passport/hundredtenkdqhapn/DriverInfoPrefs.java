/*
 * Process-wide singleton over the "driverInfo" preferences file that publishes the key names for
 * driver profile fields. The first getInstance call fixes the Context, and later calls ignore
 * their argument. Car type is read once and memoized in memory. Driver role is read on every call,
 * with ROLE_DEFAULT (2) as the fallback when no role is stored.
 */
package com.didi.sdk.foundation.passport.hundredtenkdqhapn;

import android.content.Context;

public final class DriverInfoPrefs extends BasePrefs {

    public static final String KEY_SERIAL_ID = "driver_serialid";
    public static final String KEY_PHOTO_URL = "driver_photo_url";
    public static final String KEY_DRIVER_NAME = "driver_name";
    public static final String KEY_LICENSE = "license";
    public static final String KEY_QRCODE_URL = "qrcode_url";
    public static final String KEY_NEAREST_ACCOUNT = "nearest_account";
    public static final String KEY_DRIVER_CITY_ID = "driver_city_id";
    public static final String KEY_DRIVER_CITY_NAME = "driver_city_name";
    public static final String KEY_CURRENT_CITY_NAME = "driver_current_city_name";
    public static final String KEY_DRIVER_BALANCE = "driver_balance";
    public static final String KEY_COOP_MODE = "coop_mode";
    public static final String KEY_BUSINESS_ID = "driver_business_id";
    public static final String KEY_DRIVER_ROLE = "driver_role";
    public static final String KEY_COMPANY = "company";
    public static final String KEY_DOUBLE_IDENTITY = "driver_double_identity";
    public static final String KEY_CAR_TYPE = "car_type";

    public static final int ROLE_NONE = 0;
    public static final int ROLE_DEFAULT = 2;

    private static DriverInfoPrefs instance;

    /**
     * Null means not loaded yet. A missing key is cached as "" and this field is never reset here,
     * so getCarType keeps returning the first value it read.
     */
    private String cachedCarType = null;

    private DriverInfoPrefs(Context context) {
        super(context);
    }

    public static DriverInfoPrefs getInstance(Context c) {
        // The whole check-and-create runs under the class lock, so concurrent first calls still
        // build only one instance.
        synchronized (DriverInfoPrefs.class) {
            if (instance == null) {
                synchronized (DriverInfoPrefs.class) {
                    if (instance == null) {
                        instance = new DriverInfoPrefs(c);
                    }
                }
            }
            return instance;
        }
    }

    @Override protected String getPrefsName() {
        return "driverInfo";
    }

    public String getCarType() {
        if (cachedCarType == null) {
            cachedCarType = getString(KEY_CAR_TYPE, "");
        }

        return cachedCarType;
    }

    public int getDriverRole() {
        return getInt(KEY_DRIVER_ROLE, ROLE_DEFAULT);
    }

    /**
     * Delegates to clear, which wipes the file through apply. The in-memory cachedCarType is a
     * separate field that this call leaves as it is.
     */
    public void clearCache() {
        clear();
    }
}

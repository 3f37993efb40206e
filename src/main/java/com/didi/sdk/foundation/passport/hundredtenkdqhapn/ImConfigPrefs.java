/*
 * Singleton over the "imconfig" preferences file that holds IM configuration keys and the driver's
 * identity. The phone and the numeric uid are memoized in volatile static fields shared by all
 * callers. getUid and getDriverId work together: getDriverId returns the cached uid when it is
 * non-zero and otherwise reads "new_driver_id". getUid parses that string into the cache.
 * getMinSys comes from the login SDK, not from this file.
 */
package com.didi.sdk.foundation.passport.hundredtenkdqhapn;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.tools.utils.StringUtils;
import com.didi.unifylogin.api.LoginApi;

public final class ImConfigPrefs extends BasePrefs {
    public static final String KEY_HAVE_NEW_VERSION = "have_new_version";
    public static final String KEY_GUIDE_VERSION = "guide_version";
    public static final String KEY_MIN_SYS = "min_sys";
    public static final String KEY_BOTTOM_BAR_POP_TIPS = "bottom_bar_first_pop_tips";
    public static final String KEY_CANCEL_MAP = "cancel_map";

    private static ImConfigPrefs instance;
    private volatile static String cachedPhone;
    private volatile static String cachedToken;
    private volatile static long cachedUid;
    private volatile static String cachedText;

    private ImConfigPrefs(Context context) {
        super(context);
    }

    public static ImConfigPrefs getInstance(Context c) {
        synchronized (ImConfigPrefs.class) {
            if (instance == null) {
                synchronized (ImConfigPrefs.class) {
                    if (instance == null) {
                        instance = new ImConfigPrefs(c);
                    }
                }
            }
            return instance;
        }
    }



    public String getDriverPhone() {
        // A null or empty cache triggers a locked re-read of "driver_phone". Because a missing key
        // yields null, the lookup repeats on every call until a phone is stored.
        if (StringUtils.isEmpty(cachedPhone)) {
            synchronized (ImConfigPrefs.class) {
                if (StringUtils.isEmpty(cachedPhone)) {
                    cachedPhone = getString("driver_phone", null);
                }
            }
        }
        return cachedPhone;
    }



    public String getMinSys() {
        return LoginApi.getInfoApi().getMinSys();
    }

    @Override protected String getPrefsName() {
        return "imconfig";
    }

    /**
     * Driver id as a number; stays 0 when the stored id cannot be parsed.
     */
    public long getUid() {
        try {
            // Zero also means "not loaded", so a stored id of "0" or an unparsable one is looked
            // up again on each call. For example, a stored "12345" parses to 12345, and later
            // calls return it without reading the file. A stored "abc" makes parseLong throw, the
            // error is logged, and 0 is returned.
            if (cachedUid == 0) {
                String id = getDriverId();
                cachedUid = Long.parseLong(id);
            }
        } catch (Exception e) {
            LogService.getInstance().error("uid parse long has exception, "+"current uid is: "+getDriverId()+"NumberFormatException, rturn 0");
        }
        if (cachedUid == 0) {
           LogService.getInstance().error("IMLog   getdddrrrrt()  IMDLong="+cachedUid);
        }
        return cachedUid;
    }

    public String getDriverId() {
        // A cached uid of 42 returns "42" directly. Only a cached 0 falls back to the stored
        // string, which defaults to "0".
        String driverid = String.valueOf(cachedUid);
        synchronized (ImConfigPrefs.class) {
            if("0".equals(driverid)) {
                driverid = this.getString("new_driver_id", "0");
                if (TextUtils.isEmpty(driverid)) {
                   LogService.getInstance().error("IMLog getdddid() IMDddc="+driverid);
                }
            }
            return driverid;
        }


    }
}

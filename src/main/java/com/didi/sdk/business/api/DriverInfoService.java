/*
 * Reads the driver's phone, token and uid from one preferences file on every call, with no
 * caching, so a login or logout shows up at once. getAccessState builds on getUid. Every read
 * needs the application context that ContextProviderService holds.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in driver's info, read from the "imconfig" preferences that the passport layer
 * writes (driver_phone, new_driver_id, driver_token). Each value is "" when logged out.
 */
public final class DriverInfoService {

    /** Whether the driver may work: a logged-in driver (a uid other than "" and "0") may. */
    public static final class AccessState {
        private final boolean accessible;

        AccessState(boolean accessible) {
            this.accessible = accessible;
        }

        public boolean isAccessible() {
            return accessible;
        }
    }

    private static final class Holder {
        static final DriverInfoService INSTANCE = new DriverInfoService();
    }

    public static DriverInfoService getInstance() {
        return Holder.INSTANCE;
    }

    private DriverInfoService() {
    }

    /**
     * The preferences object is looked up by name on each call.
     */
    private String read(String key) {
        SharedPreferences prefs = ContextProviderService.getInstance().getAppContext()
                .getSharedPreferences("imconfig", Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    public String getPhone() {
        return read("driver_phone");
    }

    public String getToken() {
        return read("driver_token");
    }

    public String getUid() {
        return read("new_driver_id");
    }

    public AccessState getAccessState() {
        String uid = getUid();
        // Compares the raw string, so a uid of "00" or " 0" counts as logged in.
        return new AccessState(!uid.isEmpty() && !"0".equals(uid));
    }
}

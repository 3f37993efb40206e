/*
 * Reads the driver id from app-private preferences. It reaches them through the application
 * context that ContextProviderService supplies, behind a holder-created singleton.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/**
 * The logged-in driver's id, read from the "imconfig" preferences where the passport keeps it
 * ("0" when none is stored).
 */
public final class UserService {

    private static final class Holder {
        static final UserService INSTANCE = new UserService();
    }

    public static UserService getInstance() {
        return Holder.INSTANCE;
    }

    private UserService() {
    }

    public String getUserId() {
        Context context = ContextProviderService.getInstance().getAppContext();
        // Before an app context is available, the same "0" fallback is returned, so callers see
        // the same value as when no id is stored.
        if (context == null) {
            return "0";
        }
        return context.getSharedPreferences("imconfig", Context.MODE_PRIVATE).getString("new_driver_id", "0");
    }
}

package com.didi.sdk.business.api;

import com.peltelin.driver.AppConstants;

/**
 * Fixed facts of this build.
 */
public final class AppInfoService {

    private static final class Holder {
        static final AppInfoService INSTANCE = new AppInfoService();
    }

    public static AppInfoService getInstance() {
        return Holder.INSTANCE;
    }

    private AppInfoService() {
    }

    public boolean isDebugMode() {
        return AppConstants.IS_DEBUG_MODE;
    }
}

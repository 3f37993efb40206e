/*
 * Reports build facts and the driver's company. Most getters return AppConstants values. isDebug
 * and getCompanyId read the application context from ContextProviderService, so they need that
 * context to be set first.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.peltelin.driver.AppConstants;

/**
 * Fixed facts of this build, plus the driver's company from the "driverInfo" preferences.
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

    /**
     * Reads a build constant, which can differ from isDebug, which checks the installed package's
     * flag instead.
     */
    public boolean isDebugMode() {
        return AppConstants.IS_DEBUG_MODE;
    }

    /** Whether the installed app is debuggable. */
    public boolean isDebug() {
        Context app = ContextProviderService.getInstance().getAppContext();
        // Masks the debuggable bit out of the application flags; any nonzero result means the bit
        // is set.
        return (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The business line: this product's id. */
    public Integer getBizType() {
        return AppConstants.PRODUCT_ID;
    }

    public String getAppId() {
        return AppConstants.PACKAGE_ID;
    }

    public String getAppName() {
        return AppConstants.DISPLAY_NAME;
    }

    /** The logged-in driver's company, "" when none is stored. */
    public String getCompanyId() {
        return ContextProviderService.getInstance().getAppContext()
                .getSharedPreferences("driverInfo", Context.MODE_PRIVATE).getString("company", "");
    }
}

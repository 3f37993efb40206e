/*
 * Gives the storage package static access to the app's ContextProviderService and LogService.
 * @JvmStatic lets Java call the members on the class, and @JvmOverloads lets Java callers leave
 * out the throwable.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LogService

class SpiDeps {
    /**
     * A companion object, so Java reaches these as SpiDeps.getApp() and similar without building
     * an instance.
     */
    companion object {
        /**
         * get app context
         */
        @JvmStatic
        fun getApp(): Application {
            // Fetched from ContextProviderService on every call; nothing is cached here.
            return ContextProviderService.getInstance().app
        }

        /**
         * log debug
         */
        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            LogService.getInstance().debug(msg)
        }

        /**
         * log warning
         */
        @JvmStatic
        @JvmOverloads
        fun logWarning(msg: String?, throwable: Throwable? = null) {
            // Warnings hand both the message and the throwable to LogService.
            LogService.getInstance().warn(msg, throwable)
        }
    }
}

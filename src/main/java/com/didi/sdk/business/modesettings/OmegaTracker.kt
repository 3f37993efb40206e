/*
 * Static entry points for the mode-settings module. Each call creates a fresh supplier (tracking,
 * request environment, context or dialog) and forwards to it, so no state is kept between calls. A
 * page view is tracked as one event whose "page" parameter is the page type. A picked place is
 * read back out of a result Intent.
 */
package com.didi.sdk.business.modesettings

import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.MapServiceProvider

/**
 * The mode-settings module's way to the app: tracking, the request base URL, the app context,
 * dialogs and picked places, each through its supplier.
 */
object OmegaTracker {

    /** Extra of a picked place in the place picker's result. */
    const val EXTRA_POI = "poi"

    private const val EVENT_PAGE_SHOWN = "tech_page_show"

    /**
     * A new ReqEnvSupplier is built on every call, so the URL reflects the environment at that
     * moment.
     */
    @JvmStatic
    fun getApiUrl(): String = ReqEnvSupplier().apiV1DriverUrl

    @JvmStatic
    fun trackPageShown(pageType: String) {
        trackEvent(EVENT_PAGE_SHOWN, mapOf("page" to pageType))
    }

    @JvmStatic
    fun trackEvent(eventId: String) {
        TrackerSupplier().trackEvent(eventId, null)
    }

    @JvmStatic
    fun trackEvent(eventId: String, params: Map<String, String>) {
        TrackerSupplier().trackEvent(eventId, params)
    }

    @JvmStatic
    fun getAppContext(): Context = ContextSupplier().appContext

    @JvmStatic
    fun showDialog(context: Context?, info: DialogServiceProvider.DialogInfo) {
        DialogServiceSupplier().show(context, info, null, null)
    }

    /**
     * Returns null when the "poi" extra is missing or holds some other type, because the safe cast
     * yields null instead of throwing.
     */
    @JvmStatic
    fun parsePoi(data: Intent): MapServiceProvider.Poi? = data.getSerializableExtra(EXTRA_POI) as? MapServiceProvider.Poi
}

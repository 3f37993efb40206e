/*
 * Implements the dynamic bridge's callbacks by forwarding each one to an app service. Toggle
 * checks and experiment parameters go to ToggleService, user and system info to
 * HybridInfoProvider, links to the web container or SchemeRouter, toasts to ToastService and
 * events to OmegaTracker. Most null inputs lead to a default value, a null result or no action
 * rather than an exception.
 */
package com.peltelin.driver.dynamic

import android.app.Activity
import android.content.Context
import android.net.Uri

import com.didi.hummer.core.engine.base.ICallback
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.WebService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.hybrid.HybridInfoProvider
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.SchemeRouter
import com.lorretro.libdynamic.bridge.DynamicBridge

class BridgeDelegate : DynamicBridge.BridgeDelegate {

    /**
     * When a name is given, the toggle's isAllowed result decides and defaultStatus is ignored.
     * defaultStatus is returned only for a null name.
     */
    override fun getApollo(apolloName: String?, defaultStatus: Boolean): Boolean {
        if (apolloName != null) {
            return ToggleService.getInstance().get(apolloName).isAllowed()
        }
        return defaultStatus
    }

    override fun getUserInfo(): Map<String, Any?>? {
        return HybridInfoProvider.getUserInfo()
    }

    override fun getSystemInfo(context: Context?): Map<String, Any?>? {
        // Only an Activity can supply system info, so a plain Context or null returns null.
        val activity = context as? Activity
        if (activity != null) {
            return HybridInfoProvider.getSystemInfo(activity, null)
        }
        return null
    }

    // Web links open in the web container, any other scheme goes through the router.
    override fun onHandleScheme(context: Context?, scheme: String?) {
        if (scheme != null) {
            if (scheme.startsWith("https://") || scheme.startsWith("http://")) {
                (WebService.getInstance()).openWebPage(context ?: ContextProviderService.getInstance().getContext(), scheme)
            } else {
                SchemeRouter.getInstance().route(Uri.parse(scheme))
            }
        }
    }

    override fun onOpenAddressBook(context: Context?, callbackFunction: ICallback) {
    }

    override fun onToastShow(context: Context?, type: Int, content: String?) {
        // A null context or empty content shows nothing. Any type other than TYPE_INFO_TOAST, such
        // as 0 or 1, shows an error toast.
        if (context != null && !StringUtils.isEmpty(content)) {
            if (type == TYPE_INFO_TOAST) {
                (ToastService.getInstance()).showInfo(content)
            } else {
                (ToastService.getInstance()).showError(content)
            }
        }
    }

    override fun startWebActivity(context: Context?, url: String?) {
        // Every URL is routed the same way as a non-web scheme, rather than through WebService.
        if (url != null) {
            SchemeRouter.getInstance().route(Uri.parse(url))
        }
    }

    override fun getApolloStringParam(apolloName: String?, paramKey: String?, defaultExperimentValue: String): String? {
        if (apolloName != null) {
            val toggle = ToggleService.getInstance().get(apolloName)
            // defaultExperimentValue is handed to getParam as its fallback. A null name returns
            // null, not that default.
            return toggle.getExperiment().getParam(paramKey, defaultExperimentValue)
        }
        return null
    }

    override fun onEventTrack(eventId: String?, map: Map<*, *>?) {
        (OmegaTracker.getInstance()).trackEvent(eventId, map as? Map<String, Any>)
    }

    override fun onTripShare(context: Context?, shareParams: Map<*, *>?) {
    }

    override fun onShareMoments(context: Context?, momentsUrl: String?) {
    }

    override fun onShareMiniProgram(context: Context?, jsonStr: String?) {
    }

    companion object {
        private const val TYPE_COMPLETED_TOAST = 0
        private const val TYPE_ERROR_TOAST = 1
        private const val TYPE_INFO_TOAST = 2
    }
}

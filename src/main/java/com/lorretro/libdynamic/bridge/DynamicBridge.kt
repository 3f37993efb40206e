/*
 * A process-wide holder: the last value written to delegate wins, and it is null until
 * DynamicManager.init or another writer sets it, so callers must be ready for a missing delegate.
 * Every method takes nullable inputs (contexts, names, maps), so an implementation must accept
 * nulls.
 */
package com.lorretro.libdynamic.bridge

import android.content.Context
import com.didi.hummer.core.engine.base.ICallback

/**
 * The calls that dynamic pages make into the app go to the delegate that the app registers.
 */
object DynamicBridge {

    var delegate: BridgeDelegate? = null

    interface BridgeDelegate {
        fun getApollo(apolloName: String?, defaultStatus: Boolean): Boolean
        fun getUserInfo(): Map<String, Any?>?
        fun getSystemInfo(context: Context?): Map<String, Any?>?
        fun onHandleScheme(context: Context?, scheme: String?)
        fun onOpenAddressBook(context: Context?, callbackFunction: ICallback)
        fun onToastShow(context: Context?, type: Int, content: String?)
        fun startWebActivity(context: Context?, url: String?)
        /**
         * defaultExperimentValue is non-null, but the result may still be null.
         */
        fun getApolloStringParam(apolloName: String?, paramKey: String?, defaultExperimentValue: String): String?
        fun onEventTrack(eventId: String?, map: Map<*, *>?)
        fun onTripShare(context: Context?, shareParams: Map<*, *>?)
        fun onShareMoments(context: Context?, momentsUrl: String?)
        fun onShareMiniProgram(context: Context?, jsonStr: String?)
    }
}

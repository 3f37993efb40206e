/*
 * Checks location in two stages: first the runtime grant through AbsPermission, then the location
 * switch, read by a background query that answers LocationSwitchCallback. When the switch is not
 * fully on, handleSwitchState parks the callback under the request code and shows a dialog.
 * requestPermission later takes that callback back out and starts the request over, and
 * handleSwitchOn just drops it.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.ResourceHelper
import com.didi.sdk.tools.utils.ThreadUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * The location permission checker. A granted permission is good only with the location switch
 * on: the switch is read after the grant, and while it is off the driver is asked to turn it on.
 */
class LocationPermission : AbsPermission() {

    /** Requests waiting for the location switch, by request code. */
    private val switchCallbacks = ConcurrentHashMap<Int, PermissionServiceProvider.RequestCallback>()

    /**
     * The state of the location switch. The toggle states (0 off, 1 on, 2 changing) come to
     * onDisabled, onEnabled, onPending and onUnknown, which by default tell the switch as on or off.
     */
    interface SwitchStateCheckCallback {
        fun onSwitchOn(permission: PermissionServiceProvider.Permission)

        fun onGpsOnly(permission: PermissionServiceProvider.Permission)

        fun onNetworkOnly(permission: PermissionServiceProvider.Permission)

        fun onSwitchOff(permission: PermissionServiceProvider.Permission)

        fun onEnabled(permission: PermissionServiceProvider.Permission) = onSwitchOn(permission)

        fun onDisabled(permission: PermissionServiceProvider.Permission) = onSwitchOff(permission)

        /** Location cannot be used until the change is done. */
        fun onPending(permission: PermissionServiceProvider.Permission) = onSwitchOff(permission)

        // An unrecognised state falls back to off by default, so location is not treated as usable
        // without a positive reading.
        fun onUnknown(permission: PermissionServiceProvider.Permission) = onSwitchOff(permission)
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        showPermissionRequestDesc(activity, "位置权限使用说明", "用于获取您的位置，为您匹配附近的订单并记录行程")
    }

    /**
     * A permission granted already also goes to the switch check.
     */
    override fun handlePermissionRequest(activity: FragmentActivity, permission: PermissionServiceProvider.Permission, callback: PermissionServiceProvider.RequestCallback) {
        if (isGranted(activity, permission)) {
            handlePermissionGranted(activity, callback, permission)
        } else {
            // Not granted yet: AbsPermission's request flow takes over with the same callback.
            super.handlePermissionRequest(activity, permission, callback)
        }
    }

    /**
     * The switch is read off the main thread; LocationSwitchCallback gets it on the main thread.
     */
    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        // Nothing reaches the caller here; LocationSwitchCallback carries this checker, the
        // activity and the possibly null callback to the query.
        ThreadUtils.execute(LocationPermissionQueryToggleState(LocationSwitchCallback(this, callback, activity), permission))
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        // A denial ends the request with no switch check or dialog; a null callback makes this a
        // no-op.
        callback?.onDenied(permission)
    }

    /**
     * The request no longer waits for the switch.
     */
    fun handleSwitchOn(permission: PermissionServiceProvider.Permission) {
        // Removing a code that never waited does nothing.
        switchCallbacks.remove(permission.requestCode)
    }

    /**
     * state: 0 GPS only, 1 network only, 2 both off. The dialog's positive button opens the
     * location settings; once the switch is on, the request runs again (requestPermission).
     */
    fun handleSwitchState(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission, state: Int) {
        // A null callback is not parked, so requestPermission for this code later finds nothing. A
        // new callback under the same code replaces the parked one.
        if (callback != null) {
            switchCallbacks[permission.requestCode] = callback
        }
        // Not-open reports denial to this call's callback, while go-open gets only the request
        // code and must find the callback in switchCallbacks. A state of 3 or -1 falls back to the
        // last text.
        showPermissionDialog(activity,
            "定位服务未开启",
            SWITCH_STATE_TEXTS.getOrElse(state) { SWITCH_STATE_TEXTS.last() },
            ResourceHelper.getString(R.string.not_open),
            PermissionDeniedRunnable(callback, permission),
            ResourceHelper.getString(R.string.go_open),
            PermissionRequestTask(this, activity, permission.requestCode, permission)
        )
    }

    /**
     * Runs again the request that waited for the switch under this request code.
     */
    fun requestPermission(activity: FragmentActivity?, requestCode: Int, permission: PermissionServiceProvider.Permission) {
        // It uses remove, not get, so a parked request runs again at most once; with no entry for
        // the code nothing happens.
        val callback = switchCallbacks.remove(requestCode) ?: return
        if (activity != null) {
            // Starts over: a permission revoked meanwhile is asked for again, and a grant rereads
            // the switch.
            handlePermissionRequest(activity, permission, callback)
        }
    }

    companion object {
        private val SWITCH_STATE_TEXTS = arrayOf(
            "当前仅开启了GPS定位，请在设置中开启高精度定位",
            "当前仅开启了网络定位，请在设置中开启GPS定位",
            "请在设置中开启定位服务，以便接单和记录行程"
        )

        private val instance by lazy(LocationPermissionInstanceInitializer)

        @JvmStatic
        fun get(): LocationPermission = instance
    }
}

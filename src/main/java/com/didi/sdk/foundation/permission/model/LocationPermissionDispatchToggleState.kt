/*
 * Turns an integer toggle state into a call on the query's callback, passing along the query's
 * permission; it runs as a no-argument function.
 */
package com.didi.sdk.foundation.permission.model

internal class LocationPermissionDispatchToggleState(
    private val query: LocationPermissionQueryToggleState,
    private val toggleState: Int
) : () -> Unit {
    override fun invoke() {
        dispatchToggleState()
    }

    fun dispatchToggleState() {
        val callback = query.callback
        val permission = query.permission
        // Only 0, 1 and 2 have their own callbacks; any other value, such as -1, goes to
        // onUnknown.
        when (toggleState) {
            0 -> {
                callback.onDisabled(permission)
            }
            1 -> {
                callback.onEnabled(permission)
            }
            2 -> {
                callback.onPending(permission)
            }
            else -> {
                callback.onUnknown(permission)
            }
        }
    }
}

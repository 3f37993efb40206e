/*
 * Reads the location toggle state from LocationService and hands it to UiThreadHelper.post,
 * wrapped in a dispatcher that reuses this query's callback and permission.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.tools.utils.UiThreadHelper

internal class LocationPermissionQueryToggleState(
    val callback: LocationPermission.SwitchStateCheckCallback,
    val permission: PermissionServiceProvider.Permission
) : () -> Unit {
    override fun invoke() {
        queryToggleState()
    }

    fun queryToggleState() {
        // The state is read once, here, and the dispatcher gets this value rather than reading it
        // again.
        val state = LocationService.getInstance().toggleState
        // Report the state on the UI thread
        UiThreadHelper.post(
            LocationPermissionDispatchToggleState(
                this,
                state
            )
        )
    }
}

/*
 * Acts as a factory function that builds a new LocationPermission on each invoke.
 */
package com.didi.sdk.foundation.permission.model

internal object LocationPermissionInstanceInitializer : () -> LocationPermission {
    override fun invoke(): LocationPermission = create()
    fun create(): LocationPermission {
        return LocationPermission()
    }
}

/*
 * Acts as a factory function that builds a new CameraPermission on each invoke.
 */
package com.didi.sdk.foundation.permission.model

internal object CameraPermissionInstanceInitializer : () -> CameraPermission {
    override fun invoke(): CameraPermission = create()
    fun create(): CameraPermission {
        return CameraPermission()
    }
}

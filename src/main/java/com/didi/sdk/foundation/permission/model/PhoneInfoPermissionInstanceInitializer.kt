/*
 * Acts as a factory function that builds a new PhoneInfoPermission on each invoke.
 */
package com.didi.sdk.foundation.permission.model

internal object PhoneInfoPermissionInstanceInitializer : () -> PhoneInfoPermission {
    override fun invoke(): PhoneInfoPermission = create()
    fun create(): PhoneInfoPermission {
        return PhoneInfoPermission()
    }
}

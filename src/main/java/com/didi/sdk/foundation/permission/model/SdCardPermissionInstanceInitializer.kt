/*
 * Fits where lazy expects an initializer function; whoever holds it decides how often a new
 * checker is built.
 */
package com.didi.sdk.foundation.permission.model

/**
 * Each invocation returns a new SdCardPermission; nothing is cached here.
 */
internal object SdCardPermissionInstanceInitializer: () -> SdCardPermission {
    override fun invoke():  SdCardPermission {
        return create()
    }

    fun create(): SdCardPermission {
        return SdCardPermission()
    }
}

package com.didi.sdk.foundation.permission.model

/**
 * Each invocation returns a new SdCardPermission; nothing is cached here.
 */
internal object InstanceInitializer: () -> SdCardPermission {
    override fun invoke():  SdCardPermission {
        return create()
    }

    fun create(): SdCardPermission {
        return SdCardPermission()
    }
}

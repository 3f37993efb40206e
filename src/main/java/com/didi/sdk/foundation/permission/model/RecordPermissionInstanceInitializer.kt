/*
 * Acts as a factory function that builds a new RecordPermission on each invoke.
 */
package com.didi.sdk.foundation.permission.model

internal object RecordPermissionInstanceInitializer : () -> RecordPermission {
    override fun invoke(): RecordPermission = create()
    fun create(): RecordPermission {
        return RecordPermission()
    }
}

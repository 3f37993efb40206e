/*
 * Annotation kept only in source, marking fields, functions and parameters whose Int values come
 * from its two companion constants.
 */
package com.didi.sdk.foundation.map.widgets.hundredtenkdqhapn.hundredtenkdqhapn

@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class BubblePriority {
    companion object {
        const val NO_STOP = 2
        const val WAIT_PASSENGER = 3
    }
}

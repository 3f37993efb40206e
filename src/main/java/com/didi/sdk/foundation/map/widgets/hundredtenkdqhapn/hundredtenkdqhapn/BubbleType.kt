/*
 * Annotation kept only in source, like BubblePriority, but its codes differ: WAIT_PASSENGER is 2
 * here and 3 there, so values from the two do not match.
 */
package com.didi.sdk.foundation.map.widgets.hundredtenkdqhapn.hundredtenkdqhapn

@MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class BubbleType {
    companion object {
        const val NO_STOP = 1
        const val WAIT_PASSENGER = 2
    }
}

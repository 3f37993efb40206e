package com.didi.sdk.foundation.tools

/**
 * This dimension resource in pixels.
 */
fun Int.dimenToPx(): Int = ResourceUtils.getDimensionPixelSize(this)

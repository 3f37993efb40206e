/*
 * Extensions that add one span to a character range of a SpannableString and return the same
 * instance, so calls chain, e.g. s.applyBoldStyle(0, 3).applyHighLightStyle(0, 3, c). Ranges
 * follow setSpan: start inclusive, end exclusive. SPAN_INCLUSIVE_EXCLUSIVE styles text inserted at
 * the range start but not at its end.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.didi.sdk.tools.utils.span.CenteredTextSpan as VerticalCenterAlignSpan

/**
 * Expand the extension function for SpannableStyle.
 */
fun SpannableString.applyScaleStyle(
    startIndex: Int,
    endIndex: Int,
    scale: Float
): SpannableString {
    // Scale is relative to the surrounding size, so 1.5 makes the range half again as large.
    setSpan(
        RelativeSizeSpan(scale),
        startIndex,
        endIndex,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

fun SpannableString.applyFontSizeStyle(
    startIndex: Int,
    endIndex: Int,
    symbolFontSize: Int,
    isDp: Boolean = false
): SpannableString {
    // With isDp false the size is raw pixels; true scales it by display density.
    setSpan(
        AbsoluteSizeSpan(symbolFontSize, isDp),
        startIndex,
        endIndex,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

fun SpannableString.applyBoldStyle(
    startIndex: Int,
    endIndex: Int
): SpannableString {
    // Bold is combined with any existing style, so italic text becomes bold italic.
    setSpan(
        StyleSpan(Typeface.BOLD),
        startIndex,
        endIndex,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

// Sizes the range to the given pixel font size, centered vertically on the line.
fun SpannableString.applyVerticalCenterAlignStyle(
    startIndex: Int,
    endIndex: Int,
    symbolFontSizeInPx: Float
): SpannableString {
    setSpan(
        VerticalCenterAlignSpan(symbolFontSizeInPx),
        startIndex,
        endIndex,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

fun SpannableString.applyHighLightStyle(
    startIndex: Int,
    endIndex: Int,
    color: Int
): SpannableString {
    // The color is a packed ARGB int, so an alpha of 0 leaves the text invisible.
    setSpan(
        ForegroundColorSpan(color),
        startIndex,
        endIndex,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

// Add an extension function to determine whether a CharSequence is null or empty.
fun CharSequence?.isNullOrEmpty(): Boolean = StringUtils.isNullOrEmpty(this)

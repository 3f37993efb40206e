/*
 * Thin wrappers over TextUtils: both emptiness checks are true for null or zero length, and equals
 * compares contents, with null against non-null unequal.
 */
package com.didi.sdk.tools.utils;

import android.text.TextUtils;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** Two nulls are equal. */
    public static boolean equals(String a, String b) {
        return TextUtils.equals(a, b);
    }
}

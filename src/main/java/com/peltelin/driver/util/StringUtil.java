/*
 * A thin wrapper that gives the serving pages their own name for the shared emptiness check.
 */
package com.peltelin.driver.util;

import com.didi.sdk.tools.utils.StringUtils;

/**
 * String checks of the serving pages (the shared StringUtils under the name that they use).
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** True for null and "". */
    public static boolean isEmpty(String text) {
        // Delegates directly; the shared StringUtils decides the result.
        return StringUtils.isEmpty(text);
    }
}

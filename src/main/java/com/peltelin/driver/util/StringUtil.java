package com.peltelin.driver.util;

/**
 * String checks of the serving pages.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** True for null and "". */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}

/*
 * Writes the statistics text of a message to the log service under the tag "Statistics".
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.LogService;

/**
 * Reports the statistics content that a message carries.
 */
public final class StatisticsUtils {

    private StatisticsUtils() {
    }

    public static void report(String page, String content) {
        // Null or empty content is not logged.
        if (content != null && !content.isEmpty()) {
            // Logs the page and the content joined: page "home" with "x=1" gives "home: x=1".
            LogService.getInstance().info("Statistics", page + ": " + content);
        }
    }
}

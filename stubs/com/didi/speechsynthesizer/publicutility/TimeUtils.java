// Stand-in for the speech SDK's time helpers.
package com.didi.speechsynthesizer.publicutility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class TimeUtils {
    /** Day format shared by the stats table and the uploader. */
    public static final SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private TimeUtils() {
    }

    /** Calendar days from the day of {@code from} to the day of {@code to}. */
    public static int getDays(long from, long to) {
        return (int) Math.round((startOfDay(to) - startOfDay(from)) / 86400000.0);
    }

    private static long startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}

/*
 * Opens the private preferences file named after the package plus _preferences, the name
 * PreferenceManager uses for default preferences, and returns null for a null context.
 */
package com.didi.sdk.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reading from a context.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    public static final class Reader {

        private Reader() {
        }

        /** The context's default preferences, or null without a context. */
        public static SharedPreferences read(Context context) {
            if (context == null) {
                return null;
            }
            return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        }
    }
}

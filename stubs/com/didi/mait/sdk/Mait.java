// Stand-in for the Mait SDK's entry: the app context and user agent given at its init.
package com.didi.mait.sdk;

import android.content.Context;

public class Mait {
    public static String userAgent;
    private static Context context;

    public static void init(Context appContext, String ua) {
        context = appContext.getApplicationContext();
        userAgent = ua;
    }

    public static Context getContext() {
        return context;
    }
}

// Stand-in for the Hummer JS engine's entry point (its init); the engine itself is a host that is not rebuilt. It logs what it is given.
package com.didi.hummer;

import android.content.Context;
import android.util.Log;

public class HummerSDK {
    public static void init(Context context, HummerConfig config) {
        Log.i("Hummer", "init " + config + " in " + context.getPackageName());
    }
}

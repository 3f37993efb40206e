// Stand-in for Tencent MMKV, whose native library cannot load on this host: each MMKV id is kept in an app SharedPreferences file, so its values persist.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class MMKV {

    private static Context context;

    private MMKV() {
    }

    /** Returns the root folder, files/mmkv of the app. */
    public static String initialize(Context appContext) {
        context = appContext.getApplicationContext();
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }

    /**
     * Unlike real MMKV, puts here save only after apply or commit on the editor.
     */
    public static SharedPreferences mmkvWithID(String mmapID) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return context.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE);
    }
}

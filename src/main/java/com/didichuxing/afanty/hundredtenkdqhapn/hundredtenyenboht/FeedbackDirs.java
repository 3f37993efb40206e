/*
 * Keeps one process-wide directory named feedback under the app cache directory. init creates it
 * and getDir returns it.
 */
package com.didichuxing.afanty.hundredtenkdqhapn.hundredtenyenboht;

import android.content.Context;

import java.io.File;

public class FeedbackDirs {
    /**
     * Stays null until init runs with a non-null context, so getDir returns null before that.
     */
    private static File dir;

    /**
     * 该方法必须在使用前调用
     */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        File cacheDir = context.getCacheDir();
        dir = new File(cacheDir, "feedback");
        ensureDir(dir);
    }

    public static File getDir() {
        return dir;
    }

    public static void ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

}

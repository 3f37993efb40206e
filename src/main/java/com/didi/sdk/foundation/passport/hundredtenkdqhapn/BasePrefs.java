/*
 * Base for stores backed by named SharedPreferences. The constructor takes the file name from the
 * subclass's getPrefsName, falling back to the simple class name when that is empty. It opens the
 * file in private mode and keeps one editor. The typed getters read straight from the file with
 * caller-supplied defaults, and clear wipes the whole file through apply.
 */
package com.didi.sdk.foundation.passport.hundredtenkdqhapn;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.tools.utils.StringUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BasePrefs {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public BasePrefs(Context context) {
        // getPrefsName runs inside the superclass constructor, before subclass fields are
        // initialized, so an override must not depend on instance state; both subclasses here
        // return constants.
        String prefsName = getPrefsName();
        if (StringUtils.isEmpty(prefsName)) {
            prefsName = getClass().getSimpleName();
        }

        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public long getLong(String key, long defVaule) {
        return prefs.getLong(key, defVaule);
    }

    public void clear() {
        editor.clear().apply();
    }

    protected abstract String getPrefsName();
}

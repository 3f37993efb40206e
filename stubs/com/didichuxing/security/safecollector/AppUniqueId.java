// Stand-in for the security collector's app unique id: a random id kept in the app's preferences, so it stays the same for the install.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class AppUniqueId {

    private AppUniqueId() {
    }

    public static synchronized String get(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("safecollector", Context.MODE_PRIVATE);
        String id = prefs.getString("app_uni_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("app_uni_id", id).apply();
        }
        return id;
    }
}

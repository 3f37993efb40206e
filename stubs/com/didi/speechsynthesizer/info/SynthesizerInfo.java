// Stand-in for the speech SDK's engine info.
package com.didi.speechsynthesizer.info;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class SynthesizerInfo {
    private SynthesizerInfo() {
    }

    /** JSON {"language","speaker"} of the loaded voice; this stand-in loads none, so null. */
    public static String getSpeakerConfig() {
        return null;
    }

    /** A random id made once and kept in preferences. */
    public static synchronized String getUuid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("speech_synthesizer", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}

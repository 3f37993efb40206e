// Stand-in for the speech SDK's player config.
package com.didi.speechsynthesizer.config;

import android.media.AudioManager;

import java.util.HashMap;
import java.util.Map;

public class PlayerConfig {
    private final int streamType = AudioManager.STREAM_MUSIC;
    /** Key "" is the audio format: "3" is an encoded file played as is, anything else raw PCM. */
    private final Map<String, String> params = new HashMap<>();

    public PlayerConfig() {
        params.put("", "0");
    }

    public int getStreamType() {
        return streamType;
    }

    public Map<String, String> getParams() {
        return params;
    }
}

// Stand-in for the voice assistant SDK's logger: writes to android.util.Log.
package com.didi.map.sdk.assistant;

import android.util.Log;

public class AssistantLogger {
    public void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static class LoggerHolder {
        private static final AssistantLogger INSTANCE = new AssistantLogger();

        public static AssistantLogger getInstance() {
            return INSTANCE;
        }
    }
}

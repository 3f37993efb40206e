// Stand-in for the voice assistant's view, which the assistant host draws; it logs what it is told under the tag "AssistantView".
package com.didi.map.sdk.assistant;

import android.util.Log;

import com.didi.map.sdk.assistant.state.State;

public class AssistantView {
    public Object wakeUpConfig;

    public void setState(State state) {
        Log.i("AssistantView", "setState " + state);
    }

    public void onCountdownFinish() {
        Log.i("AssistantView", "onCountdownFinish");
    }

    public void onTextRecognized(String text, String backend) {
        Log.i("AssistantView", "onTextRecognized " + text + " " + backend);
    }

    public void restartListening() {
        Log.i("AssistantView", "restartListening");
    }

    public void showError(int code, String message) {
        Log.i("AssistantView", "showError " + code + " " + message);
    }
}

// Stand-in for the speech recogniser, a device host that is not rebuilt; it logs what it is told under the tag "VoiceRecognizer".
package com.didi.map.sdk.assistant;

import android.util.Log;

public class VoiceRecognizer {
    public void showCountdown(int seconds) {
        Log.i("VoiceRecognizer", "showCountdown " + seconds);
    }

    public void onWakeUp(boolean silent, Object wakeUpConfig) {
        Log.i("VoiceRecognizer", "onWakeUp " + silent + " " + wakeUpConfig);
    }

    public void onStartListening() {
        Log.i("VoiceRecognizer", "onStartListening");
    }

    public void onVolumeChanged(float volume) {
        Log.i("VoiceRecognizer", "onVolumeChanged " + volume);
    }

    public void showPartialText(String text) {
        Log.i("VoiceRecognizer", "showPartialText " + text);
    }

    public void onRecognitionResult(String text, String sid) {
        Log.i("VoiceRecognizer", "onRecognitionResult " + text + " " + sid);
    }
}

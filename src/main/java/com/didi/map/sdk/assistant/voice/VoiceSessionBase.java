/*
 * The base VoiceCallback: it holds the view and the recognizer for subclasses and implements each
 * callback as a no-op, so CountdownVoiceSession overrides only the events it handles.
 */
package com.didi.map.sdk.assistant.voice;

import com.didi.map.sdk.assistant.AssistantView;
import com.didi.map.sdk.assistant.VoiceRecognizer;

/**
 * 语音提交和状态回调的处理类
 */
public class VoiceSessionBase implements VoiceCallback {
    /**
     * Package-private, so subclasses in this package read these fields directly; either may be
     * null, and callers check before use.
     */
    AssistantView assistantView;
    VoiceRecognizer recognizer;

    /**
     * The constructor is package-private, so only classes in this package can instantiate or
     * extend this class.
     */
    VoiceSessionBase(AssistantView assistantView, VoiceRecognizer recognizer) {
        this.assistantView = assistantView;
        this.recognizer = recognizer;
    }

    @Override
    public void onVolumeChanged(float volume) {
    }

    @Override
    public void onWakeUp() {

    }

    @Override
    public void onRecordEnd() {

    }

    @Override
    public void onReadyToListen() {

    }

    @Override
    public void onRecordPartialResult(Object partialResult) {
    }

    @Override
    public void onRecordResult(Object recognitionResult) {
    }

    @Override
    public void onError(int errorCode) {

    }
}

/*
 * Implements every VoiceListener callback as an empty method, so subclasses override only the
 * events they handle.
 */
package com.didi.map.sdk.assistant.voice;

public class VoiceListenerAdapter implements VoiceListener {
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRecordEnd() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onReadyToListen() {

    }

}

/*
 * A recording listener built from a Context and a VoiceCallback. As shown, its constructor keeps
 * neither argument and every overridden callback does nothing.
 */
package com.didi.map.sdk.assistant.voice;

import android.content.Context;

public class ContextVoiceListener extends VoiceListenerAdapter {
    private static final String LOG_TAG = ContextVoiceListener.class.getSimpleName();

    public ContextVoiceListener(Context context, VoiceCallback callback) {
    }

    /**
     * 停止录音事件
     */
    @Override
    public void onStop() {
    }

    /**
     * 开始录音事件
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onRecordEnd() {
    }

    @Override
    public void onReadyToListen() {

    }
}

/*
 * Callbacks for recording events: start, stop, end of recognition, cancel, and ready to listen.
 * None of them carries data.
 */
package com.didi.map.sdk.assistant.voice;

public interface VoiceListener {
    /**
     * 回调方法，开始录音
     */
    void onStart();

    /**
     * 回调方法，停止录音
     */
    void onStop();

    /**
     * 回调方法，识别完成之后的处理
     */
    void onRecordEnd();

    /**
     * 回调方法，取消操作
     */
    void onCancel();

    /**
     * voice待命时候的回调
     */
    void onReadyToListen();

}

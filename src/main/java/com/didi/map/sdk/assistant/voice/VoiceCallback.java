package com.didi.map.sdk.assistant.voice;

/**
 * 语音SDK识别过程中的一些回调
 */
public interface VoiceCallback {

    /**
     * 唤醒成功
     */
    void onWakeUp();

    /**
     * 结束录音，上传识别
     */
    void onRecordEnd();

    /**
     * 说话前音量变化
     * @param volume
     */
    void onVolumeChanged(float volume);

    /**
     * 开始录音
     */
    void onReadyToListen();

    /**
     * 识别错误异常回调
     * @param errorCode 错误码
     */
    void onError(int errorCode);

    /**
     * 实时识别结果的回调
     * @param partialResult 获取到结果
     */
    void onRecordPartialResult(Object partialResult);

    /**
     * 识别结果的回调
     * @param recognitionResult 获取到结果
     */
    void onRecordResult(Object recognitionResult);

}

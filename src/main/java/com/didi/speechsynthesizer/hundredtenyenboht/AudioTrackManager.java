/*
 * Wraps one streaming AudioTrack for 16 kHz mono 16-bit PCM on the stream type the caller picks.
 * The constructor builds the track once. play, stop and pause act only while the track reports
 * STATE_INITIALIZED. write pushes whole byte arrays into it, serialized on the object lock.
 */
package com.didi.speechsynthesizer.hundredtenyenboht;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.Log;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

public class AudioTrackManager implements PlaybackControl {


    // 默认缓存大小
    private final int defaultBufferSize = 6240;
    // 采样率
    private final int sampleRate = 16000;
    // 单通道
    private final int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
    // PCM_16位
    private final int encoding = AudioFormat.ENCODING_PCM_16BIT;

    private AudioTrack audioTrack;

    private int bufferSize;

    AudioTrack.OnPlaybackPositionUpdateListener positionListener;

    public AudioTrackManager(int streamType) {
        initTrack(streamType);

    }

    private void initTrack(int streamType) {
        Log.d("AudioTrackManager", "   streamType : " + streamType);
        bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, encoding);
        SpeechLogger.logD("min buffer size = "+bufferSize);
        // Sets a floor of 6240 bytes before the doubling. For example, a reported minimum of 1280
        // becomes 6240 and then 12480. A negative error code from getMinBufferSize is also lifted
        // to 6240, so the track is still built.
        bufferSize = bufferSize < defaultBufferSize ? defaultBufferSize : bufferSize;
        SpeechLogger.logV("buffer size = "+bufferSize);
        // 2倍的缓存
        bufferSize *= 2;
        audioTrack = new AudioTrack(streamType, sampleRate, channelConfig, encoding, bufferSize,
                AudioTrack.MODE_STREAM);
        audioTrack.setPlaybackPositionUpdateListener(new AudioTrackPositionAdapter(this));
    }

    @Override
    public void play() {

        // Calls play only when the track is initialized and not already playing.
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED
                && audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            audioTrack.play();
            SpeechLogger.logD(" mAudioTrack.play()" + "---");
        }
    }

    @Override
    public void stop() {
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED)
            audioTrack.stop();
    }

    @Override
    public void pause() {
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED)
            audioTrack.pause();
    }

    /**
     * Returns the track's own write result, which is the bytes accepted or a negative error code.
     * Returns 0 when there is no track or the write throws.
     */
    public synchronized int write(byte[] data) {
        try {
            if (audioTrack != null)
                return audioTrack.write(data, 0, data.length);
        } catch (Exception e) {
        }
        return 0;
    }

}

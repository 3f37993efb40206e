/*
 * Streams PCM chunks from an AudioQueue into a 16 kHz mono 16-bit AudioTrack on a dedicated
 * handler thread. start builds the track and the thread. Once the looper is ready, message 2
 * drives a self-reposting loop in which each message does one step: resend leftover bytes, poll an
 * empty queue every 20 ms, write one new chunk, or set the end marker when the queue has ended.
 * When the marker fires, PlaybackPositionListener calls stop, which quits the thread, releases the
 * track and reports onComplete. trackLock serializes track calls shared across threads.
 */
package com.didi.speechsynthesizer.hundredtenyenboht;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

public class PcmDataPlayer extends BasePlayer {

    private int sampleRate = 16000;

    private PlayThread playThread;

    /**
     * Comes from getMinBufferSize for the track's format. It is used both as the track's buffer
     * size and as the length of each silence write. A value of zero or below makes buildAudioTrack
     * throw.
     */
    int minBufferSize;

    private Handler handler;

    AudioTrack audioTrack;

    /**
     * Bytes handed to the track since it was built. A mono 16-bit frame is 2 bytes, so
     * playedBytes / 2 is the end frame.
     */
    int playedBytes = 0;

    int dataOffset = 0;

    /**
     * Holds bytes a write left unaccepted. The next message-2 step writes these before taking a
     * new chunk from the queue.
     */
    byte[] pendingData;

    private int pendingOffset = 0;

    /**
     * An empty array used only as a monitor around track calls made from the write thread and from
     * callers of pause, stop and startTrack.
     */
    byte[] trackLock = new byte[0];

    /** Set once the queue has ended or the player stops; the write loop then only pads. */
    volatile boolean dataFinished;

    /** onStart is reported once per playback. */
    boolean startNotified;


    public PcmDataPlayer(com.didi.speechsynthesizer.data.AudioQueue queue, com.didi.speechsynthesizer.config.SpeechConfig config, PlayerCallback callback) {
        this.audioQueue = queue;
        this.config = config;
        this.callback = callback;

        minBufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        SpeechLogger.logD("min buffer size = " + minBufferSize);
        SpeechLogger.logV("buffer size = " + minBufferSize);

    }


    @Override
    public void start() {
        // A second start() while the track is alive reuses it. It reports onStop, resumes, and
        // restarts the write loop. The byte count goes on, as the track's head does.
        if (started && !released) {
            callback.onStop(this);
            paused = false;
            startTrack();
            requestWrite();

        } else {
            // A fresh start builds the track, resets the byte count and launches the write thread.
            // The handler exists only after the looper is prepared, so requestWrite calls made
            // before then do nothing.
            initPlayer();
            playedBytes = 0;
            playThread = new PlayThread("AudioTrackPlayThread");
            playThread.setPriority(Thread.MAX_PRIORITY);
            playThread.start();
            started = true;
            stopped = false;
            dataFinished = false;
            released = false;
        }
    }

    /**
     * request write a data package
     */
    final void requestWrite() {
        // After stop this posts nothing. Copying handler into a local first means a concurrent
        // stop clearing the field cannot null it between the check and the send.
        if (!stopped) {
            Handler h = handler;
            if (h != null) {
                h.sendEmptyMessage(2);
            }
        }
    }


    private void initPlayer() {

        Log.d("PcmDataPlayer", "   streamType : " + config.getStreamType());
        // May throw IllegalStateException, which leaves start before any thread is created.
        buildAudioTrack();
        audioTrack.setPlaybackPositionUpdateListener(new PlaybackPositionListener(this));
    }

    /**
     * Resuming after pause(true) goes through start, which clears the flag, replays the track and
     * restarts the write loop. onPause is reported only when the flag is true.
     */
    @Override
    protected void pause(boolean paused) {
        synchronized (trackLock) {
            this.paused = paused;
            if (audioTrack == null) return;
            if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) return;
            audioTrack.pause();
        }
        if (paused) {
            callback.onPause(this);
        }
    }

    @Override
    protected void stop(boolean afterSend, boolean notifyComplete) {
        SpeechLogger.logD("player will stop");
        // Runs once per playback; a repeat call returns at once.
        if (stopped) {
            SpeechLogger.logD("player has stopped, return");
            return;
        }
        // Setting stopped first turns any later requestWrite into a no-op.
        stopped = true;
        dataFinished = true;
        try {
            // The order matters. Queued messages are dropped, and the thread is quit and joined,
            // before the track is touched, so no write runs against a released track.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            playThread.quit();
            SpeechLogger.logD("audioPlayThread quit");
            playThread.join();
        } catch (Exception e) {

        }
        SpeechLogger.logD("audioPlayThread joined");

        synchronized (trackLock) {
            if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                // Volume is cut and 20 ms waited before pause, flush and release.
                audioTrack.setStereoVolume(0, 0);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {

                }
                audioTrack.pause();
                audioTrack.flush();
                audioTrack.release();
                audioTrack = null;
            }
        }
        // Cleared so the next playback reports onStart again.
        startNotified = false;
        SpeechLogger.logD("track released");

        // onComplete fires only for a playback that was started and only when notifyComplete is
        // true.
        if (started) {
            started = false;
            if (notifyComplete) {
                callback.onComplete(this);
            }
        }
        playThread = null;
        handler = null;
        System.gc();
    }


    /**
     * start play
     */
    final void startTrack() {
        if (!startNotified) {
            startNotified = true;
            callback.onStart(this);
        }
        synchronized (trackLock) {
            if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED
                    && audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                audioTrack.play();
                SpeechLogger.logD(" mAudioTrack.play()" + "---");
            }
        }
    }

    class PlayThread extends HandlerThread {

        public PlayThread(String name) {
            super(name);
        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);
            // The handler is built on this thread's looper, so every write step runs here. The
            // first request then starts the loop.
            handler = new WriteHandler(this, getLooper());
            requestWrite();
        }

    }

    /**
     * The handler of write data
     */
    class WriteHandler extends Handler {
        final PlayThread playThread;

        WriteHandler(PlayThread playThread, Looper looper) {
            super(looper);
            this.playThread = playThread;
        }

        /**
         * Branches run in priority order: leftover bytes, silence once data is finished,
         * end-of-queue marker setup, a poll on an empty queue, and otherwise a new chunk. The
         * silence and marker branches post nothing, so the loop ends there.
         */
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 2 || paused) return;
            if (pendingData != null) {
                writeData(pendingData.clone());
            } else if (dataFinished && audioTrack != null) {
                SpeechLogger.logV("write empty: " + minBufferSize);
                try {
                    // Writes one buffer of zero samples, then drops all queued messages, which
                    // ends the loop.
                    audioTrack.write(new byte[minBufferSize], 0, minBufferSize);
                } catch (Exception e) {

                }
                removeCallbacksAndMessages(null);
            } else if (audioQueue.isEnded()) {
                SpeechLogger.logD("no more data, will stop");
                dataFinished = true;
                try {
                    // With nothing written the end frame would be 0, so primeTrack plays silence
                    // and marks frame 1 instead. Otherwise the marker is the last frame written.
                    // For example, 32000 bytes gives frame 16000, which is one second at 16 kHz.
                    if (playedBytes == 0)
                        primeTrack();
                    else {
                        synchronized (trackLock) {
                            if (audioTrack != null)
                                audioTrack.setNotificationMarkerPosition(playedBytes / 2);
                        }
                    }
                } catch (Exception e) {
                }
            } else if (!audioQueue.hasNext()) {
                // When the queue is open but empty, the thread sleeps 20 ms and posts again to
                // poll.
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    SpeechLogger.logD("cancel wait package");
                }
                requestWrite();
            } else if (!paused) {//writing
                try {
                    startTrack();
                    AudioChunk chunk = audioQueue.next();
                    // The count grows before the write, so it covers every byte taken from the
                    // queue, including any bytes left pending.
                    playedBytes += chunk.data.length;
                    dataOffset = chunk.offset;
                    writeData(chunk.data);
                } catch (Exception e) {

                }
            }
        }


        /**
         * When paused, the whole array is parked in pendingData. Otherwise a short write keeps the
         * unwritten tail: for example, 3200 bytes with 2000 accepted leaves 1200 pending. A
         * negative return counts as 0, so the whole array stays pending. onWrite receives the raw
         * return value before that clamp.
         */
        private void writeData(byte[] data) {
            if (paused) {
                pendingData = data;
                SpeechLogger.logE("track paused");
                return;
            }
            try {
                int written = audioTrack.write(data, 0, data.length);
                SpeechLogger.logD("audioTrackManager--==" + data.length + "the write data==" + written + "==play==" + audioTrack.getPlaybackHeadPosition());
                callback.onWrite(PcmDataPlayer.this, data, written);
                if (written < data.length) {
                    if (written < 0) {
                        SpeechLogger.logW("track.write ret < 0(" + written);
                        written = 0;
                    }
                    pendingData = new byte[data.length - written];
                    // len = data.length-written
                    System.arraycopy(data, written, pendingData, 0, data.length - written);
                    SpeechLogger.logE("not write all, remain: " + pendingData.length);
                } else {
                    pendingData = null;
                }
                SpeechLogger.logD("onNewDataArrive-----==" + data.length);
                requestWrite();
            } catch (Exception e) {
            }

        }

        /**
         * Starts the track and writes silence so that the marker at frame 1 is reached.
         */
        private void primeTrack() {
            synchronized (trackLock) {
                if (audioTrack != null) {
                    audioTrack.play();
                    audioTrack.setNotificationMarkerPosition(1);
                    audioTrack.write(new byte[minBufferSize], 0, minBufferSize);
                }
            }
        }

    }

    /**
     * Throws when getMinBufferSize gave 0 or an error code. On API 23 and above, the builder sets
     * media attributes that carry the configured legacy stream type. Older versions use the
     * stream-type constructor. Both use minBufferSize as the buffer.
     */
    public void buildAudioTrack() throws IllegalStateException {
        if (minBufferSize <= 0) {
            throw new IllegalStateException("AudioTrack is not available " + minBufferSize);
        }

        int channelConfig = AudioFormat.CHANNEL_OUT_MONO;

        int audioFormatEncoding = AudioFormat.ENCODING_PCM_16BIT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audioTrack = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setLegacyStreamType(config.getStreamType())
                            .build())
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(audioFormatEncoding)
                            .setSampleRate(sampleRate)
                            .setChannelMask(channelConfig)
                            .build())
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .setBufferSizeInBytes(minBufferSize)
                    .build();
        } else {
            audioTrack = new AudioTrack(config.getStreamType(),
                    sampleRate,
                    channelConfig,
                    audioFormatEncoding,
                    minBufferSize,
                    AudioTrack.MODE_STREAM
            );
        }
    }


}

/*
 * Plays queued audio chunks through one MediaPlayer by writing each chunk to a cache file and
 * loading that file. start() launches a HandlerThread whose looper runs WriteHandler, and
 * WriteHandler pulls chunks from audioQueue and calls playBytes or playPcm on that thread. The
 * stopped, prepared and playing flags are shared between that thread and the caller of stop(), and
 * lock serialises the check-then-play in playFile against the reset in stop. stop() releases the
 * MediaPlayer, quits the thread and clears pending messages.
 */
package com.didi.speechsynthesizer.hundredtenyenboht;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.data.AudioQueue;
import com.didi.speechsynthesizer.publicutility.ServerCommonUtility;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaPlayerWrapper extends BasePlayer {
    /**
     * Set once a chunk has been prepared; start() uses it to choose between resuming MediaPlayer
     * and asking the handler for the next chunk.
     */
    boolean prepared = false;
    private MediaPlayer mediaPlayer;
    /**
     * A zero-length array used only as a monitor.
     */
    private byte[] lock;
    private Handler writeHandler;
    private PlayerThread playerThread;
    private Context context;
    /**
     * Points at the most recent cache file; each chunk creates a new one.
     */
    File tempFile;
    int index = 0;
    /**
     * Written by WriteHandler with the absolute size of the last chunk taken.
     */
    int lastDataSize;
    int playPosition;

    public MediaPlayerWrapper(Context context, AudioQueue audioQueue, PlayerConfig playerConfig, PlayerCallback playerCallback) {
        // Keeping the application context avoids holding a shorter-lived context for the player's
        // lifetime.
        this.context = context.getApplicationContext();
        this.audioQueue = audioQueue;
        this.config = playerConfig;
        this.callback = playerCallback;
        initPlayer();
        lock = new byte[0];
    }

    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        mediaPlayer.setOnErrorListener(new PlayerErrorListener(this));
        mediaPlayer.setOnPreparedListener(new PreparedListener(this));
    }

    /**
     * Data is expected to already be in a format MediaPlayer can parse.
     */
    void playBytes(byte[] data) {
        playFile(data, "");
    }


    final void playPcm(byte[] data) {
        // Raw PCM gets a CAF header first, so the cache file is a container MediaPlayer can read.
        playFile(ServerCommonUtility.addCAFHeaderForPCMData(data), "");
    }

    // Writes the audio to a cache file and plays it from there.
    private void playFile(byte[] data, String postfix) {
        FileOutputStream fos = null;
        FileInputStream fis = null;

        try {
            // Each call makes a fresh file in the app cache directory, removed at the latest when
            // the VM exits.
            tempFile = File.createTempFile("example_speech", postfix, context.getCacheDir());
            tempFile.deleteOnExit();
            fos = new FileOutputStream(tempFile);

            fos.write(data);
            fos.close();
            // playing stays true across chunks until stop, so onPrepare fires only before the
            // first chunk.
            if(!playing) {
                callback.onPrepare(this);
            }
            // Holding lock means stop() cannot run between the stopped check and start(); if stop
            // ran first, the method returns before touching the player.
            synchronized (lock) {
                if (stopped) {
                    SpeechLogger.logD("player has stopped by user");
                    return;
                }
                // reset() returns the player to idle so a new data source can be set after the
                // previous chunk.
                mediaPlayer.reset();
                fis = new FileInputStream(tempFile);
                mediaPlayer.setDataSource(fis.getFD());
                fis.close();
                mediaPlayer.setAudioStreamType(config.getStreamType());
                // prepare() is synchronous, so the handler thread blocks here until the chunk is
                // ready.
                mediaPlayer.prepare();
                prepared = true;
                mediaPlayer.start();
                if (!playing) {
                    playing = true;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // On success fos was already closed; closing it again is a no-op.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void start() {
        // The first call starts the thread, whose looper then posts message 0; later calls resume
        // a prepared chunk or post message 2.
        if (!started) {
            playerThread = new PlayerThread("MediaPlayerThread");
            playerThread.start();
            stopped = false;
            started = true;
        } else {
            paused = false;
            if (prepared) {
                mediaPlayer.start();
            } else {
                sendMessage(2);
            }
        }
        callback.onStop(this);
    }

    @Override
    protected void pause(boolean userAbort) {
        // Nothing is paused until a chunk is prepared; paused takes userAbort, so WriteHandler
        // stops feeding chunks only on a user pause.
        if (prepared) {
            paused = userAbort;
            mediaPlayer.pause();
        }
        callback.onPause(this);
    }


    private void releasePlayer() {
        if ( mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void stop(boolean cancel, boolean userAbort) {
        SpeechLogger.logD("player will stop");
        if (!playing) {
            // Error 4001 is reported only for a user abort that is not a cancel, after start but
            // before any chunk played.
            if (userAbort && !cancel && started) {
                callback.onError(this, 4001);
            }
        }
        // Flags change under lock so a playFile in progress either finishes first or sees stopped
        // and returns.
        synchronized(lock) {
            stopped = true;
            prepared = false;
            paused = false;
            waiting = false;
            if (playing) {
                playing = false;
                mediaPlayer.stop();
            }
        }
        releasePlayer();
        SpeechLogger.logV(" player released");
        try {
            // Quitting ends the looper, and removing callbacks drops messages already queued.
            if (playerThread != null) {
                playerThread.quit();
                playerThread = null;
            }
            if (writeHandler != null) {
                writeHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onComplete fires only for a user abort on a started player, so a plain stop() gives
        // none.
        if (started) {
            started = false;
            if (userAbort) {
                callback.onComplete(this);
            }
        }
    }

    public void sendMessage(int msg) {
        // Messages sent before the looper is ready are silently dropped.
        if (writeHandler != null) {
            writeHandler.sendEmptyMessage(msg);
        }
    }

    class PlayerThread extends HandlerThread {
        /**
         * Lets WriteHandler reach the outer player's fields and methods.
         */
        final MediaPlayerWrapper player = MediaPlayerWrapper.this;

        public PlayerThread(String name) {
            super(name);
        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            // The handler is bound to this thread's looper, so all queue polling and chunk
            // playback run here; message 0 starts polling.
            writeHandler = new WriteHandler(this, getLooper());
            sendMessage(0);
        }
    }
}

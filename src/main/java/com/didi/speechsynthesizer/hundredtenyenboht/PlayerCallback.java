/*
 * Receives lifecycle events from a BasePlayer, each passing the player itself. onWrite also gets
 * the data and the raw write result.
 */
package com.didi.speechsynthesizer.hundredtenyenboht;

public interface PlayerCallback {
    void onWrite(BasePlayer player, byte[] data, int written);
    void onStart(BasePlayer player);
    void onPause(BasePlayer player);
    void onStop(BasePlayer player);
    void onComplete(BasePlayer player);
    void onProgress(BasePlayer player, int current);
    void onPrepare(BasePlayer player);
    void onError(BasePlayer player, int code);
}

/*
 * Declares what a preview controller offers: state queries (context, size, open, ready, torch,
 * zoom, index, status, text), drawing and touch handling, start, pause, stop, release and reset,
 * and setters. In this package, Preview.previewController gets stop on camera close, setEnabled on
 * torch changes and setIndex on completion.
 */
package com.didi.sdk.foundation.qrscan.camera3.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Pair;
import android.view.MotionEvent;

public interface PreviewController {
    Context getContext();

    Pair<Integer, Integer> getSize();

    boolean isOpen();

    boolean isReady();

    boolean isTorchOn();

    void onDraw(Canvas canvas);

    void onTouch(MotionEvent motionEvent);

    void pause();

    void release();

    void reset();

    void resetTimer();

    void setEnabled(boolean enabled);

    void setLocked(boolean locked, boolean animated);

    void setOrientation(int orientation);

    void setVisible(boolean visible);

    void setZoom(float zoom);

    void showMessage(String message, boolean persistent);

    void start();

    void stop();

    String getText(boolean isEng);

    int getIndex();

    float getZoom();

    void setMode(int modeId);

    void setIndex(int index);

    String getStatus();
}

/*
 * Starts a CursorBlinkTask on the main-thread handler when attached and drops all handler work
 * when detached. A draw paints the cursor only while the preview flags it visible, then clears the
 * flag, so the next frame draws nothing until the flag is set again.
 */
package com.didi.sdk.foundation.qrscan.camera3.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * The overlay over the camera image: the preview's controller draws the scan cursor on it each
 * time the cursor blinks on.
 */
public class CanvasView extends View {

    final Handler handler = new Handler(Looper.getMainLooper());
    private final Preview preview;

    public CanvasView(Context context, Preview preview) {
        super(context);
        this.preview = preview;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.post(new CursorBlinkTask(this, preview));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes every pending post, so no blink task reaches a detached view.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (preview.cursorVisible) {
            preview.previewController.onDraw(canvas);
            preview.cursorVisible = false;
        }
    }
}

/*
 * Self-rescheduling task that marks the cursor visible, invalidates the view, and posts itself
 * again on the view's handler after the preview's blink interval.
 */
package com.didi.sdk.foundation.qrscan.camera3.preview;

/**
 * 光标闪烁任务
 */
class CursorBlinkTask implements Runnable {
    final CanvasView view;
    final Preview preview;

    CursorBlinkTask(CanvasView view, Preview preview) {
        this.view = view;
        this.preview = preview;
    }

    @Override
    public void run() {
        this.preview.cursorVisible = true;
        this.view.invalidate();
        this.view.handler.postDelayed(this, this.preview.getBlinkInterval());
    }
}

/*
 * Drops the preview's pending-clear reference before refreshing it, so the refresh runs with that
 * field already null.
 */
package com.didi.sdk.foundation.qrscan.camera3.preview;

class ClearPendingRunnable implements Runnable {
    final Preview preview;

    ClearPendingRunnable(Preview preview) {
        this.preview = preview;
    }

    @Override
    public void run() {
        this.preview.pendingClear = null;
        this.preview.refresh();
    }
}

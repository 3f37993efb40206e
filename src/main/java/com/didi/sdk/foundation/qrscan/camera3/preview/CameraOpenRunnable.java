/*
 * Runnable that, when run, calls Preview.openCamera on its preview with the flags true and false.
 */
package com.didi.sdk.foundation.qrscan.camera3.preview;

class CameraOpenRunnable implements Runnable {
    final Preview preview;

    CameraOpenRunnable(Preview preview) {
        this.preview = preview;
    }

    @Override
    public void run() {
        Preview.openCamera(this.preview, true, false);
    }
}

/*
 * Resets the preview to a closed state when its camera controller reports that it has closed.
 */
package com.didi.sdk.foundation.qrscan.camera3.preview;

import com.didi.sdk.foundation.qrscan.camera3.cameracontroller.CameraController;

class CameraCloseListener implements CameraController.CloseListener {
    final Preview preview;

    CameraCloseListener(Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onClosed() {
        // The null check makes a repeated close callback do nothing, so stop runs only once for
        // each attached camera.
        if (this.preview.camera != null) {
            this.preview.camera = null;
            this.preview.cameraOpenState = Preview.CameraOpenState.CAMERAOPENSTATE_CLOSED;
            this.preview.previewController.stop();
        }
    }
}

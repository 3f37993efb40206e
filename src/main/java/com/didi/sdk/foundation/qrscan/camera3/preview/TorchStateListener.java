/*
 * Copies torch on/off reports from the camera controller into the preview's torchOn flag and
 * passes the new value to the preview controller's setEnabled.
 */
package com.didi.sdk.foundation.qrscan.camera3.preview;

import com.didi.sdk.foundation.qrscan.camera3.cameracontroller.CameraController;

/**
 * 闪光灯状态监听器
 */
class TorchStateListener implements CameraController.TorchListener {
    final Preview preview;

    TorchStateListener(Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onTorchChanged(boolean on) {
        // Equal reports are ignored, so torchChangeCount counts only actual transitions.
        if (on != this.preview.torchOn) {
            this.preview.torchOn = on;
            this.preview.torchChangeCount++;
            this.preview.previewController.setEnabled(on);
        }
    }
}

/*
 * Forwards camera focus results to Preview.updateFocus, passing the success flag, the animated
 * choice fixed at construction, and false as the last argument.
 */
package com.didi.sdk.foundation.qrscan.camera3.preview;

import com.didi.sdk.foundation.qrscan.camera3.cameracontroller.CameraController;

/**
 * 相机焦点事件监听器
 */
class CameraStateListener implements CameraController.CameraFocusCallback {
    final boolean animated;
    final Preview preview;

    CameraStateListener(Preview preview, boolean animated) {
        this.preview = preview;
        this.animated = animated;
    }

    @Override
    public void onFocusChanged(boolean success) {
        Preview.updateFocus(this.preview, this.animated, success, false);
    }
}

/*
 * The constructor opens the camera, so creating this blocks and throws if the camera cannot be
 * opened. Preview, torch and focus act on that one Camera. close releases it before telling the
 * listener, after which the object cannot be used again.
 */
package com.didi.sdk.foundation.qrscan.camera3.cameracontroller;

import android.hardware.Camera;

/**
 * One opened camera: its preview, torch and focus; closing it tells the close listener.
 */
public class CameraController {

    public interface CloseListener {
        void onClosed();
    }

    public interface CameraFocusCallback {
        void onFocusChanged(boolean success);
    }

    public interface TorchListener {
        void onTorchChanged(boolean on);
    }

    private final Camera camera;
    private final CloseListener closeListener;

    public CameraController(int cameraId, CloseListener closeListener) {
        this.camera = Camera.open(cameraId);
        this.closeListener = closeListener;
    }

    public void startPreview() {
        camera.startPreview();
    }

    public void setTorch(boolean on, TorchListener listener) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        // Reports the requested value right after setParameters returns, not a state read back
        // from the camera.
        listener.onTorchChanged(on);
    }

    public void autoFocus(CameraFocusCallback callback) {
        camera.autoFocus((success, c) -> callback.onFocusChanged(success));
    }

    public void close() {
        camera.release();
        closeListener.onClosed();
    }
}

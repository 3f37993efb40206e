/*
 * open posts CameraOpenRunnable. openCamera then shows a settings dialog if the camera permission
 * is missing, or marks the state as opening and starts a CameraOpenTask. createCamera builds the
 * controller with a CameraCloseListener. Torch and focus requests are dropped while no camera
 * exists. A message from showMessage stays until its delayed ClearPendingRunnable runs, and
 * refresh clears the text only when none is pending.
 */
package com.didi.sdk.foundation.qrscan.camera3.preview;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.didi.sdk.business.api.DialogService;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.didi.sdk.foundation.qrscan.camera3.cameracontroller.CameraController;
import com.peltelin.driver.R;

/**
 * The scan screen's camera: opens it off the UI thread once the camera permission is there (or asks
 * for the permission in the settings), and keeps its open, torch and focus state and the scan
 * cursor for the controller that shows them. A camera that is null counts as closed.
 */
public class Preview {

    enum CameraOpenState {
        CAMERAOPENSTATE_CLOSED,
        CAMERAOPENSTATE_OPENING,
        CAMERAOPENSTATE_OPENED
    }

    interface OnCompleteListener {
        void onComplete();
    }

    private static final long BLINK_INTERVAL = 500;
    /**
     * Used as a postDelayed delay, so a message stays 2000 ms.
     */
    private static final long MESSAGE_TIME = 2000;

    final Activity activity;
    final PreviewController previewController;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null counts as closed whatever cameraOpenState says; openCamera, the torch and focus calls
     * and refreshDisplay all test this field.
     */
    CameraController camera;
    CameraOpenState cameraOpenState = CameraOpenState.CAMERAOPENSTATE_CLOSED;
    /**
     * Non-null while an open is in flight, which makes openCamera refuse to start a second one.
     */
    CameraOpenTask cameraOpenTask;
    Runnable pendingClear;
    boolean torchOn;
    int torchChangeCount;
    /**
     * Cleared by CanvasView.onDraw after one cursor draw.
     */
    boolean cursorVisible;

    public Preview(Activity activity, PreviewController previewController) {
        this.activity = activity;
        this.previewController = previewController;
    }

    /** Opens the back camera on the next turn of the main thread. */
    public void open() {
        // Repeated calls start only one open, since openCamera returns early once a camera or task
        // exists.
        handler.post(new CameraOpenRunnable(this));
    }

    public void setTorch(boolean on) {
        if (camera != null) {
            camera.setTorch(on, new TorchStateListener(this));
        }
    }

    public void focus(boolean animated) {
        if (camera != null) {
            camera.autoFocus(new CameraStateListener(this, animated));
        }
    }

    public void close() {
        if (cameraOpenTask != null) {
            // A task still opening is cancelled and an open camera is released; neither field is
            // reset here.
            cameraOpenTask.cancel(false);
        }
        if (camera != null) {
            camera.close();
        }
    }

    /** Shows a message for a while; the display refreshes once it is gone. */
    public void showMessage(String message) {
        // Example: message A is shown at 0 ms and message B at 1500 ms. A's clear is removed, so B
        // stays until 3500 ms.
        handler.removeCallbacks(pendingClear);
        previewController.showMessage(message, false);
        pendingClear = new ClearPendingRunnable(this);
        handler.postDelayed(pendingClear, MESSAGE_TIME);
    }

    static void openCamera(Preview preview, boolean checkPermission, boolean front) {
        if (preview.camera != null || preview.cameraOpenTask != null) {
            return;
        }
        // Only checked when asked. Without the CAMERA grant, a dialog with settings and cancel
        // buttons goes to DialogClickListener and nothing is opened.
        if (checkPermission && ContextCompat.checkSelfPermission(preview.activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            DialogService.getInstance().show(preview.activity, new DialogInfo.Builder()
                    .message(preview.activity.getString(R.string.qrscan_camera_permission))
                    .button(new DialogInfo.DialogButtonInfo.Builder().type(1)
                            .text(preview.activity.getString(R.string.qrscan_settings)).build())
                    .button(new DialogInfo.DialogButtonInfo.Builder().type(2)
                            .text(preview.activity.getString(R.string.qrscan_cancel)).build())
                    .build(), null, new DialogClickListener(preview, preview.activity));
            return;
        }
        preview.cameraOpenState = CameraOpenState.CAMERAOPENSTATE_OPENING;
        // front true opens camera id 1, and false opens id 0.
        preview.cameraOpenTask = new CameraOpenTask(preview, front ? 1 : 0);
        preview.cameraOpenTask.execute();
    }

    static CameraController createCamera(Preview preview, int cameraId) {
        return new CameraController(cameraId, new CameraCloseListener(preview));
    }

    static void updateFocus(Preview preview, boolean animated, boolean focused, boolean refresh) {
        preview.previewController.setLocked(focused, animated);
        if (refresh) {
            preview.refresh();
        }
    }

    /**
     * There is no null check here, unlike torch and focus, so this must follow a successful open.
     */
    void startPreview() {
        camera.startPreview();
        previewController.start();
    }

    /** Clears the message, unless one is still showing. */
    void refresh() {
        if (pendingClear == null) {
            previewController.showMessage(null, false);
        }
    }

    void refreshDisplay() {
        // Visibility follows whether a camera object exists, not cameraOpenState.
        previewController.setVisible(camera != null);
    }

    long getBlinkInterval() {
        return BLINK_INTERVAL;
    }
}

/*
 * Opens a camera off the main thread with AsyncTask. doInBackground asks Preview.createCamera for
 * a controller by camera id, and the main-thread callbacks then either attach it and start the
 * preview, or close it if the task was cancelled. Both outcomes set the preview's open state and
 * clear its cameraOpenTask reference.
 */
package com.didi.sdk.foundation.qrscan.camera3.preview;

import android.os.AsyncTask;

import com.didi.sdk.foundation.qrscan.camera3.cameracontroller.CameraController;

class CameraOpenTask extends AsyncTask<Void, Void, CameraController> {
    final int cameraId;
    final Preview preview;

    CameraOpenTask(Preview preview, int cameraId) {
        this.preview = preview;
        this.cameraId = cameraId;
    }

    @Override
    protected CameraController doInBackground(Void... voids) {
        return openCamera(voids);
    }

    @Override
    protected void onPostExecute(CameraController cameraController) {
        onCameraOpened(cameraController);
    }

    @Override
    protected void onCancelled(CameraController cameraController) {
        onCameraCancelled(cameraController);
    }

    protected CameraController openCamera(Void... voids) {
        return Preview.createCamera(this.preview, this.cameraId);
    }

    protected void onCameraOpened(CameraController camera) {
        this.preview.camera = camera;
        this.preview.startPreview();
        this.preview.cameraOpenState = Preview.CameraOpenState.CAMERAOPENSTATE_OPENED;
        this.preview.cameraOpenTask = null;
    }

    protected void onCameraCancelled(CameraController camera) {
        // A cancelled task may still have produced a controller, so it is closed here rather than
        // left open; a null result is skipped.
        if (camera != null) {
            camera.close();
        }
        this.preview.cameraOpenState = Preview.CameraOpenState.CAMERAOPENSTATE_CLOSED;
        this.preview.cameraOpenTask = null;
    }
}

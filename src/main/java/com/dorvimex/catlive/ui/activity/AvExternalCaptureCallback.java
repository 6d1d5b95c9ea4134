package com.dorvimex.catlive.ui.activity;

import com.tencent.av.sdk.AVVideoCtrl;

class AvExternalCaptureCallback extends AVVideoCtrl.EnableExternalCaptureCompleteCallback {
    final AvActivity activity;

    AvExternalCaptureCallback(final AvActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onComplete(boolean enabled, int result) {
        // isExternalCaptureOn and isPushReady are set on every completion, whatever enabled and
        // result are. The camera opens here only when the GL surface is ready (isSurfaceReady);
        // otherwise message 266 opens it when the surface comes.
        super.onComplete(enabled, result);
        this.activity.isExternalCaptureOn = true;
        this.activity.isPushReady = true;
        if (this.activity.isSurfaceReady) {
            if (this.activity.cameraController != null) {
                this.activity.cameraController.setPreviewEnabled(true);
                this.activity.cameraController.startCapture();
                // The render view gets the camera info once the camera is open; it skips frames
                // until then.
                this.activity.localRenderView.updateCameraInfo(this.activity.cameraController.isFrontCamera(), this.activity.cameraController.getCameraInfo());
            }
        }
    }
}

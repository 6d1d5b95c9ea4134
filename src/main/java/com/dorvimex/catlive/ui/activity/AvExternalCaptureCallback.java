package com.dorvimex.catlive.ui.activity;

import com.tencent.av.sdk.AVVideoCtrl;

class AvExternalCaptureCallback extends AVVideoCtrl.EnableExternalCaptureCompleteCallback {
    final AvActivity activity;

    AvExternalCaptureCallback(final AvActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onComplete(boolean enabled, int result) {
        // isMicEnabled is set on every completion, whatever enabled and result are. The camera
        // opens only when isMicMuted is true.
        super.onComplete(enabled, result);
        this.activity.isMicEnabled = true;
        if (this.activity.isMicMuted) {
            this.activity.isPushReady = true;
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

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
            this.activity.externalCaptureEnabled = true;
            if (this.activity.cameraController != null) {
                this.activity.cameraController.setCaptureEnabled(true);
                this.activity.cameraController.openCamera();
                // The render view is sized from the controller's preview size, which is read after
                // openCamera.
                this.activity.localRenderView.setPreviewSize(this.activity.cameraController.getPreviewWidth(), this.activity.cameraController.getPreviewHeight());
            }
        }
    }
}

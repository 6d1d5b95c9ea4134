/*
 * Handler whose message 1 pushes the owner's current parameters to the camera and restarts
 * autofocus with the owner as callback; LiveCameraHelper posts it after a touch so the focus and
 * metering areas it just set take effect.
 */
package com.dorvimex.catlive.av;

import android.os.Handler;
import android.os.Message;

class FocusHandler extends Handler {
    final LiveCameraHelper owner;

    FocusHandler(LiveCameraHelper owner) {
        this.owner = owner;
    }

    @Override
    public void dispatchMessage(Message message) {
        switch (message.what) {
            case 1:
                // Skips work when focus is disabled for this model or the camera was released in
                // the meantime; any camera exception is printed instead of propagating.
                if (owner.focusSupported && owner.camera != null) {
                    try {
                        owner.camera.setParameters(owner.parameters);
                        owner.camera.cancelAutoFocus();
                        owner.camera.autoFocus(owner);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;

            default:
                break;
        }
    }
}

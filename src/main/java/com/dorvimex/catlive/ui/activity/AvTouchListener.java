/*
 * Sends each touch-down point to the camera controller's focusOnTouch while the app is hosting and
 * a controller exists. It returns false, so the touch is not consumed and the view still handles
 * it.
 */
package com.dorvimex.catlive.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dorvimex.catlive.main.MainApp;

class AvTouchListener implements View.OnTouchListener {
    final AvActivity activity;

    AvTouchListener(final AvActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (MainApp.getInstance().isHosting() && this.activity.cameraController != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.cameraController.focusOnTouch(motionEvent);
        }
        return false;
    }
}

package com.dorvimex.catlive.view.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Reports rightward horizontal flings on HeartLayout to its burst listener, which clears the
 * screen (VideoLiveFlingListener reports the leftward one that brings it back).
 */
class HeartGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HeartLayout layout;

    HeartGestureListener(HeartLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // More than 120px of horizontal travel, faster across than down.
        if (e1 == null || Math.abs(e2.getX() - e1.getX()) <= 120 || Math.abs(velocityX) <= Math.abs(velocityY)) {
            return false;
        }
        if (velocityX > 0 && layout.listener != null) {
            layout.listener.onBurstEnd();
        }
        return true;
    }
}

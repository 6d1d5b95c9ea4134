/*
 * Gesture listener for VideoLiveFullView that passes leftward horizontal flings on to the view's
 * listener.
 */
package com.dorvimex.catlive.ui.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class VideoLiveFlingListener extends GestureDetector.SimpleOnGestureListener{
    final VideoLiveFullView view;


    VideoLiveFlingListener(VideoLiveFullView view){
        this.view = view;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        int distance = 120;
        boolean isHandle = false;
        int disX = (int) (e2.getX() - e1.getX());
        // A fling counts only if it moves more than 120 px sideways and its horizontal speed beats
        // its vertical speed. With disX -200, velocityX -1500 and velocityY 300 it is reported,
        // while the same move rightward is consumed without a callback.
        if (Math.abs(disX) > distance && Math.abs(velocityX)>Math.abs(velocityY)) {
            isHandle = true;
            // only a leftward fling is reported
            if (!(velocityX > 0)) {
                if(view.listener != null){
                    view.listener.onFling();
                }
            }

        }
        return isHandle;
    }
}

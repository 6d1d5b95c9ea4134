/*
 * Applies a loaded bitmap as the background of the listener's layout, using the activity's
 * context. AvBackgroundLoadListener posts it on the activity's handler after a delay.
 */
package com.dorvimex.catlive.ui.activity;

import android.graphics.Bitmap;

import com.dorvimex.catlive.utils.BitmapUtils;

class AvBackgroundRunnable implements Runnable {
    final AvBackgroundLoadListener parent;
    final Bitmap bitmap;

    AvBackgroundRunnable(AvBackgroundLoadListener listener, Bitmap bitmap) {
        this.parent = listener;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        BitmapUtils.setLayoutBackground(this.parent.activity.context, this.bitmap, this.parent.layout);
    }
}

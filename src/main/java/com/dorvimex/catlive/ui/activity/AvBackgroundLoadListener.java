/*
 * Loads a background image into a RelativeLayout and falls back to resource resId when the load
 * can't be used. The layout's tag holds the URL it wants now, so an error, a reply for another URL
 * or a null bitmap sets the fallback. A good bitmap is applied only when showWhenReady is set and
 * the activity has a handler, through an AvBackgroundRunnable posted 200 ms later.
 */
package com.dorvimex.catlive.ui.activity;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageLoadListener;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequest;

class AvBackgroundLoadListener implements ImageLoadListener {
    final AvActivity activity;
    final RelativeLayout layout;
    final int resId;
    final boolean showWhenReady;

    AvBackgroundLoadListener(final AvActivity activity, RelativeLayout relativeLayout, int resId, boolean showWhenReady) {
        this.activity = activity;
        this.layout = relativeLayout;
        this.resId = resId;
        this.showWhenReady = showWhenReady;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.layout.setBackgroundResource(this.resId);
    }

    @Override
    public void onResponse(ImageRequest imageRequest, boolean isImmediate) {
        // Comparing with the tag drops a late reply for a URL the layout no longer wants, so it
        // can't set a stale image.
        String str = (String) this.layout.getTag();
        if (str == null || !str.equals(imageRequest.getUrl())) {
            this.layout.setBackgroundResource(this.resId);
            return;
        }
        Bitmap bitmap = imageRequest.getBitmap();
        if (bitmap != null) {
            if (this.showWhenReady && this.activity.handler != null) {
                this.activity.handler.postDelayed(new AvBackgroundRunnable(this, bitmap), 200L);
                return;
            }
            // With showWhenReady false or no handler, the bitmap is not applied and the background
            // stays as it was.
            return;
        }
        this.layout.setBackgroundResource(this.resId);
    }
}

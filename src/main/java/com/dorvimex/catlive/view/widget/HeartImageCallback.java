package com.dorvimex.catlive.view.widget;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.imageload.ImageLoadModel;

/**
 * Spawns a bitmap heart once a user's like picture has loaded.
 */
class HeartImageCallback implements ImageLoadModel.ImageLoadListener {
    final HeartLayout layout;

    HeartImageCallback(HeartLayout layout) {
        this.layout = layout;
    }

    /**
     * A picture that fails to load spawns no heart.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onResponse(ImageLoadModel.ImageRequest request, boolean isImmediate) {
        // The first, immediate call has no bitmap unless it was cached.
        Bitmap bitmap = request.getBitmap();
        if (bitmap != null) {
            layout.spawnBitmapHeart(bitmap);
        }
    }
}

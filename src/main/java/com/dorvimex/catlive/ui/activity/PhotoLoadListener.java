/*
 * Puts a loaded image into its ImageView while guarding against stale results. The view's tag
 * holds the URL it currently expects, and a response for any other URL shows the placeholder
 * instead.
 */
package com.dorvimex.catlive.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.imageload.ImageLoadModel;

/**
 * 加载图片并加载监听器
 */
class PhotoLoadListener implements ImageLoadModel.ImageLoadListener {

    PhotoLoadListener(PhotoFullScreenActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    final PhotoFullScreenActivity activity;
    final ImageView imageView;

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        imageView.setImageResource(R.drawable.img_loading_before);
    }

    @Override
    public void onResponse(ImageLoadModel.ImageRequest request, boolean isImmediate) {
        // A null tag means no URL was recorded, so any response is accepted.
        String path = (String) imageView.getTag();
        boolean equals = true;
        if (path != null) {
            equals = path.equals(request.getUrl());
        }
        // A matching response with a null bitmap also falls back to the placeholder, the same
        // image used on errors.
        if (equals) {
            Bitmap newBitmap = request.getBitmap();
            if (newBitmap != null) {
                if (path != null) {
                    imageView.setImageBitmap(newBitmap);
                } else {
                    imageView.setImageBitmap(newBitmap);
                }
            } else {
                imageView.setImageResource(R.drawable.img_loading_before);
            }
        } else {
            imageView.setImageResource(R.drawable.img_loading_before);
        }
    }
}

/*
 * Puts a loaded bitmap into an ImageView, or the default resource when the load fails or returns
 * no bitmap.
 */
package com.dorvimex.catlive.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.imageload.ImageLoadModel;

class ImageViewLoadCallback implements ImageLoadModel.ImageLoadListener {

    final ImageView imageView;
    final int defaultResId;
    final GiftAdapter adapter;

    ImageViewLoadCallback(GiftAdapter adapter, ImageView imageView, int defaultResId) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.defaultResId = defaultResId;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        imageView.setImageResource(this.defaultResId);
    }

    @Override
    public void onResponse(ImageLoadModel.ImageRequest imageRequest, boolean isImmediate) {
        // A view tagged since with a different URL keeps its current image, and an untagged view
        // accepts any result. The tag is cast to String, so it must be a String or null.
        String tag = (String) imageView.getTag();
        if (tag != null && !tag.equals(imageRequest.getUrl())) {
            return;
        }
        Bitmap bitmap = imageRequest.getBitmap();
        if(bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(this.defaultResId);
        }
    }
}

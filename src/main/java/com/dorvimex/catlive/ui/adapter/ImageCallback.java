/*
 * Shows an audience avatar in its ImageView, using placeholderResId whenever the load fails or
 * returns no bitmap. The bitmap is set directly, with no check of which URL the view currently
 * shows.
 */
package com.dorvimex.catlive.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.imageload.ImageLoadModel;

class ImageCallback implements ImageLoadModel.ImageLoadListener {
    final ImageView imageView;
    final int placeholderResId;
    final AudienceListAdapter owner;

    ImageCallback(AudienceListAdapter owner, ImageView imageView, int placeholderResId) {
        this.owner = owner;
        this.imageView = imageView;
        this.placeholderResId = placeholderResId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors and null bitmaps share the same placeholder, so the view always ends with some
        // image.
        this.imageView.setImageResource(placeholderResId);
    }

    @Override
    public void onResponse(ImageLoadModel.ImageRequest response, boolean isImmediate) {
        Bitmap bitmap = response.getBitmap();
        if (bitmap != null)
            this.imageView.setImageBitmap(bitmap);
        else
            this.imageView.setImageResource(placeholderResId);
    }
}

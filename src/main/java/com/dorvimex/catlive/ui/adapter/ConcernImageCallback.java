/*
 * Image-load callback for one avatar ImageView: a bitmap is shown on success, the placeholder
 * resource on an error or a null bitmap.
 */
package com.dorvimex.catlive.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.imageload.ImageLoadModel;

class ConcernImageCallback implements ImageLoadModel.ImageLoadListener {
    final ConcernListAdapter adapter;
    final ImageView imageView;
    final int placeholderResId;

    ConcernImageCallback(ConcernListAdapter adapter, ImageView imageView, int placeholderResId) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.placeholderResId = placeholderResId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.imageView.setImageResource(placeholderResId);
    }

    @Override
    public void onResponse(ImageLoadModel.ImageRequest response, boolean isImmediate) {
        String tag = (String) this.imageView.getTag();
        // The adapter tags the view with the URL it last requested, so a late answer for a
        // recycled row's older URL is dropped instead of overwriting the newer avatar; an untagged
        // view accepts any answer.
        if ((tag != null) && (!tag.equals(response.getUrl()))) {
            return;
        } else {
            Bitmap bitmap = response.getBitmap();
            if (bitmap != null) {
                this.imageView.setImageBitmap(bitmap);
            } else {
                this.imageView.setImageResource(placeholderResId);
            }
        }
    }
}

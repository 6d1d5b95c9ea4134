/*
 * Puts a loaded bitmap into an ImageView, or the error drawable when loading fails or gives no
 * bitmap, but ignores results whose URL no longer matches the view's tag.
 */
package com.dorvimex.catlive.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.imageload.ImageLoadModel;

class FansImageCallback implements ImageLoadModel.ImageLoadListener {
    final FansAdapter adapter;
    final ImageView imageView;
    final int errorResId;

    FansImageCallback(FansAdapter adapter, ImageView imageView, int errorResId) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.errorResId = errorResId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        imageView.setImageResource(errorResId);
    }

    @Override
    public void onResponse(ImageLoadModel.ImageRequest request, boolean fromCache) {
        String url = (String) imageView.getTag();
        // A view retagged with another URL drops this stale response; an untagged view accepts any
        // response.
        if (url != null && !url.equals(request.getUrl())) {
            return;
        } else {
            Bitmap bg = request.getBitmap();
            if (bg != null) {
                imageView.setImageBitmap(bg);
            } else {
                // A successful request without a bitmap falls back to the error drawable.
                imageView.setImageResource(errorResId);
            }
        }
    }
}

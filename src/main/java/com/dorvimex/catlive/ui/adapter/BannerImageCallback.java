/*
 * Shows a loaded banner image in its ImageView, or a plain colour resource when loading fails or
 * yields no bitmap. Unlike the tag-checking callbacks, it draws whatever response arrives without
 * comparing URLs.
 */
package com.dorvimex.catlive.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.imageload.ImageLoadModel;

class BannerImageCallback implements ImageLoadModel.ImageLoadListener {
    final BannerPagerAdapter adapter;
    final ImageView imageView;

    BannerImageCallback(BannerPagerAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors and null bitmaps both fall back to the same colour resource, so a failed banner
        // shows a blank block rather than an old image.
        this.imageView.setImageResource(R.color.default_bg_white_4);
    }

    @Override
    public void onResponse(ImageLoadModel.ImageRequest response, boolean isImmediate) {
        Bitmap bitmap = response.getBitmap();
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.color.default_bg_white_4);
        }
    }
}

/*
 * Puts a loaded bitmap into an ImageView. It falls back to a default drawable resource on an error
 * or when the response carries no bitmap.
 */
package com.dorvimex.catlive.ui.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequest;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageLoadListener;

class ImageLoadCallback implements ImageLoadListener {
    final ComboGiftAnimeView comboGiftAnimeView;
    final ImageView imageView;
    final int defaultRes;

    ImageLoadCallback(ComboGiftAnimeView comboGiftAnimeView, ImageView imageView, int defaultRes) {
        this.comboGiftAnimeView = comboGiftAnimeView;
        this.imageView = imageView;
        this.defaultRes = defaultRes;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        imageView.setImageResource(defaultRes);
    }

    @Override
    public void onResponse(ImageRequest req, boolean success) {
        // The view's tag holds the URL it currently expects, so a response for another URL is
        // stale and is skipped. For example, tag a.png with a response for b.png changes nothing.
        // A null tag accepts any response.
        String tag = (String) imageView.getTag();
        if (tag != null && !tag.equals(req.getUrl())) {
            return;
        }
        Bitmap bitmap = req.getBitmap();
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(defaultRes);
        }
    }
}

/*
 * Draws a live card image only when the view still expects it. The view's tag holds the URL last
 * requested for it, and a response for any other URL is ignored; failures and null bitmaps show
 * placeholderResId.
 */
package com.dorvimex.catlive.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.imageload.ImageLoadModel;

class TaggedImageCallback implements ImageLoadModel.ImageLoadListener {
    final LiveCardAdapter adapter;
    final ImageView imageView;
    final int placeholderResId;

    TaggedImageCallback(LiveCardAdapter adapter, ImageView imageView, int placeholderResId) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.placeholderResId = placeholderResId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        imageView.setImageResource(placeholderResId);
    }

    @Override
    public void onResponse(ImageLoadModel.ImageRequest response, boolean isImmediate) {
        String tag = (String) imageView.getTag();
        // For example, a view bound to URL A and then rebound to URL B ignores A's late response,
        // because its tag is B; a view with no tag draws any response.
        if (tag != null && !tag.equals(response.getUrl())) {
            return;
        }
        Bitmap bitmap = response.getBitmap();
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(placeholderResId);
        }
    }
}

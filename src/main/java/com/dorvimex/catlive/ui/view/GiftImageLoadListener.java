package com.dorvimex.catlive.ui.view;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.imageload.ImageLoadModel;

/**
 * Gift image for types 7 and 4: once it is in, the entrance animation starts. A failed load
 * skips that gift and plays the next.
 */
class GiftImageLoadListener implements ImageLoadModel.ImageLoadListener {
    final GiftEnterAnimeView owner;

    GiftImageLoadListener(GiftEnterAnimeView owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.playNext();
    }

    @Override
    public void onResponse(ImageLoadModel.ImageRequest request, boolean isImmediate) {
        Bitmap bitmap = request.getBitmap();
        // An immediate answer without a bitmap only means "not cached"; the network result follows.
        if (bitmap != null) {
            owner.giftImage.setImageBitmap(bitmap);
            owner.playEnterAnimation();
        } else if (!isImmediate) {
            owner.playNext();
        }
    }
}

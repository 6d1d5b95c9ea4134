package com.dorvimex.catlive.ui.view;

import android.graphics.Bitmap;
import android.view.View;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.imageload.ImageLoadModel;

/**
 * Puts the loaded anchor picture, blurred, behind the end view. The layout tag holds the wanted
 * URL; an error, another URL or a null bitmap gives the plain background colour.
 */
class LiveEndBgImageListener implements ImageLoadModel.ImageLoadListener {
    final LiveEndView liveEndView;
    final View layout;

    LiveEndBgImageListener(LiveEndView liveEndView, View layout) {
        this.liveEndView = liveEndView;
        this.layout = layout;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        layout.setBackgroundResource(R.color.default_img_bg_color);
    }

    @Override
    public void onResponse(ImageLoadModel.ImageRequest request, boolean isImmediate) {
        Bitmap bitmap = request.getBitmap();
        if (bitmap == null || !request.getUrl().equals(layout.getTag())) {
            layout.setBackgroundResource(R.color.default_img_bg_color);
            return;
        }
        liveEndView.post(new BitmapSaveTask(this, bitmap));
    }
}

/*
 * Puts a loaded image into an image view of a VideoLiveTopView. It falls back to a background
 * resource when loading fails or yields no bitmap. On success, the fallback background is replaced
 * by a transparent one. When fitWidth is set, the view is also resized to the screen width minus
 * 26dp.
 */
package com.dorvimex.catlive.ui.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.imageload.ImageLoadModel;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.ScreenUtils;

class FitWidthImageListener implements ImageLoadModel.ImageLoadListener {
    final VideoLiveTopView owner;
    final ImageView target;
    final int fallbackRes;
    final boolean fitWidth;

    FitWidthImageListener(VideoLiveTopView owner, ImageView target, int fallbackRes, boolean fitWidth) {
        this.owner = owner;
        this.target = target;
        this.fallbackRes = fallbackRes;
        this.fitWidth = fitWidth;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.target.setBackgroundResource(this.fallbackRes);
    }

    @Override
    public void onResponse(ImageLoadModel.ImageRequest request, boolean isImmediate) {
        Bitmap bitmap = request.getBitmap();
        if (bitmap != null) {
            this.target.setImageBitmap(bitmap);
            this.target.setBackgroundResource(R.drawable.transparent_bg);
            if (this.fitWidth) {
                // scale the view to the screen width minus margins, keeping the bitmap's aspect ratio
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int targetWidth = ScreenUtils.screenWidth - ScreenUtils.dpToPx(26.0F);
                // Multiplying before dividing keeps integer precision. For example, a 400x300
                // bitmap with a target width of 1002 gives 300 * 1002 / 400 = 751.
                int targetHeight = height * targetWidth / width;
                CommonUtils.setViewSize(this.target, targetWidth, targetHeight);
            }
        } else {
            this.target.setBackgroundResource(this.fallbackRes);
        }

    }
}

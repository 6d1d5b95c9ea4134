/*
 * Image load listener for UserHomeView. A loaded bitmap is shown on the target ImageView over a
 * transparent background, while a load error or a missing bitmap sets the placeholder resource as
 * the background. With scaleToWidth set, the view is resized to a fixed width and to a height that
 * keeps the bitmap's aspect ratio.
 */
package com.dorvimex.catlive.ui.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageLoadListener;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequest;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.ScreenUtils;

class UserHomeImageCallback implements ImageLoadListener {
    final int placeholderRes;
    final ImageView imageView;
    final boolean scaleToWidth;
    final UserHomeView host;


    UserHomeImageCallback(UserHomeView host,ImageView imageView,int placeholderRes,boolean scaleToWidth){
        this.host = host;
        this.imageView = imageView;
        this.placeholderRes = placeholderRes;
        this.scaleToWidth = scaleToWidth;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        imageView.setBackgroundResource(placeholderRes);
    }

    @Override
    public void onResponse(ImageRequest imageRequest,boolean isInMemory) {
        Bitmap bitmap = imageRequest.getBitmap();

        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            imageView.setBackgroundResource(R.drawable.transparent_bg);
            if (scaleToWidth) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                int maxWidth = ScreenUtils.screenWidth - ScreenUtils.dpToPx(26.0F);
                // The height follows the bitmap's ratio. For example, on a 1080 px screen where
                // dpToPx(26.0F) gives 78, maxWidth is 1002, and a 500x250 bitmap gets 1002 * 250 /
                // 500 = 501.
                int resizeHeight = maxWidth * height / width;
                CommonUtils.setViewSize(imageView, maxWidth, resizeHeight);
            }
        } else {
            imageView.setBackgroundResource(placeholderRes);
        }
    }
}

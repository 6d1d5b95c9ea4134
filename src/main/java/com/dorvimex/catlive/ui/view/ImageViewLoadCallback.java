package com.dorvimex.catlive.ui.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.imageload.ImageLoadModel;

/**
 * Puts a loaded bitmap into the ImageView, or shows placeholderRes on error or when no bitmap came
 * back.
 */
class ImageViewLoadCallback implements ImageLoadModel.ImageLoadListener {
   final DevoteListView owner;
   final ImageView view;
   final int placeholderRes;

   ImageViewLoadCallback(DevoteListView owner, ImageView view, int placeholderRes) {
      this.owner = owner;
      this.view = view;
      this.placeholderRes = placeholderRes;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      this.view.setImageResource(this.placeholderRes);
   }

   @Override
   public void onResponse(ImageLoadModel.ImageRequest request, boolean immediate) {
      // The view's tag holds the URL it currently expects. A response for a different URL is
      // dropped. A null tag accepts any response.
      String tag = (String)this.view.getTag();
      if(tag != null && !tag.equals(request.getUrl())) {
         return;
      } else {
         Bitmap bitmap = request.getBitmap();
         if(bitmap != null) {
            this.view.setImageBitmap(bitmap);
         } else {
            this.view.setImageResource(this.placeholderRes);
         }
      }
   }
}

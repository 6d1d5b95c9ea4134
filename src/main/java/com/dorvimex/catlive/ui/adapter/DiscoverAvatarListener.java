package com.dorvimex.catlive.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageLoadListener;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequest;

/**
 * Avatar callback for DiscoverAdapter. On error the view keeps whatever it showed.
 */
class DiscoverAvatarListener implements ImageLoadListener {
     final DiscoverAdapter adapter;
     final ImageView avatarView;
     final int placeholderRes;

    DiscoverAvatarListener(DiscoverAdapter adapt, ImageView view, int res) {
        adapter = adapt;
        avatarView = view;
        placeholderRes = res;

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onResponse(ImageRequest request, boolean isReload) {
        String tag = (String) avatarView.getTag();
        // The placeholder is set first and then replaced if a bitmap arrived. A view rebound to
        // another URL gets the placeholder only if it shows no image yet.
        if (tag == null || tag.equals(request.getUrl())) {
            avatarView.setImageResource(placeholderRes);
            Bitmap bitmap = request.getBitmap();
            if(bitmap!= null) {
                avatarView.setImageBitmap(bitmap);
            }
        }
        else if (avatarView.getDrawable() == null) {
            avatarView.setImageResource(placeholderRes);
        }
    }
}

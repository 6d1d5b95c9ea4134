package com.dorvimex.catlive.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageLoadListener;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequest;

/**
 * Avatar callback for DevoteListAdapter. Errors and missing bitmaps show the placeholder resource.
 */
class DevoteAvatarListener implements ImageLoadListener {
     final DevoteListAdapter adapter;
     final ImageView avatarView;
     final int placeholderRes;

    DevoteAvatarListener(DevoteListAdapter adapt, ImageView view, int res) {
        adapter = adapt;
        avatarView = view;
        placeholderRes = res;

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        avatarView.setImageResource(placeholderRes);
    }

    @Override
    public void onResponse(ImageRequest request, boolean isReload) {
        String tag = (String) avatarView.getTag();
        // The view may have been recycled for another URL while loading. The bitmap is applied
        // only when the tag still matches or is absent; otherwise the placeholder is shown only
        // if the view shows no image yet.
        if (tag == null || tag.equals(request.getUrl())) {
            Bitmap bitmap = request.getBitmap();
            if(bitmap != null) {
                avatarView.setImageBitmap(bitmap);
            }
            else {
                avatarView.setImageResource(placeholderRes);
            }
        }
        else if (avatarView.getDrawable() == null) {
            avatarView.setImageResource(placeholderRes);
        }
    }
}

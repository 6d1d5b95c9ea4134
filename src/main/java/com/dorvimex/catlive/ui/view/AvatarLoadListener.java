/*
 * Receives the result of one avatar image load and puts either the bitmap or a fallback background
 * onto a single ImageView. ReportUserDialog.loadAvatar tags the view with the URL before starting
 * the load. onResponse compares that tag with the request URL, so a response for any other URL
 * draws no bitmap and only sets the placeholder background.
 */
package com.dorvimex.catlive.ui.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageLoadListener;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequest;
import com.dorvimex.catlive.utils.BitmapUtils;

class AvatarLoadListener implements ImageLoadListener
{
	private final ReportUserDialog dialog;
    private final ImageView avatarView;
    /**
     * Drawable resource id set as the background on a load error, on a missing bitmap and on a URL
     * mismatch.
     */
    final int placeholderRes;
    final boolean roundCorners;

    AvatarLoadListener(ReportUserDialog report_dialog, ImageView avatar, int avatarRes, boolean rounded)
    {
        dialog = report_dialog;
        avatarView = avatar;
        placeholderRes = avatarRes;
        roundCorners = rounded;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        avatarView.setBackgroundResource(placeholderRes);
    }

    @Override
    public void onResponse(ImageRequest imagerequest, boolean flag)
    {
        String s = (String)avatarView.getTag();
        if(s != null && s.equals(imagerequest.getUrl()))
        {
            Bitmap bitmap = imagerequest.getBitmap();
            if(bitmap != null)
            {
                // With rounding on, the bitmap is drawn through BitmapUtils using the dialog's
                // context instead of being set on the view directly.
                if(roundCorners)
                    BitmapUtils.setRoundBitmap(dialog.context, bitmap, avatarView);
                else
                    avatarView.setImageBitmap(bitmap);
            } else
            {
                avatarView.setBackgroundResource(placeholderRes);
            }
        } else
        {
            avatarView.setBackgroundResource(placeholderRes);
        }
    }
}

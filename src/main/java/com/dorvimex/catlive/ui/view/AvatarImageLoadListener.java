/*
 * Image-load callback that puts a fetched bitmap into one ImageView and falls back to a given
 * background resource when the load errors or yields no bitmap; with the round flag set it also
 * resizes the view to a width derived from the screen.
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

class AvatarImageLoadListener implements ImageLoadListener
{
	final UpdateUserAvatarView avatarView;
	final ImageView		imageView;
	final int			errorBackgroundRes;
	final boolean		roundImage;

	AvatarImageLoadListener(UpdateUserAvatarView avatarView, ImageView imageView, int errorBackgroundRes,
			boolean roundImage)
	{
		this.avatarView = avatarView;
		this.imageView = imageView;
		this.errorBackgroundRes = errorBackgroundRes;
		this.roundImage = roundImage;
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		imageView.setBackgroundResource(errorBackgroundRes);
	}

	@Override
	public void onResponse(ImageRequest request, boolean isImmediate)
	{
		Bitmap photo = request.getBitmap();
		if (photo != null)
		{
			imageView.setImageBitmap(photo);
			// The transparent background replaces any error background set by an earlier failed
			// load, so it does not show behind the image.
			imageView.setBackgroundResource(R.drawable.transparent_bg);
			if (roundImage)
			{
				int imageWidth = photo.getWidth();
				int imageHeight = photo.getHeight();
				// Width is screen width less 26dp, and height keeps the bitmap's aspect ratio
				// using integer division: a 400x300 bitmap with a 1002px target width gives
				// 300*1002/400 = 751px.
				int maxWidth = ScreenUtils.screenWidth - ScreenUtils.dpToPx(26);
				int newHeight = (imageHeight * maxWidth) / imageWidth;
				CommonUtils.setViewSize(imageView, maxWidth, newHeight);
			}
		}
		else
		{
			imageView.setBackgroundResource(errorBackgroundRes);
		}
	}
}

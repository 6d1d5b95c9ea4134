/*
 * Image-load callback used by RewardDialog.loadImage. It checks that the ImageView's tag still
 * equals the request's URL. It then shows the bitmap directly or, with the round flag, through
 * BitmapUtils.setRoundBitmap. A URL mismatch, a load error or a null bitmap sets the given
 * fallback background instead.
 */
package com.dorvimex.catlive.ui.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageLoadListener;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequest;
import com.dorvimex.catlive.utils.BitmapUtils;

class RewardImageLoadListener implements ImageLoadListener
{
	final RewardDialog	dialog;
	final ImageView		imageView;
	final int			errorBackgroundRes;
	final boolean		roundImage;

	RewardImageLoadListener(RewardDialog dialog, ImageView imageView, int errorBackgroundRes,
			boolean roundImage)
	{
		this.dialog = dialog;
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
		String imageViewTag = ((String) imageView.getTag());
		// A null or different tag means the view was never tagged or was retagged for another URL,
		// so this result is not shown.
		if (imageViewTag == null || !imageViewTag.equals(request.getUrl()))
		{
			imageView.setBackgroundResource(errorBackgroundRes);
		}
		else
		{
			Bitmap photo = request.getBitmap();
			if (photo != null)
			{
				if (roundImage)
				{
					BitmapUtils.setRoundBitmap(dialog.context, photo, imageView);
				}
				else
				{
					imageView.setImageBitmap(photo);
				}
			}
			else
			{
				imageView.setBackgroundResource(errorBackgroundRes);
			}
		}
	}
}

package com.dorvimex.catlive.ui.itemview;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageLoadListener;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequest;

/**
 * Avatar load listener that falls back to the default image on error, on a stale response, or on a
 * null bitmap.
 */
class DanmuImageCallback implements ImageLoadListener {
	final DanmuItem owner;
	final ImageView imageView;
	final int defaultResId;
	
	DanmuImageCallback(DanmuItem owner, ImageView imageView, int defaultResId) {		
		this.owner = owner;
		this.imageView = imageView;
		this.defaultResId = defaultResId;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		imageView.setImageResource(defaultResId);
	}
	
	@Override
	public void onResponse(ImageRequest response, boolean isImmediate) {
		// The tag holds the URL set by loadAvatar. A null tag skips the reuse check and shows the
		// bitmap; a view rebound to another URL is left as it is.
		String tag = (String) imageView.getTag();
		if (tag != null && !tag.equals(response.getUrl())) {
			return;
		} else {
			// A null bitmap counts as a failed load.
			Bitmap b = response.getBitmap();
			if (b != null) {
				imageView.setImageBitmap(b);
			} else {
				imageView.setImageResource(defaultResId);
			}
		}
	}
}

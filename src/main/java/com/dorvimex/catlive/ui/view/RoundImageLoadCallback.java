/*
 * Puts a loaded bitmap into a RoundRectImageView, falling back to the default resource on load
 * errors, null bitmaps or stale responses.
 */
package com.dorvimex.catlive.ui.view;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.imageload.ImageLoadModel;
import com.dorvimex.catlive.view.widget.RoundRectImageView;

class RoundImageLoadCallback implements ImageLoadModel.ImageLoadListener{
	final LiveEndView own;
	final RoundRectImageView imageView;
	final int defRes;
	RoundImageLoadCallback(LiveEndView own, RoundRectImageView imageView, int defRes){
		this.own = own;
		this.imageView = imageView;
		this.defRes = defRes;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		//设置默认
		imageView.setImageResource(defRes);
	}

	@Override
	public void onResponse(ImageLoadModel.ImageRequest request,
			boolean isImmediate) {
		// The view's tag holds the URL it currently wants; if it names another URL, e.g. tag "b"
		// while this response is for "a", the late response is ignored and the default shown.
		String url = (String) imageView.getTag();
		if (url == null || !url.equals(request.getUrl())){
			imageView.setImageResource(defRes);
			return;
		}
		
		//设置图片
		Bitmap image = request.getBitmap();
		if (image != null){
			imageView.setImageBitmap(image);
		} else {
			imageView.setImageResource(defRes);
		}
	}

}

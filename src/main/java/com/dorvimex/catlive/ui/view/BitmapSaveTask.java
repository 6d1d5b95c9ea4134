package com.dorvimex.catlive.ui.view;

import android.graphics.Bitmap;

import com.dorvimex.catlive.utils.BitmapUtils;

/**
 * Runnable that hands the bitmap to setLayoutBackground with the owner's context and layout.
 */
class BitmapSaveTask implements Runnable{
	final Bitmap bitmap;
	final LiveEndBgImageListener owner;
	
	BitmapSaveTask(LiveEndBgImageListener owner, Bitmap bitmap){
		this.owner = owner;
		this.bitmap = bitmap;
	}
	
	@Override
	public void run() {
		BitmapUtils.setLayoutBackground(owner.liveEndView.context, bitmap, owner.layout);
	}
}

/*
 * Keeps an ordered list of GL textures loaded from image frames and returns one per nextTexture
 * call. Each frame repeats for a set number of calls before the next one, and the sequence wraps
 * to the first frame after the last. loadFrames must run first; until then nextTexture returns
 * null.
 */
package com.dorvimex.catlive.gift;

import android.content.Context;
import android.graphics.Bitmap;

import com.dorvimex.catlive.beauty.gles.GlTexture;
import com.dorvimex.catlive.utils.BitmapUtils;
import com.dorvimex.catlive.utils.Logger;

import java.util.ArrayList;

public class FrameCycler {
	private static final String TAG = FrameCycler.class.getSimpleName();
	
	private ArrayList<GlTexture> textures;
	private int index;
	private int frameDuration;
	private int frameCounter;
	
	public FrameCycler() {
		textures = null;
		index = 0;
		frameDuration = 1;
		frameCounter = 0;
	}
	
	/**
	 * Replaces any earlier frames and duration. A non-null context reads assets, and null reads
	 * file paths. With n == 1 the name is path + frame as given; otherwise frame i is path + frame
	 * + three-digit i + ".png", so path "a/", frame "f_", i = 7 gives "a/f_007.png". A failed load
	 * is logged and stored as null, keeping list positions equal to frame indices.
	 */
	public boolean loadFrames(Context context, String path, String frame, int n, int d) {
		frameDuration = d;
		textures = new ArrayList<GlTexture>();

		if (n == 1) {
			String fullName = path + frame;
			GlTexture texture;
			if (context != null)
				texture = loadTexture(context, fullName);
			else
				texture = loadTexture(fullName);

			textures.add(texture);
		} else {
			for (int i = 0; i < n; ++i) {
				StringBuffer sb = new StringBuffer();
				String fullName = sb.append(path)
						.append(frame)
						.append(String.format("%03d", i))
						.append(".png").toString();
				GlTexture t;
				if (context != null)
					t = loadTexture(context, fullName);
				else
					t = loadTexture(fullName);

				textures.add(t);
			}
		}
		
		return true;
	}
	
	/**
	 * The bitmap is recycled right after the GlTexture is built from it, so the texture must not
	 * rely on the bitmap afterwards.
	 */
	private GlTexture loadTexture(Context context, String name) {
		Bitmap bitmap = BitmapUtils.loadAsset(context, name);
		if (bitmap == null) {
			Logger.logError(TAG, " loadingTexture failed, name: " + name);
			return null;
		} else {
			GlTexture texture = new GlTexture(bitmap);
			bitmap.recycle();
			return texture;
		}
	}

	private GlTexture loadTexture(String path) {
		Bitmap bitmap = BitmapUtils.loadFile(path);
		if (bitmap == null) {
			Logger.logError(TAG, " loadingTexture failed, name: " + path);
			return null;
		} else {
			GlTexture texture = new GlTexture(bitmap);
			bitmap.recycle();
			return texture;
		}
	}


	
	/**
	 * With three frames and duration 2, successive calls return frames 0, 0, 1, 1, 2, 2, then 0
	 * again. The index moves only every second call and is wrapped to 0 once it reaches the list
	 * size.
	 */
	public GlTexture nextTexture() {
		if (textures == null) {
			return null;
		}
		
		GlTexture t;
		
		if (index >= textures.size()) {
			index = 0;
		}
		
		t = textures.get(index);
		
		if (advanceFrame()) {
			++index;
		}
		
		return t;
	}
	
	private boolean advanceFrame() {
		boolean ret = false;
		
		++frameCounter;
		
		// A duration of 0 or 1 advances on every call.
		if (frameCounter >= frameDuration) {
			frameCounter = 0;
			ret = true;
		}
		
		return ret;
	}
}

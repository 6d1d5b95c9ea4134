package com.dorvimex.catlive.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap loading, rounding and blurred backgrounds.
 */
public class BitmapUtils {

	/**
	 * Backgrounds are blurred on a copy scaled down by this factor, with radius BLUR_RADIUS.
	 */
	private static final int BLUR_SCALE = 8;
	private static final int BLUR_RADIUS = 8;

	public static void recycleBitmap(Bitmap bitmap) {
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	/**
	 * Sets a blurred copy of bitmap as the view's background; bitmap itself is left unchanged.
	 */
	public static void setLayoutBackground(Context context, Bitmap bitmap, View view) {
		Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / BLUR_SCALE),
				Math.max(1, bitmap.getHeight() / BLUR_SCALE), true);
		Bitmap blurred = FastBlur.blur(small, BLUR_RADIUS, false);
		view.setBackground(new BitmapDrawable(context.getResources(), blurred));
	}

	/**
	 * Shows the centre square of bitmap cut to a circle.
	 */
	public static void setRoundBitmap(Context context, Bitmap bitmap, ImageView imageView) {
		int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap round = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		Matrix m = new Matrix();
		m.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
		shader.setLocalMatrix(m);
		paint.setShader(shader);
		new Canvas(round).drawCircle(size / 2f, size / 2f, size / 2f, paint);
		imageView.setImageBitmap(round);
	}

	/**
	 * Decodes an asset; null when it is missing or not an image.
	 */
	public static Bitmap loadAsset(Context context, String name) {
		try (InputStream in = context.getAssets().open(name)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Decodes a file; null when it is missing or not an image.
	 */
	public static Bitmap loadFile(String path) {
		return BitmapFactory.decodeFile(path);
	}
}

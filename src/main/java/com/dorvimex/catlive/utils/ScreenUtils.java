package com.dorvimex.catlive.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion. init fills screenWidth and HEIGHT (pixels) once at app start.
 */
public class ScreenUtils {

	public static int screenWidth;
	public static int HEIGHT;

	public static void init(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		HEIGHT = dm.heightPixels;
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * 0 when the system defines no navigation bar height.
	 */
	public static int getNavigationBarHeight(Context context) {
		return systemDimension(context, "navigation_bar_height");
	}

	/**
	 * Rounded to the nearest pixel.
	 */
	public static int dpToPx(float dp) {
		return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
	}

	static int systemDimension(Context context, String name) {
		Resources res = context.getResources();
		int id = res.getIdentifier(name, "dimen", "android");
		return id > 0 ? res.getDimensionPixelSize(id) : 0;
	}
}

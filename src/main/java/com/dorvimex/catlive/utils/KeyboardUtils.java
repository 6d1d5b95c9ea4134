/*
 * Registers a KeyboardObserver on the activity's decor view, so the listener hears keyboard show
 * and hide changes after layout passes.
 */
package com.dorvimex.catlive.utils;

import android.app.Activity;
import android.view.View;

/**
 * Attaches a KeyboardObserver to an activity's window.
 */
public class KeyboardUtils {

	public static void addKeyboardListener(Activity activity, KeyboardObserver.Listener listener) {
		// The decor view is the window's top view, so the observer measures the full window
		// height.
		View root = activity.getWindow().getDecorView();
		root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardObserver(root, listener));
	}
}

package com.dorvimex.catlive.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a window's root view for the soft keyboard: when the visible height shrinks by more
 * than a quarter of the root, the keyboard is taken as shown and its height is reported.
 */
public class KeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {

	public interface Listener {
		/**
		 * offset is the keyboard height in pixels while shown (shown true), else 0.
		 */
		void onChanged(int offset, boolean shown);
	}

	private final View root;
	private final Listener listener;
	private final Rect visible = new Rect();
	private boolean shown;

	public KeyboardObserver(View root, Listener listener) {
		this.root = root;
		this.listener = listener;
	}

	@Override
	public void onGlobalLayout() {
		root.getWindowVisibleDisplayFrame(visible);
		int offset = root.getRootView().getHeight() - visible.bottom;
		boolean nowShown = offset > root.getRootView().getHeight() / 4;
		if (nowShown != shown) {
			shown = nowShown;
			listener.onChanged(shown ? offset : 0, shown);
		}
	}
}

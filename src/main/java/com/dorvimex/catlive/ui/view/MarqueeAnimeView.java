/*
 * Shows a one-line scrolling comment banner that hides itself after a fixed timeout. showComment
 * makes the view visible, pads the text, sets it and restarts a countdown timer. When the timer
 * finishes, onHideTimeout clears and hides the view, notifies the listener and resets the slot
 * index. hide and cancelHide let the owner end a comment early without triggering the listener.
 */
package com.dorvimex.catlive.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.view.widget.StrokeTextView;

/**
 * 跑马灯小浮窗
 */
public class MarqueeAnimeView extends RelativeLayout {

	/**
	 * Three minutes in milliseconds (3 * 60 * 1000 = 180000); it is used as both the total
	 * countdown and the tick interval.
	 */
	private static final int HIDE_DELAY_MS = 3 * 60 * 1000;
	private Context context;
	private LayoutInflater inflater;
	
	// widgets
	private View rootView;
	private StrokeTextView commentText;
	private RelativeLayout commentLayout;
	
	private HideTimer hideTimer;
	private OnAnimeEndListener listener;
	
	/**
	 * Slot index assigned by the owner; -1 means unassigned and is restored on every timeout.
	 */
	private int index = -1;
	
	public MarqueeAnimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		initView();
	}

	public MarqueeAnimeView(Context context) {
		this(context, null);
	}

	private void initView() {
		rootView = inflater.inflate(R.layout.marquee_anime_view, this);
		commentText = (StrokeTextView) rootView.findViewById(R.id.gift_comment);
		commentLayout = (RelativeLayout) rootView.findViewById(R.id.gift_comment_layout);
		rootView.setVisibility(INVISIBLE);
		// Interval equals total duration, so the timer does no periodic work and effectively only
		// reports finish after three minutes.
		hideTimer = new HideTimer(HIDE_DELAY_MS, HIDE_DELAY_MS);
	}
	
	public void showComment(String comment) {
		rootView.setVisibility(VISIBLE);
		// Trailing spaces widen the text so it does not end flush against the edge while
		// scrolling.
		comment += "                            ";
		int commentTextWidth = (int)commentText.getPaint().measureText(comment);
		// Before the first layout pass getWidth() is 0, so this extra padding only applies once
		// the layout has been measured and is at least as wide as the padded text.
		if (commentLayout.getWidth() >= commentTextWidth) {
			comment += "               ";
		}
		commentText.setText(comment);
		// Cancelling first restarts the full three-minute window on each new comment instead of
		// keeping the earlier deadline.
		hideTimer.cancel();
		hideTimer.start();
	}
	
	public void hide() {
		commentText.setText(" ");
		rootView.setVisibility(INVISIBLE);
		cancelHide();
	}
	
	public void cancelHide() {
		hideTimer.cancel();
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	public int getIndex() {
		return this.index;
	}

	public static interface OnAnimeEndListener {
		void onAnimeEnd();
	}
	
	/**
	 * The listener is called only on timeout, not from hide(), so an explicit hide never reports
	 * an animation end.
	 */
	private void onHideTimeout() {
		hide();
		if (listener != null) {
			listener.onAnimeEnd();
		}
		index = -1;
	}
	
	public void setListener(OnAnimeEndListener l) {
		this.listener = l;
	}

	private class HideTimer extends CountDownTimer {

		public HideTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
		}

		@Override
		public void onFinish() {
			onHideTimeout();
		}
		
	}
}

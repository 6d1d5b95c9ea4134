/*
 * Plays car and yacht gift animations one at a time. A gift is played at once only when nothing is
 * queued and both animation views are idle; otherwise it joins a first-in, first-out queue. Each
 * animation view gets a finish listener that holds this view, so that playNext can take the next
 * queued gift when an animation ends. Gift type 9 plays on the car view and type 8 on the yacht
 * view.
 */
package com.dorvimex.catlive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.model.Gift;

import java.util.ArrayList;
import java.util.List;

public class GiftAnimaControlView extends LinearLayout {

	private Context context;
	private LayoutInflater inflater;
	private View root;
	CarAnimaView carView;
	YachtAnimaView yachtView;
	/**
	 * First-in, first-out queue of gifts waiting for both animation views to be idle.
	 */
	private List<Gift> pending;

	public GiftAnimaControlView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		inflater = LayoutInflater.from(context);
		initViews();
	}

	public GiftAnimaControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = LayoutInflater.from(context);
		initViews();
	}

	public GiftAnimaControlView(Context context) {
		this(context, null);
	}

	private void initViews() {
		root = inflater.inflate(R.layout.gift_anima_control_view, this);
		carView = (CarAnimaView) findViewById(R.id.car_anima);
		// The finish listeners get this view so the end of each animation can move the queue along
		// through playNext.
		carView.setListener(new CarAnimaFinishListener(this));
		yachtView = (YachtAnimaView) findViewById(R.id.yacht_anima);
		yachtView.setListener(new YachtAnimaFinishListener(this));

		// Created last, after both views exist, because nothing can play before then.
		pending = new ArrayList<Gift>();
	}

	public void showGift(Gift gift) {
		if (gift == null) {
			return;
		}

		// A non-empty queue means older gifts are still waiting, so the new one goes to the back
		// even if both views are idle; a newer gift never jumps ahead.
		if (pending.size() > 0) {
			pending.add(gift);
		} else {
			// The car view reports isShowing and the yacht view reports isPlaying; either one busy
			// holds the gift back, so two animations never overlap.
			if (carView.isShowing() || yachtView.isPlaying()) {
				pending.add(gift);
			} else {
				// When both views are idle and nothing is queued, a gift whose type is neither 9
				// nor 8 is not queued and shows nothing.
				if (gift.getType() == 9) {
					carView.setVisibility(View.VISIBLE);
					carView.showGift(gift);
				} else if (gift.getType() == 8) {
					yachtView.setVisibility(View.VISIBLE);
					yachtView.playGiftAnimation(gift);
				}
			}
		}
	}

	/**
	 * Takes the oldest gift only when both views are idle. A queued gift of another type is
	 * removed without playing, and the next queued gift is tried straight away.
	 */
	final void playNext() {
		if (pending.size() > 0) {
			if (!carView.isShowing()
					&& !yachtView.isPlaying()) {
				Gift gift = pending.get(0);
				pending.remove(0);

				if (gift.getType() == 9) {
					carView.setVisibility(View.VISIBLE);
					carView.showGift(gift);
				} else if (gift.getType() == 8) {
					yachtView.setVisibility(View.VISIBLE);
					yachtView.playGiftAnimation(gift);
				} else {
					playNext();
				}
			}
		}
	}
}

/*
 * Shows one entrance banner at a time for a gift, made of the gift image, a rotating light and the
 * sender and gift name. A type 2 gift uses a bundled crown image and animates at once, while types
 * 7 and 4 first load their image by URL through a listener that holds this view. While a gift is
 * playing, new gifts of types 2 and 7 go to a priority queue and type 4 gifts to a normal one, and
 * playNext always empties the priority queue first. The playing flag is what decides whether a
 * gift starts at once or waits.
 */
package com.dorvimex.catlive.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequest;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequestQueue;
import com.dorvimex.catlive.model.Gift;
import com.dorvimex.catlive.view.widget.StrokeTextView;

import java.util.ArrayList;
import java.util.List;

public class GiftEnterAnimeView extends RelativeLayout {

	/**
	 * Milliseconds for the scale and fade-in keyframes of the entrance.
	 */
	private static final int SCALE_DURATION = 400;
	private static final int FADE_DURATION = 100;
	/**
	 * The longest animator in the entrance set, so it sets when the whole entrance ends.
	 */
	private static final int ROTATE_DURATION = 1900;
	private Context context;
	private LayoutInflater inflater;
	private View rootView;
	ImageView giftImage;
	View lightView;
	StrokeTextView commentView;
	private AnimatorSet animatorSet;
	/**
	 * Tracks image requests so that cancelLoad can drop every load still pending.
	 */
	private ImageRequestQueue loader = new ImageRequestQueue();
	/**
	 * True from the moment a gift starts, including while its image loads, until playNext finds
	 * both queues empty.
	 */
	private boolean playing = false;
	Gift currentGift;
	private List<Gift> specialQueue;
	private List<Gift> normalQueue;
	GiftShowListener listener;

	public GiftEnterAnimeView(Context context) {
		this(context, null);
	}

	public GiftEnterAnimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = LayoutInflater.from(context);
		initViews();
	}

	private void initViews() {
		rootView = inflater.inflate(R.layout.gift_enter_anime_view, this);
		giftImage = (ImageView) rootView.findViewById(R.id.gift_img);
		lightView = rootView.findViewById(R.id.gift_light);
		commentView = (StrokeTextView) rootView.findViewById(R.id.gift_comment);

		specialQueue = new ArrayList<Gift>();
		normalQueue = new ArrayList<Gift>();
		rootView.setVisibility(View.INVISIBLE);
	}

	public void show(Gift gift) {
		// Kept in a field so the animation and image listeners, which get this view, can tell
		// which gift is showing.
		currentGift = gift;
		rootView.setVisibility(View.VISIBLE);
		commentView.setText(gift.getSenderName() + " " + gift.getGiftName());

		// For a type other than 2, 7 or 4, only the text and visibility change and playing keeps
		// its value.
		if (gift.getType() == 2) {
			giftImage.setImageResource(R.drawable.gift_crown);
			playEnterAnimation();
		} else if (gift.getType() == 7) {
			// Set before the image arrives, so gifts enqueued during the load wait in a queue
			// instead of replacing this one.
			playing = true;
			loadImage(gift.getImageUrl());
		} else if (gift.getType() == 4) {
			playing = true;
			loadImage(gift.getImageUrl());
		}
	}

	public void enqueue(Gift gift) {
		if (gift == null) {
			return;
		}

		// When nothing plays, a gift of any type goes straight to show; when something plays, a
		// type other than 2, 7 or 4 is not queued.
		if (playing) {
			if (gift.getType() == 2 ||
					gift.getType() == 7) {
				specialQueue.add(gift);
			} else if (gift.getType() == 4) {
				normalQueue.add(gift);
			}
		} else {
			show(gift);
		}
	}

	final void playEnterAnimation() {
		// Set here as well because the type 2 path in show does not set it before calling this
		// method.
		playing = true;
		// Hardware layers let the scale, alpha and rotation changes run without redrawing the
		// views' contents every frame.
		commentView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		giftImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		lightView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		// The nine keyframes are spaced 50 ms apart over 400 ms: the scale eases from 2 to 1 by
		// the fourth keyframe, at 150 ms, and then holds at 1.
		ObjectAnimator textScaleXAnimator = ObjectAnimator
				.ofFloat(commentView, "scaleX", 2, 1.75f, 1.5f, 1, 1, 1, 1, 1,
						1);
		ObjectAnimator textScaleYAnimator = ObjectAnimator
				.ofFloat(commentView, "scaleY", 2, 1.75f, 1.5f, 1, 1, 1, 1, 1,
						1);
		ObjectAnimator imageScaleXAnimator = ObjectAnimator
				.ofFloat(giftImage, "scaleX", 2, 1.75f, 1.5f, 1, 1, 1, 1, 1, 1);
		ObjectAnimator imageScaleYAnimator = ObjectAnimator
				.ofFloat(giftImage, "scaleY", 2, 1.75f, 1.5f, 1, 1, 1, 1, 1, 1);
		ObjectAnimator imageAlphaAnimator = ObjectAnimator.ofFloat(giftImage,
				"alpha", 0, 0.2f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1f);
		// The light stays invisible until the fifth keyframe, at 200 ms, then fades in and reaches
		// full opacity at 400 ms.
		ObjectAnimator lightAlphaAnimator = ObjectAnimator.ofFloat(lightView,
				"alpha", 0, 0, 0, 0, 0, 0.3f, 0.5f, 0.7f, 1f);
		ObjectAnimator textAlphaAnimator = ObjectAnimator.ofFloat(commentView,
				"alpha", 1.0f, 1.0f);

		textScaleXAnimator.setDuration(SCALE_DURATION);
		textScaleYAnimator.setDuration(SCALE_DURATION);
		imageScaleXAnimator.setDuration(SCALE_DURATION);
		imageScaleYAnimator.setDuration(SCALE_DURATION);
		imageAlphaAnimator.setDuration(SCALE_DURATION);
		lightAlphaAnimator.setDuration(SCALE_DURATION);
		textAlphaAnimator.setDuration(SCALE_DURATION);

		ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(lightView,
				"rotation", 0f, 360f);
		rotateAnimator.setDuration(ROTATE_DURATION);
		// With SlowInterpolator the rotation covers only a quarter of 0 to 360, so the light turns
		// to 90 degrees over the 1900 ms.
		rotateAnimator.setInterpolator(new SlowInterpolator());
		animatorSet = new AnimatorSet();
		animatorSet.play(textScaleXAnimator).with(textScaleYAnimator)
				.with(imageScaleXAnimator).with(imageScaleYAnimator)
				.with(imageAlphaAnimator).with(lightAlphaAnimator)
				.with(textAlphaAnimator).with(rotateAnimator);
		animatorSet.start();
		// Attached right after start; the end listener gets this view and handles the end of the
		// 1900 ms set.
		animatorSet.addListener(new GiftEnterEndListener(this));
	}

	final void playExitAnimation() {
		commentView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		giftImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		lightView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		ObjectAnimator lightAnimator = ObjectAnimator.ofFloat(lightView,
				"alpha", 1.0f, 0);
		ObjectAnimator giftAnimator = ObjectAnimator.ofFloat(giftImage,
				"alpha", 1.0f, 0);
		ObjectAnimator commentAnimator = ObjectAnimator.ofFloat(commentView,
				"alpha", 1.0f, 0);
		animatorSet = new AnimatorSet();
		animatorSet.play(lightAnimator).with(giftAnimator)
				.with(commentAnimator);
		// Setting the duration on the set applies the same 100 ms to each of the three fades.
		animatorSet.setDuration(FADE_DURATION);
		animatorSet.start();
		animatorSet.addListener(new GiftEnterEndNotifier(this));
	}

	/**
	 * Takes the oldest priority gift first, then the oldest normal gift; with both queues empty it
	 * clears playing so the next enqueue shows at once.
	 */
	final void playNext() {
		if (specialQueue != null && specialQueue.size() > 0) {
			Gift nextGift = specialQueue.get(0);
			specialQueue.remove(0);
			show(nextGift);
		} else if (normalQueue != null && normalQueue.size() > 0) {
			Gift nextGift = normalQueue.get(0);
			normalQueue.remove(0);
			show(nextGift);
		} else {
			playing = false;
		}
	}

	private void loadImage(String url) {
		// The result goes to GiftImageLoadListener, which gets this view, and the request is kept
		// so it can be cancelled.
		ImageRequest request = ImageLoader.getInstance().loadImage(url,
				new GiftImageLoadListener(this),
				true,
				false);
		loader.add(request);
	}

	public void cancelLoad() {
		if (loader != null) {
			loader.cancelAll();
		}
	}

	public interface GiftShowListener {

		public void onGiftFinished(Gift gift);
	}

	public void setListener(GiftShowListener listener) {
		this.listener = listener;
	}

	/**
	 * Scales the input fraction by a quarter, so input 1 maps to 0.25 and an animator using it
	 * ends a quarter of the way to its end value.
	 */
	public class SlowInterpolator implements Interpolator {

		public SlowInterpolator() {
		}

		public SlowInterpolator(Context context, AttributeSet attrs) {
			super();
		}

		@Override
		public float getInterpolation(float input) {
			return 0.25f * input;
		}
	}

}

/*
 * Keeps the turntable spinning until a reward arrives. Each time the animation ends, it clears the
 * animation and calls stopSpin if TurntableConfigListener has stored a reward; otherwise it calls
 * startSpin for another cycle. While the animation plays, the start button shows the in-progress
 * image.
 */
package com.dorvimex.catlive.ui.view;

import android.view.animation.Animation;

import com.dorvimex.catlive.R;

class TurntableStartAnimationListener implements Animation.AnimationListener
{
	final TurntableView turntableView;

	TurntableStartAnimationListener(TurntableView turntableView)
	{
		this.turntableView = turntableView;
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
		turntableView.startButton.setImageResource(R.drawable.turntable_ing);
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		if (turntableView.reward != null)
		{
			turntableView.turntableImage.clearAnimation();
			turntableView.stopSpin();
		}
		else
		{
			turntableView.startSpin();
		}
	}
}

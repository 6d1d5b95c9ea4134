/*
 * Handles a spin animation's callbacks. While the animation plays, the start button shows the
 * in-progress image. When it ends, the stored reward goes to the view's listener, if one is set,
 * and 80ms later TurntableResetRunnable restores the start image.
 */
package com.dorvimex.catlive.ui.view;

import android.view.animation.Animation;

import com.dorvimex.catlive.R;

class TurntableEndAnimationListener implements Animation.AnimationListener
{
	final TurntableView turntableView;

	TurntableEndAnimationListener(TurntableView turntableView)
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
		if (turntableView.listener != null)
		{
			turntableView.listener.onReward(turntableView.reward);
		}
		turntableView.startButton.postDelayed(new TurntableResetRunnable(this), 80);
	}
}

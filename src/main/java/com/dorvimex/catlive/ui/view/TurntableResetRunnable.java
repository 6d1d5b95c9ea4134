/*
 * Restores the turntable's start-button image, reaching the view through the end-animation
 * listener that posted this runnable.
 */
package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.R;

class TurntableResetRunnable implements Runnable
{
	final TurntableEndAnimationListener spinListener;

	TurntableResetRunnable(TurntableEndAnimationListener spinListener)
	{
		this.spinListener = spinListener;
	}

	@Override
	public void run()
	{
		spinListener.turntableView.startButton.setImageResource(R.drawable.turntable_start);
	}
}

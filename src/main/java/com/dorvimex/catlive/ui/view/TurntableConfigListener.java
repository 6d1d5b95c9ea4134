/*
 * Stores the reward response on TurntableView, where TurntableStartAnimationListener checks it at
 * the end of each spin cycle to decide whether to stop; a request error closes the turntable view
 * instead.
 */
package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.api.DataLoader.SimpleListener;
import com.dorvimex.catlive.api.bean.RewardResponse;

class TurntableConfigListener extends SimpleListener<RewardResponse>
{
	final TurntableView turntableView;

	TurntableConfigListener(TurntableView turntableView)
	{
		this.turntableView = turntableView;
	}

	@Override
	public void onSuccess(RewardResponse data, String info)
	{
		turntableView.reward = data;
	}

	@Override
	public void onError(VolleyError error, String info)
	{
		turntableView.close();
	}
}

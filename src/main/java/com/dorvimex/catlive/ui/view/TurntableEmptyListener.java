/*
 * Listener whose success and error callbacks both do nothing, so a request given it has its reward
 * response and any error dropped.
 */
package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.api.DataLoader.SimpleListener;
import com.dorvimex.catlive.api.bean.RewardResponse;

class TurntableEmptyListener extends SimpleListener<RewardResponse>
{
	final TurntableView turntableView;

	TurntableEmptyListener(TurntableView turntableView)
	{
		this.turntableView = turntableView;
	}

	@Override
	public void onSuccess(RewardResponse data, String info)
	{
	}

	@Override
	public void onError(VolleyError error, String info)
	{
	}
}

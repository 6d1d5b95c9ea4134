/*
 * Handles an EmptySerializableResponse reply for SettingView. Every outcome reports through
 * SettingView's context, either as a toast, as the server's error tips or as a 100001 message.
 */
package com.dorvimex.catlive.ui.view;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader.SimpleListener;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.api.bean.EmptySerializableResponse;
import com.dorvimex.catlive.utils.CommonUtils;

class LogoutCallback extends SimpleListener<EmptySerializableResponse>
{
	final SettingView settingView;

	LogoutCallback(SettingView settingView)
	{
		this.settingView = settingView;
	}

	@Override
	public void onError(VolleyError error, String info)
	{
		// A network error and an empty response show the same toast.
		CommonUtils.showToast(settingView.context, settingView.context.getString(R.string.check_cur_net_tips),
				Toast.LENGTH_SHORT);
	}

	@Override
	public void onSuccess(EmptySerializableResponse data, String info)
	{
		// A missing body and a missing result are both treated like a network failure.
		if (data == null || data.getResult() == null)
		{
			CommonUtils.showToast(settingView.context, settingView.context.getString(R.string.check_cur_net_tips),
					Toast.LENGTH_SHORT);
		}
		else if (data.getResult().getStatus() == 1)
		{
			// A status of 1 broadcasts 100001. Any other status shows the server's error code.
			MessageCenter.getInstance().sendMessage(100001, 0, 0, null);
		}
		else
		{
			// The server's error code and the whole result go to showErrorTips, which picks the
			// text to show.
			CommonUtils.showErrorTips(settingView.context, data.getResult().getErrorCode(),
					data.getResult());
		}
	}
}

/*
 * Finishes RewardDialog's user-info reload. A reply with status 1 and user info replaces the app
 * state's user and broadcasts message 100005. When dismissOnFinish is set, the dialog closes after
 * both success and error, whatever the reply held.
 */
package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.api.DataLoader.SimpleListener;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.api.bean.UserInfoSerializableResponse;

class UserInfoRefreshListener extends SimpleListener<UserInfoSerializableResponse>
{
	final RewardDialog dialog;
	final boolean	dismissOnFinish;

	UserInfoRefreshListener(RewardDialog dialog, boolean dismissOnFinish)
	{
		this.dialog = dialog;
		this.dismissOnFinish = dismissOnFinish;
	}

	@Override
	public void onError(VolleyError error, String info)
	{
		if (this.dismissOnFinish)
		{
			dialog.dismissDialog();
		}
	}

	@Override
	public void onSuccess(UserInfoSerializableResponse data, String info)
	{
		// Any missing piece or a status other than 1 leaves the stored user unchanged.
		if (data != null && data.getResult() != null && data.getResult().getStatus() == 1 && data.getUserInfo() != null)
		{
			MainApp.getInstance().getAppState().setUserInfo(data.getUserInfo());
			MessageCenter.getInstance().sendMessage(100005, 0, 0, null);
		}
		if (this.dismissOnFinish)
		{
			dialog.dismissDialog();
		}
	}
}

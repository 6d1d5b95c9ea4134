/*
 * Handles the server's reply to an avatar update made by UpdateUserAvatarView. A null reply or a
 * network error shows a check-network toast. A reply with status 1 stores user info in the app
 * state, broadcasts message 100005, reloads the avatar image from avatarPath and notifies the
 * view's listener. Any other status shows the server's error tips. Each path dismisses the view's
 * loading dialog.
 */
package com.dorvimex.catlive.ui.view;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader.SimpleListener;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.api.bean.UserInfoSerializableResponse;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.dialog.DialogUtil;

class AvatarUpdateListener extends SimpleListener<UserInfoSerializableResponse>
{
	final UpdateUserAvatarView avatarView;

	AvatarUpdateListener(UpdateUserAvatarView avatarView)
	{
		this.avatarView = avatarView;
	}

	@Override
	public void onError(VolleyError error, String info)
	{
		CommonUtils.showToast(avatarView.context, avatarView.context.getString(R.string.check_cur_net_tips),
				Toast.LENGTH_SHORT);
		DialogUtil.dismissDialog(avatarView.context, avatarView.loadingDialog);
	}

	@Override
	public void onSuccess(UserInfoSerializableResponse data, String info)
	{
		if (data == null)
		{
			CommonUtils.showToast(avatarView.context, avatarView.context.getString(R.string.check_cur_net_tips),
					Toast.LENGTH_SHORT);
			DialogUtil.dismissDialog(avatarView.context, avatarView.loadingDialog);
		}
		else if (data.getResult().getStatus() == 1)
		{
			CommonUtils.showToast(avatarView.context, avatarView.context.getString(R.string.update_success),
					Toast.LENGTH_SHORT);
			// When the reply carries no user info, the view's existing userInfo is kept and still
			// saved to the app state below.
			if (data.getUserInfo() != null)
			{
				avatarView.userInfo = data.getUserInfo();
			}
			MainApp.getInstance().getAppState().setUserInfo(avatarView.userInfo);
			MessageCenter.getInstance().sendMessage(100005, 0, 0, null);
			DialogUtil.dismissDialog(avatarView.context, avatarView.loadingDialog);
			// Redraws the avatar view from the uploaded path now that the server has accepted the
			// change.
			avatarView.loadImage(avatarView.avatarView, avatarView.avatarPath, R.drawable.default_photo, false);
			if (avatarView.listener != null)
			{
				avatarView.listener.onAvatarUpdated();
			}
		}
		else
		{
			CommonUtils.showErrorTips(avatarView.context, data.getResult().getErrorCode(),
					data.getResult());
			DialogUtil.dismissDialog(avatarView.context, avatarView.loadingDialog);
		}
	}
}

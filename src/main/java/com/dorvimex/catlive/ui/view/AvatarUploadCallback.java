/*
 * Reacts to the outcome of an AvatarUploader upload for UpdateUserAvatarView. On success the
 * returned URL becomes the view's avatarPath and, when user info is loaded, its big avatar URL,
 * and then updateUserAvatar is called with the loading dialog still showing. Without user info, or
 * on failure, the loading dialog is dismissed.
 */
package com.dorvimex.catlive.ui.view;

import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.utils.AvatarUploader;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.dialog.DialogUtil;

class AvatarUploadCallback implements AvatarUploader.UploadCallback
{
	final UpdateUserAvatarView avatarView;

	AvatarUploadCallback(UpdateUserAvatarView avatarView)
	{
		this.avatarView = avatarView;
	}

	@Override
	public void onSuccess(String photoUrl)
	{
		MobclickAgent.onEvent(MainApp.getInstance().getApplicationContext(), "success_upload_photo");
		avatarView.avatarPath = photoUrl;
		if (avatarView.userInfo != null)
		{
			avatarView.userInfo.setBigAvatarUrl(avatarView.avatarPath);
			avatarView.updateUserAvatar();
		}
		else
		{
			DialogUtil.dismissDialog(avatarView.context, avatarView.loadingDialog);
		}
	}

	@Override
	public void onStart()
	{
	}

	@Override
	public void onFailure(int errorCode, String errorMsg)
	{
		// The error code and message go into the event label so failed uploads can be told apart
		// in analytics.
		MobclickAgent.onEvent(avatarView.context, "upload_image_qiniu_fail", "errorCode:" + errorCode + "; msg:" + errorMsg);
		DialogUtil.dismissDialog(avatarView.context, avatarView.loadingDialog);
		CommonUtils.showToast(avatarView.context, avatarView.context.getString(R.string.upload_photo_failure),
				Toast.LENGTH_SHORT);
	}

	@Override
	public void onProgress(int progress)
	{
	}
}

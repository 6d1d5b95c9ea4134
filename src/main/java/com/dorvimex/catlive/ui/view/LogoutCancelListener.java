/*
 * Click listener for the logout dialog's cancel button. It reads SettingView's context and
 * logoutDialog only when the click arrives.
 */
package com.dorvimex.catlive.ui.view;

import android.view.View;

import com.dorvimex.catlive.utils.dialog.DialogUtil;

class LogoutCancelListener implements View.OnClickListener
{
	final SettingView settingView;

	LogoutCancelListener(SettingView settingView)
	{
		this.settingView = settingView;
	}

	@Override
	public void onClick(View v)
	{
		// Closes the logout dialog and does nothing else.
		DialogUtil.dismissDialog(settingView.context, settingView.logoutDialog);
	}
}

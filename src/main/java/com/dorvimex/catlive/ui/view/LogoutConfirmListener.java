/*
 * Click listener for the logout dialog's confirm button. It reads SettingView's context and
 * logoutDialog when clicked, then hands over to SettingView.logout.
 */
package com.dorvimex.catlive.ui.view;

import android.view.View;

import com.dorvimex.catlive.utils.dialog.DialogUtil;

class LogoutConfirmListener implements View.OnClickListener
{
	final SettingView settingView;

	LogoutConfirmListener(SettingView settingView)
	{
		this.settingView = settingView;
	}

	@Override
	public void onClick(View v)
	{
		// The logout dialog is closed before the logout starts.
		DialogUtil.dismissDialog(settingView.context, settingView.logoutDialog);
		settingView.logout();
	}
}

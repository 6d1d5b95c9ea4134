/*
 * When DialogUtil reports a dismiss, closes SettingView's updateDialog through DialogUtil using
 * the view's context.
 */
package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.utils.dialog.DialogUtil;

class SettingRefreshCallback implements DialogUtil.UiCallback
{
	final SettingView settingView;

	SettingRefreshCallback(SettingView settingView)
	{
		this.settingView = settingView;
	}

	@Override
	public void onDismiss()
	{
		DialogUtil.dismissDialog(settingView.context, settingView.updateDialog);
	}
}

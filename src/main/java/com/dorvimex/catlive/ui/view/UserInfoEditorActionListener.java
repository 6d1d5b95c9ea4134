/*
 * Consumes editor actions only when they come with an Enter key event; IME actions without a key
 * event, and other keys, return false for default handling.
 */
package com.dorvimex.catlive.ui.view;

import android.view.KeyEvent;
import android.widget.TextView;

class UserInfoEditorActionListener implements TextView.OnEditorActionListener
{
	final UpdateUserInfoView infoView;

	UserInfoEditorActionListener(UpdateUserInfoView infoView)
	{
		this.infoView = infoView;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
	}
}

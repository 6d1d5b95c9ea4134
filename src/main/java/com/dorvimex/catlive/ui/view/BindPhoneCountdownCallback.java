/*
 * Drives the resend countdown on BindPhoneView's code button. Each message 111 lowers countdown by
 * one, shows the remaining seconds on a disabled button and schedules a DelayedMessageRunnable one
 * second later. When the count reaches zero it resets to 60 and restores the button text.
 */
package com.dorvimex.catlive.ui.view;

import android.os.Handler;
import android.os.Message;

import com.dorvimex.catlive.R;

class BindPhoneCountdownCallback implements Handler.Callback
{
	final BindPhoneView bindPhoneView;

	BindPhoneCountdownCallback(BindPhoneView bindPhoneView)
	{
		this.bindPhoneView = bindPhoneView;
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 111:
			bindPhoneView.isCounting = true;
			bindPhoneView.countdown--;
			// Starting from 60, the first tick shows "59s"; the tick that brings the count to 0
			// takes the else branch.
			if (bindPhoneView.countdown > 0)
			{
				bindPhoneView.codeButton.setEnabled(false);
				bindPhoneView.codeButton.setBackgroundResource(R.drawable.btn_send_identiry_unable);
				bindPhoneView.codeButton.setText(
						new StringBuilder(bindPhoneView.countdown + "").append("s").toString());
				bindPhoneView.handler.postDelayed(new DelayedMessageRunnable(this), 1000L);
			}
			else
			{
				bindPhoneView.isCounting = false;
				bindPhoneView.countdown = 60;
				bindPhoneView.codeButton.setText(bindPhoneView.context.getString(R.string.send_identify_success));
				// The button is re-enabled only if the phone field holds exactly 11 characters;
				// otherwise it stays disabled from the countdown.
				if (!"".equals(bindPhoneView.phoneEdit.getText().toString().length())
						&& bindPhoneView.phoneEdit.getText().toString().length() == 11)
				{
					bindPhoneView.codeButton.setEnabled(true);
					bindPhoneView.codeButton.setBackgroundResource(R.drawable.btn_send_identiry_selector);
				}
			}
			break;
		default:
			break;
		}
		return false;
	}
}

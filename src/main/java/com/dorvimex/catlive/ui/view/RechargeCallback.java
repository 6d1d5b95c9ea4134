/*
 * Turns payment results sent to RewardDialog's handler into toasts. Message 10003 carries the
 * result in arg1 (0 success, -1 failure, -2 cancelled). Message 1999 carries an
 * AlipayHelper.AlipayResult (9000 success, 6001 cancelled, anything else failure). Success
 * refreshes user info and then dismisses the dialog, cancel dismisses at once, and failure leaves
 * the dialog open.
 */
package com.dorvimex.catlive.ui.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.pay.AlipayHelper;
import com.dorvimex.catlive.utils.CommonUtils;

class RechargeCallback implements Handler.Callback
{
	final RewardDialog dialog;

	RechargeCallback(RewardDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 10003:
			// Any arg1 other than 0, -1 or -2 is ignored without a toast.
			if (msg.arg1 == 0)
			{// 支付成功
				CommonUtils.showToast(dialog.context, dialog.context.getString(R.string.recharge_success), Toast.LENGTH_SHORT);
				dialog.refreshUserInfo(true);
			}
			else if (msg.arg1 == -1)
			{// 支付失败
				CommonUtils.showToast(dialog.context, dialog.context.getString(R.string.recharge_error), Toast.LENGTH_SHORT);
			}
			else if (msg.arg1 == -2)
			{// 取消支付
				CommonUtils.showToast(dialog.context, dialog.context.getString(R.string.recharge_cancel), Toast.LENGTH_SHORT);
				dialog.dismissDialog();
			}
			break;
		case 1999:
			AlipayHelper.AlipayResult result = (AlipayHelper.AlipayResult) msg.obj;
			if (result.getResultStatus() == 9000)
			{
				// 充值成功
				CommonUtils.showToast(dialog.context, dialog.context.getString(R.string.recharge_success), Toast.LENGTH_SHORT);
				dialog.refreshUserInfo(true);
			}
			else if (result.getResultStatus() == 6001)
			{
				// 取消支付
				CommonUtils.showToast(dialog.context, dialog.context.getString(R.string.recharge_cancel), Toast.LENGTH_SHORT);
				dialog.dismissDialog();
			}
			else
			{
				CommonUtils.showToast(dialog.context, dialog.context.getString(R.string.recharge_error), Toast.LENGTH_SHORT);
			}
			break;
		default:
			break;
		}
		// Returning false lets the Handler's own handleMessage run after this callback.
		return false;
	}
}

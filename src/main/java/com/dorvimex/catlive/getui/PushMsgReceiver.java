/*
 * Receives push SDK broadcasts and branches on the integer "action" extra. A data message is
 * acknowledged to the SDK, and its byte payload, decoded to a string, goes to PushDispatcher with
 * the context. A client-id message stores the id in preferences under KEY_CLIENT_ID. A
 * receipt-result message only has its fields logged, and any other action logs an error.
 */
package com.dorvimex.catlive.getui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.dorvimex.catlive.push.PushDispatcher;
import com.dorvimex.catlive.utils.Logger;
import com.dorvimex.catlive.utils.PrefsUtil;

public class PushMsgReceiver extends BroadcastReceiver {

	public static final String TAG = PushMsgReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();

		// Without extras there is no action code to switch on, so the broadcast is ignored.
		if (bundle == null) {
			return;
		}

		switch (bundle.getInt("action")) {
		case 10001:
			// 获取透传数据
			bundle.getString("appid");
			byte[] payload = bundle.getByteArray("payload");

			String taskid = bundle.getString("taskid");
			String messageid = bundle.getString("messageid");

			// 第三方回执
			PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
			
			// The receipt goes out before this check, so a message is acknowledged even when it
			// carried no payload.
			if (payload != null) {
				// The String constructor decodes the bytes with the platform default charset.
				String data = new String(payload);

				Logger.logError(TAG, "Got msg content:" + data);
				PushDispatcher.getInstance().handle(data, context);
			}
			break;

		case 10002:
			// 获取ClientID(CID)
			String cid = bundle.getString("clientid");
			Logger.logError(TAG, "client id:" + cid);

			PrefsUtil.putString(context, "KEY_CLIENT_ID", cid);
			break;

		case 10006:
			// 第三方回执结果
			String appid = bundle.getString("appid");
			String taskid1 = bundle.getString("taskid");
			String actionid = bundle.getString("actionid");
			String result1 = bundle.getString("result");
			long timestamp = bundle.getLong("timestamp");

			Logger.logDebug(TAG, "appid = " + appid);
			Logger.logDebug(TAG, "taskid = " + taskid1);
			Logger.logDebug(TAG, "actionid = " + actionid);
			Logger.logDebug(TAG, "result = " + result1);
			Logger.logDebug(TAG, "timestamp = " + timestamp);
			break;

		default:
			Logger.logError(TAG, "未知消息:!!!");
			break;
		}
	}

}

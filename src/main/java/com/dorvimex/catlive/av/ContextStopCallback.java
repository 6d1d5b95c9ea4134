package com.dorvimex.catlive.av;

import android.content.Intent;

import com.tencent.av.sdk.AVContext;
import com.dorvimex.catlive.message.MessageCenter;

class ContextStopCallback implements AVContext.StopCallback {

	final AVContextManager manager;
	
	ContextStopCallback(AVContextManager manager) {
		this.manager = manager;
	}
	@Override
	public void OnComplete() {
		// Destroy and drop the context only after the SDK reports the stop finished, then release
		// the stopping flag and send message 200025: the AV service is ready for a new login.
		if (manager.isContextCreated()) {
			manager.context.destroy();
			manager.context = null;
		}
		manager.stopping = false;
		MessageCenter.getInstance().sendMessage(200025, 0, 0, new Intent());
	}
	
}

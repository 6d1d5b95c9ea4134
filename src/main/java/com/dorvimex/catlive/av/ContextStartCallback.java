package com.dorvimex.catlive.av;

import com.tencent.av.sdk.AVContext;
import com.dorvimex.catlive.message.MessageCenter;

class ContextStartCallback implements AVContext.StartCallback {

	final AVContextManager manager;

	ContextStartCallback(AVContextManager manager) {
		this.manager = manager;
	}

	@Override
	public void OnComplete(int result) {
		// The start is no longer pending. Success sends message 200001 (logged in, enter the room);
		// a failed context is dropped so a later login starts a new one, and 200023 shows the error.
		manager.started = false;
		if (result == 0) {
			MessageCenter.getInstance().sendMessage(200001, 0, 0, null);
		} else {
			manager.context.destroy();
			manager.context = null;
			MessageCenter.getInstance().sendMessage(200023, result, 0, null);
		}
	}
}

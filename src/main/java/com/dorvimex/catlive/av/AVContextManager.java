/*
 * Owns one AV SDK context: startContext configures it with the user id, creates it and starts it
 * through an asynchronous callback, and stopContext asks the SDK to stop it. ContextStopCallback
 * later destroys and clears the context and resets stopping, so the context field and flags are
 * shared with it.
 */
package com.dorvimex.catlive.av;

import android.content.Context;

import com.tencent.av.sdk.AVContext;
import com.dorvimex.catlive.utils.Logger;

public class AVContextManager {
	static final String TAG = AVContextManager.class.getSimpleName();

	AVContext context = null;
	private AVContext.Config config = null;

	private Context appContext;
	boolean started = false;
	boolean stopping = false;

	public AVContextManager(Context appContext) {
		this.appContext = appContext;
	}

	protected boolean isContextCreated() {
		return context != null;
	}

	protected AVContext getContext() {
		return context;
	}

	// Returns 1 when a context already exists or is being started, 0 otherwise
	public int startContext(String uid) {
		if (isContextCreated() || started) {
			return 1;
		}
		started = true;
		createContext(uid);
		return 0;
	}

	private void createContext(String uid) {
		config = new AVContext.Config();
		config.sdkAppId = 0;
		config.accountType = "YOUR_ACCOUNT_TYPE";
		config.appIdAt3rd = "YOUR_APP_ID";
		config.identifier = uid;

		context = AVContext.createInstance(appContext, config);

		Logger.logDebug(TAG, "startContext mAVContext is null? " + (context == null)); 
		// A null instance releases the started flag, so a later startContext can try again.
		if (context == null) {
			started = false;
			return;
		}
		int ret = context.start(startCallback);
		Logger.logDebug(TAG, "start avContext ret = " + ret);
	}

	private AVContext.StartCallback startCallback = new ContextStartCallback(this);

	public void stopContext() {
		// The stopping flag keeps a second stop request from reaching the SDK until
		// ContextStopCallback clears it on completion.
		if (isContextCreated() && !stopping) {
			stopping = true;
			stopSdk();
		}
	}

	private void stopSdk() {
		context.stop(stopCallback);
	};

	private AVContext.StopCallback stopCallback = new ContextStopCallback(this);
}

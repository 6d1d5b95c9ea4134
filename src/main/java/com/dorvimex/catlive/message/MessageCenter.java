package com.dorvimex.catlive.message;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * App-wide message bus: sendMessage hands a Message to every registered Handler, which runs it on
 * its own thread. Safe to call from any thread.
 */
public class MessageCenter {

	private static final MessageCenter instance = new MessageCenter();

	private final CopyOnWriteArrayList<Handler> handlers = new CopyOnWriteArrayList<Handler>();

	public static MessageCenter getInstance() {
		return instance;
	}

	/**
	 * Starts the app's bus with no handlers, dropping any left by an earlier app instance.
	 */
	public void init(Context context) {
		handlers.clear();
	}

	public void register(Handler handler) {
		handlers.addIfAbsent(handler);
	}

	public void unregister(Handler handler) {
		handlers.remove(handler);
	}

	public void sendMessage(int what, int arg1, int arg2, Object obj) {
		for (Handler handler : handlers) {
			handler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
		}
	}
}

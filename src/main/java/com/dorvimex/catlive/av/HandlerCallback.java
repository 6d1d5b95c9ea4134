/*
 * Routes handler message 0 to the controller, which shows remote video for the Integer peer index
 * carried in msg.obj.
 */
package com.dorvimex.catlive.av;

import android.os.Handler;
import android.os.Message;

class HandlerCallback implements Handler.Callback {
	final LiveVideoController controller;
	
	HandlerCallback(LiveVideoController controller) {
		this.controller = controller;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 0: 
			int peerIdx = (Integer) msg.obj;
			controller.showRemoteVideo(peerIdx);
			break;
			
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}
}

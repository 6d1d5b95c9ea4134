/*
 * Receives remote video frames from the SDK and only logs each frame's data length and sender
 * identifier; the frame data itself is never read or kept.
 */
package com.dorvimex.catlive.av;

import com.tencent.av.sdk.AVVideoCtrl;
import com.dorvimex.catlive.utils.Logger;

class RemoteVideoFrameCallback extends AVVideoCtrl.RemoteVideoPreviewCallback {

	final AVVideoControl control;
	
	RemoteVideoFrameCallback(AVVideoControl control) {
		this.control = control;
	}
	@Override
	public void onFrameReceive(AVVideoCtrl.VideoFrame frame) {
		Logger.logDebug("AVVideoControl", "real RemoteVideoPreviewCallback.onFrameReceive");
        Logger.logDebug("AVVideoControl", "len: " + frame.dataLen);
        Logger.logDebug("AVVideoControl", "openid: " + frame.identifier);
	}
	
}

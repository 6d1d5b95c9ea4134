package com.dorvimex.catlive.av;

import com.tencent.av.sdk.AVVideoCtrl;
import com.dorvimex.catlive.utils.Logger;

class RemoteVideoFrameCallback extends AVVideoCtrl.RemoteVideoPreviewCallback {

	final AVVideoControl control;
	
	RemoteVideoFrameCallback(AVVideoControl control) {
		this.control = control;
	}
	/**
	 * Frames are only logged; the frame data is neither rendered nor kept.
	 */
	@Override
	public void onFrameReceive(AVVideoCtrl.VideoFrame arg0) {
		Logger.logDebug("AVVideoControl", "real RemoteVideoPreviewCallback.onFrameReceive");
        Logger.logDebug("AVVideoControl", "len: " + arg0.dataLen);
        Logger.logDebug("AVVideoControl", "openid: " + arg0.identifier);
	}
	
}

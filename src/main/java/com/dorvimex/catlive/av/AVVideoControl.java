package com.dorvimex.catlive.av;

import com.tencent.av.sdk.AVEndpoint;
import com.tencent.av.sdk.AVVideoCtrl;
import com.tencent.av.sdk.AVView;

/**
 * Remote video of the room: asks the SDK for an endpoint's video and shows it through the session
 * once the SDK answers. Its frames go to frameCallback.
 */
public class AVVideoControl extends AVEndpoint.RequestViewListCompleteCallback {

	final AVVideoCtrl.RemoteVideoPreviewCallback frameCallback = new RemoteVideoFrameCallback(this);

	private final AVSession session;

	AVVideoControl(AVSession session) {
		this.session = session;
	}

	/**
	 * srcType picks the endpoint's video source (1 camera); the view is requested at size 1.
	 */
	public void requestRemoteVideo(boolean enable, String identifier, int srcType) {
		AVView view = new AVView();
		view.videoSrcType = srcType;
		view.viewSizeType = 1;
		AVEndpoint.requestViewList(new String[]{identifier}, new AVView[]{view}, 1, this);
	}

	@Override
	protected void OnComplete(String[] identifiers, AVView[] views, int count, int result) {
		super.OnComplete(identifiers, views, count, result);
		if (result == 0) {
			session.updateVideoView(true, identifiers[0], 0);
		}
	}
}

package com.dorvimex.catlive.av;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.av.sdk.AVVideoCtrl;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.message.MessageCenter;

/**
 * Shows the remote video on a surface in the viewer's video layer. Once the surface exists,
 * SurfaceCallback hands it with renderManager to the AV context, which draws the frames there.
 */
class LiveVideoController {

	boolean surfaceCreated = false;
	final AVVideoCtrl.RemoteVideoPreviewCallback renderManager;

	private final PreviewSurfaceView surfaceView;
	private final Handler handler = new Handler(new HandlerCallback(this));
	private boolean shown = false;

	LiveVideoController(Context context, View root, AVVideoCtrl.RemoteVideoPreviewCallback renderManager) {
		this.renderManager = renderManager;
		surfaceView = new PreviewSurfaceView(this, context);
		surfaceView.getHolder().addCallback(new SurfaceCallback(this));
		// Hidden until a view is shown, so its surface is created only then.
		surfaceView.setVisibility(View.INVISIBLE);
		((ViewGroup) root.findViewById(R.id.av_video_layer_ui)).addView(surfaceView,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Showing goes through the handler as message 0 with the view index.
	 */
	void updateVideoView(int index) {
		handler.obtainMessage(0, index).sendToTarget();
	}

	/**
	 * Sends 200021 (remote video shown) with the index.
	 */
	void showRemoteVideo(int index) {
		shown = true;
		surfaceView.setVisibility(View.VISIBLE);
		MessageCenter.getInstance().sendMessage(200021, index, 0, null);
	}

	/**
	 * A shown video is hidden while paused.
	 */
	void setPaused(boolean paused) {
		surfaceView.setVisibility(shown && !paused ? View.VISIBLE : View.INVISIBLE);
	}

	void release() {
		handler.removeMessages(0);
		((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
	}
}

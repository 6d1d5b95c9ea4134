/*
 * Follows the preview surface lifecycle: on creation it sends message 200005, marks the
 * controller's surface as created and passes the render manager and holder to the service's AV
 * context; destruction only logs.
 */
package com.dorvimex.catlive.av;

import android.view.SurfaceHolder;

import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.utils.Logger;

class SurfaceCallback implements SurfaceHolder.Callback {

	final LiveVideoController controller;

	SurfaceCallback(LiveVideoController controller) {
		this.controller = controller;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		MessageCenter.getInstance().sendMessage(200005, 0, 0, null);
		controller.surfaceCreated = true;
		MainApp.getInstance().getServiceManager().getAVContext().setRenderMgrAndHolder(controller.renderManager, holder);
		Logger.logError("memoryLeak", "memoryLeak surfaceCreated");
	}

	@Override
	public void surfaceChanged(SurfaceHolder hoder, int format, int width, int height) {
		// Pins the buffer to the reported width and height, skipped while the holder has no
		// surface.
		if(hoder.getSurface() != null) {
			hoder.setFixedSize(width, height);
			Logger.logError("memoryLeak", "memoryLeak surfaceChanged");
		}
			
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder hoder) {
		Logger.logError("memoryLeak", "memoryLeak surfaceDestroyed");
	}
	
}

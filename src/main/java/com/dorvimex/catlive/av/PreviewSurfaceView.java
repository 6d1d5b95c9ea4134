/*
 * Preview SurfaceView that keeps its controller and runs the base attach logic only while it has a
 * parent view.
 */
package com.dorvimex.catlive.av;

import android.content.Context;
import android.view.SurfaceView;

class PreviewSurfaceView extends SurfaceView {

	final LiveVideoController controller;
	
	PreviewSurfaceView(LiveVideoController controller, Context context) {
		super(context);
		this.controller = controller;
	}

	@Override
    protected void onAttachedToWindow() {  
        if (getParent() != null) {  
            super.onAttachedToWindow();  
        }
    }
	
}

/*
 * Tap listener for the zoomable image that closes the full-screen photo activity on any tap
 * reported by the view.
 */
package com.dorvimex.catlive.ui.activity;

import com.dorvimex.catlive.view.widget.ZoomImageView;

/**
 * 图片全屏点击监听器
 */
class PhotoFullScreenTapListener implements ZoomImageView.OnImageTapListener {

    PhotoFullScreenTapListener(PhotoFullScreenActivity activity) {
        this.activity = activity;
    }

    final PhotoFullScreenActivity activity;

    @Override
    public void onTap() {
        activity.finish();
    }
}

/*
 * Camera capture listener that reaches the activity through its AvMessageCallback owner and shows
 * the camera failure dialog when the camera fails to open.
 */
package com.dorvimex.catlive.ui.activity;

/**
 * 回调时交给外层页面刷新
 */
class OwnerRefreshListener implements com.dorvimex.catlive.av.LiveCameraHelper.CaptureListener {

    OwnerRefreshListener(AvMessageCallback owner) {
        this.owner = owner;
    }

    final AvMessageCallback owner;

    @Override
    public void onCameraOpenFailed() {
        owner.activity.showCameraFailDialog();
    }
}

/*
 * Watches layout changes under the live view to tell when the soft keyboard opens or closes, using
 * the height hidden below the visible frame. The host's initialized flag holds the current state,
 * so each open or close scrolls the content and swaps the bottom layout just once.
 */
package com.dorvimex.catlive.ui.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

class VideoLiveKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener{
    final VideoLiveBottomView host;
    final View contentView;
    final View anchorView;


    VideoLiveKeyboardListener(VideoLiveBottomView host,View contentView,View anchorView){
        this.host = host;
        this.contentView = contentView;
        this.anchorView = anchorView;
    }


    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        int screenHeight = contentView.getRootView().getHeight();
        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        int keypadHeight = screenHeight - r.bottom;

        // Hidden heights from 1 to 100 px leave the state as it is.
        if (keypadHeight > 100) {
            // keyboard is opened
            if (!host.initialized) {
                host.initialized = true;
                host.inputView.requestFocus();
                int[] location = new int[2];
                anchorView.getLocationInWindow(location);
                // This scrolls so that the anchor's bottom meets the visible bottom. For example,
                // an anchor top of 1700, a height of 100 and an r.bottom of 1200 give a scroll of
                // 600.
                int scrolly = location[1] + anchorView.getHeight() - r.bottom;
                contentView.scrollTo(0, scrolly);
                host.showSendMsgLayout();
            }
        } else if (keypadHeight == 0) {
            // keyboard is closed
            if (host.initialized) {
                host.initialized = false;
                contentView.scrollTo(0, 0);
                host.showBtnLayout();
            }
        }
    }
}

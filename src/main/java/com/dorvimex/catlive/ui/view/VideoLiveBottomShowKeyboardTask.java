package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.utils.CommonUtils;

import java.util.TimerTask;

/**
 * Timer task that opens the soft keyboard on the bottom view's input view when it fires.
 */
class VideoLiveBottomShowKeyboardTask extends TimerTask{
    final VideoLiveBottomView view;


    VideoLiveBottomShowKeyboardTask(VideoLiveBottomView view){
        this.view = view;
    }

    @Override
    public void run() {
        CommonUtils.showSoftInput(view.inputView);
    }
}

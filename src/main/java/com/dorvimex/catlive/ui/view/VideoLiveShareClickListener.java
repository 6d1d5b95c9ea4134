package com.dorvimex.catlive.ui.view;

import android.view.View;

import com.dorvimex.catlive.utils.dialog.DialogUtil;

/**
 * A click opens the bottom view's recharge dialog through DialogUtil.
 */
class VideoLiveShareClickListener implements View.OnClickListener{
    final VideoLiveBottomView view;


    VideoLiveShareClickListener(VideoLiveBottomView view){
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.show(view.context, view.rechargeDialog);
    }
}

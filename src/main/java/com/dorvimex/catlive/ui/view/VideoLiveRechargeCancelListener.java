package com.dorvimex.catlive.ui.view;

import android.view.View;

import com.dorvimex.catlive.utils.dialog.DialogUtil;

/**
 * The recharge dialog's cancel button: a click closes the dialog through DialogUtil.
 */
class VideoLiveRechargeCancelListener implements View.OnClickListener{
    final VideoLiveBottomView view;


    VideoLiveRechargeCancelListener(VideoLiveBottomView view){
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog(view.context, view.rechargeDialog);
    }
}

package com.dorvimex.catlive.ui.view;

import android.view.View;

import com.dorvimex.catlive.utils.ActivityLauncher;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.dialog.DialogUtil;

/**
 * The recharge dialog's confirm button: a click closes the keyboard and the dialog, then
 * launches the income screen with both arguments 0.
 */
class VideoLiveBottomClickListener implements View.OnClickListener{
    final VideoLiveBottomView view;


    VideoLiveBottomClickListener(VideoLiveBottomView view){
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.hideSoftInput(v);
        DialogUtil.dismissDialog(view.context, view.rechargeDialog);
        ActivityLauncher.startMyInCome(view.context, 0, 0);
    }
}

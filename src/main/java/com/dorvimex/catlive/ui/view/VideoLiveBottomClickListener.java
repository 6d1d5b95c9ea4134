package com.dorvimex.catlive.ui.view;

import android.view.View;

import com.dorvimex.catlive.utils.ActivityLauncher;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.dialog.DialogUtil;

/**
 * A click shows the clicked view, opens the recharge dialog, then launches the income screen with
 * both arguments 0.
 */
class VideoLiveBottomClickListener implements View.OnClickListener{
    final VideoLiveBottomView view;


    VideoLiveBottomClickListener(VideoLiveBottomView view){
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.showView(v);
        DialogUtil.show(view.context, view.rechargeDialog);
        ActivityLauncher.startMyInCome(view.context, 0, 0);
    }
}

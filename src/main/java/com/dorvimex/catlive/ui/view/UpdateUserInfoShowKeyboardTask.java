package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.utils.CommonUtils;

import java.util.TimerTask;

/**
 * Timer task that opens the soft keyboard on the view's edit text when its delay runs out.
 */
class UpdateUserInfoShowKeyboardTask extends TimerTask{
    final UpdateUserInfoView view;


    UpdateUserInfoShowKeyboardTask(UpdateUserInfoView updateUserInfoView){
        this.view = updateUserInfoView;
    }

    @Override
    public void run() {
        CommonUtils.showSoftInput(view.editText);
    }
}

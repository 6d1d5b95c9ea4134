/*
 * When the audio SDK reports an output mode change, runs the base handling and then posts message
 * 200016 to the shared message center, with no arguments.
 */
package com.dorvimex.catlive.av;

import com.tencent.av.sdk.AVAudioCtrl;
import com.dorvimex.catlive.message.MessageCenter;

class AudioDelegate extends AVAudioCtrl.Delegate{
    AudioDelegate(AudioHelper helper) {
        this.audioHelper = helper;
    }

    @Override
    protected void onOutputModeChange(int outputMode){
        super.onOutputModeChange(outputMode);
        MessageCenter.getInstance().sendMessage(200016,0,0,null);
    }

    final AudioHelper audioHelper;
}

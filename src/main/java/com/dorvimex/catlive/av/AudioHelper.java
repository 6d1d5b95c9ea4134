/*
 * Reaches the audio control through the application's service manager to register an
 * AudioDelegate, to test whether output mode 0 is active and to read quality tips.
 */
package com.dorvimex.catlive.av;

import android.content.Context;

import com.tencent.av.sdk.AVAudioCtrl;
import com.dorvimex.catlive.main.MainApp;

public class AudioHelper {

    AudioHelper(Context context) {
        this.context = context;
    }

    void registerDelegate(){
        MainApp.getInstance().getServiceManager().getAVContext().getAudioCtrl().setDelegate(delegate);
    }

    boolean isEarpieceOutput() {
        return MainApp.getInstance().getServiceManager().getAVContext().getAudioCtrl().getAudioOutputMode() == 0;
    }

    String getQualityTips2() {
        AVSession session = MainApp.getInstance().getServiceManager();
        // An absent session yields an empty string instead of a dereference.
        return session != null ? session.getAVContext().getAudioCtrl().getQualityTips() : "";
    }

    private Context context = null;
    private AVAudioCtrl.Delegate delegate = new AudioDelegate(this);

}

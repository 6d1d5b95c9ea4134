// Stand-in for the Tencent AV SDK: the audio control keeps the mic switch and the delegate.
package com.tencent.av.sdk;

public class AVAudioCtrl {

    /** Output mode 1 is the loudspeaker, 0 the earpiece. */
    private int outputMode = 1;
    private boolean micEnabled = false;
    private Delegate delegate;

    public static class Delegate {
        protected void onOutputModeChange(int outputMode) {
        }
    }

    public void enableMic(boolean enable) {
        micEnabled = enable;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public int getAudioOutputMode() {
        return outputMode;
    }

    public String getQualityTips() {
        return "mic " + (micEnabled ? "on" : "off") + ", output " + (outputMode == 0 ? "earpiece" : "speaker");
    }
}

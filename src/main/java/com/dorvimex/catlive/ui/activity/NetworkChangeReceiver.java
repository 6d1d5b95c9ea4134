package com.dorvimex.catlive.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.utils.CommonUtils;

class NetworkChangeReceiver extends BroadcastReceiver {
    final AvActivity activity;

    NetworkChangeReceiver(AvActivity avActivity) {
        this.activity = avActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.getNetworkInfo(0);
        connectivityManager.getNetworkInfo(1);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, the toast shows once and hasNetwork is cleared, so repeated
        // broadcasts stay quiet.
        if (activeNetworkInfo == null) {
            if (this.activity.hasNetwork) {
                CommonUtils.showToast(this.activity.context, this.activity.getString(R.string.av_no_net), 1);
                this.activity.hasNetwork = false;
            }
            return;
        }
        // Type 0 is ConnectivityManager.TYPE_MOBILE and type 1 is TYPE_WIFI. Mobile sets
        // isOnMobileNetwork and wifi clears it.
        if (!this.activity.isOnMobileNetwork && activeNetworkInfo.getType() == 0) {
            this.activity.isOnMobileNetwork = true;
        }
        if (activeNetworkInfo.getType() == 1) {
            this.activity.isOnMobileNetwork = false;
        }
        // Any connection sets hasNetwork again, which re-arms the no-network toast.
        if (!this.activity.hasNetwork) {
            this.activity.hasNetwork = true;
        }
    }
}

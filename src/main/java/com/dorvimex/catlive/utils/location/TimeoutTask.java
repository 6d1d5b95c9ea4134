package com.dorvimex.catlive.utils.location;

import android.os.Message;

import java.util.TimerTask;

class TimeoutTask extends TimerTask {

    final LocationProvider owner;

    TimeoutTask( LocationProvider owner ) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs on the timer thread; the tick is handed to the handler's thread.
        Message msg = new Message();
        // Must match the what value TimeoutHandler checks.
        msg.what = 1;
        // The handler is null after release, and the tick is then dropped.
        if ( owner.handler != null ) {
            owner.handler.sendMessage( msg );
        }
    }
}

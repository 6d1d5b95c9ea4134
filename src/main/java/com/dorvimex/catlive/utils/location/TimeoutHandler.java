/*
 * Turns timeout ticks posted by TimeoutTask into stage changes of LocationProvider on the
 * handler's thread. Every message with what 1 adds one attempt; at maxAttempts the count resets
 * and the network stage moves to GPS, or the GPS stage cancels the timer and reports the location
 * unavailable.
 */
package com.dorvimex.catlive.utils.location;

import android.os.Handler;
import android.os.Message;

class TimeoutHandler extends Handler {
    final LocationProvider owner;

    TimeoutHandler( LocationProvider owner ) {
        this.owner = owner;
    }

    @Override
    public void handleMessage( Message msg ) {
        super.handleMessage( msg );
        if ( msg.what == 1 ) {
            this.owner.attemptCount++;
            if ( this.owner.attemptCount == this.owner.maxAttempts ) {
                this.owner.attemptCount = 0;
                switch (owner.stage) {
                    case 1: // network stage timed out, fall back to GPS
                        owner.startGps();
                        break;
                    case 2: // GPS stage timed out
                        owner.timer.cancel();
                        if( owner.callback != null ) {
                            owner.callback.onLocationUnavailable();
                        }
                        break;
                }
            }
        }
    }
}

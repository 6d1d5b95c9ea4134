/*
 * Finds the device location by listening to the network provider first and switching to GPS when
 * that stage times out, reporting through LocationCallback. start picks the first stage and
 * schedules TimeoutTask on a daemon Timer. Each 30-second tick is posted to TimeoutHandler, which
 * counts ticks against maxAttempts and then either calls startGps or gives up with
 * onLocationUnavailable. Any location update cancels the timer through ProviderListener, and
 * non-null fixes reach the callback. stage, attemptCount, maxAttempts, callback, timer and handler
 * are package-visible state shared with those helper classes; release drops all of it after stop.
 */
package com.dorvimex.catlive.utils.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import com.dorvimex.catlive.utils.NetworkUtils;

import java.util.Timer;
import java.util.TimerTask;

public class LocationProvider {

    public interface LocationCallback {
        void onLocationFound( Location loc );
        void onLocationUnavailable();
    }

    /**
     * Period of the timeout tick. A stage ends after maxAttempts ticks, and the tick fired at
     * schedule time counts as one.
     */
    private static final long TIMEOUT_MS = 30000;

    private static final int STAGE_FALLBACK = 1;
    private static final int STAGE_GPS = 2;
    /**
     * Network shares the value 1 with the fallback stage, which TimeoutHandler's case 1 moves on
     * to GPS.
     */
    private static final int STAGE_NETWORK = STAGE_FALLBACK;

    private Context context;

    private String provider = LocationManager.NETWORK_PROVIDER;
    private LocationManager locationManager;
    private ProviderListener listener;
    LocationCallback callback;

    /**
     * Ticks counted in the current stage; TimeoutHandler resets it to 0 whenever it reaches
     * maxAttempts.
     */
    int attemptCount = 0;
    int maxAttempts = 2;
    int stage = 0;

    Handler handler = null;
    Timer timer = null;
    private TimerTask timeoutTask = null;

    public LocationProvider( Context context ) {
        this.context = context;
        this.locationManager = (LocationManager) this.context.getSystemService( Context.LOCATION_SERVICE );
        this.timer = new Timer(true);
        this.timeoutTask = new TimeoutTask(this);
        // Handler() with no Looper binds to the calling thread's Looper, so the provider must be
        // constructed on a Looper thread such as the main thread.
        this.handler = new TimeoutHandler( this );
    }

    public void start( LocationCallback callback ) {
        this.callback = callback;
        this.provider = LocationManager.NETWORK_PROVIDER;

        // With delay 0, ticks at 0 s and 30 s reach 2 attempts, so the network stage gets about 30
        // s before GPS takes over.
        if (NetworkUtils.isNetworkAvailable(context) && isProviderEnabled(this.provider)) {
            this.stage = STAGE_NETWORK;
            this.maxAttempts = 2;
            this.locationManager.requestLocationUpdates( this.provider, 2000, 0, getListener() );
        } else {
            startGps();
        }

        // Timer.schedule throws IllegalStateException if the task was already scheduled or the
        // timer cancelled, so start works once per instance.
        if ( this.timer != null )
            this.timer.schedule( this.timeoutTask, 0, TIMEOUT_MS );
    }

    final void startGps() {
        this.provider = LocationManager.GPS_PROVIDER;

        // When GPS is off and a callback exists, stage and maxAttempts stay unchanged; with no
        // callback, updates are requested anyway.
        if ( !isProviderEnabled( this.provider ) && this.callback != null ) {
            this.callback.onLocationUnavailable();
        } else {
            // After a network stage the count restarts, so ticks at 60, 90, 120 and 150 s end GPS,
            // giving about 120 s. When start goes straight here, ticks at 0, 30, 60 and 90 s end
            // it.
            this.maxAttempts = 4;
            this.stage = STAGE_GPS;
            this.locationManager.requestLocationUpdates( this.provider, 2000, 0, getListener() );
        }
    }

    /**
     * One lazily created listener is shared, so requestLocationUpdates and removeUpdates always
     * pass the same instance.
     */
    private ProviderListener getListener() {
        if ( this.listener == null ) {
            this.listener = new ProviderListener();
        }
        return listener;
    }

    public void stop() {
        if ( this.locationManager == null ) {
            return;
        }

        // getListener creates a listener if none exists, so stop before start still passes an
        // object.
        this.locationManager.removeUpdates( getListener() );

    }

    public boolean isProviderEnabled( String provider ) {
        try {
            if ( this.locationManager != null && provider != null ) {
                return this.locationManager.isProviderEnabled( provider );
            }
        } catch ( SecurityException se ) {
        } catch ( IllegalArgumentException ie ) {

        }
        // SecurityException, IllegalArgumentException, a null provider and a missing manager all
        // read as disabled.
        return false;
    }

    public Location getLastKnownLocation() {
        try {
            // Reads the provider in current use: network until startGps switches it to GPS.
            if ( this.locationManager != null && this.provider != null ) {
                return this.locationManager.getLastKnownLocation( this.provider );
            }
        } catch ( SecurityException se ) {
        } catch ( IllegalArgumentException ie ) {
        }
        return null;
    }

    public void release() {
        // stop must run first, because it returns early once locationManager is null.
        stop();
        if ( this.locationManager != null ) {
            this.locationManager = null;
        }

        if ( this.listener != null ) {
            this.listener = null;
        }

        if ( this.callback != null ) {
            this.callback = null;
        }

        if ( this.timer != null ) {
            this.timer.cancel();
            this.timer = null;
        }

        if ( this.timeoutTask != null ) {
            this.timeoutTask = null;
        }

        if ( this.handler != null ) {
            this.handler = null;
        }
    }

    private final class ProviderListener implements LocationListener {

        @Override
        public void onLocationChanged( Location location ) {

            // Stops further timeout ticks. Updates keep arriving until stop, and each non-null fix
            // goes to the callback.
            if ( timer != null ) {
                timer.cancel();
            }

            if ( location != null ) {
                if ( callback != null ) {
                    callback.onLocationFound( location );
                }
            }
        }

        @Override
        public void onProviderDisabled( String provider ) {
        }

        @Override
        public void onProviderEnabled( String provider ) {
        }

        @Override
        public void onStatusChanged( String provider, int status, Bundle extras ) {
        }
    }

}

/*
 * Receives one location result for MainActivity and stores it in the shared session as a
 * "latitude,longitude" string. It releases the provider on success and on failure, so the provider
 * stops after one answer.
 */
package com.dorvimex.catlive.main;

import android.location.Location;

import com.dorvimex.catlive.utils.location.LocationProvider;

class MainLocationListener implements LocationProvider.LocationCallback {

    final MainActivity activity;
    final LocationProvider locationHelper;

    MainLocationListener(MainActivity activity, LocationProvider locationHelper) {
        this.activity = activity;
        this.locationHelper = locationHelper;
    }

    @Override
    public void onLocationFound(Location location) {
        // For example, latitude 31.2 and longitude 121.5 are stored as "31.2,121.5".
        MainApp.getInstance().getAppState().setSessionId(location.getLatitude() + ","
                + location.getLongitude());
        locationHelper.release();
    }

    @Override
    public void onLocationUnavailable() {
        // Falls back to the last known fix; if there is none, the stored value is left unchanged.
        Location location = locationHelper.getLastKnownLocation();
        if (location != null) {
            MainApp.getInstance().getAppState().setSessionId(location.getLatitude() + ","
                    + location.getLongitude());
        }

        locationHelper.release();
    }
}

/*
 * Checks how the home screen picks one location fix at launch, using Robolectric's shadow location
 * manager to switch providers on or off and to feed fixes. Each test signs in, sets the providers
 * before launch() so MainActivity finds them in that state, then simulates fixes and reads the
 * result back from the app state as a "lat,lng" string.
 */
package com.dorvimex.catlive.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.dorvimex.catlive.main.MainApp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLocationManager;

/** The home screen's one location fix: network first, then GPS, then the last known one. */
public class LocationTest extends HomeTestBase {

    /**
     * Shadow of the LocationManager the app's system service returns, fetched again before each
     * test so provider switches and simulated fixes reach that manager.
     */
    private ShadowLocationManager locations;

    @Before
    public void signedIn() {
        locations = shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE));
        signIn("vic");
    }

    /**
     * Only latitude and longitude are set. The provider name matters: the GPS test expects a fix
     * for a provider nobody asked to be ignored.
     */
    private static Location at(String provider, double lat, double lng) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    /**
     * The fix is kept in the app state's getSessionId value, joined as latitude then longitude.
     * Each double prints in Java's default form, so 22.5, 114.0 reads "22.5,114.0" and not
     * "22.5,114".
     */
    private static String stored() {
        return MainApp.getInstance().getAppState().getSessionId();
    }

    @Test
    public void theNetworkFixIsStored() {
        // Providers are set before launch() because the test expects the choice between network
        // and GPS to happen at launch.
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        launch();
        locations.simulateLocation(at(LocationManager.NETWORK_PROVIDER, 31.25, 121.5));
        idle(0);
        assertEquals("31.25,121.5", stored());
        // One fix only: the provider was let go.
        locations.simulateLocation(at(LocationManager.NETWORK_PROVIDER, 1, 2));
        idle(0);
        assertEquals("31.25,121.5", stored());
    }

    @Test
    public void withTheNetworkProviderOffGpsIsAsked() {
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        launch();
        locations.simulateLocation(at(LocationManager.NETWORK_PROVIDER, 1, 2));
        idle(0);
        // Null shows that the network fix was not taken while its provider was off.
        assertNull(stored());
        locations.simulateLocation(at(LocationManager.GPS_PROVIDER, 22.5, 114.0));
        idle(0);
        assertEquals("22.5,114.0", stored());
    }

    @Test
    public void withNoProviderOnTheLastKnownPlaceIsStored() {
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With both providers off, no fix is simulated. The last known GPS place must already be
        // stored when launch() returns.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, at(LocationManager.GPS_PROVIDER, 39.75, 116.25));
        launch();
        assertEquals("39.75,116.25", stored());
    }
}

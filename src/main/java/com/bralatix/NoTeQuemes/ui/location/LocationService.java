/*
 * Reads the last known fix from the GPS provider first, then the network provider, and stops at
 * the first non-null fix. It then registers for updates on both providers on the main looper.
 * Callers read the public fields directly, checking canGetLocation first, as ForecastLoader does.
 * Updates continue until stopLocationUpdates is called.
 */
package com.bralatix.NoTeQuemes.ui.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Device position from Android's LocationManager. The callers check the location permission
 * before creating it. It starts with the last known position (GPS first, then the network
 * provider) and keeps the fields up to date while it runs, until stopLocationUpdates.
 */
public class LocationService implements LocationListener {

    /**
     * The order sets priority: a GPS last fix is preferred over a network one.
     */
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    /** True once a position is known. */
    public boolean canGetLocation;
    public double latitude;
    public double longitude;

    private final LocationManager locationManager;

    public LocationService(Context context, int mode) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        for (String provider : PROVIDERS) {
            // Once one provider has given a position, later providers are not queried.
            if (!canGetLocation) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null)
                    onLocationChanged(last);
            }
        }

        // Updates are delivered on the main looper, so the fields change on the UI thread.
        for (String provider : PROVIDERS) {
            // Skips providers the device lacks. Updates arrive at most every 60000 ms and only
            // after 10 m of movement.
            if (locationManager.getAllProviders().contains(provider))
                locationManager.requestLocationUpdates(provider, 60000L, 10f, this, Looper.getMainLooper());
        }
    }

    /**
     * Without this call the LocationManager keeps a reference to this listener and keeps
     * delivering updates.
     */
    public void stopLocationUpdates() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // Never reset to false, so a position stays usable after providers go quiet.
        canGetLocation = true;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}

/*
 * Runs on each alert broadcast. If the notificaciones preference is on, it takes a location fix
 * through LocationService, schedules the next broadcast and starts a ForecastLoader in mode 2 with
 * those coordinates.
 */
package com.bralatix.NoTeQuemes.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bralatix.NoTeQuemes.ui.forecast.ForecastLoader;
import com.bralatix.NoTeQuemes.ui.location.LocationService;
import com.bralatix.NoTeQuemes.ui.util.UiHelper;

/**
 * Loads the UV forecast for the current location when notifications are enabled
 */
public class RecibidorAlertasClima extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // With the preference off, or never set, no new alarm is scheduled, so the receiver does
        // not re-arm itself.
        if (preferences.getBoolean("notificaciones", false)) {

            /**
             * Check current location
             */
                LocationService gps = new LocationService(context, 2);
                if (gps.canGetLocation) {
                    String latitude = String.valueOf(gps.latitude);
                    String longitude = String.valueOf(gps.longitude);
                    // Check again in one hour
                    UiHelper.scheduleUvAlarm(context, 3600000L);
                    new ForecastLoader(context, null, null, latitude, longitude, null, 2, false, null, gps);

                } else {
                    // No location yet, retry in ten minutes
                    UiHelper.scheduleUvAlarm(context, 600000L);

                }
                // Location updates are stopped on both paths, whether or not a fix was obtained.
                gps.stopLocationUpdates();
        }
    }
}

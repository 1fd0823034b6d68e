/*
 * Provides static helpers that prepare the Robolectric device and wait for work that finishes
 * later. startService, locate and sunny set shared state the app reads: the default shared
 * preferences and the shadowed LocationManager. They should run before main() builds MainActivity,
 * which sees that state while setup() runs its lifecycle. main() drains the main looper once.
 * idleUntil repeats that drain for results that come from other threads.
 */
package com.bralatix.NoTeQuemes;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.bralatix.NoTeQuemes.ui.activities.MainActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import weatherservice.WeatherServer;

/** What the tests share: the device's part (permission, position, service setting) and waiting. */
public final class TestApp {

    /**
     * The private constructor keeps the class to static use.
     */
    private TestApp() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the stand-in service and points the app's service setting at it. */
    public static WeatherServer startService() throws Exception {
        WeatherServer server = WeatherServer.start(0);
        // commit() writes synchronously, so the URL is stored before the caller goes on to build
        // the activity.
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString("servicio_url", server.baseUrl()).commit();
        return server;
    }

    /** Grants the location permission and gives the device that position. */
    public static void locate(double latitude, double longitude) {
        // The fine-location permission is granted first, so a runtime permission check made later
        // by the app passes.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix carries the current wall-clock time rather than zero.
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // The provider is switched on before the fix is simulated, so the location is reported by
        // a provider that reads as enabled.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }

    /** A position where the sun is high now. */
    public static double[] sunny() {
        // Index 0 is the latitude and index 1 the longitude, in the order locate takes them.
        double[] position = WeatherServer.sunnyPosition(System.currentTimeMillis());
        locate(position[0], position[1]);
        return position;
    }

    /** MainActivity after the conditions were accepted on an earlier run. */
    public static ActivityController<MainActivity> main() {
        // The flag is committed before buildActivity, so the activity already sees it when setup()
        // runs create, start and resume.
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putBoolean("aceptacondiciones", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs tasks the activity posted to the main looper during setup, so callers get it with
        // those tasks done.
        idle();
        return controller;
    }

    public static void idle() {
        // Runs every task already queued on the main looper, up to Robolectric's current clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (Volley answers on its own threads). */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The limit is ten seconds of wall time, with a 10 ms sleep per pass, so there are at most
        // about a thousand passes. The condition is checked after idle(), so results posted from
        // other threads reach the main thread first. A timeout returns false instead of throwing,
        // which leaves the assertion to the caller.
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }
}

/*
 * Application subclass that builds one analytics Tracker on first request and returns that same
 * instance on every later call. The getter is synchronized, so two threads calling it at once
 * still create only one tracker.
 */
package application;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

/**
 * The app's Application: holds the one analytics tracker.
 */
public class AppController extends Application {

    private Tracker tracker;

    /**
     * The app's tracker, created on the first call.
     */
    public synchronized Tracker getDefaultTracker() {
        if (tracker == null)
            tracker = new Tracker();
        return tracker;
    }
}

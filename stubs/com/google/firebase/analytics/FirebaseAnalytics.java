// Stand-in for a library not served here (the analytics service is not rebuilt): one instance per
// app that only keeps whether collection is on.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;
    private static Context application;

    /** Whether analytics collection is on (read by the tests). */
    public boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    /** The app's one instance (a new Application, as in a new test, gets its own). */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || application != app) {
            instance = new FirebaseAnalytics();
            application = app;
        }
        return instance;
    }

    /** Turns analytics collection on or off. */
    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}

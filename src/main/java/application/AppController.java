package application;

import android.app.Application;

import com.google.android.gms.analytics.e;

/**
 * The app's Application: holds the one analytics tracker.
 */
public class AppController extends Application {

    private e tracker;

    /**
     * The app's tracker, created on the first call.
     */
    public synchronized e b() {
        if (tracker == null)
            tracker = new e();
        return tracker;
    }
}

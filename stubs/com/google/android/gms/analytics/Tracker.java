// Stand-in for the analytics tracker of a library not served here (the analytics service is not
// rebuilt): it keeps every hit it is given in the app, in order, and sends nothing anywhere.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {

    /** The hits sent so far (read by the tests). */
    public final List<Map<String, String>> hits = new ArrayList<>();

    public Tracker() {
    }

    /** Sends a hit: here it is only kept. */
    public void send(Map<String, String> hit) {
        hits.add(hit);
    }
}

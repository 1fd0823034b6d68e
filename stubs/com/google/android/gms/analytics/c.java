// Stand-in for the analytics hit builders of a library not served here (the analytics service is
// not rebuilt): c.a builds an event hit as a map of the protocol's parameters.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class c {

    /** Event hit builder: a(category), b(action), then a() gives the hit. */
    public static class a {
        private final Map<String, String> hit = new HashMap<>();

        public a() {
            hit.put("&t", "event");
        }

        public a a(String category) {
            hit.put("&ec", category);
            return this;
        }

        public a b(String action) {
            hit.put("&ea", action);
            return this;
        }

        public Map<String, String> a() {
            return new HashMap<>(hit);
        }
    }
}

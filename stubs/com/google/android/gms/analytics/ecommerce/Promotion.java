// Stand-in for the analytics library's ecommerce promotion, not served here: an id and a name,
// shown in m's text form.
package com.google.android.gms.analytics.ecommerce;

import com.google.android.gms.analytics.m;

import java.util.HashMap;
import java.util.Map;

public class Promotion {
    private final String id;
    private final String name;

    /**
     * The library's Promotion takes no arguments, with setId and setName instead.
     */
    public Promotion(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        Map<String, Object> values = new HashMap<>();
        values.put("id", this.id);
        values.put("name", this.name);
        return m.a(values);
    }
}

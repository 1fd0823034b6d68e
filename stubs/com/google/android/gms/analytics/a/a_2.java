// Stand-in for the analytics library's ecommerce product, not served here: an id and a name, shown
// in m's text form.
package com.google.android.gms.analytics.a;

import com.google.android.gms.analytics.m;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    private final String id;
    private final String name;

    public a_2(String id, String name) {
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

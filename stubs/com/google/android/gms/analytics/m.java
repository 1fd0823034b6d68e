// Stand-in for the hit data base of the analytics library, not served here: a(m) merges this data
// into another of its kind, and the static a(Object) gives the text form that toString uses.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class m {
    public abstract void a(m target);

    /**
     * Text form: a map as {key=value, ...} by sorted key, without null values; a list as
     * [value, ...] without nulls; null as ""; anything else as its toString().
     */
    public static String a(Object value) {
        if (value == null) {
            return "";
        }
        List<String> parts = new ArrayList<>();
        if (value instanceof Map) {
            Map<String, Object> sorted = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                sorted.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            for (Map.Entry<String, Object> entry : sorted.entrySet()) {
                if (entry.getValue() != null) {
                    parts.add(entry.getKey() + "=" + a(entry.getValue()));
                }
            }
            return "{" + String.join(", ", parts) + "}";
        }
        if (value instanceof List) {
            for (Object element : (List<?>) value) {
                if (element != null) {
                    parts.add(a(element));
                }
            }
            return "[" + String.join(", ", parts) + "]";
        }
        return value.toString();
    }
}

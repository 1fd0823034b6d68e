/*
 * Caches the key/value rows of one content URI, with one shared instance per URI from
 * a(ContentResolver, Uri). a() loads the map lazily. The df observer registered in the constructor
 * nulls it when the URI reports a change, so the next a() queries again. A failed query yields an
 * empty map and is retried on the next call.
 */
package com.google.android.gms.d.e;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class de_2 {
    private static final Object c = new Object();
    private static final Map<Uri, de_2> d = new HashMap<>();
    private static final String[] i = new String[]{"key", "value"};
    private final Uri f;
    volatile Map<String, String> b;
    final List<Object> h;
    private final ContentResolver e;
    final Object a;
    final Object g;

    private de_2(ContentResolver resolver, Uri uri) {
        this.a = new Object();
        this.g = new Object();
        this.h = new ArrayList<>();
        this.e = resolver;
        this.f = uri;
        resolver.registerContentObserver(uri, false, new df(this));
    }

    /**
     * The first resolver given for a URI is kept, and later calls with a different resolver get
     * the existing instance.
     */
    public static de_2 a(ContentResolver resolver, Uri uri) {
        de_2 phenotypeFlagCache;
        synchronized (c) {
            phenotypeFlagCache = d.get(uri);
            if (phenotypeFlagCache == null) {
                phenotypeFlagCache = new de_2(resolver, uri);
                d.put(uri, phenotypeFlagCache);
            }
        }
        return phenotypeFlagCache;
    }

    /**
     * A repeated key keeps the last row's value. A null cursor gives an empty map, while
     * SecurityException or SQLiteException gives null.
     */
    private final Map<String, String> b() {
        try {
            Map<String, String> flagMap = new HashMap<>();
            Cursor cursor = this.e.query(this.f, i, null, null, null);
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        flagMap.put(cursor.getString(0), cursor.getString(1));
                    }
                } finally {
                    cursor.close();
                }
            }
            return flagMap;
        } catch (SecurityException | SQLiteException e) {
            return null;
        }
    }

    public final Map<String, String> a() {
        Map<String, String> temp;
        // With the debug key on, the provider is queried on every call, and the cache is consulted
        // or loaded only when that query returns null.
        if (dg.b("gms:phenotype:phenotype_flag:debug_disable_caching")) {
            temp = b();
        } else {
            temp = this.b;
        }
        if (temp == null) {
            synchronized (this.a) {
                temp = this.b;
                if (temp == null) {
                    temp = b();
                    this.b = temp;
                }
            }
        }
        return temp != null ? temp : Collections.emptyMap();
    }
}

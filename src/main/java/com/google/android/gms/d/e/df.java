package com.google.android.gms.d.e;

import android.database.ContentObserver;

/**
 * Observer that empties its cache's map when the provider changes.
 */
final class df extends ContentObserver {
    private final de_2 a;

    df(de_2 flagCache) {
        super(null);
        this.a = flagCache;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // drop the cached flags so the next read queries the provider again
        synchronized (this.a.a) {
            // Taking lock a, as de_2.a() does, keeps this clear from landing between that method's
            // null check and its store.
            this.a.b = null;
        }
        synchronized (this.a.g) {
            for (Object obj : this.a.h) {
            }
        }
    }
}

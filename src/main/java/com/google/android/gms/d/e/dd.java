/*
 * Observes content changes with no Handler and sets dc.e to true on each notification, never
 * clearing it.
 */
package com.google.android.gms.d.e;

import android.database.ContentObserver;

final class dd extends ContentObserver {
    dd() {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        dc.e.set(true);
    }
}

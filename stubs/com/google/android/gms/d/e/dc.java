// Stand-in for the flag holder of a service library not rebuilt here: only e, the flag that dd
// sets when a watched content changes.
package com.google.android.gms.d.e;

import java.util.concurrent.atomic.AtomicBoolean;

public final class dc {
    public static final AtomicBoolean e = new AtomicBoolean();

    private dc() {
    }
}

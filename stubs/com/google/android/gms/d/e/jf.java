// Stand-in for the nano protobuf wire-format helpers of a library not served here: the shared
// empty arrays and the count of a run of one repeated field.
package com.google.android.gms.d.e;

import java.io.IOException;

public final class jf {
    public static final long[] b = new long[0];
    public static final String[] c = new String[0];

    private jf() {
    }

    /**
     * Called with the run's first tag just read: counts the fields of that tag that follow one
     * another from here, then rewinds to the first one's value.
     */
    public static int a(is input, int tag) throws IOException {
        int count = 1;
        int start = input.i();
        input.skipField(tag);
        while (input.a() == tag) {
            input.skipField(tag);
            count++;
        }
        input.e(start);
        return count;
    }
}

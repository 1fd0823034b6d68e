// Stand-in for the nano protobuf "out of space" exception of a library not served here: thrown by
// it when a write does not fit in its buffer.
package com.google.android.gms.d.e;

import java.io.IOException;

public final class iu extends IOException {
    iu(int position, int limit) {
        super("Not enough space in the output buffer (position " + position + ", limit " + limit + ")");
    }
}

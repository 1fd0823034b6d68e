// Stand-in for the nano protobuf message base of a library not served here: a message reads
// itself from an is, writes itself to an it and computes the size of what it writes.
package com.google.android.gms.d.e;

import java.io.IOException;

public abstract class jc {
    /** Size last computed by it.b(field, message); -1 until then. it.a(field, message) writes it as the length. */
    protected volatile int K = -1;

    /** Reads fields until tag 0 (end of input or of the enclosing message). */
    public abstract jc a(is input) throws IOException;

    /** Writes the fields; this base has none. */
    public void a(it output) throws ep.c, iu {
    }

    /** Number of bytes a(it) writes; this base writes none. */
    protected int b() {
        return 0;
    }
}

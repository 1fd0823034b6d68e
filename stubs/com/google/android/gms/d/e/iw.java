// Stand-in for the nano protobuf extendable message base of a library not served here: keeps the
// fields its subclass does not know in J and writes them back after the known ones.
package com.google.android.gms.d.e;

import java.io.IOException;

public abstract class iw<M extends iw<M>> extends jc {
    /** Unknown fields in the order read; null when none were read. */
    protected iy J;

    @Override
    public void a(it output) throws ep.c, iu {
        if (this.J != null) {
            this.J.a(output);
        }
    }

    @Override
    protected int b() {
        return this.J == null ? 0 : this.J.b();
    }

    /**
     * Keeps the field that starts with tag (already read) as unknown data and returns true; an
     * end-group tag is not kept and returns false, which ends the caller's parsing.
     */
    protected final boolean a(is input, int tag) throws IOException {
        int start = input.i();
        if (!input.skipField(tag)) {
            return false;
        }
        if (this.J == null) {
            this.J = new iy();
        }
        this.J.a(tag, input.bytes(start, input.i() - start));
        return true;
    }
}

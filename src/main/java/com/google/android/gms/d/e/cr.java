/*
 * Holds an integer and a long as fields 1 and 2 of a small tagged message, with a shared empty
 * array from a(), and keeps parsing, writing, sizing and equality in field order.
 */
package com.google.android.gms.d.e;

import java.io.IOException;

public final class cr extends iw<cr> {
    /**
     * Created lazily by a() and then returned to every caller.
     */
    private static volatile cr[] c;
    public Integer a = null;
    public Long b = null;

    public cr() {
        this.J = null;
        this.K = -1;
    }

    /**
     * The second null check inside the lock on ja.b stops two threads that both saw null from each
     * assigning an array.
     */
    public static cr[] a() {
        if (c == null) {
            synchronized (ja.b) {
                if (c == null) {
                    c = new cr[0];
                }
            }
        }
        return c;
    }

    @Override
    public final jc a(is input) throws IOException {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.a = Integer.valueOf(input.d());
                    break;
                case 16:
                    // Field 2 is read as a long with input.e, written with output.b and sized with
                    // it.c, unlike the int of field 1.
                    this.b = Long.valueOf(input.e());
                    break;
                // Unhandled tags go to the base class; a false result ends parsing.
                default:
                    if (super.a(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void a(it output) throws ep.c, iu {
        if (this.a != null) {
            output.a(1, this.a.intValue());
        }
        if (this.b != null) {
            output.b(2, this.b.longValue());
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if (this.a != null) {
            size += it.b(1, this.a.intValue());
        }
        return this.b != null ? size + it.c(2, this.b.longValue()) : size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof cr)) {
            return false;
        }
        cr other = (cr) obj;
        if (this.a == null) {
            if (other.a != null) {
                return false;
            }
        } else if (!this.a.equals(other.a)) {
            return false;
        }
        if (this.b == null) {
            if (other.b != null) {
                return false;
            }
        } else if (!this.b.equals(other.b)) {
            return false;
        }
        // A null J and one whose a() is true match each other; otherwise J must equal the other's
        // J.
        return (this.J == null || this.J.a()) ? other.J == null || other.J.a() : this.J.equals(other.J);
    }

    @Override
    public final int hashCode() {
        return (((getClass().getName().hashCode() + 527) * 31 + (this.a == null ? 0 : this.a.hashCode())) * 31
                + (this.b == null ? 0 : this.b.hashCode())) * 31 + ((this.J == null || this.J.a()) ? 0 : this.J.hashCode());
    }
}

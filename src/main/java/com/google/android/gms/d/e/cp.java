/*
 * Holds two strings as fields 1 and 2 of a small tagged message, used as the entries of co's
 * repeated field c; parsing, writing, sizing and equality all follow that field order.
 */
package com.google.android.gms.d.e;

import java.io.IOException;

public final class cp extends iw<cp> {
    /**
     * Shared empty array handed out by a(), created once on first request.
     */
    private static volatile cp[] c;
    public String a = null;
    public String b = null;

    public cp() {
        this.J = null;
        this.K = -1;
    }

    /**
     * The volatile read, followed by a second check under ja.b, ensures only one empty array is
     * ever assigned.
     */
    public static cp[] a() {
        if (c == null) {
            synchronized (ja.b) {
                if (c == null) {
                    c = new cp[0];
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
                case 10:
                    this.a = input.c();
                    break;
                case 18:
                    this.b = input.c();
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
            output.a(1, this.a);
        }
        if (this.b != null) {
            output.a(2, this.b);
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if (this.a != null) {
            size += it.b(1, this.a);
        }
        // Each non-null string adds its tagged size; with both null, only the base-class size
        // remains.
        return this.b != null ? size + it.b(2, this.b) : size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof cp)) {
            return false;
        }
        cp other = (cp) obj;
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
        // A null J and one whose a() is true compare as equal to each other.
        return (this.J == null || this.J.a()) ? other.J == null || other.J.a() : this.J.equals(other.J);
    }

    @Override
    public final int hashCode() {
        // Seeded with 527 plus the class name's hash, then each field is folded in with a factor
        // of 31, with null as 0.
        return (((getClass().getName().hashCode() + 527) * 31 + (this.a == null ? 0 : this.a.hashCode())) * 31
                + (this.b == null ? 0 : this.b.hashCode())) * 31 + ((this.J == null || this.J.a()) ? 0 : this.J.hashCode());
    }
}

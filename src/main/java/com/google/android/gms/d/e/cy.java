/*
 * Holds six optional scalar fields: two Longs (fields 1 and 4), two Strings (2 and 3), a private
 * Float (5) and a Double (6), each null until parsed or set. The parser maps each tag to one
 * field, the writer emits only non-null fields in field order, and b() returns the size that
 * writing produces. As in the other messages, unknown tags go to the superclass and a() returns
 * one shared empty array.
 */
package com.google.android.gms.d.e;

import java.io.IOException;

public final class cy extends iw<cy> {
    private static volatile cy[] f;
    public Long a = null;
    public String b = null;
    private Float g = null;
    public String c = null;
    public Double e = null;
    public Long d = null;

    /**
     * Double-checked creation, under ja.b, of a single zero-length cy[] shared by all callers.
     */
    public static cy[] a() {
        if (f == null) {
            synchronized (ja.b) {
                if (f == null) {
                    f = new cy[0];
                }
            }
        }
        return f;
    }

    public cy() {
        this.J = null;
        this.K = -1;
    }

    /**
     * Each case just assigns, so a field seen twice keeps its last value. Parsing ends on tag 0 or
     * when the superclass rejects a tag.
     */
    @Override
    public final jc a(is inputByteBufferNano) throws IOException {
        while (true) {
            int tag = inputByteBufferNano.a();
            long doubleBits;
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.a = Long.valueOf(inputByteBufferNano.e());
                    continue;
                case 18:
                    this.b = inputByteBufferNano.c();
                    continue;
                case 26:
                    this.c = inputByteBufferNano.c();
                    continue;
                case 32:
                    this.d = Long.valueOf(inputByteBufferNano.e());
                    continue;
                case 45:
                    // Tag 45 is field 5 with wire type 5 (5·8+5), a fixed 32-bit value whose int
                    // bits are reinterpreted as the float.
                    this.g = Float.valueOf(Float.intBitsToFloat(inputByteBufferNano.f()));
                    continue;
                case 49:
                    // Tag 49 is field 6 with wire type 1 (6·8+1), a fixed 64-bit value
                    // reinterpreted as a double.
                    doubleBits = inputByteBufferNano.g();
                    this.e = Double.valueOf(Double.longBitsToDouble(doubleBits));
                    continue;
                default:
                    if (super.a(inputByteBufferNano, tag)) {
                        continue;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Longs go through output.b, and strings, float and double through output.a, each under the
     * field number the parser expects. Null fields are left out entirely, so the float in g can
     * only be written after parsing has set it.
     */
    @Override
    public final void a(it output) throws ep.c, iu {
        if (this.a != null) {
            output.b(1, this.a.longValue());
        }
        if (this.b != null) {
            output.a(2, this.b);
        }
        if (this.c != null) {
            output.a(3, this.c);
        }
        if (this.d != null) {
            output.b(4, this.d.longValue());
        }
        if (this.g != null) {
            output.a(5, this.g.floatValue());
        }
        if (this.e != null) {
            output.a(6, this.e.doubleValue());
        }
        super.a(output);
    }

    /**
     * Each set field adds its tagged size. The float and double add a constant payload whatever
     * their value, so only null checks matter for them.
     */
    @Override
    protected final int b() {
        int size = super.b();
        if (this.a != null) {
            size += it.c(1, this.a.longValue());
        }
        if (this.b != null) {
            size += it.b(2, this.b);
        }
        if (this.c != null) {
            size += it.b(3, this.c);
        }
        if (this.d != null) {
            size += it.c(4, this.d.longValue());
        }
        if (this.g != null) {
            // The 40 passed to it.c below is field 5 times eight, and the 48 for the double is
            // field 6 times eight.
            this.g.floatValue();
            // tag plus a fixed 4-byte float
            size += it.c(40) + 4;
        }
        if (this.e == null) {
            return size;
        }
        this.e.doubleValue();
        // tag plus a fixed 8-byte double
        return (it.c(48) + 8) + size;
    }

    /**
     * null matches only null. Float.equals and Double.equals compare bit patterns, so NaN equals
     * NaN while 0.0 and -0.0 differ.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof cy)) {
            return false;
        }
        cy other = (cy) o;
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
        if (this.c == null) {
            if (other.c != null) {
                return false;
            }
        } else if (!this.c.equals(other.c)) {
            return false;
        }
        if (this.d == null) {
            if (other.d != null) {
                return false;
            }
        } else if (!this.d.equals(other.d)) {
            return false;
        }
        if (this.g == null) {
            if (other.g != null) {
                return false;
            }
        } else if (!this.g.equals(other.g)) {
            return false;
        }
        if (this.e == null) {
            if (other.e != null) {
                return false;
            }
        } else if (!this.e.equals(other.e)) {
            return false;
        }
        if (this.J == null || this.J.a()) {
            return other.J == null || other.J.a();
        } else {
            return this.J.equals(other.J);
        }
    }

    /**
     * Null fields add 0, and the boxed Float and Double hashes derive from their bits, in line
     * with equals.
     */
    @Override
    public final int hashCode() {
        return ((((((((((((((getClass().getName().hashCode() + 527) * 31) + (this.a == null ? 0 : this.a.hashCode())) * 31) + (this.b == null ? 0 : this.b.hashCode())) * 31) + (this.c == null ? 0 : this.c.hashCode())) * 31) + (this.d == null ? 0 : this.d.hashCode())) * 31) + (this.g == null ? 0 : this.g.hashCode())) * 31) + (this.e == null ? 0 : this.e.hashCode())) * 31) + ((this.J == null || this.J.a()) ? 0 : this.J.hashCode());
    }
}

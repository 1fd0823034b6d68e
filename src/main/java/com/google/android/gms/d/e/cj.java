/*
 * Holds a nested cm (field 1), a nested ck (field 2), a boolean (3) and a string (4), and reads
 * and writes them as a tagged stream. Parsing reads nested messages into instances already held.
 * Writes go out in field-number order, and b adds up the same fields. equals and hashCode cover
 * all four fields plus the inherited J when present. ci keeps an array of these, and cl keeps a
 * single one.
 */
package com.google.android.gms.d.e;

import java.io.IOException;

public final class cj extends iw<cj>
{
    /**
     * Volatile so the lazily made empty array is seen complete by every thread.
     */
    private static volatile cj[] e;
    public cm a;
    public ck b;
    public Boolean c;
    public String d;
    
    /**
     * Made once under ja.b, with a second null check inside the lock; ci starts its field 3 with
     * this array.
     */
    public static cj[] a() {
        if (cj.e == null) {
            synchronized (ja.b) {
                if (cj.e == null) {
                    cj.e = new cj[0];
                }
            }
        }
        return cj.e;
    }
    
    /**
     * All four fields start null, meaning not set.
     */
    public cj() {
        this.a = null;
        this.b = null;
        this.c = null;
        this.d = null;
        this.J = null;
        this.K = -1;
    }
    
    @Override
    public jc a(final is input) throws IOException {
        while (true) {
            // Tag 10 is field 1 with wire type 2, 18 is field 2 with type 2, 24 is field 3 with
            // type 0 and 34 is field 4 with type 2.
            final int tag = input.a();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    // A nested message already present is read into again rather than replaced, so
                    // repeated occurrences land in the same object.
                    if (this.a == null) {
                        this.a = new cm();
                    }
                    input.a(this.a);
                    continue;
                }
                case 18: {
                    if (this.b == null) {
                        this.b = new ck();
                    }
                    input.a(this.b);
                    continue;
                }
                case 24: {
                    // Scalars keep the last value read.
                    this.c = input.b();
                    continue;
                }
                case 34: {
                    this.d = input.c();
                    continue;
                }
                default: {
                    // Unmatched tags go to the parent; a false return stops parsing.
                    if (!super.a(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }
    
    @Override
    public void a(final it output) throws ep.c, iu {
        if (this.a != null) {
            output.a(1, this.a);
        }
        if (this.b != null) {
            output.a(2, this.b);
        }
        if (this.c != null) {
            output.a(3, this.c.booleanValue());
        }
        if (this.d != null) {
            output.a(4, this.d);
        }
        // The parent writes its part after the four fields.
        super.a(output);
    }
    
    @Override
    protected int b() {
        int n = super.b();
        if (this.a != null) {
            n += it.b(1, this.a);
        }
        if (this.b != null) {
            n += it.b(2, this.b);
        }
        if (this.c != null) {
            this.c.booleanValue();
            // The boolean counts it.c of its full tag, 24, plus one for the value.
            n += it.c(24);
            ++n;
        }
        if (this.d != null) {
            n += it.b(4, this.d);
        }
        return n;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof cj)) {
            return false;
        }
        final cj other = (cj)o;
        if (this.a == null) {
            if (other.a != null) {
                return false;
            }
        }
        else if (!this.a.equals(other.a)) {
            return false;
        }
        if (this.b == null) {
            if (other.b != null) {
                return false;
            }
        }
        else if (!this.b.equals(other.b)) {
            return false;
        }
        if (this.c == null) {
            if (other.c != null) {
                return false;
            }
        }
        else if (!this.c.equals(other.c)) {
            return false;
        }
        if (this.d == null) {
            if (other.d != null) {
                return false;
            }
        }
        else if (!this.d.equals(other.d)) {
            return false;
        }
        // J counts as absent when null or when J.a() is true; absent on both sides compares equal.
        if (this.J == null || this.J.a()) {
            return other.J == null || other.J.a();
        }
        return this.J.equals(other.J);
    }
    
    @Override
    public int hashCode() {
        int hashCode = 0;
        // Seeded with the class name hash plus 527 (17 times 31), then folded with 31 per field in
        // equals order; null fields add 0.
        final int n = 31 * (this.getClass().getName().hashCode() + 527) + ((this.a == null) ? 0 : this.a.hashCode());
        final int n2 = 31 * (31 * (31 * (n * 31 + ((this.b == null) ? 0 : this.b.hashCode())) + ((this.c == null) ? 0 : this.c.hashCode())) + ((this.d == null) ? 0 : this.d.hashCode()));
        // J is added only when it is present in the sense equals uses.
        if (this.J != null && !this.J.a()) {
            hashCode = this.J.hashCode();
        }
        return n2 + hashCode;
    }
}

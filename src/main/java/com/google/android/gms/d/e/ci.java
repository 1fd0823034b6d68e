/*
 * Holds an optional int (field 1), a string (2), repeated cj entries (3), a boolean (4), one
 * nested ck (5) and two more booleans (6 and 7), and reads and writes them as a tagged stream.
 * a(is) fills fields tag by tag. It appends repeated cj entries to those already held, and it
 * reads field 5 into an existing ck when one is present. a(it) writes set fields in field-number
 * order, and b sums the same fields for the size. equals and hashCode cover the seven fields plus
 * the inherited J when present; ch holds these objects as its field 3.
 */
package com.google.android.gms.d.e;

import java.io.IOException;

public final class ci extends iw<ci> {
    /**
     * Volatile shared empty array handed out by a(), so its reference is seen complete across
     * threads.
     */
    private static volatile ci[] g;
    public Integer a;
    public String b;
    public cj[] c;
    private Boolean h;
    public ck d;
    public Boolean e;
    public Boolean f;

    /**
     * Double-checked creation under ja.b keeps a single empty array; ch's constructor uses it as
     * the starting value of its field 3.
     */
    public static ci[] a() {
        if (g == null) {
            synchronized (ja.b) {
                if (g == null) {
                    g = new ci[0];
                }
            }
        }
        return g;
    }

    /**
     * c starts as the shared empty cj array, and every other field starts null, meaning absent.
     */
    public ci() {
        this.a = null;
        this.b = null;
        this.c = cj.a();
        this.h = null;
        this.d = null;
        this.e = null;
        this.f = null;
        this.J = null;
        this.K = -1;
    }

    @Override
    public jc a(is input) throws IOException {
        while (true) {
            // Tags are the field number times eight plus the wire type: 42 is field 5 with type 2
            // (a nested message), while 48 and 56 are fields 6 and 7 with type 0.
            int tag = input.a();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    this.a = input.d();
                    continue;
                }
                case 18: {
                    this.b = input.c();
                    continue;
                }
                case 26: {
                    // Appends n new cj entries after the existing ones; e.g. 1 held and n = 2
                    // gives an array of 3, with index 0 copied and indexes 1–2 read.
                    int n = jf.a(input, 26);
                    tag = ((this.c == null) ? 0 : this.c.length);
                    cj[] merged = new cj[n + tag];
                    if (tag != 0) {
                        System.arraycopy(this.c, 0, merged, 0, tag);
                    }
                    // Every element but the last is followed by reading and dropping the next tag;
                    // after the last one, the outer loop reads it.
                    while (tag < merged.length - 1) {
                        merged[tag] = new cj();
                        input.a(merged[tag]);
                        input.a();
                        ++tag;
                    }
                    merged[tag] = new cj();
                    input.a(merged[tag]);
                    // A new array replaces c, so the shared empty array is never modified.
                    this.c = merged;
                    continue;
                }
                case 32: {
                    this.h = input.b();
                    continue;
                }
                case 42: {
                    // The ck is created only when absent, so a second field-5 occurrence is read
                    // into the one already held instead of replacing it.
                    if (this.d == null) {
                        this.d = new ck();
                    }
                    input.a(this.d);
                    continue;
                }
                case 48: {
                    // Each scalar keeps the last value read.
                    this.e = input.b();
                    continue;
                }
                case 56: {
                    this.f = input.b();
                    continue;
                }
                default: {
                    // Unmatched tags go to the parent, and a false result ends parsing.
                    if (!super.a(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }

    @Override
    public void a(it output) throws ep.c, iu {
        // Fields are written in field-number order 1 to 7; h sits at field 4, between c and d.
        if (this.a != null) {
            output.a(1, this.a.intValue());
        }
        if (this.b != null) {
            output.a(2, this.b);
        }
        if (this.c != null && this.c.length > 0) {
            for (int i = 0; i < this.c.length; ++i) {
                final cj element = this.c[i];
                // Null array entries are skipped, matching the sizing in b.
                if (element != null) {
                    output.a(3, element);
                }
            }
        }
        if (this.h != null) {
            output.a(4, this.h.booleanValue());
        }
        if (this.d != null) {
            output.a(5, this.d);
        }
        if (this.e != null) {
            output.a(6, this.e.booleanValue());
        }
        if (this.f != null) {
            output.a(7, this.f.booleanValue());
        }
        super.a(output);
    }

    @Override
    protected int b() {
        // Must add exactly what a(it) writes: booleans count it.c of their full tag (32, 48 or 56)
        // plus one for the value, and the other fields use their field-number helper.
        int n = super.b();
        if (this.a != null) {
            n += it.b(1, this.a.intValue());
        }
        if (this.b != null) {
            n += it.b(2, this.b);
        }
        if (this.c != null && this.c.length > 0) {
            for (int i = 0; i < this.c.length; ++i) {
                final cj element = this.c[i];
                if (element != null) {
                    n += it.b(3, element);
                }
            }
        }
        if (this.h != null) {
            this.h.booleanValue();
            n += it.c(32);
            ++n;
        }
        if (this.d != null) {
            n += it.b(5, this.d);
        }
        if (this.e != null) {
            this.e.booleanValue();
            n += it.c(48);
            ++n;
        }
        if (this.f != null) {
            this.f.booleanValue();
            n += it.c(56);
            ++n;
        }
        return n;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ci)) {
            return false;
        }
        final ci other = (ci) o;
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
        if (!ja.a(this.c, other.c)) {
            return false;
        }
        if (this.h == null) {
            if (other.h != null) {
                return false;
            }
        } else if (!this.h.equals(other.h)) {
            return false;
        }
        if (this.d == null) {
            if (other.d != null) {
                return false;
            }
        } else if (!this.d.equals(other.d)) {
            return false;
        }
        if (this.e == null) {
            if (other.e != null) {
                return false;
            }
        } else if (!this.e.equals(other.e)) {
            return false;
        }
        if (this.f == null) {
            if (other.f != null) {
                return false;
            }
        } else if (!this.f.equals(other.f)) {
            return false;
        }
        // J counts only when it is non-null and J.a() is false; two absent J values compare equal.
        if (this.J == null || this.J.a()) {
            return other.J == null || other.J.a();
        }
        return this.J.equals(other.J);
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // 527 is 17 times 31; each of the seven fields is folded in with a factor of 31 in equals
        // order, and a null field adds 0.
        final int n = 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (this.getClass().getName().hashCode() + 527) + ((this.a == null) ? 0 : this.a.hashCode())) + ((this.b == null) ? 0 : this.b.hashCode())) + ja.a(this.c)) + ((this.h == null) ? 0 : this.h.hashCode())) + ((this.d == null) ? 0 : this.d.hashCode())) + ((this.e == null) ? 0 : this.e.hashCode())) + ((this.f == null) ? 0 : this.f.hashCode()));
        // J is added only when it counts as present, as in equals.
        if (this.J != null && !this.J.a()) {
            hashCode = this.J.hashCode();
        }
        return n + hashCode;
    }
}

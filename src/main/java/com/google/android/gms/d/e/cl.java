/*
 * Holds an optional int (field 1), a string (2), one nested cj (3) and two booleans (4 and 5), and
 * reads and writes them as a tagged stream. Parsing keeps the last scalar value and reads a
 * repeated field 3 into the cj already held. Writing emits set fields in field-number order before
 * the parent's part, and b totals the same fields. ch keeps an array of these as its field 2, and
 * equals and hashCode cover the five fields plus the inherited J when present.
 */
package com.google.android.gms.d.e;

import java.io.IOException;

public final class cl extends iw<cl>
{
    /**
     * Lazily made shared empty array; volatile so that its reference is published fully.
     */
    private static volatile cl[] f;
    public Integer a;
    public String b;
    public cj c;
    public Boolean d;
    public Boolean e;
    
    /**
     * Double-checked under ja.b so that one empty array is kept; ch's constructor starts its field
     * 2 with it, and ch's parser replaces the array rather than filling it.
     */
    public static cl[] a() {
        if (cl.f == null) {
            synchronized (ja.b) {
                if (cl.f == null) {
                    cl.f = new cl[0];
                }
            }
        }
        return cl.f;
    }
    
    /**
     * All five fields start null, meaning absent.
     */
    public cl() {
        this.a = null;
        this.b = null;
        this.c = null;
        this.d = null;
        this.e = null;
        this.J = null;
        this.K = -1;
    }
    
    @Override
    public jc a(final is input) throws IOException {
        while (true) {
            // Tag 26 is field 3 with wire type 2, the nested cj; 32 and 40 are fields 4 and 5 with
            // type 0.
            final int tag = input.a();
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
                    // Created only when absent, so later field-3 data is read into the same cj.
                    if (this.c == null) {
                        this.c = new cj();
                    }
                    input.a(this.c);
                    continue;
                }
                case 32: {
                    // Scalars keep the last value read.
                    this.d = input.b();
                    continue;
                }
                case 40: {
                    this.e = input.b();
                    continue;
                }
                default: {
                    // Unmatched tags go to the parent; a false result ends parsing with this
                    // returned.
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
            output.a(1, this.a.intValue());
        }
        if (this.b != null) {
            output.a(2, this.b);
        }
        if (this.c != null) {
            output.a(3, this.c);
        }
        if (this.d != null) {
            output.a(4, this.d.booleanValue());
        }
        if (this.e != null) {
            output.a(5, this.e.booleanValue());
        }
        // Parent fields are written after fields 1 to 5.
        super.a(output);
    }
    
    @Override
    protected int b() {
        // The total must match what a(it) writes, so it starts from the parent's size.
        int n = super.b();
        if (this.a != null) {
            n += it.b(1, this.a.intValue());
        }
        if (this.b != null) {
            n += it.b(2, this.b);
        }
        if (this.c != null) {
            n += it.b(3, this.c);
        }
        if (this.d != null) {
            this.d.booleanValue();
            // Each boolean adds it.c of its full tag (32 or 40) plus one for the value.
            n += it.c(32);
            ++n;
        }
        if (this.e != null) {
            this.e.booleanValue();
            n += it.c(40);
            ++n;
        }
        return n;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof cl)) {
            return false;
        }
        final cl other = (cl)o;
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
        if (this.e == null) {
            if (other.e != null) {
                return false;
            }
        }
        else if (!this.e.equals(other.e)) {
            return false;
        }
        // J is treated as absent when null or when J.a() is true; absent on both sides counts as
        // equal.
        if (this.J == null || this.J.a()) {
            return other.J == null || other.J.a();
        }
        return this.J.equals(other.J);
    }
    
    @Override
    public int hashCode() {
        int hashCode = 0;
        // The seed 527 is 17 times 31; the class name and the five fields are folded in with 31 in
        // equals order, and a null field adds 0.
        final int n = 31 * (31 * (31 * (31 * (31 * (31 * (this.getClass().getName().hashCode() + 527) + ((this.a == null) ? 0 : this.a.hashCode())) + ((this.b == null) ? 0 : this.b.hashCode())) + ((this.c == null) ? 0 : this.c.hashCode())) + ((this.d == null) ? 0 : this.d.hashCode())) + ((this.e == null) ? 0 : this.e.hashCode()));
        // J joins the hash only when present, which keeps hashCode consistent with equals.
        if (this.J != null && !this.J.a()) {
            hashCode = this.J.hashCode();
        }
        return n + hashCode;
    }
}

/*
 * Holds an int field 1 accepted only in the range 0 to 4, a boolean (2) and three strings (3 to
 * 5), and reads and writes them as a tagged stream. a(is) hands parsing to the private b(is),
 * which checks field 1 and rewinds on an out-of-range value. a(it) writes set fields in
 * field-number order, and b() sums the same sizes. ci and cj each hold one of these as a nested
 * message field.
 */
package com.google.android.gms.d.e;

import java.io.IOException;

public final class ck extends iw<ck>
{
    public Integer a;
    public Boolean b;
    public String c;
    public String d;
    public String e;
    
    /**
     * Every field starts null, meaning absent.
     */
    public ck() {
        this.a = null;
        this.b = null;
        this.c = null;
        this.d = null;
        this.e = null;
        this.J = null;
        this.K = -1;
    }
    
    /**
     * Loops over tags until it reads 0 or the parent refuses an unhandled tag, and returns this.
     */
    private ck b(final is input) throws IOException {
        while (true) {
            final int tag = input.a();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    // The position before the value is saved so that an invalid value can be read
                    // again.
                    final int i = input.i();
                    try {
                        final int n = input.d();
                        // Only 0 through 4 are stored; e.g. 3 sets a, while 7 or -1 throws, is
                        // caught just below and leaves a unchanged.
                        if (n >= 0 && n <= 4) {
                            this.a = n;
                            continue;
                        }
                        throw new IllegalArgumentException(n + " is not a valid enum ComparisonType");
                    }
                    catch (IllegalArgumentException ex) {
                        // Invalid enum value: rewind and keep the field as unknown data
                        input.e(i);
                        // After rewinding, the two-argument a reads the same value again under
                        // this tag; its result is ignored and the loop goes on.
                        this.a(input, tag);
                        continue;
                    }
                }
                case 16: {
                    // For each scalar field, a later occurrence overwrites an earlier one.
                    this.b = input.b();
                    continue;
                }
                case 26: {
                    this.c = input.c();
                    continue;
                }
                case 34: {
                    this.d = input.c();
                    continue;
                }
                // Tag 42 is field 5 with wire type 2, the last of the three strings.
                case 42: {
                    this.e = input.c();
                    continue;
                }
                default: {
                    if (!super.a(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }
    
    @Override
    public jc a(final is input) throws IOException {
        return this.b(input);
    }
    
    @Override
    public void a(final it output) throws ep.c, iu {
        if (this.a != null) {
            output.a(1, this.a.intValue());
        }
        if (this.b != null) {
            output.a(2, this.b.booleanValue());
        }
        if (this.c != null) {
            output.a(3, this.c);
        }
        if (this.d != null) {
            output.a(4, this.d);
        }
        if (this.e != null) {
            output.a(5, this.e);
        }
        super.a(output);
    }
    
    @Override
    protected int b() {
        int n = super.b();
        // Starts from the parent's size and adds what a(it) writes for each set field.
        if (this.a != null) {
            n += it.b(1, this.a.intValue());
        }
        if (this.b != null) {
            this.b.booleanValue();
            // A boolean adds it.c of its full tag, 16, plus one for the value; the other fields
            // use their field-number helper.
            n += it.c(16);
            ++n;
        }
        if (this.c != null) {
            n += it.b(3, this.c);
        }
        if (this.d != null) {
            n += it.b(4, this.d);
        }
        if (this.e != null) {
            n += it.b(5, this.e);
        }
        return n;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ck)) {
            return false;
        }
        final ck other = (ck)o;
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
        // J counts only when it is non-null and J.a() is false; two absent J values compare equal.
        if (this.J == null || this.J.a()) {
            return other.J == null || other.J.a();
        }
        return this.J.equals(other.J);
    }
    
    @Override
    public int hashCode() {
        int hashCode = 0;
        // a contributes its intValue directly, which for an Integer equals its hashCode; the seed
        // 527 is 17 times 31, and each field is folded in with 31.
        final int n = 31 * (31 * (31 * (31 * (31 * (31 * (this.getClass().getName().hashCode() + 527) + ((this.a == null) ? 0 : this.a.intValue())) + ((this.b == null) ? 0 : this.b.hashCode())) + ((this.c == null) ? 0 : this.c.hashCode())) + ((this.d == null) ? 0 : this.d.hashCode())) + ((this.e == null) ? 0 : this.e.hashCode()));
        // J joins the hash only when present, matching equals.
        if (this.J != null && !this.J.a()) {
            hashCode = this.J.hashCode();
        }
        return n + hashCode;
    }
}

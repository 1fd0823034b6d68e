/*
 * Holds an optional int (field 1), repeated cl entries (field 2), repeated ci entries (field 3)
 * and two optional booleans (fields 4 and 5), and reads and writes them as a tagged stream.
 * Parsing in a(is) loops over tags. It appends repeated entries to any already held, and the last
 * scalar value read wins. a(it) writes the set fields in field-number order and then hands off to
 * the parent, and b must total the same fields so its size matches the output. equals and hashCode
 * cover these five fields plus the inherited J when it counts as present.
 */
package com.google.android.gms.d.e;

import java.io.IOException;

public final class ch extends iw<ch> {
    /**
     * Shared zero-length array handed out by a(); volatile so that, once one thread creates it,
     * other threads see the finished reference.
     */
    private static volatile ch[] d;
    public Integer a;
    public cl[] b;
    public ci[] c;
    private Boolean e;
    private Boolean f;

    /**
     * Creates the empty array lazily, with a second null check inside the lock on ja.b, so only
     * one instance is kept; callers may share it because parsing replaces whole arrays instead of
     * writing into them.
     */
    public static ch[] a() {
        if (d == null) {
            synchronized (ja.b) {
                if (d == null) {
                    d = new ch[0];
                }
            }
        }
        return d;
    }

    /**
     * The optional fields start null, meaning absent, and the repeated fields start as the shared
     * empty arrays of cl and ci.
     */
    public ch() {
        this.a = null;
        this.b = cl.a();
        this.c = ci.a();
        this.e = null;
        this.f = null;
        this.J = null;
        this.K = -1;
    }

    @Override
    public jc a(is input) throws IOException {
        // Each tag is the field number times eight plus a wire type, e.g. 18 is field 2 with type
        // 2 and 40 is field 5 with type 0; a tag of 0 ends the message.
        while (true) {
            int n;
            int tag = input.a();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    // Scalar fields keep only the last value read.
                    this.a = input.d();
                    continue;
                }
                case 18: {
                    // n, returned for tag 18, sizes the new slots; e.g. with 2 elements held and n
                    // = 3 the merged array has 5, with indexes 0–1 copied and 2–4 read. The tag
                    // variable is reused as the write index.
                    n = jf.a(input, 18);
                    tag = (this.b == null) ? 0 : this.b.length;
                    cl[] merged = new cl[n + tag];
                    if (tag != 0) {
                        System.arraycopy(this.b, 0, merged, 0, tag);
                    }
                    // After each element except the last, the next tag is read and dropped; the
                    // last is left alone because the outer loop reads the next tag itself.
                    while (tag < merged.length - 1) {
                        merged[tag] = new cl();
                        input.a(merged[tag]);
                        input.a();
                        ++tag;
                    }
                    merged[tag] = new cl();
                    input.a(merged[tag]);
                    // The array is replaced rather than filled in place, so the shared empty array
                    // from cl.a() is never written.
                    this.b = merged;
                    continue;
                }
                case 26: {
                    // Same merge as for field 2, applied to ci elements under tag 26.
                    n = jf.a(input, 26);
                    tag = (this.c == null) ? 0 : this.c.length;
                    ci[] merged = new ci[n + tag];
                    if (tag != 0) {
                        System.arraycopy(this.c, 0, merged, 0, tag);
                    }
                    while (tag < merged.length - 1) {
                        merged[tag] = new ci();
                        input.a(merged[tag]);
                        input.a();
                        ++tag;
                    }
                    merged[tag] = new ci();
                    input.a(merged[tag]);
                    this.c = merged;
                    continue;
                }
                case 32: {
                    this.e = input.b();
                    continue;
                }
                case 40: {
                    this.f = input.b();
                    continue;
                }
                default: {
                    // Any other tag goes to the parent; parsing stops and returns this when that
                    // call returns false.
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
        // Fields are written in field-number order and only when set; the parent writes its part
        // last.
        if (this.a != null) {
            output.a(1, this.a.intValue());
        }
        if (this.b != null && this.b.length > 0) {
            for (int i = 0; i < this.b.length; ++i) {
                final cl element = this.b[i];
                // Null entries inside the arrays are skipped here and in b, so the computed size
                // and the written output stay in step.
                if (element != null) {
                    output.a(2, element);
                }
            }
        }
        if (this.c != null && this.c.length > 0) {
            for (int i = 0; i < this.c.length; ++i) {
                final ci element = this.c[i];
                if (element != null) {
                    output.a(3, element);
                }
            }
        }
        if (this.e != null) {
            output.a(4, this.e.booleanValue());
        }
        if (this.f != null) {
            output.a(5, this.f.booleanValue());
        }
        super.a(output);
    }

    @Override
    protected int b() {
        // Starts from the parent's size and adds each field that a(it) would write.
        int n = super.b();
        if (this.a != null) {
            n += it.b(1, this.a.intValue());
        }
        if (this.b != null && this.b.length > 0) {
            for (int i = 0; i < this.b.length; ++i) {
                final cl element = this.b[i];
                if (element != null) {
                    n += it.b(2, element);
                }
            }
        }
        if (this.c != null && this.c.length > 0) {
            for (int i = 0; i < this.c.length; ++i) {
                final ci element = this.c[i];
                if (element != null) {
                    n += it.b(3, element);
                }
            }
        }
        if (this.e != null) {
            this.e.booleanValue();
            // A boolean adds it.c of its full tag, 32 for field 4, plus one more for the value.
            n += it.c(32);
            ++n;
        }
        if (this.f != null) {
            this.f.booleanValue();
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
        if (!(o instanceof ch)) {
            return false;
        }
        final ch other = (ch) o;
        if (this.a == null) {
            if (other.a != null) {
                return false;
            }
        } else if (!this.a.equals(other.a)) {
            return false;
        }
        if (!ja.a(this.b, other.b)) {
            return false;
        }
        if (!ja.a(this.c, other.c)) {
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
        // J counts as absent when null or when J.a() returns true; two messages with absent J are
        // equal, otherwise J.equals decides.
        if (this.J == null || this.J.a()) {
            return other.J == null || other.J.a();
        }
        return this.J.equals(other.J);
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // 527 is 17 times 31; the class name and then each field, in equals order, are folded in
        // with a factor of 31, and a null field adds 0.
        final int n = 31 * (31 * (31 * (31 * (31 * (31 * (this.getClass().getName().hashCode() + 527) + ((this.a == null) ? 0 : this.a.hashCode())) + ja.a(this.b)) + ja.a(this.c)) + ((this.e == null) ? 0 : this.e.hashCode())) + ((this.f == null) ? 0 : this.f.hashCode()));
        // J adds to the hash only when present in the same sense as in equals, so equal objects
        // keep equal hashes.
        if (this.J != null && !this.J.a()) {
            hashCode = this.J.hashCode();
        }
        return n + hashCode;
    }
}

/*
 * Defines a message whose boxed scalar fields and three arrays are encoded as numbered, tagged
 * fields, with a null scalar meaning the field is absent. Output takes two matching passes: b()
 * sums the encoded size of every present field, and a(it) writes the same fields with the same
 * numbers in the same order, so the two must change together. a(is) parses by looping over tags.
 * It overwrites scalar fields, appends to repeated arrays, and hands any tag it has no case for to
 * the superclass. equals and hashCode cover every field plus the inherited J, and treat an empty J
 * the same as a missing one.
 */
package com.google.android.gms.d.e;

import java.io.IOException;

/**
 * Extends iw parameterised by itself; J and K are inherited from iw, and only J takes part in
 * equals and hashCode here.
 */
public final class cv extends iw<cv> {
    /**
     * Holds the shared zero-length array that a() creates lazily; it is volatile so a thread that
     * reads it as non-null also sees the finished array.
     */
    private static volatile cv[] L;
    /**
     * Scalar fields are boxed so that null can mean absent. A null field adds nothing in b(), is
     * skipped by a(it), and adds zero in hashCode. a is field 1, carried as an int.
     */
    public Integer a = null;
    /**
     * b_3, c and A are the repeated fields 2, 3 and 29. Null elements are skipped when sizing and
     * writing, and parsing appends to whatever array is already present instead of replacing it.
     */
    public cs[] b_3 = cs.a();
    public cy[] c = cy.a();
    public Long d = null;
    public Long e = null;
    public Long f = null;
    /**
     * g is encoded as field 26 while h is field 7, so the declaration order here does not follow
     * field numbers; size, write and parse all use the numbers.
     */
    public Long g = null;
    public Long h = null;
    public String i = null;
    public String j = null;
    public String k = null;
    public String l = null;
    public Integer m = null;
    public String n = null;
    public String o = null;
    public String p = null;
    public Long q = null;
    public Long r = null;
    public String s = null;
    /**
     * t and z are the boolean fields 20 and 28.
     */
    public Boolean t = null;
    public String u = null;
    public Long v = null;
    public Integer w = null;
    public String x = null;
    public String y = null;
    public Boolean z = null;
    public cq[] A = cq.a();
    public String B = null;
    public Integer C = null;
    /**
     * M, N and O are private and have no accessor in this class, so here they are set only by
     * parsing fields 32, 33 and 38. They still take part in size, output, equals and hashCode.
     */
    private Integer M = null;
    private Integer N = null;
    public String D = null;
    public Long E = null;
    public Long F = null;
    public String G = null;
    private String O = null;
    public Integer H = null;
    public String I = null;
    /**
     * P holds field 44. Unlike every other field, it is sized through ep.c and written through an
     * ep stream rather than through it.
     */
    private cd.b P = null;

    /**
     * Starts with every field at its initializer and clears the inherited J; K is set to -1.
     */
    public cv() {
        this.J = null;
        this.K = -1;
    }

    public static cv[] a() {
        if (L == null) {
            // Double-checked locking on ja.b: the outer check skips the lock once the array
            // exists, and the inner check stops two threads that both saw null from each creating
            // an array.
            synchronized (ja.b) {
                if (L == null) {
                    // A zero-length array has no elements to change, so one instance is returned
                    // to every caller.
                    L = new cv[0];
                }
            }
        }
        return L;
    }

    @Override
    protected final int b() {
        int computeSerializedSize = super.b();
        if (this.a != null) {
            computeSerializedSize += it.b(1, this.a.intValue());
        }
        // A null or empty array adds nothing, and neither does a null element inside one; an array
        // of three with one null element adds two entries.
        if (this.b_3 != null && this.b_3.length > 0) {
            for (int i = 0; i < this.b_3.length; i++) {
                cs entry = this.b_3[i];
                if (entry != null) {
                    computeSerializedSize += it.b(2, entry);
                }
            }
        }
        if (this.c != null && this.c.length > 0) {
            for (int i2 = 0; i2 < this.c.length; i2++) {
                cy value = this.c[i2];
                if (value != null) {
                    computeSerializedSize += it.b(3, value);
                }
            }
        }
        if (this.d != null) {
            // d, e, f and h are the long fields 4 to 7.
            computeSerializedSize += it.c(4, this.d.longValue());
        }
        if (this.e != null) {
            computeSerializedSize += it.c(5, this.e.longValue());
        }
        if (this.f != null) {
            computeSerializedSize += it.c(6, this.f.longValue());
        }
        // h (field 7) is counted here, while g (field 26) comes after y, which keeps the order the
        // same as in a(it).
        if (this.h != null) {
            computeSerializedSize += it.c(7, this.h.longValue());
        }
        if (this.i != null) {
            computeSerializedSize += it.b(8, this.i);
        }
        if (this.j != null) {
            computeSerializedSize += it.b(9, this.j);
        }
        if (this.k != null) {
            computeSerializedSize += it.b(10, this.k);
        }
        if (this.l != null) {
            computeSerializedSize += it.b(11, this.l);
        }
        if (this.m != null) {
            computeSerializedSize += it.b(12, this.m.intValue());
        }
        if (this.n != null) {
            computeSerializedSize += it.b(13, this.n);
        }
        if (this.o != null) {
            computeSerializedSize += it.b(14, this.o);
        }
        if (this.p != null) {
            computeSerializedSize += it.b(16, this.p);
        }
        if (this.q != null) {
            computeSerializedSize += it.c(17, this.q.longValue());
        }
        if (this.r != null) {
            computeSerializedSize += it.c(18, this.r.longValue());
        }
        if (this.s != null) {
            computeSerializedSize += it.b(19, this.s);
        }
        if (this.t != null) {
            // The value does not change the size, since the boolean is always counted as one byte
            // below.
            this.t.booleanValue();
            // Tag size plus one byte for the boolean value.
            computeSerializedSize += it.c(160) + 1;
        }
        if (this.u != null) {
            computeSerializedSize += it.b(21, this.u);
        }
        if (this.v != null) {
            computeSerializedSize += it.c(22, this.v.longValue());
        }
        if (this.w != null) {
            computeSerializedSize += it.b(23, this.w.intValue());
        }
        if (this.x != null) {
            computeSerializedSize += it.b(24, this.x);
        }
        if (this.y != null) {
            computeSerializedSize += it.b(25, this.y);
        }
        if (this.g != null) {
            computeSerializedSize += it.c(26, this.g.longValue());
        }
        // Field 28 has tag 28 * 8 + 0 = 224, and like field 20 its boolean value adds one byte.
        if (this.z != null) {
            this.z.booleanValue();
            computeSerializedSize += it.c(224) + 1;
        }
        // Repeated field 29 follows the same rule as fields 2 and 3: one tagged entry for each
        // non-null element.
        if (this.A != null && this.A.length > 0) {
            for (int i3 = 0; i3 < this.A.length; i3++) {
                cq item = this.A[i3];
                if (item != null) {
                    computeSerializedSize += it.b(29, item);
                }
            }
        }
        if (this.B != null) {
            computeSerializedSize += it.b(30, this.B);
        }
        if (this.C != null) {
            computeSerializedSize += it.b(31, this.C.intValue());
        }
        // Fields 32 and 33 come from the private M and N, and are counted the same way as public
        // int fields.
        if (this.M != null) {
            computeSerializedSize += it.b(32, this.M.intValue());
        }
        if (this.N != null) {
            computeSerializedSize += it.b(33, this.N.intValue());
        }
        if (this.D != null) {
            computeSerializedSize += it.b(34, this.D);
        }
        if (this.E != null) {
            computeSerializedSize += it.c(35, this.E.longValue());
        }
        if (this.F != null) {
            computeSerializedSize += it.c(36, this.F.longValue());
        }
        if (this.G != null) {
            computeSerializedSize += it.b(37, this.G);
        }
        if (this.O != null) {
            computeSerializedSize += it.b(38, this.O);
        }
        if (this.H != null) {
            computeSerializedSize += it.b(39, this.H.intValue());
        }
        // Field 41 follows 39; no field in this class uses number 40.
        if (this.I != null) {
            computeSerializedSize += it.b(41, this.I);
        }
        // P is counted last, through ep.c with field 44, so the total covers the bytes that a(it)
        // writes for it at the end through an ep stream.
        return this.P != null ? computeSerializedSize + ep.c(44, this.P) : computeSerializedSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof cv)) {
            return false;
        }
        cv other = (cv) obj;
        if (this.a == null) {
            if (other.a != null) {
                return false;
            }
        } else if (!this.a.equals(other.a)) {
            return false;
        }
        // The repeated fields b_3, c and A are the only members compared through ja.a instead of a
        // null check plus equals.
        if (!ja.a(this.b_3, other.b_3)) {
            return false;
        }
        if (!ja.a(this.c, other.c)) {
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
        if (this.g == null) {
            if (other.g != null) {
                return false;
            }
        } else if (!this.g.equals(other.g)) {
            return false;
        }
        if (this.h == null) {
            if (other.h != null) {
                return false;
            }
        } else if (!this.h.equals(other.h)) {
            return false;
        }
        if (this.i == null) {
            if (other.i != null) {
                return false;
            }
        } else if (!this.i.equals(other.i)) {
            return false;
        }
        if (this.j == null) {
            if (other.j != null) {
                return false;
            }
        } else if (!this.j.equals(other.j)) {
            return false;
        }
        if (this.k == null) {
            if (other.k != null) {
                return false;
            }
        } else if (!this.k.equals(other.k)) {
            return false;
        }
        if (this.l == null) {
            if (other.l != null) {
                return false;
            }
        } else if (!this.l.equals(other.l)) {
            return false;
        }
        if (this.m == null) {
            if (other.m != null) {
                return false;
            }
        } else if (!this.m.equals(other.m)) {
            return false;
        }
        if (this.n == null) {
            if (other.n != null) {
                return false;
            }
        } else if (!this.n.equals(other.n)) {
            return false;
        }
        if (this.o == null) {
            if (other.o != null) {
                return false;
            }
        } else if (!this.o.equals(other.o)) {
            return false;
        }
        if (this.p == null) {
            if (other.p != null) {
                return false;
            }
        } else if (!this.p.equals(other.p)) {
            return false;
        }
        if (this.q == null) {
            if (other.q != null) {
                return false;
            }
        } else if (!this.q.equals(other.q)) {
            return false;
        }
        if (this.r == null) {
            if (other.r != null) {
                return false;
            }
        } else if (!this.r.equals(other.r)) {
            return false;
        }
        if (this.s == null) {
            if (other.s != null) {
                return false;
            }
        } else if (!this.s.equals(other.s)) {
            return false;
        }
        if (this.t == null) {
            if (other.t != null) {
                return false;
            }
        } else if (!this.t.equals(other.t)) {
            return false;
        }
        if (this.u == null) {
            if (other.u != null) {
                return false;
            }
        } else if (!this.u.equals(other.u)) {
            return false;
        }
        if (this.v == null) {
            if (other.v != null) {
                return false;
            }
        } else if (!this.v.equals(other.v)) {
            return false;
        }
        if (this.w == null) {
            if (other.w != null) {
                return false;
            }
        } else if (!this.w.equals(other.w)) {
            return false;
        }
        if (this.x == null) {
            if (other.x != null) {
                return false;
            }
        } else if (!this.x.equals(other.x)) {
            return false;
        }
        if (this.y == null) {
            if (other.y != null) {
                return false;
            }
        } else if (!this.y.equals(other.y)) {
            return false;
        }
        if (this.z == null) {
            if (other.z != null) {
                return false;
            }
        } else if (!this.z.equals(other.z)) {
            return false;
        }
        if (!ja.a(this.A, other.A)) {
            return false;
        }
        if (this.B == null) {
            if (other.B != null) {
                return false;
            }
        } else if (!this.B.equals(other.B)) {
            return false;
        }
        if (this.C == null) {
            if (other.C != null) {
                return false;
            }
        } else if (!this.C.equals(other.C)) {
            return false;
        }
        if (this.M == null) {
            if (other.M != null) {
                return false;
            }
        } else if (!this.M.equals(other.M)) {
            return false;
        }
        if (this.N == null) {
            if (other.N != null) {
                return false;
            }
        } else if (!this.N.equals(other.N)) {
            return false;
        }
        if (this.D == null) {
            if (other.D != null) {
                return false;
            }
        } else if (!this.D.equals(other.D)) {
            return false;
        }
        if (this.E == null) {
            if (other.E != null) {
                return false;
            }
        } else if (!this.E.equals(other.E)) {
            return false;
        }
        if (this.F == null) {
            if (other.F != null) {
                return false;
            }
        } else if (!this.F.equals(other.F)) {
            return false;
        }
        if (this.G == null) {
            if (other.G != null) {
                return false;
            }
        } else if (!this.G.equals(other.G)) {
            return false;
        }
        if (this.O == null) {
            if (other.O != null) {
                return false;
            }
        } else if (!this.O.equals(other.O)) {
            return false;
        }
        if (this.H == null) {
            if (other.H != null) {
                return false;
            }
        } else if (!this.H.equals(other.H)) {
            return false;
        }
        if (this.I == null) {
            if (other.I != null) {
                return false;
            }
        } else if (!this.I.equals(other.I)) {
            return false;
        }
        if (this.P == null) {
            if (other.P != null) {
                return false;
            }
        } else if (!this.P.equals(other.P)) {
            return false;
        }
        // J counts as empty when it is null or when J.a() returns true. Two empty J values match;
        // otherwise J.equals decides. For example, this.J null and other.J with a() true compare
        // equal, while an empty this.J against a non-empty other.J does not.
        return (this.J == null || this.J.a()) ? other.J == null || other.J.a() : this.J.equals(other.J);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order equals checks them. It seeds with the class-name hash plus
        // 527, then for each field multiplies by 31 and adds that field's hash, using 0 for null
        // and ja.a for arrays. The final sum is multiplied by 31 once more.
        int hashCode = (((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((getClass().getName().hashCode() + 527) * 31) + (this.a == null ? 0 : this.a.hashCode())) * 31) + ja.a(this.b_3)) * 31) + ja.a(this.c)) * 31) + (this.d == null ? 0 : this.d.hashCode())) * 31) + (this.e == null ? 0 : this.e.hashCode())) * 31) + (this.f == null ? 0 : this.f.hashCode())) * 31) + (this.g == null ? 0 : this.g.hashCode())) * 31) + (this.h == null ? 0 : this.h.hashCode())) * 31) + (this.i == null ? 0 : this.i.hashCode())) * 31) + (this.j == null ? 0 : this.j.hashCode())) * 31) + (this.k == null ? 0 : this.k.hashCode())) * 31) + (this.l == null ? 0 : this.l.hashCode())) * 31) + (this.m == null ? 0 : this.m.hashCode())) * 31) + (this.n == null ? 0 : this.n.hashCode())) * 31) + (this.o == null ? 0 : this.o.hashCode())) * 31) + (this.p == null ? 0 : this.p.hashCode())) * 31) + (this.q == null ? 0 : this.q.hashCode())) * 31) + (this.r == null ? 0 : this.r.hashCode())) * 31) + (this.s == null ? 0 : this.s.hashCode())) * 31) + (this.t == null ? 0 : this.t.hashCode())) * 31) + (this.u == null ? 0 : this.u.hashCode())) * 31) + (this.v == null ? 0 : this.v.hashCode())) * 31) + (this.w == null ? 0 : this.w.hashCode())) * 31) + (this.x == null ? 0 : this.x.hashCode())) * 31) + (this.y == null ? 0 : this.y.hashCode())) * 31) + (this.z == null ? 0 : this.z.hashCode())) * 31) + ja.a(this.A)) * 31) + (this.B == null ? 0 : this.B.hashCode())) * 31) + (this.C == null ? 0 : this.C.hashCode())) * 31) + (this.M == null ? 0 : this.M.hashCode())) * 31) + (this.N == null ? 0 : this.N.hashCode())) * 31) + (this.D == null ? 0 : this.D.hashCode())) * 31) + (this.E == null ? 0 : this.E.hashCode())) * 31) + (this.F == null ? 0 : this.F.hashCode())) * 31) + (this.G == null ? 0 : this.G.hashCode())) * 31) + (this.O == null ? 0 : this.O.hashCode())) * 31) + (this.H == null ? 0 : this.H.hashCode())) * 31) + (this.I == null ? 0 : this.I.hashCode())) * 31) + (this.P == null ? 0 : this.P.hashCode())) * 31;
        // J's hash is added only when equals would treat J as non-empty, so two objects that are
        // equal under equals give the same hash.
        return (this.J == null || this.J.a()) ? hashCode : hashCode + this.J.hashCode();
    }

    @Override
    public final void a(it output) throws ep.c, iu {
        if (this.a != null) {
            output.a(1, this.a.intValue());
        }
        // Each non-null element becomes its own field-2 entry; null elements and an empty array
        // write nothing.
        if (this.b_3 != null && this.b_3.length > 0) {
            for (int i = 0; i < this.b_3.length; i++) {
                cs entry = this.b_3[i];
                if (entry != null) {
                    output.a(2, entry);
                }
            }
        }
        if (this.c != null && this.c.length > 0) {
            for (int i2 = 0; i2 < this.c.length; i2++) {
                cy value = this.c[i2];
                if (value != null) {
                    output.a(3, value);
                }
            }
        }
        if (this.d != null) {
            output.b(4, this.d.longValue());
        }
        if (this.e != null) {
            output.b(5, this.e.longValue());
        }
        if (this.f != null) {
            output.b(6, this.f.longValue());
        }
        // h is written as field 7 here, and g waits until after y as field 26, matching the order
        // in b().
        if (this.h != null) {
            output.b(7, this.h.longValue());
        }
        if (this.i != null) {
            output.a(8, this.i);
        }
        if (this.j != null) {
            output.a(9, this.j);
        }
        if (this.k != null) {
            output.a(10, this.k);
        }
        if (this.l != null) {
            output.a(11, this.l);
        }
        if (this.m != null) {
            output.a(12, this.m.intValue());
        }
        if (this.n != null) {
            output.a(13, this.n);
        }
        if (this.o != null) {
            output.a(14, this.o);
        }
        if (this.p != null) {
            output.a(16, this.p);
        }
        if (this.q != null) {
            output.b(17, this.q.longValue());
        }
        if (this.r != null) {
            output.b(18, this.r.longValue());
        }
        if (this.s != null) {
            output.a(19, this.s);
        }
        // Booleans go through output.a with the field number; b() sizes this same field by its
        // full tag 160.
        if (this.t != null) {
            output.a(20, this.t.booleanValue());
        }
        if (this.u != null) {
            output.a(21, this.u);
        }
        if (this.v != null) {
            output.b(22, this.v.longValue());
        }
        if (this.w != null) {
            output.a(23, this.w.intValue());
        }
        if (this.x != null) {
            output.a(24, this.x);
        }
        if (this.y != null) {
            output.a(25, this.y);
        }
        if (this.g != null) {
            output.b(26, this.g.longValue());
        }
        if (this.z != null) {
            output.a(28, this.z.booleanValue());
        }
        if (this.A != null && this.A.length > 0) {
            for (int i3 = 0; i3 < this.A.length; i3++) {
                cq item = this.A[i3];
                if (item != null) {
                    output.a(29, item);
                }
            }
        }
        if (this.B != null) {
            output.a(30, this.B);
        }
        if (this.C != null) {
            output.a(31, this.C.intValue());
        }
        if (this.M != null) {
            output.a(32, this.M.intValue());
        }
        if (this.N != null) {
            output.a(33, this.N.intValue());
        }
        if (this.D != null) {
            output.a(34, this.D);
        }
        if (this.E != null) {
            output.b(35, this.E.longValue());
        }
        if (this.F != null) {
            output.b(36, this.F.longValue());
        }
        if (this.G != null) {
            output.a(37, this.G);
        }
        if (this.O != null) {
            output.a(38, this.O);
        }
        if (this.H != null) {
            output.a(39, this.H.intValue());
        }
        if (this.I != null) {
            output.a(41, this.I);
        }
        // The extension goes through output.b, an ep stream over the same buffer, rather than
        // through output's own methods.
        if (this.P != null) {
            cd.b extension = this.P;
            // Sync the lite output stream with the buffer position before writing the extension message.
            if (output.b == null) {
                // On first use, the stream is created over the buffer and the current position is
                // recorded as already passed to it.
                output.b = ep.a(output.a);
                output.c = output.a.position();
            } else if (output.c != output.a.position()) {
                output.b.b(output.a.array(), output.c, output.a.position() - output.c);
                output.c = output.a.position();
            }
            ep stream = output.b;
            stream.a(44, extension);
            stream.h();
            // After the stream's h() call, c is set to the buffer position, so a later sync passes
            // on only bytes written after this point.
            output.c = output.a.position();
        }
        // Runs after every field of this class, including field 44, has been written.
        super.a(output);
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
                    continue;
                case 18: {
                    // jf.a gives how many field-2 entries to read now. The new array keeps the
                    // existing entries and appends that many. For example, two existing entries
                    // and a count of 3 give length 5: indices 2 and 3 are read in the loop and
                    // index 4 after it.
                    int arrayLength = jf.a(input, 18);
                    int i;
                    if (this.b_3 == null) {
                        i = 0;
                    } else {
                        i = this.b_3.length;
                    }
                    cs[] newEntries = new cs[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.b_3, 0, newEntries, 0, i);
                    }
                    while (i < newEntries.length - 1) {
                        newEntries[i] = new cs();
                        input.a(newEntries[i]);
                        // Reads and discards a tag between entries but not after the last one,
                        // leaving the outer loop's input.a() to read the tag that follows the run.
                        input.a();
                        i++;
                    }
                    newEntries[i] = new cs();
                    input.a(newEntries[i]);
                    // The array is replaced only after all new entries are read, so a failed read
                    // leaves the previous array in place.
                    this.b_3 = newEntries;
                    continue;
                }
                case 26: {
                    // Same append pattern as tag 18, for field 3 (3 * 8 + 2 = 26) into c.
                    int arrayLength = jf.a(input, 26);
                    int i;
                    if (this.c == null) {
                        i = 0;
                    } else {
                        i = this.c.length;
                    }
                    cy[] newValues = new cy[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.c, 0, newValues, 0, i);
                    }
                    while (i < newValues.length - 1) {
                        newValues[i] = new cy();
                        input.a(newValues[i]);
                        input.a();
                        i++;
                    }
                    newValues[i] = new cy();
                    input.a(newValues[i]);
                    this.c = newValues;
                    continue;
                }
                case 32:
                    this.d = Long.valueOf(input.e());
                    continue;
                case 40:
                    this.e = Long.valueOf(input.e());
                    continue;
                case 48:
                    this.f = Long.valueOf(input.e());
                    continue;
                case 56:
                    // Tag 56 is field 7, which fills h; g is filled from field 26 further down.
                    this.h = Long.valueOf(input.e());
                    continue;
                case 66:
                    this.i = input.c();
                    continue;
                case 74:
                    this.j = input.c();
                    continue;
                case 82:
                    this.k = input.c();
                    continue;
                case 90:
                    this.l = input.c();
                    continue;
                case 96:
                    this.m = Integer.valueOf(input.d());
                    continue;
                case 106:
                    this.n = input.c();
                    continue;
                case 114:
                    this.o = input.c();
                    continue;
                // 130 is field 16. Field 15 has no case, so its tag reaches the default branch
                // like any other number handled nowhere here.
                case 130:
                    this.p = input.c();
                    continue;
                case 136:
                    this.q = Long.valueOf(input.e());
                    continue;
                case 144:
                    this.r = Long.valueOf(input.e());
                    continue;
                case 154:
                    this.s = input.c();
                    continue;
                case 160:
                    // Tag 160 is field 20 as a varint, read as a boolean.
                    this.t = Boolean.valueOf(input.b());
                    continue;
                case 170:
                    this.u = input.c();
                    continue;
                case 176:
                    this.v = Long.valueOf(input.e());
                    continue;
                case 184:
                    this.w = Integer.valueOf(input.d());
                    continue;
                case 194:
                    this.x = input.c();
                    continue;
                case 202:
                    this.y = input.c();
                    continue;
                // 208 is field 26 as a varint, and it fills g.
                case 208:
                    this.g = Long.valueOf(input.e());
                    continue;
                case 224:
                    this.z = Boolean.valueOf(input.b());
                    continue;
                case 234: {
                    // Same append pattern as tag 18, for field 29 (29 * 8 + 2 = 234) into A.
                    int arrayLength = jf.a(input, 234);
                    int i;
                    if (this.A == null) {
                        i = 0;
                    } else {
                        i = this.A.length;
                    }
                    cq[] newItems = new cq[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.A, 0, newItems, 0, i);
                    }
                    while (i < newItems.length - 1) {
                        newItems[i] = new cq();
                        input.a(newItems[i]);
                        input.a();
                        i++;
                    }
                    newItems[i] = new cq();
                    input.a(newItems[i]);
                    this.A = newItems;
                    continue;
                }
                case 242:
                    this.B = input.c();
                    continue;
                case 248:
                    this.C = Integer.valueOf(input.d());
                    continue;
                case 256:
                    // Private M, N and O are filled only here in this class, from fields 32, 33
                    // and 38.
                    this.M = Integer.valueOf(input.d());
                    continue;
                case 264:
                    this.N = Integer.valueOf(input.d());
                    continue;
                case 274:
                    this.D = input.c();
                    continue;
                case 280:
                    this.E = Long.valueOf(input.e());
                    continue;
                case 288:
                    this.F = Long.valueOf(input.e());
                    continue;
                case 298:
                    this.G = input.c();
                    continue;
                case 306:
                    this.O = input.c();
                    continue;
                case 312:
                    this.H = Integer.valueOf(input.d());
                    continue;
                case 330:
                    this.I = input.c();
                    continue;
                case 354:
                    // Field 44 arrives as tag 354 (44 * 8 + 2). input.a reads it using what
                    // cd.b.a() returns, replacing any earlier P.
                    this.P = input.a(cd.b.a());
                    continue;
                default:
                    // Tags with no case, including those for the unused numbers 15, 27, 40, 42 and
                    // 43, go to the superclass. The break returns to the loop to read the next
                    // tag; a false result ends parsing with the fields read so far.
                    if (super.a(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}

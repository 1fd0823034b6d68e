/*
 * Holds a top-level message: a long, a string, a private int, three repeated lists of cp, cn and
 * ch entries, and a private string, as fields 1 to 7. Parsing appends nested entries to the lists,
 * reading each one through input.a into a fresh object. Writing emits the fields in number order
 * with the base data last, and b() sums the same per-field sizes so it matches what writing
 * produces. Equality compares the lists element by element through ja.a and includes the unknown
 * data in J.
 */
package com.google.android.gms.d.e;

import java.io.IOException;

public final class co extends iw<co> {
    public Long a = null;
    public String b = null;
    /**
     * Private, like g, so only parsing, writing, equals and hashCode in this class read or set it.
     */
    private Integer f = null;
    /**
     * The repeated fields start as whatever each type's a() returns; for cp and cn that is one
     * shared empty array.
     */
    public cp[] c = cp.a();
    public cn[] d = cn.a();
    public ch[] e = ch.a();
    private String g = null;

    public co() {
        this.J = null;
        this.K = -1;
    }

    @Override
    public final jc a(is input) throws IOException {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.a = Long.valueOf(input.e());
                    break;
                case 18:
                    this.b = input.c();
                    break;
                case 24:
                    this.f = Integer.valueOf(input.d());
                    break;
                // Braces give each repeated case its own count and length locals. With 1 cp held
                // and jf.a reporting 2 more, the new array has 3 slots and the old entry is copied
                // to slot 0.
                case 34: {
                    int count = jf.a(input, 34);
                    int length = this.c == null ? 0 : this.c.length;
                    cp[] cpArr = new cp[(count + length)];
                    if (length != 0) {
                        System.arraycopy(this.c, 0, cpArr, 0, length);
                    }
                    // Each entry but the last is a new cp filled by input.a, after which the tag
                    // before the next entry is consumed; the last is read without that step so the
                    // outer loop sees the following tag.
                    while (length < cpArr.length - 1) {
                        cpArr[length] = new cp();
                        input.a(cpArr[length]);
                        input.a();
                        length++;
                    }
                    cpArr[length] = new cp();
                    input.a(cpArr[length]);
                    this.c = cpArr;
                    break;
                }
                // Same append pattern for field 5 with cn entries.
                case 42: {
                    int count = jf.a(input, 42);
                    int length = this.d == null ? 0 : this.d.length;
                    cn[] cnArr = new cn[(count + length)];
                    if (length != 0) {
                        System.arraycopy(this.d, 0, cnArr, 0, length);
                    }
                    while (length < cnArr.length - 1) {
                        cnArr[length] = new cn();
                        input.a(cnArr[length]);
                        input.a();
                        length++;
                    }
                    cnArr[length] = new cn();
                    input.a(cnArr[length]);
                    this.d = cnArr;
                    break;
                }
                // And for field 6 with ch entries.
                case 50: {
                    int count = jf.a(input, 50);
                    int length = this.e == null ? 0 : this.e.length;
                    ch[] chArr = new ch[(count + length)];
                    if (length != 0) {
                        System.arraycopy(this.e, 0, chArr, 0, length);
                    }
                    while (length < chArr.length - 1) {
                        chArr[length] = new ch();
                        input.a(chArr[length]);
                        input.a();
                        length++;
                    }
                    chArr[length] = new ch();
                    input.a(chArr[length]);
                    this.e = chArr;
                    break;
                }
                case 58:
                    this.g = input.c();
                    break;
                // Unhandled tags go to the base class; a false result ends parsing early with the
                // message as filled so far.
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
            output.b(1, this.a.longValue());
        }
        if (this.b != null) {
            output.a(2, this.b);
        }
        if (this.f != null) {
            output.a(3, this.f.intValue());
        }
        // Null entries are skipped, and the size loops below skip the same ones, so b() and the
        // written bytes agree.
        if (this.c != null && this.c.length > 0) {
            for (cp item : this.c) {
                if (item != null) {
                    output.a(4, item);
                }
            }
        }
        if (this.d != null && this.d.length > 0) {
            for (cn item2 : this.d) {
                if (item2 != null) {
                    output.a(5, item2);
                }
            }
        }
        if (this.e != null && this.e.length > 0) {
            for (ch item3 : this.e) {
                if (item3 != null) {
                    output.a(6, item3);
                }
            }
        }
        if (this.g != null) {
            output.a(7, this.g);
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if (this.a != null) {
            // The long of field 1 is sized by it.c, the counterpart of output.b used when writing
            // it.
            size += it.c(1, this.a.longValue());
        }
        if (this.b != null) {
            size += it.b(2, this.b);
        }
        if (this.f != null) {
            size += it.b(3, this.f.intValue());
        }
        if (this.c != null && this.c.length > 0) {
            for (cp item : this.c) {
                if (item != null) {
                    size += it.b(4, item);
                }
            }
        }
        if (this.d != null && this.d.length > 0) {
            for (cn item2 : this.d) {
                if (item2 != null) {
                    size += it.b(5, item2);
                }
            }
        }
        if (this.e != null && this.e.length > 0) {
            for (ch item3 : this.e) {
                if (item3 != null) {
                    size += it.b(6, item3);
                }
            }
        }
        return this.g != null ? size + it.b(7, this.g) : size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof co)) {
            return false;
        }
        co other = (co) obj;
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
        if (this.f == null) {
            if (other.f != null) {
                return false;
            }
        } else if (!this.f.equals(other.f)) {
            return false;
        }
        // ja.a compares each repeated list as a whole; any mismatch in c, d or e ends the check.
        if (!ja.a(this.c, other.c) || !ja.a(this.d, other.d) || !ja.a(this.e, other.e)) {
            return false;
        }
        if (this.g == null) {
            if (other.g != null) {
                return false;
            }
        } else if (!this.g.equals(other.g)) {
            return false;
        }
        // A null J and one whose a() is true count as the same; otherwise J must equal the other's
        // J.
        return (this.J == null || this.J.a()) ? other.J == null || other.J.a() : this.J.equals(other.J);
    }

    @Override
    public final int hashCode() {
        // Each field, including the three list hashes from ja.a, is folded in with a factor of 31
        // after a seed of 527 plus the class name's hash.
        return ((((((((getClass().getName().hashCode() + 527) * 31 + (this.a == null ? 0 : this.a.hashCode())) * 31
                + (this.b == null ? 0 : this.b.hashCode())) * 31 + (this.f == null ? 0 : this.f.hashCode())) * 31
                + ja.a(this.c)) * 31 + ja.a(this.d)) * 31 + ja.a(this.e)) * 31
                + (this.g == null ? 0 : this.g.hashCode())) * 31 + ((this.J == null || this.J.a()) ? 0 : this.J.hashCode());
    }
}

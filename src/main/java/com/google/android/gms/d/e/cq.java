/*
 * Holds an integer, two nested cw messages and a boolean as fields 1 to 4 of a tagged message.
 * Parsing fills the nested messages in place, writing and b() walk the fields in the same order,
 * and a() supplies one shared empty cq array.
 */
package com.google.android.gms.d.e;

import java.io.IOException;

public final class cq extends iw<cq> {
    /**
     * Volatile so a() can test it without the lock before falling back to the locked second check.
     */
    private static volatile cq[] e;
    public Integer a = null;
    public cw b = null;
    public cw c = null;
    public Boolean d = null;

    public cq() {
        this.J = null;
        this.K = -1;
    }

    /**
     * Double-checked initialization under ja.b: only the first caller creates the empty array, and
     * every later one gets the same instance.
     */
    public static cq[] a() {
        if (e == null) {
            synchronized (ja.b) {
                if (e == null) {
                    e = new cq[0];
                }
            }
        }
        return e;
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
                case 18:
                    // A nested message is created only the first time it is seen; a repeated field
                    // 2 in the stream is read into the same cw object instead of replacing it.
                    if (this.b == null) {
                        this.b = new cw();
                    }
                    input.a(this.b);
                    break;
                case 26:
                    if (this.c == null) {
                        this.c = new cw();
                    }
                    input.a(this.c);
                    break;
                case 32:
                    this.d = Boolean.valueOf(input.b());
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
            output.a(2, this.b);
        }
        if (this.c != null) {
            output.a(3, this.c);
        }
        if (this.d != null) {
            output.a(4, this.d.booleanValue());
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if (this.a != null) {
            size += it.b(1, this.a.intValue());
        }
        if (this.b != null) {
            size += it.b(2, this.b);
        }
        if (this.c != null) {
            size += it.b(3, this.c);
        }
        // With no boolean, the size is complete; otherwise tag 32 (field 4) costs its own size
        // plus one value byte.
        if (this.d == null) {
            return size;
        }
        int fieldSize = it.c(32) + 1;
        this.d.booleanValue();
        return size + fieldSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof cq)) {
            return false;
        }
        cq other = (cq) obj;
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
        // A null J and one whose a() is true count as equal; otherwise J must equal the other's J.
        return (this.J == null || this.J.a()) ? other.J == null || other.J.a() : this.J.equals(other.J);
    }

    @Override
    public final int hashCode() {
        // 527 plus the class name's hash seeds the value; each field is then folded in with a
        // factor of 31, with nulls as 0.
        int hash = (getClass().getName().hashCode() + 527) * 31 + (this.a == null ? 0 : this.a.hashCode());
        hash = hash * 31 + (this.b == null ? 0 : this.b.hashCode());
        return ((hash * 31 + (this.c == null ? 0 : this.c.hashCode())) * 31 + (this.d == null ? 0 : this.d.hashCode())) * 31
                + ((this.J == null || this.J.a()) ? 0 : this.J.hashCode());
    }
}

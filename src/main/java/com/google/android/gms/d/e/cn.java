/*
 * Holds a string, two booleans and an integer as fields 1 to 4 of a tagged message, with parsing,
 * writing, sizing and equality kept in the same field order. Instances fill the repeated field d
 * of co, and a() hands out one shared empty array as that field's default.
 */
package com.google.android.gms.d.e;

import java.io.IOException;

public final class cn extends iw<cn> {
    /**
     * Lazily created empty array, volatile so the second check in a() sees a value published by
     * another thread.
     */
    private static volatile cn[] e;
    public String a = null;
    public Boolean b = null;
    public Boolean c = null;
    public Integer d = null;

    public cn() {
        this.J = null;
        this.K = -1;
    }

    /**
     * Double-checked under the lock ja.b, so at most one empty array is created and every caller
     * gets the same instance.
     */
    public static cn[] a() {
        if (e == null) {
            synchronized (ja.b) {
                if (e == null) {
                    e = new cn[0];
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
                case 10:
                    this.a = input.c();
                    break;
                case 16:
                    this.b = Boolean.valueOf(input.b());
                    break;
                case 24:
                    this.c = Boolean.valueOf(input.b());
                    break;
                case 32:
                    this.d = Integer.valueOf(input.d());
                    break;
                // Unhandled tags go to the base class; a false result ends parsing early.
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
            output.a(2, this.b.booleanValue());
        }
        if (this.c != null) {
            output.a(3, this.c.booleanValue());
        }
        if (this.d != null) {
            output.a(4, this.d.intValue());
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if (this.a != null) {
            size += it.b(1, this.a);
        }
        if (this.b != null) {
            // Tag 16 is field 2 as a varint; its size plus one value byte gives the boolean's
            // cost, and tag 24 below does the same for field 3.
            int fieldSize = it.c(16) + 1;
            this.b.booleanValue();
            size += fieldSize;
        }
        if (this.c != null) {
            int fieldSize2 = it.c(24) + 1;
            this.c.booleanValue();
            size += fieldSize2;
        }
        // The int of field 4 is sized with its field number, matching output.a(4, int) above.
        return this.d != null ? size + it.b(4, this.d.intValue()) : size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof cn)) {
            return false;
        }
        cn other = (cn) obj;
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
        // Unknown data in J takes part in equality only when it is present and a() is false; null
        // and empty match each other.
        return (this.J == null || this.J.a()) ? other.J == null || other.J.a() : this.J.equals(other.J);
    }

    @Override
    public final int hashCode() {
        // Starts from the class name's hash plus 527 (17 * 31) and folds each field in with a
        // factor of 31, with null fields adding 0.
        return (((((getClass().getName().hashCode() + 527) * 31 + (this.a == null ? 0 : this.a.hashCode())) * 31
                + (this.b == null ? 0 : this.b.hashCode())) * 31 + (this.c == null ? 0 : this.c.hashCode())) * 31
                + (this.d == null ? 0 : this.d.hashCode())) * 31 + ((this.J == null || this.J.a()) ? 0 : this.J.hashCode());
    }
}

/*
 * Holds a message with an integer limited to 0 through 6, a string, a boolean and a repeated
 * string list as fields 1 to 4, and moves it to and from a tagged stream. Parsing runs until tag 0
 * or a tag the base class rejects. Writing emits the fields in number order, then the base-class
 * data, and b() must match exactly the bytes that writing produces. equals and hashCode cover
 * every field plus the unknown data in J.
 */
package com.google.android.gms.d.e;

import java.io.IOException;

public final class cm extends iw<cm> {
    public Integer a = null;
    public String b = null;
    public Boolean c = null;
    /**
     * Starts as the shared array jf.c rather than null; parsing copies into a new array instead of
     * writing into it.
     */
    public String[] d = jf.c;

    public cm() {
        this.J = null;
        this.K = -1;
    }

    /**
     * Each tag is the field number times 8 plus a wire type, so 8, 18, 24 and 34 are fields 1 to
     * 4; for example 34 is 4 * 8 + 2.
     */
    private final cm b(is input) throws IOException {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    int position = input.i();
                    try {
                        // Only 0 through 6 pass the check below; a decoded 7, for example, throws
                        // and lands in the catch.
                        int matchType = input.d();
                        if (matchType < 0 || matchType > 6) {
                            throw new IllegalArgumentException(new StringBuilder(41).append(matchType).append(" is not a valid enum MatchType").toString());
                        }
                        this.a = Integer.valueOf(matchType);
                    } catch (IllegalArgumentException e) {
                        // An out-of-range value is rewound and kept as an unknown field
                        input.e(position);
                        a(input, tag);
                    }
                    break;
                case 18:
                    this.b = input.c();
                    break;
                case 24:
                    this.c = Boolean.valueOf(input.b());
                    break;
                case 34:
                    // New entries are appended to any list already read: with 2 held and jf.a
                    // reporting 3, the array grows to 5 and the old two are copied first.
                    int count = jf.a(input, 34);
                    int length = this.d == null ? 0 : this.d.length;
                    String[] strArr = new String[(count + length)];
                    if (length != 0) {
                        System.arraycopy(this.d, 0, strArr, 0, length);
                    }
                    // Every entry but the last is followed by reading the next tag, which comes
                    // before the following entry; the last entry is read alone so the outer loop
                    // reads the tag after the run.
                    while (length < strArr.length - 1) {
                        strArr[length] = input.c();
                        input.a();
                        length++;
                    }
                    strArr[length] = input.c();
                    this.d = strArr;
                    break;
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
    public final jc a(is input) throws IOException {
        return b(input);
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
            output.a(3, this.c.booleanValue());
        }
        if (this.d != null && this.d.length > 0) {
            for (String str : this.d) {
                if (str != null) {
                    output.a(4, str);
                }
            }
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
            // A boolean costs the size of tag 24 plus one byte for the value.
            int fieldSize = it.c(24) + 1;
            this.c.booleanValue();
            size += fieldSize;
        }
        if (this.d == null || this.d.length <= 0) {
            return size;
        }
        int dataSize = 0;
        int count = 0;
        for (String str : this.d) {
            if (str != null) {
                count++;
                dataSize += it.a(str);
            }
        }
        // Each non-null string of field 4 adds one byte for its tag, since 34 fits in one byte, on
        // top of its encoded size; null entries are skipped here as they are in writing.
        return size + dataSize + (count * 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof cm)) {
            return false;
        }
        cm other = (cm) obj;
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
        if (!ja.a(this.d, other.d)) {
            return false;
        }
        return (this.J == null || this.J.a()) ? other.J == null || other.J.a() : this.J.equals(other.J);
    }

    @Override
    public final int hashCode() {
        return (((((getClass().getName().hashCode() + 527) * 31 + (this.a == null ? 0 : this.a.intValue())) * 31
                + (this.b == null ? 0 : this.b.hashCode())) * 31 + (this.c == null ? 0 : this.c.hashCode())) * 31
                + ja.a(this.d)) * 31 + ((this.J == null || this.J.a()) ? 0 : this.J.hashCode());
    }
}

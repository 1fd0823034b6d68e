/*
 * Holds an optional Integer a (field 1) and a repeated long array b (field 2), with parsing,
 * writing, size, equals and hashCode on the same tag scheme as cw. Parsing accepts field 2
 * unpacked (tag 16) or packed (tag 18) and appends to values already present. The static a() hands
 * out one shared empty cx[], used as the default for cw.d.
 */
package com.google.android.gms.d.e;

import java.io.IOException;

public final class cx extends iw<cx> {
    /**
     * Set once, lazily; volatile so the unlocked read in a() sees a fully built array.
     */
    private static volatile cx[] c;
    public Integer a = null;
    public long[] b = jf.b;

    /**
     * Double-checked locking on ja.b: the outer check skips the lock after the first call, and the
     * inner check stops two threads from each creating an array, so every caller gets the same
     * zero-length instance.
     */
    public static cx[] a() {
        if (c == null) {
            synchronized (ja.b) {
                if (c == null) {
                    c = new cx[0];
                }
            }
        }
        return c;
    }

    public cx() {
        this.J = null;
        this.K = -1;
    }

    /**
     * Loops until tag 0 or a tag the superclass refuses. A repeated tag 8 overwrites a, while
     * longs keep accumulating in b across tags and calls.
     */
    @Override
    public final jc a(is inputByteBufferNano) throws IOException {
        while (true) {
            int tag = inputByteBufferNano.a();
            int limit;
            int offset;
            int length;
            long[] newArray;
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.a = Integer.valueOf(inputByteBufferNano.d());
                    continue;
                case 16:
                    // Unpacked run: b grows by the count from jf.a, and a tag is read and dropped
                    // after each value but the last.
                    offset = jf.a(inputByteBufferNano, 16);
                    length = this.b == null ? 0 : this.b.length;
                    newArray = new long[(offset + length)];
                    if (length != 0) {
                        System.arraycopy(this.b, 0, newArray, 0, length);
                    }
                    while (length < newArray.length - 1) {
                        newArray[length] = inputByteBufferNano.e();
                        inputByteBufferNano.a();
                        length++;
                    }
                    newArray[length] = inputByteBufferNano.e();
                    this.b = newArray;
                    continue;
                case 18:
                    // packed field: count the values first, then rewind and read them
                    limit = inputByteBufferNano.c(inputByteBufferNano.d());
                    offset = inputByteBufferNano.i();
                    length = 0;
                    while (inputByteBufferNano.h() > 0) {
                        inputByteBufferNano.e();
                        length++;
                    }
                    inputByteBufferNano.e(offset);
                    // Old values stay in front. E.g. 1 existing value plus 2 packed values gives 3
                    // slots, with the new values at 1 and 2.
                    offset = this.b == null ? 0 : this.b.length;
                    newArray = new long[(length + offset)];
                    if (offset != 0) {
                        System.arraycopy(this.b, 0, newArray, 0, offset);
                    }
                    while (offset < newArray.length) {
                        newArray[offset] = inputByteBufferNano.e();
                        offset++;
                    }
                    this.b = newArray;
                    inputByteBufferNano.d(limit);
                    continue;
                default:
                    if (super.a(inputByteBufferNano, tag)) {
                        continue;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * a is written only when set, and each long in b goes out under its own field-2 tag through
     * output.b, so output is unpacked even if the input was packed.
     */
    @Override
    public final void a(it output) throws ep.c, iu {
        if (this.a != null) {
            output.a(1, this.a.intValue());
        }
        if (this.b != null && this.b.length > 0) {
            for (long value : this.b) {
                output.b(2, value);
            }
        }
        super.a(output);
    }

    /**
     * Mirrors a(it): it.b(1, a) for the integer, and for b the sum of it.a per value plus one per
     * value for the one-byte tag 16.
     */
    @Override
    protected final int b() {
        int size = super.b();
        if (this.a != null) {
            size += it.b(1, this.a.intValue());
        }
        if (this.b == null || this.b.length <= 0) {
            return size;
        }
        int dataSize = 0;
        for (long element : this.b) {
            dataSize += it.a(element);
        }
        return (size + dataSize) + this.b.length;
    }

    /**
     * A null a equals only a null a. J is absent when null or when J.a() is true, matching
     * hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof cx)) {
            return false;
        }
        cx other = (cx) o;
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
        if (this.J == null || this.J.a()) {
            return other.J == null || other.J.a();
        } else {
            return this.J.equals(other.J);
        }
    }

    @Override
    public final int hashCode() {
        return ((((((getClass().getName().hashCode() + 527) * 31) + (this.a == null ? 0 : this.a.hashCode())) * 31) + ja.a(this.b)) * 31) + ((this.J == null || this.J.a()) ? 0 : this.J.hashCode());
    }
}

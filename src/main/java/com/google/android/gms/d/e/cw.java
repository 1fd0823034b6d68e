/*
 * Holds four repeated fields, two long arrays (a, b) and two arrays of nested messages (c of cr, d
 * of cx), and moves them between a tagged stream and memory. Reading loops over tags, where each
 * tag is the field number times eight plus a wire type, and appends values to the matching array.
 * Writing emits every element under its field number, and b() computes the size the writer will
 * produce, so the two must change together. Tags not handled here go to the superclass, and equals
 * and hashCode cover all four arrays plus the inherited J.
 */
package com.google.android.gms.d.e;

import java.io.IOException;

public final class cw extends iw<cw> {
    /**
     * Both long arrays start as jf.b and are never grown in place: each parse builds a new array,
     * copies the old values and assigns it.
     */
    public long[] b = jf.b;
    /**
     * Starts as the single empty array shared by every caller of cx.a(), which is why parsing
     * copies into a new array instead of writing into it.
     */
    public cx[] d = cx.a();
    public cr[] c = cr.a();
    public long[] a = jf.b;

    public cw() {
        this.J = null;
        this.K = -1;
    }

    /**
     * Parses until the tag is 0 or the superclass declines a tag, then returns this. Repeated
     * values are appended to what the arrays already hold, so parsing twice into one object
     * concatenates rather than replaces.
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
                    // Unpacked field 1 (tag 8 = 1·8+0): the array is widened by the count jf.a
                    // returns, and the next tag is read and dropped after every value but the
                    // last. E.g. with 2 old values and a count of 3, the new array has 5 slots,
                    // slots 2 and 3 each take a value then a skipped tag, and slot 4 takes the
                    // last value.
                    offset = jf.a(inputByteBufferNano, 8);
                    length = this.a == null ? 0 : this.a.length;
                    newArray = new long[(offset + length)];
                    if (length != 0) {
                        System.arraycopy(this.a, 0, newArray, 0, length);
                    }
                    while (length < newArray.length - 1) {
                        newArray[length] = inputByteBufferNano.e();
                        inputByteBufferNano.a();
                        length++;
                    }
                    newArray[length] = inputByteBufferNano.e();
                    this.a = newArray;
                    break;
                case 10:
                    // packed field: count the values first, then rewind and read them
                    limit = inputByteBufferNano.c(inputByteBufferNano.d());
                    // Tag 10 is field 1 with wire type 2, the packed form of the same values. The
                    // position from i() is handed to e(offset) so the second pass reads what the
                    // counting pass stepped over, and limit goes back to d(limit) once reading
                    // ends.
                    offset = inputByteBufferNano.i();
                    length = 0;
                    while (inputByteBufferNano.h() > 0) {
                        inputByteBufferNano.e();
                        length++;
                    }
                    inputByteBufferNano.e(offset);
                    // offset now holds the old length, so new values land after the existing ones.
                    // E.g. 2 old values and 3 packed give 5 slots: old in 0–1, new in 2–4.
                    offset = this.a == null ? 0 : this.a.length;
                    newArray = new long[(length + offset)];
                    if (offset != 0) {
                        System.arraycopy(this.a, 0, newArray, 0, offset);
                    }
                    while (offset < newArray.length) {
                        newArray[offset] = inputByteBufferNano.e();
                        offset++;
                    }
                    this.a = newArray;
                    inputByteBufferNano.d(limit);
                    break;
                case 16:
                    // Field 2 (tag 16) repeats field 1's unpacked logic for array b, and tag 18
                    // below is its packed form.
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
                    break;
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
                    break;
                case 26:
                    // Field 3 (tag 26 = 3·8+2): each new slot gets a fresh cr filled by a(cr) from
                    // the stream, appended after the existing c entries.
                    offset = jf.a(inputByteBufferNano, 26);
                    length = this.c == null ? 0 : this.c.length;
                    cr[] newArray2 = new cr[(offset + length)];
                    if (length != 0) {
                        System.arraycopy(this.c, 0, newArray2, 0, length);
                    }
                    while (length < newArray2.length - 1) {
                        newArray2[length] = new cr();
                        inputByteBufferNano.a(newArray2[length]);
                        inputByteBufferNano.a();
                        length++;
                    }
                    newArray2[length] = new cr();
                    inputByteBufferNano.a(newArray2[length]);
                    this.c = newArray2;
                    break;
                case 34:
                    // Field 4 (tag 34 = 4·8+2) does the same for cx messages into d.
                    offset = jf.a(inputByteBufferNano, 34);
                    length = this.d == null ? 0 : this.d.length;
                    cx[] newArray3 = new cx[(offset + length)];
                    if (length != 0) {
                        System.arraycopy(this.d, 0, newArray3, 0, length);
                    }
                    while (length < newArray3.length - 1) {
                        newArray3[length] = new cx();
                        inputByteBufferNano.a(newArray3[length]);
                        inputByteBufferNano.a();
                        length++;
                    }
                    newArray3[length] = new cx();
                    inputByteBufferNano.a(newArray3[length]);
                    this.d = newArray3;
                    break;
                default:
                    // If the superclass returns false for an unknown tag, parsing stops and
                    // returns the object as read so far.
                    if (super.a(inputByteBufferNano, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    /**
     * Writes fields 1 and 2 one value per tag, even though parsing also accepts the packed tags 10
     * and 18. Null entries in c and d are skipped, null or empty arrays write nothing, and
     * inherited data is written last.
     */
    @Override
    public final void a(it output) throws ep.c, iu {
        int i;
        if (!(this.a == null || this.a.length <= 0)) {
            for (i = 0; i < this.a.length; i++) {
                output.a(1, this.a[i]);
            }
        }
        if (!(this.b == null || this.b.length <= 0)) {
            for (i = 0; i < this.b.length; i++) {
                output.a(2, this.b[i]);
            }
        }
        if (!(this.c == null || this.c.length <= 0)) {
            for (i = 0; i < this.c.length; i++) {
                cr element = this.c[i];
                if (element != null) {
                    output.a(3, element);
                }
            }
        }
        if (!(this.d == null || this.d.length <= 0)) {
            for (i = 0; i < this.d.length; i++) {
                cx element2 = this.d[i];
                if (element2 != null) {
                    output.a(4, element2);
                }
            }
        }
        super.a(output);
    }

    /**
     * Must match a(it). For fields 1 and 2 it adds it.a(value) per value plus one per value, which
     * fits tags 8 and 16 taking one byte each. E.g. values sized 1, 2 and 1 add 4 + 3 = 7. Nested
     * messages add it.b(field, message) and skip null elements, as the writer does.
     */
    @Override
    protected final int b() {
        int size = super.b();
        int dataSize;
        if (!(this.a == null || this.a.length <= 0)) {
            dataSize = 0;
            for (long element : this.a) {
                dataSize += it.a(element);
            }
            size = (size + dataSize) + this.a.length;
        }
        if (!(this.b == null || this.b.length <= 0)) {
            dataSize = 0;
            for (long element2 : this.b) {
                dataSize += it.a(element2);
            }
            size = (size + dataSize) + this.b.length;
        }
        if (!(this.c == null || this.c.length <= 0)) {
            for (int i = 0; i < this.c.length; i++) {
                cr element3 = this.c[i];
                if (element3 != null) {
                    size += it.b(3, element3);
                }
            }
        }
        if (this.d == null || this.d.length <= 0) {
            return size;
        }
        for (int i2 = 0; i2 < this.d.length; i2++) {
            cx element4 = this.d[i2];
            if (element4 != null) {
                size += it.b(4, element4);
            }
        }
        return size;
    }

    /**
     * Arrays are compared with ja.a. J counts as absent when it is null or J.a() is true, so such
     * an object equals one whose J is null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof cw)) {
            return false;
        }
        cw other = (cw) o;
        if (!ja.a(this.a, other.a)) {
            return false;
        }
        if (!ja.a(this.b, other.b)) {
            return false;
        }
        if (!ja.a(this.c, other.c)) {
            return false;
        }
        if (!ja.a(this.d, other.d)) {
            return false;
        }
        if (this.J == null || this.J.a()) {
            return other.J == null || other.J.a();
        } else {
            return this.J.equals(other.J);
        }
    }

    /**
     * Seeds with the class name hash plus 527, folds in each array's ja.a hash times 31, and adds
     * J's hash only when equals treats J as present, so equal objects hash alike.
     */
    @Override
    public final int hashCode() {
        return ((((((((((getClass().getName().hashCode() + 527) * 31) + ja.a(this.a)) * 31) + ja.a(this.b)) * 31) + ja.a(this.c)) * 31) + ja.a(this.d)) * 31) + ((this.J == null || this.J.a()) ? 0 : this.J.hashCode());
    }
}

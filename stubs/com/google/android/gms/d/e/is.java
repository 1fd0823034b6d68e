// Stand-in for the nano protobuf input buffer of a library not served here: reads the protobuf
// wire format (varints, fixed 32 and 64 bits, length-delimited strings and messages) from a byte
// array, with nested limits for messages and packed fields.
package com.google.android.gms.d.e;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.Function;

public final class is {
    private final byte[] buffer;
    private int position;
    /** End of the current message (an absolute position), or Integer.MAX_VALUE for none. */
    private int limit = Integer.MAX_VALUE;
    private int lastTag;

    public is(byte[] data) {
        this.buffer = data;
    }

    private int end() {
        return Math.min(this.buffer.length, this.limit);
    }

    private byte rawByte() throws IOException {
        if (this.position >= end()) {
            throw new IOException("Truncated message");
        }
        return this.buffer[this.position++];
    }

    private long varint() throws IOException {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = rawByte();
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IOException("Malformed varint");
    }

    private byte[] rawBytes(int length) throws IOException {
        if (length < 0 || length > end() - this.position) {
            throw new IOException("Truncated message");
        }
        this.position += length;
        return Arrays.copyOfRange(this.buffer, this.position - length, this.position);
    }

    /** The next tag, or 0 at the end of the input or of the current message. */
    public int a() throws IOException {
        if (this.position >= end()) {
            this.lastTag = 0;
            return 0;
        }
        this.lastTag = (int) varint();
        if (this.lastTag == 0) {
            throw new IOException("Invalid tag 0");
        }
        return this.lastTag;
    }

    public boolean b() throws IOException {
        return varint() != 0;
    }

    public String c() throws IOException {
        return new String(rawBytes(d()), StandardCharsets.UTF_8);
    }

    /** An int32 varint (a negative one takes 10 bytes; the high bits are dropped). */
    public int d() throws IOException {
        return (int) varint();
    }

    public long e() throws IOException {
        return varint();
    }

    /** Four bytes, little-endian. */
    public int f() throws IOException {
        byte[] b = rawBytes(4);
        return (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
    }

    /** Eight bytes, little-endian. */
    public long g() throws IOException {
        return (f() & 0xFFFFFFFFL) | (long) f() << 32;
    }

    /** Bytes left before the current limit, or -1 when there is none. */
    public int h() {
        return this.limit == Integer.MAX_VALUE ? -1 : this.limit - this.position;
    }

    public int i() {
        return this.position;
    }

    /** Moves back to a position taken from i(). */
    public void e(int position) {
        this.position = position;
    }

    /** Ends the input length bytes from here; returns the limit to hand back to d(int). */
    public int c(int length) throws IOException {
        int old = this.limit;
        if (length < 0 || this.position + length > end()) {
            throw new IOException("Truncated message");
        }
        this.limit = this.position + length;
        return old;
    }

    public void d(int oldLimit) {
        this.limit = oldLimit;
    }

    /** Reads a length-delimited message into message. */
    public void a(jc message) throws IOException {
        int old = c(d());
        message.a(this);
        if (this.lastTag != 0) {
            throw new IOException("Message ended on an end-group tag");
        }
        d(old);
    }

    /** Reads a length-delimited lite message with its parser. */
    public <T> T a(Function<byte[], T> parser) throws IOException {
        return parser.apply(rawBytes(d()));
    }

    /** Skips the value of the field whose tag was just read; false for an end-group tag. */
    boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                varint();
                return true;
            case 1:
                rawBytes(8);
                return true;
            case 2:
                rawBytes(d());
                return true;
            case 3:
                int t;
                do {
                    t = a();
                } while (t != 0 && skipField(t));
                if (this.lastTag != ((tag >>> 3) << 3 | 4)) {
                    throw new IOException("Group not closed by its end tag");
                }
                return true;
            case 4:
                return false;
            case 5:
                rawBytes(4);
                return true;
            default:
                throw new IOException("Invalid wire type " + (tag & 7));
        }
    }

    byte[] bytes(int start, int length) {
        return Arrays.copyOfRange(this.buffer, start, start + length);
    }
}

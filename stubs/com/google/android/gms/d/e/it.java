// Stand-in for the nano protobuf output buffer of a library not served here: writes the protobuf
// wire format into a byte array through the ByteBuffer a, and gives the size of each field. cv
// keeps the lite stream b over the same buffer and c, the position the two last agreed on.
package com.google.android.gms.d.e;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class it {
    public final ByteBuffer a;
    public ep b;
    public int c;

    public it(byte[] buffer) {
        this.a = ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN);
    }

    private void space(int length) throws iu {
        if (this.a.remaining() < length) {
            throw new iu(this.a.position(), this.a.limit());
        }
    }

    void rawVarint(long value) throws iu {
        space(a(value));
        while ((value & ~0x7FL) != 0) {
            this.a.put((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        this.a.put((byte) value);
    }

    void rawBytes(byte[] bytes) throws iu {
        space(bytes.length);
        this.a.put(bytes);
    }

    private void tag(int field, int wireType) throws iu {
        rawVarint(field << 3 | wireType);
    }

    /** int32: a negative value is sign-extended to 10 bytes. */
    public void a(int field, int value) throws iu {
        tag(field, 0);
        rawVarint(value);
    }

    public void a(int field, long value) throws iu {
        tag(field, 0);
        rawVarint(value);
    }

    public void b(int field, long value) throws iu {
        tag(field, 0);
        rawVarint(value);
    }

    public void a(int field, boolean value) throws iu {
        tag(field, 0);
        rawVarint(value ? 1 : 0);
    }

    public void a(int field, float value) throws iu {
        tag(field, 5);
        space(4);
        this.a.putInt(Float.floatToIntBits(value));
    }

    public void a(int field, double value) throws iu {
        tag(field, 1);
        space(8);
        this.a.putLong(Double.doubleToLongBits(value));
    }

    public void a(int field, String value) throws iu {
        tag(field, 2);
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        rawVarint(bytes.length);
        rawBytes(bytes);
    }

    /** Length-delimited message; the length is the size cached by it.b(field, message). */
    public void a(int field, jc message) throws ep.c, iu {
        tag(field, 2);
        rawVarint(message.K >= 0 ? message.K : message.b());
        message.a(this);
    }

    /** Size of value as an unsigned 32-bit varint (used for tags). */
    public static int c(int value) {
        return a(value & 0xFFFFFFFFL);
    }

    /** Size of value as a 64-bit varint. */
    public static int a(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    /** Size of a string's length and UTF-8 bytes, without a tag. */
    public static int a(String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return c(length) + length;
    }

    public static int b(int field, int value) {
        return c(field << 3) + a((long) value);
    }

    public static int c(int field, long value) {
        return c(field << 3) + a(value);
    }

    public static int b(int field, String value) {
        return c(field << 3) + a(value);
    }

    /** Size of a message field; the message's size is cached in K for the write. */
    public static int b(int field, jc message) {
        int size = message.b();
        message.K = size;
        return c(field << 3) + c(size) + size;
    }
}

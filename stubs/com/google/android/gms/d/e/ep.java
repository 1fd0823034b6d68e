// Stand-in for the protobuf lite output stream of a library not served here: writes into the
// array behind a ByteBuffer from the buffer's position on, keeping its own position, and moves the
// buffer's position there on h() (flush).
package com.google.android.gms.d.e;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ep {
    private final ByteBuffer buffer;
    private int position;

    private ep(ByteBuffer buffer) {
        this.buffer = buffer;
        this.position = buffer.position();
    }

    public static ep a(ByteBuffer buffer) {
        return new ep(buffer);
    }

    /** Writes length bytes of bytes from offset at the stream's position. */
    public void b(byte[] bytes, int offset, int length) throws c {
        if (this.buffer.limit() - this.position < length) {
            throw new c(this.position, this.buffer.limit());
        }
        System.arraycopy(bytes, offset, this.buffer.array(), this.buffer.arrayOffset() + this.position, length);
        this.position += length;
    }

    private void varint(int value) throws c {
        byte[] bytes = new byte[it.c(value)];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i == bytes.length - 1 ? value : (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        b(bytes, 0, bytes.length);
    }

    /** Writes message as a length-delimited field. */
    public void a(int field, cd.b message) throws c {
        varint(field << 3 | 2);
        varint(message.bytes().length);
        b(message.bytes(), 0, message.bytes().length);
    }

    /** Flush: the buffer's position becomes the stream's. */
    public void h() {
        this.buffer.position(this.position);
    }

    /** Size of a(field, message). */
    public static int c(int field, cd.b message) {
        int length = message.bytes().length;
        return it.c(field << 3 | 2) + it.c(length) + length;
    }

    /** Out of space in the buffer. */
    public static final class c extends IOException {
        c(int position, int limit) {
            super("Out of space (position " + position + ", limit " + limit + ")");
        }
    }
}

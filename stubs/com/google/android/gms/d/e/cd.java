// Stand-in for the protobuf lite messages of a library not served here. Only b is used: the lite
// message of cv's field 44, which keeps the bytes it was read from and writes them back unchanged.
package com.google.android.gms.d.e;

import java.util.Arrays;
import java.util.function.Function;

public final class cd {
    private cd() {
    }

    public static final class b {
        private final byte[] bytes;

        private b(byte[] bytes) {
            this.bytes = bytes;
        }

        /** The parser, for is.a(parser): builds a message from its bytes. */
        public static Function<byte[], b> a() {
            return b::new;
        }

        byte[] bytes() {
            return this.bytes;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof b && Arrays.equals(this.bytes, ((b) o).bytes);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(this.bytes);
        }
    }
}

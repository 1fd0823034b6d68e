// Stand-in for the nano protobuf unknown-field holder of a library not served here (the type of
// iw.J): each kept field's tag with its raw bytes, written back as read.
package com.google.android.gms.d.e;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class iy {
    private final List<Integer> tags = new ArrayList<>();
    private final List<byte[]> values = new ArrayList<>();

    void a(int tag, byte[] value) {
        this.tags.add(tag);
        this.values.add(value);
    }

    /** True when no field is kept. */
    public boolean a() {
        return this.tags.isEmpty();
    }

    void a(it output) throws iu {
        for (int i = 0; i < this.tags.size(); i++) {
            output.rawVarint(this.tags.get(i));
            output.rawBytes(this.values.get(i));
        }
    }

    int b() {
        int size = 0;
        for (int i = 0; i < this.tags.size(); i++) {
            size += it.c(this.tags.get(i)) + this.values.get(i).length;
        }
        return size;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof iy)) {
            return false;
        }
        iy other = (iy) o;
        if (!this.tags.equals(other.tags)) {
            return false;
        }
        for (int i = 0; i < this.values.size(); i++) {
            if (!Arrays.equals(this.values.get(i), other.values.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = this.tags.hashCode();
        for (byte[] value : this.values) {
            hash = 31 * hash + Arrays.hashCode(value);
        }
        return hash;
    }
}

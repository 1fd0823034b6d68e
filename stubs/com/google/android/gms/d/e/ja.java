// Stand-in for the nano protobuf internal helpers of a library not served here: the lock b and the
// array equals/hashCode of repeated fields, where a null array counts as an empty one and null
// elements (never written) are skipped.
package com.google.android.gms.d.e;

import java.util.Arrays;

public final class ja {
    public static final Object b = new Object();

    private ja() {
    }

    public static boolean a(long[] x, long[] y) {
        return Arrays.equals(x == null ? jf.b : x, y == null ? jf.b : y);
    }

    public static boolean a(Object[] x, Object[] y) {
        int i = 0;
        int j = 0;
        int xLength = x == null ? 0 : x.length;
        int yLength = y == null ? 0 : y.length;
        while (true) {
            while (i < xLength && x[i] == null) {
                i++;
            }
            while (j < yLength && y[j] == null) {
                j++;
            }
            if (i >= xLength || j >= yLength) {
                return i >= xLength && j >= yLength;
            }
            if (!x[i].equals(y[j])) {
                return false;
            }
            i++;
            j++;
        }
    }

    public static int a(long[] x) {
        return x == null || x.length == 0 ? 0 : Arrays.hashCode(x);
    }

    public static int a(Object[] x) {
        int hash = 0;
        if (x != null) {
            for (Object element : x) {
                if (element != null) {
                    hash = 31 * hash + element.hashCode();
                }
            }
        }
        return hash;
    }
}

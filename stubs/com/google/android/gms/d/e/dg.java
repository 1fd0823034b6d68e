// Stand-in for the settings reader of a service library not rebuilt here: b(name) is the boolean
// flag of that name, read from the system property of that name ("true" sets it), false when unset.
package com.google.android.gms.d.e;

public final class dg {
    private dg() {
    }

    public static boolean b(String name) {
        return Boolean.getBoolean(name);
    }
}

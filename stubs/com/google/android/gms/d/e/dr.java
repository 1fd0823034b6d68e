// Stand-in for a type of a service library not rebuilt here: the type of da's unused field a.
package com.google.android.gms.d.e;

public interface dr {
}

package com.google.android.gms.d.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.gms.analytics.a.a_2;
import com.google.android.gms.analytics.a.b;
import com.google.android.gms.analytics.a.c;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

/** Job 18: ecommerce hit data d, merged into another. */
public class HitDataTest {
    private final a_2 p0 = new a_2("P0", "Gorra");
    private final a_2 p1 = new a_2("P1", "Crema");
    private final a_2 p2 = new a_2("P2", "Gafas");
    private final a_2 p3 = new a_2("P3", "Toalla");
    private final c promo = new c("PR1", "Verano");

    @Test
    public void mergeAppendsListsAndGroupsImpressions() {
        d from = new d();
        from.a.add(p1);
        from.b.add(promo);
        from.c.put("lista", new ArrayList<>(Arrays.asList(p2)));
        from.c.put(null, new ArrayList<>(Arrays.asList(p3, null)));
        d to = new d();
        to.a.add(p0);
        to.c.put("lista", new ArrayList<>(Arrays.asList(p0)));
        b kept = new b("detail");
        to.d = kept;

        from.a(to);
        assertEquals(Arrays.asList(p0, p1), to.a);
        assertEquals(Arrays.asList(promo), to.b);
        assertEquals(Arrays.asList(p0, p2), to.c.get("lista"));
        assertEquals(Arrays.asList(p3), to.c.get(""));
        assertSame(kept, to.d);

        from.d = new b("purchase");
        from.a(to);
        assertSame(from.d, to.d);
    }
}

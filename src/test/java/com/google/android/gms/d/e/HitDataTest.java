/*
 * Merges one d into another with from.a(to) and checks the target. Product and promotion lists are
 * appended in order, and impression lists are joined under the same name. The group with a null
 * name ends up under "" without its null element. The target's action d is kept while the source
 * has none, and replaced once the source sets one.
 */
package com.google.android.gms.d.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

/** Ecommerce hit data d, merged into another. */
public class HitDataTest {
    private final Product p0 = new Product("P0", "Gorra");
    private final Product p1 = new Product("P1", "Crema");
    private final Product p2 = new Product("P2", "Gafas");
    private final Product p3 = new Product("P3", "Toalla");
    private final Promotion promo = new Promotion("PR1", "Verano");

    @Test
    public void mergeAppendsListsAndGroupsImpressions() {
        d from = new d();
        from.a.add(p1);
        from.b.add(promo);
        from.c.put("lista", new ArrayList<>(Arrays.asList(p2)));
        // The group has a null name and holds a null element; the expected result under "" is p3
        // alone.
        from.c.put(null, new ArrayList<>(Arrays.asList(p3, null)));
        d to = new d();
        to.a.add(p0);
        to.c.put("lista", new ArrayList<>(Arrays.asList(p0)));
        ProductAction kept = new ProductAction("detail");
        // This action must survive the first merge, because the source's d is still unset at that
        // point.
        to.d = kept;

        from.a(to);
        assertEquals(Arrays.asList(p0, p1), to.a);
        assertEquals(Arrays.asList(promo), to.b);
        assertEquals(Arrays.asList(p0, p2), to.c.get("lista"));
        assertEquals(Arrays.asList(p3), to.c.get(""));
        assertSame(kept, to.d);

        // Only the action is checked after this second merge; the lists grow again, but the test
        // does not assert them.
        from.d = new ProductAction("purchase");
        from.a(to);
        assertSame(from.d, to.d);
    }
}

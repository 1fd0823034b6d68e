/*
 * Collects ecommerce data for one hit: products, promotions, impressions grouped by list name, and
 * a single product action. a(target) merges it into another instance, and toString lists the
 * non-empty parts.
 */
package com.google.android.gms.d.e;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class d extends com.google.android.gms.analytics.m {
    public com.google.android.gms.analytics.ecommerce.ProductAction d;
    public final List<com.google.android.gms.analytics.ecommerce.Product> a = new ArrayList<>();
    public final List<com.google.android.gms.analytics.ecommerce.Promotion> b = new ArrayList<>();
    public final Map<String, List<com.google.android.gms.analytics.ecommerce.Product>> c = new HashMap<>();

    /**
     * Appends rather than replaces. Impressions go into the target's list for the same name,
     * created if missing; null products are skipped and a null name becomes "". E.g. {null: [p,
     * null]} into an empty target gives {"": [p]}. The action replaces the target's only when set,
     * and a target that is not a d makes the cast throw ClassCastException.
     */
    @Override
    public final void a(com.google.android.gms.analytics.m target) {
        d pd = (d) target;
        pd.a.addAll(this.a);
        pd.b.addAll(this.b);
        for (Map.Entry<String, List<com.google.android.gms.analytics.ecommerce.Product>> entry : this.c.entrySet()) {
            String lst = entry.getKey();
            for (com.google.android.gms.analytics.ecommerce.Product ddp : entry.getValue()) {
                if (ddp != null) {
                    String name;
                    if (lst == null) {
                        name = "";
                    } else {
                        name = lst;
                    }
                    if (!pd.c.containsKey(name)) {
                        pd.c.put(name, new ArrayList<>());
                    }
                    pd.c.get(name).add(ddp);
                }
            }
        }
        if (this.d != null) {
            pd.d = this.d;
        }
    }

    /**
     * Empty collections are left out, but productAction is always put, even when null.
     */
    @Override
    public final String toString() {
        Map<String, Object> m = new HashMap<>();
        if (!this.a.isEmpty()) {
            m.put("products", this.a);
        }
        if (!this.b.isEmpty()) {
            m.put("promotions", this.b);
        }
        if (!this.c.isEmpty()) {
            m.put("impressions", this.c);
        }
        m.put("productAction", this.d);
        return a(m);
    }
}

// Stand-in for the analytics library's ecommerce product action, not served here: the action's
// name (such as "purchase"), shown in m's text form.
package com.google.android.gms.analytics.ecommerce;

import com.google.android.gms.analytics.m;

import java.util.Collections;

public class ProductAction {
    private final String action;

    public ProductAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return m.a(Collections.singletonMap("action", this.action));
    }
}

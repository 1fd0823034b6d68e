// Stand-in for a chart library that is not served here: holds the rectangle in which a chart draws
// its bars.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}

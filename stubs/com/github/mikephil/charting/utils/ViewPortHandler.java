// Stand-in for a chart library that is not served here: the chart's drawing area, named by the value
// formatter's signature only (the stand-in chart passes none).
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}

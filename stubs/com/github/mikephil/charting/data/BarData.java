// Stand-in for a chart library that is not served here: a bar chart's x labels and its bars, with
// the size and format of the values printed over the bars.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class BarData {

    private final List<String> xVals;
    private final BarDataSet dataSet;
    private float valueTextSize = 10f;
    private ValueFormatter valueFormatter;

    public BarData(List<String> xVals, BarDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public BarDataSet getDataSet() {
        return dataSet;
    }

    /** Text size of the values, in dp. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The formatter set, or null: the values then print as they are. */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}

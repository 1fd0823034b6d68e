// Stand-in for a chart library that is not served here: a value axis beside the bars; without a
// set minimum or maximum its range runs from 0 (or the lowest value) to the highest value.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {

    private Float axisMinValue;
    private Float axisMaxValue;

    public void setAxisMinValue(float min) {
        axisMinValue = min;
    }

    public void setAxisMaxValue(float max) {
        axisMaxValue = max;
    }

    /** The set minimum, or null. */
    public Float getAxisMinValue() {
        return axisMinValue;
    }

    /** The set maximum, or null. */
    public Float getAxisMaxValue() {
        return axisMaxValue;
    }
}

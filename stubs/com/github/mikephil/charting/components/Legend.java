// Stand-in for a chart library that is not served here: the legend (a circle in each colour of the
// data set, then its label, below the chart at the left) and its spacing.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm { CIRCLE }

    public enum LegendPosition { BELOW_CHART_LEFT }

    private float formSize = 8f;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;

    /** The stand-in draws its one form, circles. */
    public void setForm(LegendForm form) {
    }

    /** The stand-in draws its legend at its one place, below the chart at the left. */
    public void setPosition(LegendPosition position) {
    }

    /** Size of each form, in dp. */
    public void setFormSize(float size) {
        formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    /** Space between the forms and before the label, in dp. */
    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    /** Space between the legend and the chart, in dp. */
    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }
}

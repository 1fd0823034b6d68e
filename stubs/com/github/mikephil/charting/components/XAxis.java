// Stand-in for a chart library that is not served here: the x axis under the bars (its line, a
// grid line per bar and the labels, of which it skips spaceBetweenLabels after each one shown).
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {

    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private int spaceBetweenLabels = 1;

    public void setDrawAxisLine(boolean draw) {
        drawAxisLine = draw;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setSpaceBetweenLabels(int labels) {
        spaceBetweenLabels = labels;
    }

    public int getSpaceBetweenLabels() {
        return spaceBetweenLabels;
    }
}

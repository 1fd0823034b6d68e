// Stand-in for a chart library that is not served here: the bars of a bar chart with their label,
// colours and the space left between bars.
package com.github.mikephil.charting.data;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {

    private final List<BarEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private float barSpacePercent = 15f;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    /** The entry at this x index, or null. */
    public BarEntry getEntryForXIndex(int xIndex) {
        for (BarEntry entry : entries) {
            if (entry.getXIndex() == xIndex) {
                return entry;
            }
        }
        return null;
    }

    public String getLabel() {
        return label;
    }

    /** Sets the colours from colour resource ids. */
    public void setColors(int[] colorResIds, Context context) {
        colors.clear();
        for (int id : colorResIds) {
            colors.add(ContextCompat.getColor(context, id));
        }
    }

    public List<Integer> getColors() {
        return colors;
    }

    /** The colour of the bar at this index in the entries (the colours repeat). */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    /** The part of each bar's slot, in percent, left empty beside the bar. */
    public void setBarSpacePercent(float percent) {
        barSpacePercent = percent;
    }

    public float getBarSpacePercent() {
        return barSpacePercent;
    }
}

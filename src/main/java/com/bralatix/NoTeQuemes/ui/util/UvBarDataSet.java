/*
 * BarDataSet that picks each bar's colour from its entry's UV value instead of its position. It
 * maps the value to a band number from 0 to 5 and returns the colour at that index.
 */
package com.bralatix.NoTeQuemes.ui.util;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Bars of the UV chart, each coloured by its UV value's risk band. The colours are set in band
 * order: none (0), low (under 3), moderate (3 to under 6), high (6 to under 8), very high (8 to
 * under 11) and extreme (11 and more), the bands PrevisionAdapter uses.
 */
public class UvBarDataSet extends BarDataSet {

    public UvBarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public int getColor(int index) {
        // For example, a value of 7.5 is under 8, so it gets band 3 and the fourth colour in the
        // set.
        float uvIndex = getEntries().get(index).getVal();
        int band;
        // Only an exact 0 is band 0; a negative value is under 3 and goes to band 1.
        if (uvIndex == 0) {
            band = 0;
        } else if (uvIndex < 3) {
            band = 1;
        } else if (uvIndex < 6) {
            band = 2;
        } else if (uvIndex < 8) {
            band = 3;
        } else if (uvIndex < 11) {
            band = 4;
        } else {
            band = 5;
        }
        return super.getColor(band);
    }
}

/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not on Maven Central):
 * the data sets a bar chart draws, their value range, bar width and whether values are drawn.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarData {

    /**
     * Bar thickness in x units, the library's default: bars at neighbouring x leave a small gap.
     */
    private static final float BAR_WIDTH = 0.85f;

    private final List<IBarDataSet> dataSets;
    private boolean highlightEnabled = true;
    private boolean drawValues = true;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public List<IBarDataSet> getDataSets() {
        return dataSets;
    }

    /**
     * Kept for touch highlighting, which this chart does not offer.
     */
    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    /**
     * Whether each bar's value is written at its end.
     */
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public float getBarWidth() {
        return BAR_WIDTH;
    }

    public int getEntryCount() {
        int count = 0;
        for (IBarDataSet set : dataSets) count += set.getEntryCount();
        return count;
    }

    /**
     * Smallest x of all entries; only meaningful when there are entries.
     */
    public float getXMin() {
        return extreme(true, true);
    }

    public float getXMax() {
        return extreme(true, false);
    }

    public float getYMin() {
        return extreme(false, true);
    }

    public float getYMax() {
        return extreme(false, false);
    }

    private float extreme(boolean x, boolean min) {
        float result = min ? Float.MAX_VALUE : -Float.MAX_VALUE;
        for (IBarDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float value = x ? entry.getX() : entry.getY();
                result = min ? Math.min(result, value) : Math.max(result, value);
            }
        }
        return result;
    }
}

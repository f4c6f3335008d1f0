/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not on Maven Central):
 * a labelled series of bar entries and their colours.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {

    String getLabel();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /**
     * The colour of the entry at the index; colours repeat when there are fewer than entries.
     */
    int getColor(int index);
}

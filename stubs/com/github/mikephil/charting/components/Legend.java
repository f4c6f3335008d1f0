/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not on Maven Central):
 * the legend, drawn below the chart as one colour square and label per data set while enabled.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

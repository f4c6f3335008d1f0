/*
 * Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not on Maven Central):
 * the description text drawn in the chart's bottom-right corner while enabled.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    /**
     * The library's default text, shown until a caller changes or disables it.
     */
    private final String text = "Description Label";

    public String getText() {
        return text;
    }
}

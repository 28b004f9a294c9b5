// Stand-in for the chart library (com.github.mikephil.charting), which no registry reachable here
// serves. It keeps the data and settings handed to it and draws nothing.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Palettes that a data set's setColors cycles through. */
public class ColorTemplate {

    public static final int[] COLORFUL_COLORS = {
            Color.rgb(220, 60, 60), Color.rgb(60, 140, 220), Color.rgb(250, 180, 40),
            Color.rgb(80, 180, 90), Color.rgb(150, 90, 200)
    };
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(170, 220, 160), Color.rgb(250, 230, 150), Color.rgb(250, 190, 150),
            Color.rgb(150, 200, 230), Color.rgb(220, 170, 220)
    };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(240, 90, 120), Color.rgb(250, 160, 60), Color.rgb(250, 220, 70),
            Color.rgb(110, 200, 120), Color.rgb(70, 170, 230)
    };
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(200, 230, 240), Color.rgb(150, 200, 220), Color.rgb(100, 160, 200),
            Color.rgb(60, 120, 170), Color.rgb(30, 80, 130)
    };
}

// Stand-in for the chart library (com.github.mikephil.charting), which no registry reachable here
// serves. It keeps the data and settings handed to it and draws nothing.
package com.github.mikephil.charting.data;

/** A slice: its value is y, and it may carry a label. */
public class PieEntry extends Entry {

    private String label;

    public PieEntry(float x, float y) {
        super(x, y);
    }

    public PieEntry(float value, String label) {
        super(0, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}

// Stand-in for the chart library (com.github.mikephil.charting), which no registry reachable here
// serves. It keeps the data and settings handed to it and draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    private MPPointF iconsOffset;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setIconsOffset(MPPointF offset) {
        iconsOffset = offset;
    }
}

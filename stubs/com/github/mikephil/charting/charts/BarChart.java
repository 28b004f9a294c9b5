// Stand-in for the chart library (com.github.mikephil.charting), which no registry reachable here
// serves. It keeps the data and settings handed to it and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return getData();
    }

    /**
     * Puts the n-th entry of every set side by side in group n, which starts at
     * fromX + n * (groupSpace + setCount * (barWidth + barSpace)). Half the group space stands on
     * each side of a group, and each entry's x becomes the centre of its bar.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        BarData data = getBarData();
        int setCount = data.getDataSetCount();
        float barStep = data.getBarWidth() + barSpace;
        float groupWidth = groupSpace + setCount * barStep;
        for (int set = 0; set < setCount; set++) {
            List<BarEntry> values = data.getDataSetByIndex(set).getValues();
            for (int n = 0; n < values.size(); n++) {
                values.get(n).setX(fromX + n * groupWidth + groupSpace / 2 + set * barStep + barStep / 2);
            }
        }
        invalidate();
    }
}

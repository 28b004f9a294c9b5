/*
 * Checks the statistics screen opened from Home, first over four stored readings and then over
 * none. With data it shows minimum, average and maximum for systolic, diastolic and pulse, for
 * pulse pressure and for mean arterial pressure, counts by stage, a pie of the three averages, and
 * buttons to the other screens. With nothing stored the no_data view replaces the figures, every
 * count reads zero and the pie gets no data.
 */
package com.obvebex.bloodpressureapp.activities;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.obvebex.bloodpressureapp.R;
import com.obvebex.bloodpressureapp.StoredReadings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.obvebex.bloodpressureapp.Screens.fromHome;
import static com.obvebex.bloodpressureapp.Screens.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    private static StatisticsActivity open() {
        return fromHome(R.id.view_statistics, StatisticsActivity.class);
    }

    private static String texts(Activity activity, int... ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(((TextView) activity.findViewById(id)).getText()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void statisticsOfTheStoredReadings() {
        StoredReadings.store("99/70/60/OPTIMAL", "100/81/70/OPTIMAL", "120/80/72/NORMAL", "130/85/90/HIGH");
        StatisticsActivity statistics = open();
        assertEquals(View.GONE, statistics.findViewById(R.id.no_data).getVisibility());
        assertEquals(View.VISIBLE, statistics.findViewById(R.id.data_available).getVisibility());
        // Averages are cut to whole numbers: systolic 449 / 4 = 112.25 gives 112, diastolic 316 /
        // 4 = 79, pulse 292 / 4 = 73.
        assertEquals("99 112 130", texts(statistics, R.id.sys_min, R.id.sys_avg, R.id.sys_max));
        assertEquals("70 79 85", texts(statistics, R.id.dia_min, R.id.dia_avg, R.id.dia_max));
        assertEquals("60 73 90", texts(statistics, R.id.pul_min, R.id.pul_avg, R.id.pul_max));
        // These match the gap between the systolic and diastolic figures of the same kind: 99 - 70
        // = 29, 112 - 79 = 33, 130 - 85 = 45.
        assertEquals("29 33 45", texts(statistics, R.id.pp_min, R.id.pp_avg, R.id.pp_max));
        // These match (systolic + 2 × diastolic) / 3 on the same figures, cut to whole numbers:
        // (99 + 140) / 3 = 79, (112 + 158) / 3 = 90, (130 + 170) / 3 = 100.
        assertEquals("79 90 100", texts(statistics, R.id.map_min, R.id.map_avg, R.id.map_max));
        assertEquals("1 readings", texts(statistics, R.id.normal_value));
        // The low label counts the two OPTIMAL readings.
        assertEquals("2 readings", texts(statistics, R.id.low_value));
        assertEquals("1 readings", texts(statistics, R.id.high_value));
        assertEquals("Total Records: 4", texts(statistics, R.id.all_records));

        List<PieEntry> slices = ((PieChart) statistics.findViewById(R.id.piechart)).getData()
                .getDataSetByIndex(0).getValues();
        assertEquals(3, slices.size());
        String[] labels = {"sys", "dia", "pul"};
        // The slices carry the same cut-down averages as the table, in the order systolic,
        // diastolic, pulse.
        float[] averages = {112, 79, 73};
        for (int i = 0; i < 3; i++) {
            assertEquals(labels[i], slices.get(i).getLabel());
            assertEquals(averages[i], slices.get(i).getY(), 0f);
        }

        statistics.findViewById(R.id.data_activity).performClick();
        sent(statistics, MainActivity.class);
        statistics.findViewById(R.id.chart_activity).performClick();
        sent(statistics, BPGraphsActivity.class);
        // The button for the screen already open only shows a toast.
        statistics.findViewById(R.id.statistics_activity).performClick();
        assertEquals("You are in Statistics Page", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statisticsWithNothingStoredSayNoData() {
        StatisticsActivity statistics = open();
        assertEquals(View.VISIBLE, statistics.findViewById(R.id.no_data).getVisibility());
        assertEquals(View.GONE, statistics.findViewById(R.id.data_available).getVisibility());
        assertEquals("0 readings 0 readings 0 readings Total Records: 0",
                texts(statistics, R.id.normal_value, R.id.low_value, R.id.high_value, R.id.all_records));
        assertNull(((PieChart) statistics.findViewById(R.id.piechart)).getData());
    }
}

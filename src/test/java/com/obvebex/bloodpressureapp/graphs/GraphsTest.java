/*
 * Checks the graphs hub and its three chart screens, each opened from Home through the hub. The
 * hub's buttons start the line, bar and independent charts, the add flow, the records and the
 * statistics; its own chart button only shows a toast, and Up opens the records with
 * FLAG_ACTIVITY_CLEAR_TOP. Each chart holds Systolic, Diastolic and Pulse sets over the stored
 * readings, newest first and twelve at most, and gets no data when nothing is stored. set() and
 * sets() flatten chart data to text such as Systolic: 110 130 120, so charts compare as strings.
 */
package com.obvebex.bloodpressureapp.graphs;

import android.app.Activity;
import android.content.Intent;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.obvebex.bloodpressureapp.R;
import com.obvebex.bloodpressureapp.StoredReadings;
import com.obvebex.bloodpressureapp.activities.BPGraphsActivity;
import com.obvebex.bloodpressureapp.activities.GenderActivity;
import com.obvebex.bloodpressureapp.activities.MainActivity;
import com.obvebex.bloodpressureapp.activities.StatisticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.obvebex.bloodpressureapp.Screens.fromHome;
import static com.obvebex.bloodpressureapp.Screens.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GraphsTest {

    private static BPGraphsActivity hub() {
        return fromHome(R.id.view_graphs, BPGraphsActivity.class);
    }

    /**
     * Each call builds a new Home and hub, presses one hub button and starts the screen from the
     * intent it sent.
     */
    private static <T extends Activity> T open(int button, Class<T> screen) {
        BPGraphsActivity hub = hub();
        hub.findViewById(button).performClick();
        return Robolectric.buildActivity(screen, sent(hub, screen)).setup().get();
    }

    /** A data set as "label: y y y". */
    private static String set(ChartData<?> data, int index) {
        // The set comes back typed by interface; the cast reaches getValues on the DataSet classes
        // the charts use.
        DataSet<?> set = (DataSet<?>) data.getDataSetByIndex(index);
        StringBuilder text = new StringBuilder(set.getLabel() + ":");
        for (Entry entry : set.getValues()) {
            // y is cut to an int for the text, which is exact for the whole-number readings stored
            // here.
            text.append(' ').append((int) entry.getY());
        }
        return text.toString();
    }

    private static List<String> sets(ChartData<?> data) {
        List<String> sets = new ArrayList<>();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            sets.add(set(data, i));
        }
        return sets;
    }

    @Test
    public void hubOpensEachScreen() {
        BPGraphsActivity hub = hub();
        hub.findViewById(R.id.line_graph).performClick();
        sent(hub, BPLineGraphActivity.class);
        hub.findViewById(R.id.bar_graph).performClick();
        sent(hub, BPBarGraphActivity.class);
        hub.findViewById(R.id.independent_graph).performClick();
        sent(hub, BPIndependentActivity.class);
        hub.findViewById(R.id.fab_add).performClick();
        sent(hub, GenderActivity.class);
        hub.findViewById(R.id.data_activity).performClick();
        sent(hub, MainActivity.class);
        hub.findViewById(R.id.statistics_activity).performClick();
        sent(hub, StatisticsActivity.class);
        // The hub's own button shows a toast and starts nothing.
        hub.findViewById(R.id.chart_activity).performClick();
        assertEquals("Your are in Charts page", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(hub).getNextStartedActivity());

        // Up goes to the records list rather than back, with FLAG_ACTIVITY_CLEAR_TOP so any
        // screens above an existing records list are closed.
        shadowOf(hub).clickMenuItem(android.R.id.home);
        Intent up = sent(hub, MainActivity.class);
        assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void graphScreensChartTheStoredReadingsNewestFirst() {
        StoredReadings.store("120/80/72/NORMAL", "130/85/90/HIGH", "110/65/80/OPTIMAL");
        // Stored as 120, 130, 110, so newest first the systolic set reads 110 130 120, and each
        // index lines up one reading across the three sets.
        List<String> expected = List.of("Systolic: 110 130 120", "Diastolic: 65 85 80", "Pulse: 80 90 72");

        LineChart line = open(R.id.line_graph, BPLineGraphActivity.class).findViewById(R.id.linegraph);
        assertEquals(expected, sets(line.getData()));
        // The third pulse entry sits at x = 2, so on the line chart x is the reading's position in
        // the list.
        assertEquals(2f, line.getData().getDataSetByIndex(2).getValues().get(2).getX(), 0f);

        BarChart bars = open(R.id.bar_graph, BPBarGraphActivity.class).findViewById(R.id.bargraph);
        BarData barData = bars.getBarData();
        assertEquals(expected, sets(barData));
        // Group n spans [0.425 n, 0.425 (n + 1)]; in it the three bars stand side by side.
        for (int n = 0; n < 3; n++) {
            float previous = 0.425f * n;
            for (int s = 0; s < 3; s++) {
                float x = barData.getDataSetByIndex(s).getValues().get(n).getX();
                assertTrue(x > previous && x < 0.425f * (n + 1));
                previous = x;
            }
        }

        BPIndependentActivity independent = open(R.id.independent_graph, BPIndependentActivity.class);
        int[] charts = {R.id.systolic_bargraph, R.id.diastolic_bargraph, R.id.pulse_bargraph};
        // Each independent chart holds one set, the one that matches its measure.
        for (int i = 0; i < charts.length; i++) {
            assertEquals(List.of(expected.get(i)), sets(((BarChart) independent.findViewById(charts[i])).getData()));
        }
    }

    @Test
    public void graphScreensChartTwelveReadingsAtMost() {
        // Thirteen readings with systolic 100 to 112, the 112 stored last.
        String[] readings = new String[13];
        for (int i = 0; i < readings.length; i++) {
            readings[i] = (100 + i) + "/70/60/OPTIMAL";
        }
        StoredReadings.store(readings);
        // Newest first and cut to twelve, so 112 leads and the oldest, 100, is left out.
        String twelve = "Systolic: 112 111 110 109 108 107 106 105 104 103 102 101";

        LineChart line = open(R.id.line_graph, BPLineGraphActivity.class).findViewById(R.id.linegraph);
        assertEquals(twelve, set(line.getData(), 0));
        BarChart bars = open(R.id.bar_graph, BPBarGraphActivity.class).findViewById(R.id.bargraph);
        assertEquals(twelve, set(bars.getData(), 0));
        BarChart systolic = open(R.id.independent_graph, BPIndependentActivity.class).findViewById(R.id.systolic_bargraph);
        assertEquals(twelve, set(systolic.getData(), 0));
    }

    @Test
    public void graphScreensOpenWithNoDataWhenNothingIsStored() {
        // With nothing stored getData stays null; of the independent charts only the pulse one is
        // checked.
        assertNull(((LineChart) open(R.id.line_graph, BPLineGraphActivity.class).findViewById(R.id.linegraph)).getData());
        assertNull(((BarChart) open(R.id.bar_graph, BPBarGraphActivity.class).findViewById(R.id.bargraph)).getData());
        BPIndependentActivity independent = open(R.id.independent_graph, BPIndependentActivity.class);
        assertNull(((BarChart) independent.findViewById(R.id.pulse_bargraph)).getData());
    }
}

/*
 * Plots the systolic, diastolic and pulse readings of up to twelve stored notes as three coloured
 * lines on one chart, under a banner ad. onCreate loads every note from DatabaseHelper into
 * notesList and, only if there is at least one, calls setGraphData and animates the chart along
 * the x axis. setGraphData turns each note into a point whose x is its position in the list,
 * builds one LineDataSet per measurement, styles the sets and puts them on the chart as a single
 * LineData.
 */
package com.obvebex.bloodpressureapp.graphs;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.obvebex.bloodpressureapp.R;
import com.obvebex.bloodpressureapp.db.DatabaseHelper;
import com.obvebex.bloodpressureapp.db.Note;

import java.util.ArrayList;
import java.util.List;

public class BPLineGraphActivity extends AppCompatActivity {

    private DatabaseHelper db;
    private List<Note> notesList = new ArrayList<>();
    private LineChart linegraph;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ad SDK is initialised with the app id resource before the layout and its AdView are
        // created.
        MobileAds.initialize(this, getResources().getString(R.string.quickbrobp_app_id));

        setContentView(R.layout.activity_bpline_graph);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        mAdView = findViewById(R.id.ad_View);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        linegraph = findViewById(R.id.linegraph);

        try
        {
            db = new DatabaseHelper(this);
            // The list is empty on each new create, so the chart is filled only when the database
            // returns notes; otherwise it is left without data.
            if(notesList.isEmpty() && !db.getAllNotes().isEmpty()){
                notesList.addAll(db.getAllNotes());
                // With count 11, each series takes the notes at positions 0 to 11, which is at
                // most twelve points per line.
                setGraphData(11,50);
                linegraph.animateX(500);//on first load of activity
            }
        }
        catch (IndexOutOfBoundsException ex)
        {
        }
    }

    /**
     * Each reading string is parsed with Integer.parseInt, so it must hold a whole number. An
     * IndexOutOfBoundsException in the body is caught and ignored, leaving the chart as it was.
     */
    private void setGraphData(int count, int range) {
        try {
            ArrayList<Entry> systolic_values = new ArrayList<>();
            int i=0;
            for (Note note : notesList) {
                // The test comes before the add, so the point at i = count is still added; the
                // loop stops at count + 1.
                if (i > count) break;
                systolic_values.add(new Entry(i, Integer.parseInt(note.getUser_systolic())));
                i++;
            }

            ArrayList<Entry> diastolic_values = new ArrayList<>();
            i=0;
            for (Note note : notesList) {
                if (i > count) break;
                diastolic_values.add(new Entry(i, Integer.parseInt(note.getUser_diastolic())));
                i++;
            }

            ArrayList<Entry> pulse_values = new ArrayList<>();
            i=0;
            for (Note note : notesList) {
                if (i > count) break;
                pulse_values.add(new Entry(i, Integer.parseInt(note.getUser_pulse())));
                i++;
            }

            // create the datasets
            LineDataSet set1 = new LineDataSet(systolic_values, "Systolic");
            LineDataSet set2 = new LineDataSet(diastolic_values, "Diastolic");
            LineDataSet set3 = new LineDataSet(pulse_values, "Pulse");

            //Systolic set line
            set1.setColor(Color.RED);
            // Giving the hole the same colour as the circle makes each data point a solid dot in
            // the line's colour.
            set1.setCircleColorHole(Color.RED);
            set1.setCircleColor(Color.RED);

            //Diastolic set line
            set2.setColor(Color.parseColor("#259743"));
            set2.setCircleColor(Color.parseColor("#259743"));
            set2.setCircleColorHole(Color.parseColor("#259743"));

            //Pulse set line
            set3.setColor(Color.parseColor("#154684"));
            set3.setCircleColor(Color.parseColor("#154684"));
            set3.setCircleColorHole(Color.parseColor("#154684"));

            float lineWidth = 2.0f;//how thick the lines to be
            float circle = 2.2f;//circle hole radius

            // The same thickness and hole radius are applied to all three lines, so they differ
            // only by colour.
            set1.setLineWidth(lineWidth);
            set1.setCircleHoleRadius(circle);
            set2.setLineWidth(lineWidth);
            set2.setCircleHoleRadius(circle);
            set3.setLineWidth(lineWidth);
            set3.setCircleHoleRadius(circle);

            // All three sets share x values 0, 1, 2 and so on, so the systolic, diastolic and
            // pulse points for one reading line up vertically.
            LineData data = new LineData(set1, set2, set3);
            linegraph.setData(data);
            linegraph.getDescription().setEnabled(false);
            // The legend, both y axes and the x axis labels are drawn in black, and the x labels
            // are moved under the plot.
            linegraph.getLegend().setTextColor(Color.BLACK);
            linegraph.getAxisLeft().setTextColor(Color.BLACK);
            linegraph.getAxisRight().setTextColor(Color.BLACK);
            linegraph.getXAxis().setTextColor(Color.BLACK);
            linegraph.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        } catch (IndexOutOfBoundsException ex) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action bar's up arrow behaves like back; any other item returns false so it is not
        // handled here.
        if (id == android.R.id.home){
            super.onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

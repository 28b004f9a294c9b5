/*
 * Shows up to twelve stored readings as a grouped bar chart, with systolic, diastolic and pulse
 * bars side by side for each reading, under a banner ad. onCreate sets up the ad and chart, loads
 * every note from DatabaseHelper into notesList and, only when there is at least one, calls
 * setGraphData and starts an animation. setGraphData turns the notes into three BarDataSets that
 * share x positions 0, 1, 2 and so on, then groups them so each reading gets its own cluster of
 * three bars.
 */
package com.obvebex.bloodpressureapp.graphs;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.obvebex.bloodpressureapp.R;
import com.obvebex.bloodpressureapp.db.DatabaseHelper;
import com.obvebex.bloodpressureapp.db.Note;

import java.util.ArrayList;
import java.util.List;

public class BPBarGraphActivity extends AppCompatActivity {

    private DatabaseHelper db;
    /**
     * Filled from the database in onCreate and read by setGraphData; a note's place in this list
     * becomes its x position on the chart.
     */
    private List<Note> notesList = new ArrayList<>();
    private BarChart bargraph;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ad SDK is initialised with the app id resource before the layout is inflated and its
        // AdView requests an ad.
        MobileAds.initialize(this, getResources().getString(R.string.quickbrobp_app_id));
        setContentView(R.layout.activity_bpbar_graph);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        bargraph = findViewById(R.id.bargraph);
        mAdView = findViewById(R.id.ad_View);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        try
        {
            // An IndexOutOfBoundsException thrown while loading or charting is caught below and
            // ignored, so the screen still opens.
            db = new DatabaseHelper(this);
            // notesList starts empty for each new activity instance, so the first test holds on
            // every create; with no stored notes setGraphData is skipped and the chart is left
            // without data.
            if(notesList.isEmpty() && !db.getAllNotes().isEmpty()){
                notesList.addAll(db.getAllNotes());
                // With count 11, each loop adds entries for i = 0 to 11 and breaks when i reaches
                // 12, so at most twelve readings are charted.
                setGraphData(11,50);
                bargraph.animateX(500);//on first load of activity
            }
        }
        catch (IndexOutOfBoundsException ex)
        {
        }
    }

    /**
     * Builds three series with one entry per note, up to count + 1 notes, where x is the note's
     * position in notesList and y its parsed reading. Each reading is a string passed to
     * Integer.parseInt, so it must hold a whole number.
     */
    private void setGraphData(int count, int range) {
        ArrayList<BarEntry> systolic_values = new ArrayList<>();
        ArrayList<BarEntry> diastolic_values = new ArrayList<>();
        ArrayList<BarEntry> pulse_values = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        int i=0;
        for (Note note : notesList) {
            if (i > count) break;
            systolic_values.add(new BarEntry(i, Integer.parseInt(note.getUser_systolic())));
            i++;
        }

        i=0;
        for (Note note : notesList) {
            if (i > count) break;
            diastolic_values.add(new BarEntry(i, Integer.parseInt(note.getUser_diastolic())));
            i++;
        }

        i=0;
        for (Note note : notesList) {
            if (i > count) break;
            pulse_values.add(new BarEntry(i, Integer.parseInt(note.getUser_pulse())));
            i++;
        }

        BarDataSet set1, set2, set3;

        // If the chart already holds data sets, the ones at indices 0, 1 and 2 are reused and
        // given the new values. This path expects the three sets that the else branch creates.
        // notifyDataChanged recomputes the data's bounds, and notifyDataSetChanged makes the chart
        // pick them up.
        if (bargraph.getData() != null &&
                bargraph.getData().getDataSetCount() > 0) {

            set1 = (BarDataSet) bargraph.getData().getDataSetByIndex(0);
            set2 = (BarDataSet) bargraph.getData().getDataSetByIndex(1);
            set3 = (BarDataSet) bargraph.getData().getDataSetByIndex(2);
            set1.setValues(systolic_values);
            set2.setValues(diastolic_values);
            set3.setValues(pulse_values);
            bargraph.getData().notifyDataChanged();
            bargraph.notifyDataSetChanged();

        } else {
            // create 3 DataSets
            set1 = new BarDataSet(systolic_values, "Systolic");
            set1.setColor(Color.parseColor("#2ecc71"));
            set2 = new BarDataSet(diastolic_values, "Diastolic");
            set2.setColor(Color.parseColor("#f1c40f"));
            set3 = new BarDataSet(pulse_values, "Pulse");
            set3.setColor(Color.parseColor("#e74c3c"));
            BarData data = new BarData(set1, set2, set3);
            bargraph.setData(data);
        }


        // The bar width is set before groupBars because the group layout is computed from it.
        float barWidth = 0.1f;
        bargraph.getBarData().setBarWidth(barWidth);

        bargraph.getDescription().setEnabled(false);
        XAxis xAxis = bargraph.getXAxis();
        xAxis.setAxisMinimum(0.00f);
        bargraph.getDescription().setEnabled(false);

        float groupSpace = 0.08f;

        float barSpace = 0.015f;
        // groupBars lays the groups out from x = 0. Each group spans 3 × (0.1 + 0.015) + 0.08 =
        // 0.425 x units, so the bars for reading i begin near x = 0.425 × i.
        bargraph.groupBars(0f, groupSpace, barSpace);

        // Redraws the chart with the new values and grouping.
        bargraph.invalidate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action bar's up arrow acts like the back button; any other item returns false, so it
        // is left for other handlers.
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

/*
 * Draws the systolic, diastolic and pulse readings of up to twelve stored notes in three separate
 * bar charts, one series per chart, under a banner ad. onCreate binds the three charts, copies
 * every note from DatabaseHelper into notesList and, when any exist, calls setGraphData and
 * animates the systolic chart. setGraphData builds one BarDataSet per measurement, with each entry
 * placed at its note's position in the list, and attaches each set to its own chart.
 */
package com.obvebex.bloodpressureapp.graphs;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.obvebex.bloodpressureapp.R;
import com.obvebex.bloodpressureapp.db.DatabaseHelper;
import com.obvebex.bloodpressureapp.db.Note;

import java.util.ArrayList;
import java.util.List;

public class BPIndependentActivity extends AppCompatActivity {

    /**
     * One chart per measurement, each given a single data set by setGraphData.
     */
    private BarChart systolic_bargraph, diastolic_bargraph, pulse_bargraph;
    private AdView mAdView;

    private DatabaseHelper db;
    private List<Note> notesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ad SDK is initialised with the app id resource before the layout is inflated and the
        // banner requests an ad.
        MobileAds.initialize(this, getResources().getString(R.string.quickbrobp_app_id));
        setContentView(R.layout.activity_bpindependent);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        mAdView = findViewById(R.id.ad_View);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        systolic_bargraph = findViewById(R.id.systolic_bargraph);
        diastolic_bargraph = findViewById(R.id.diastolic_bargraph);
        pulse_bargraph = findViewById(R.id.pulse_bargraph);

        try
        {
            db = new DatabaseHelper(this);
            // notesList is empty on every fresh create, so charting depends only on whether the
            // database returns any notes; with none, all three charts stay without data.
            if(notesList.isEmpty() && !db.getAllNotes().isEmpty()){
                notesList.addAll(db.getAllNotes());
                // count 11 lets each loop add entries for i = 0 through 11, so at most twelve
                // notes appear in each chart.
                setGraphData(11,50);
                // Only the systolic chart is animated; the diastolic and pulse charts appear
                // without animation.
                systolic_bargraph.animateX(500);//on first load of activity
            }
        }
        catch (IndexOutOfBoundsException ex)
        {
        }
    }

    /**
     * Each call creates new BarData for every chart instead of updating existing sets. An
     * IndexOutOfBoundsException anywhere in the body is caught at the end, and any chart not yet
     * reached keeps its earlier state.
     */
    private void setGraphData(int count, int range) {
        try {
            ArrayList<BarEntry> systolic_values = new ArrayList<>();

            int i=0;
            for (Note note : notesList) {
                // The check runs before each add: with count 11 the entry at i = 11 is added, and
                // the loop stops when i becomes 12.
                if (i > count) break;
                // The reading string goes through Integer.parseInt, so it must hold a whole number
                // for the entry to be made.
                systolic_values.add(new BarEntry(i, Integer.parseInt(note.getUser_systolic())));
                i++;
            }

            ArrayList<BarEntry> diastolic_values = new ArrayList<>();
            i=0;
            for (Note note : notesList) {
                if (i > count) break;
                diastolic_values.add(new BarEntry(i, Integer.parseInt(note.getUser_diastolic())));
                i++;
            }

            ArrayList<BarEntry> pulse_values = new ArrayList<>();
            i=0;
            for (Note note : notesList) {
                if (i > count) break;
                pulse_values.add(new BarEntry(i, Integer.parseInt(note.getUser_pulse())));
                i++;
            }

            BarDataSet systolic_set, diastolic_set, pulse_set;

            // create 3 DataSets
            systolic_set = new BarDataSet(systolic_values, "Systolic");
            diastolic_set = new BarDataSet(diastolic_values, "Diastolic");
            pulse_set = new BarDataSet(pulse_values, "Pulse");

            // setColors with a palette array makes consecutive bars take its colours in turn,
            // wrapping round, so bars within one chart vary in colour.
            systolic_set.setColors(ColorTemplate.VORDIPLOM_COLORS);
            diastolic_set.setColors(ColorTemplate.JOYFUL_COLORS);
            pulse_set.setColors(ColorTemplate.LIBERTY_COLORS);

            // Bars sit one x unit apart at 0, 1, 2 and so on, so a width of 0.1 leaves wide gaps
            // between them.
            float barWidth = 0.1f;

            BarData data1 = new BarData(systolic_set);
            systolic_bargraph.setData(data1);
            ArrayList<IBarDataSet> dataSets1 = new ArrayList<IBarDataSet>();
            dataSets1.add(systolic_set);

            BarData dataB = new BarData(dataSets1);
            data1.setBarWidth(barWidth);
            // The description label is turned off so only the bars, axes and legend are drawn; the
            // same is done for the other two charts below.
            systolic_bargraph.getDescription().setEnabled(false);

            BarData data2 = new BarData(diastolic_set);
            diastolic_bargraph.setData(data2);
            ArrayList<IBarDataSet> dataSets2 = new ArrayList<IBarDataSet>();
            dataSets2.add(systolic_set);

            BarData dataC = new BarData(dataSets2);
            data2.setBarWidth(barWidth);
            diastolic_bargraph.getDescription().setEnabled(false);

            BarData data3 = new BarData(pulse_set);
            pulse_bargraph.setData(data3);
            ArrayList<IBarDataSet> dataSets3 = new ArrayList<IBarDataSet>();
            dataSets3.add(systolic_set);

            BarData dataD = new BarData(dataSets3);
            data3.setBarWidth(barWidth);
            pulse_bargraph.getDescription().setEnabled(false);

        } catch (IndexOutOfBoundsException ex) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow in the action bar acts like the back button; other items return false and
        // are not consumed here.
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

/*
 * Shows summary statistics over the stored blood-pressure notes. On creation it reads minimums,
 * maximums and totals from DatabaseHelper, derives averages and two combined figures from them,
 * and fills a grid of TextViews, or shows a no-data view when there are no notes. It also shows
 * per-condition reading counts and wires three tab layouts to other screens. It then draws a pie
 * chart of the average systolic, diastolic and pulse values. The notes are copied into notelist
 * before setData builds the chart from that list, so setData must only run after that copy.
 */
package com.obvebex.bloodpressureapp.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.gms.ads.MobileAds;
import com.obvebex.bloodpressureapp.R;
import com.obvebex.bloodpressureapp.db.DatabaseHelper;
import com.obvebex.bloodpressureapp.db.Note;

import java.util.ArrayList;
import java.util.List;

public class StatisticsActivity extends AppCompatActivity {

    private DatabaseHelper db;
    /**
     * Filled from the database in onCreate; setData reads only this list and divides by its size,
     * so it must hold at least one note before setData runs.
     */
    private List<Note> notelist = new ArrayList<>();

    TextView SysMin,SysAvg,SysMax,NormalValue,LowValue,HighValue,all_records;
    TextView DiaMin,DiaAvg,DiaMax, PulMin,PulAvg,PulMax,PPMin,PPAvg,PPMax,MapMin,MapAvg,MapMax,NoData;
    LinearLayout DataAvailable,DataActivity,ChartActivity,StatisticsActivity;
    private PieChart pieChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this,
                getResources().getString(R.string.quickbrobp_app_id));
        setContentView(R.layout.activity_statistics);

        //Getting Back button On toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SysMin = findViewById(R.id.sys_min);
        SysAvg = findViewById(R.id.sys_avg);
        SysMax = findViewById(R.id.sys_max);
        DiaMin = findViewById(R.id.dia_min);
        DiaAvg = findViewById(R.id.dia_avg);
        DiaMax = findViewById(R.id.dia_max);
        PulMin = findViewById(R.id.pul_min);
        PulAvg = findViewById(R.id.pul_avg);
        PulMax = findViewById(R.id.pul_max);
        PPMin = findViewById(R.id.pp_min);
        PPAvg = findViewById(R.id.pp_avg);
        PPMax = findViewById(R.id.pp_max);
        MapMin = findViewById(R.id.map_min);
        MapAvg = findViewById(R.id.map_avg);
        MapMax = findViewById(R.id.map_max);
        NoData = findViewById(R.id.no_data);
        DataAvailable = findViewById(R.id.data_available);

        db = new DatabaseHelper(this);
        // With no notes the statistics block is hidden and NoData shown; only the else branch
        // fills the statistic views and runs the averages that divide by the note count.
        if (db.getAllNotes().isEmpty()) {
            NoData.setVisibility(View.VISIBLE);
            DataAvailable.setVisibility(View.GONE);
        } else {
            NoData.setVisibility(View.GONE);
            DataAvailable.setVisibility(View.VISIBLE);

            int notes_count = db.getNotesCount();

            // Integer division truncates the averages: totals of 250 or 251 over 2 notes both give
            // 125.
            int sys_avg = (db.getAllTotalSys())/(notes_count);
            int dia_avg = (db.getAllTotalDia())/(notes_count);
            int pul_avg = (db.getAllTotalPul())/(notes_count);

            SysMin.setText(String.valueOf(db.getMinSysValue()));
            SysAvg.setText(String.valueOf(sys_avg));
            SysMax.setText(String.valueOf(db.getMaxSysValue()));

            DiaMin.setText(String.valueOf(db.getMinDiaValue()));
            DiaAvg.setText(String.valueOf(dia_avg));
            DiaMax.setText(String.valueOf(db.getMaxDiaValue()));

            PulMin.setText(String.valueOf(db.getMinPulValue()));
            PulAvg.setText(String.valueOf(pul_avg));
            PulMax.setText(String.valueOf(db.getMaxPulValue()));

            // Min and max use the lowest or highest diastolic value taken from the lowest or
            // highest systolic value, and the average uses the two truncated averages, e.g. 125 -
            // 80 = 45.
            int pp_min = (db.getMinSysValue()) - (db.getMinDiaValue());
            int pp_max = (db.getMaxSysValue()) - (db.getMaxDiaValue());
            PPMin.setText(String.valueOf(pp_min));
            PPAvg.setText(String.valueOf(sys_avg-dia_avg));
            PPMax.setText(String.valueOf(pp_max));

            // Counts the diastolic value twice, then divides by 3 with integer division: sys 120
            // and dia 80 give (120 + 160) / 3 = 93, with the .33 dropped.
            int map_min = ((db.getMinSysValue())+(2*(db.getMinDiaValue())))/3;
            int map_avg = ((sys_avg)+(2*(dia_avg)))/3;
            int map_max = ((db.getMaxSysValue())+(2*(db.getMaxDiaValue())))/3;
            MapMin.setText(String.valueOf(map_min));
            MapAvg.setText(String.valueOf(map_avg));
            MapMax.setText(String.valueOf(map_max));
        }

        // These three layouts act as a tab bar; the statistics tab only shows a toast because this
        // screen is already open.
        DataActivity = findViewById(R.id.data_activity);
        ChartActivity = findViewById(R.id.chart_activity);
        StatisticsActivity = findViewById(R.id.statistics_activity);

        DataActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
            }
        });

        ChartActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(), BPGraphsActivity.class);
                startActivity(i);
            }
        });

        StatisticsActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), "You are in Statistics Page", Toast.LENGTH_SHORT).show();
            }
        });



        // Reading counts per condition

        int NormalCount = db.getNormalConditionCount();
        // The per-condition counts and total are set whether or not any notes exist.
        int LowCount = db.getLowConditionCount();
        int HighCount = db.getHighConditionCount();
        int totalCount = db.getNotesCount();

        NormalValue = findViewById(R.id.normal_value);
        LowValue = findViewById(R.id.low_value);
        HighValue = findViewById(R.id.high_value);
        all_records = findViewById(R.id.all_records);

        NormalValue.setText(String.valueOf(NormalCount)+" readings");
        LowValue.setText(String.valueOf(LowCount)+" readings");
        HighValue.setText(String.valueOf(HighCount)+" readings");
        all_records.setText("Total Records: "+String.valueOf(totalCount));

        pieChart = findViewById(R.id.piechart);

        // In percent mode each slice shows its share of the sum of the three averages, e.g. 120,
        // 80 and 70 give sys 44.4%, dia 29.6% and pul 25.9%.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // Both radii are percentages of the pie radius, so the translucent ring forms a 3% band
        // around the white centre hole.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        // The legend is stacked vertically at the top right, outside the pie area.
        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(12f);

        // Notes are copied only while notelist is empty, so setData and the one-second X animation
        // run only when the database has at least one note. An IndexOutOfBoundsException from this
        // block is caught and ignored, leaving the chart without data.
        try {
            db = new DatabaseHelper(this);
            if (notelist.isEmpty()) {
                if (!db.getAllNotes().isEmpty()) {
                    notelist.addAll(db.getAllNotes());
                    setData(4,4);

                    pieChart.animateX(1000);
                }
            }

        } catch (IndexOutOfBoundsException e) {
        }


    }

    /**
     * Builds three pie slices from notelist by summing each parsed field over all notes and
     * dividing by the list size. Each note's systolic, diastolic and pulse strings must parse with
     * Integer.parseInt, which throws NumberFormatException otherwise.
     */
    private void setData(int count, float range) {

        int notecount = notelist.size();

        ArrayList<PieEntry> pieSysList = new ArrayList<>();
        ArrayList<PieEntry> pieDiaList = new ArrayList<>();
        ArrayList<PieEntry> piePulList = new ArrayList<>();
        ArrayList<Integer> intPieSysList = new ArrayList<>();
        ArrayList<Integer> intPieDiaList = new ArrayList<>();
        ArrayList<Integer> intPiePulList = new ArrayList<>();

        int i = 0;
        // Each loop parses one field per note and keeps it twice: once in a PieEntry whose value
        // is the loop index and whose data is the parsed number, and once as an Integer that feeds
        // the sums below.
        for (Note note : notelist) {
            if(i > notecount){
                break;
            }
            pieSysList.add(new PieEntry(i, Integer.parseInt(note.getUser_systolic())));
            intPieSysList.add(Integer.parseInt(note.getUser_systolic()));
            i++;
        }

        int j = 0;
        for (Note note : notelist) {
            if(j > notecount){
                break;
            }
            pieDiaList.add(new PieEntry(j, Integer.parseInt(note.getUser_diastolic())));
            intPieDiaList.add(Integer.parseInt(note.getUser_diastolic()));
            j++;
        }

        int m = 0;
        for (Note note : notelist) {
            if(m > notecount){
                break;
            }
            piePulList.add(new PieEntry(m, Integer.parseInt(note.getUser_pulse())));
            intPiePulList.add(Integer.parseInt(note.getUser_pulse()));
            m++;
        }

        int sysSum = 0;
        for (int sysValue : intPieSysList)
            sysSum += sysValue;

        int diaSum = 0;
        for (int diaValue : intPieDiaList)
            diaSum += diaValue;

        int pulSum = 0;
        for (int pulValue : intPiePulList)
            pulSum += pulValue;

        // The integer division happens before widening to float, so the fraction is lost: sysSum
        // 251 over 2 notes gives 125.0, not 125.5.
        float sysAvg = sysSum/notecount;
        float diaAvg = diaSum/notecount;
        float pulAvg = pulSum/notecount;

        ArrayList<PieEntry> entries = new ArrayList<>();

        // Slice order sys, dia, pul fixes both the labels and the order in which COLORFUL_COLORS
        // are assigned.
        entries.add(new PieEntry(sysAvg,"sys"));
        entries.add(new PieEntry(diaAvg,"dia"));
        entries.add(new PieEntry(pulAvg,"pul"));


        PieDataSet dataSet = new PieDataSet(entries, "");
        PieData data = new PieData(dataSet);

        pieChart.setData(data);
        pieChart.invalidate();

        // The icon offset has no visible effect here, because these slices carry labels and no
        // icons.
        dataSet.setIconsOffset(new MPPointF(0, 40));
        data.setValueTextSize(9f);
        data.setValueTextColor(Color.WHITE);

        dataSet.setColors(ColorTemplate.COLORFUL_COLORS);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow (android.R.id.home) acts like Back and is consumed; any other item
        // returns false so other handlers can take it.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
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

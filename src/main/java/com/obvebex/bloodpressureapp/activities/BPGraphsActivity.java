/*
 * Hub screen for the blood-pressure graphs, wired entirely in onCreate after the ads SDK is
 * initialised with the app id and the layout is inflated. Three buttons open the line, bar and
 * independent graph screens, and the floating add button starts a new reading at GenderActivity.
 * Of the bottom tabs, Data opens MainActivity, Statistics opens StatisticsActivity, and Charts
 * only shows a toast because this is already the charts page. The action-bar up arrow goes back to
 * MainActivity rather than to the previous screen.
 */
package com.obvebex.bloodpressureapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvebex.bloodpressureapp.R;
import com.obvebex.bloodpressureapp.graphs.BPBarGraphActivity;
import com.obvebex.bloodpressureapp.graphs.BPIndependentActivity;
import com.obvebex.bloodpressureapp.graphs.BPLineGraphActivity;

public class BPGraphsActivity extends AppCompatActivity {
    Button LineGraph,BarGraph,IndeGraph;
    FloatingActionButton FabAddButton;
    LinearLayout DataActivity,ChartActivity,StatisticsActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this, getResources().getString(R.string.quickbrobp_app_id));
        setContentView(R.layout.activity_bpgraphs);
        // Requires the theme to supply an action bar, because getSupportActionBar returns null
        // otherwise and this call would throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LineGraph = findViewById(R.id.line_graph);
        BarGraph = findViewById(R.id.bar_graph);
        IndeGraph = findViewById(R.id.independent_graph);
        FabAddButton = findViewById(R.id.fab_add);

        FabAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add button begins the new-reading flow at the gender step, not at the value
                // form.
                startActivity(new Intent(getApplicationContext(),GenderActivity.class));
            }
        });

        LineGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),BPLineGraphActivity.class));
            }
        });

        BarGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),BPBarGraphActivity.class));
            }
        });

        IndeGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),BPIndependentActivity.class));
            }
        });

        DataActivity = findViewById(R.id.data_activity);
        ChartActivity = findViewById(R.id.chart_activity);
        StatisticsActivity = findViewById(R.id.statistics_activity);

        DataActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
            }
        });

        ChartActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Charts tab is the current screen, so it gives feedback instead of starting
                // another copy of this activity.
                Toast.makeText(getApplicationContext(), "Your are in Charts page", Toast.LENGTH_SHORT).show();
            }
        });

        StatisticsActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In a class literal, StatisticsActivity is read as a type name, so this starts
                // the statistics activity even though a field of this class has the same name.
                startActivity(new Intent( getApplicationContext(),StatisticsActivity.class));
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:

                // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainActivity in
                // the task, so up returns to it instead of stacking a new copy on top.
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
        }
        // Returning false leaves any other menu item unconsumed, so the framework handles it
        // normally.
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}

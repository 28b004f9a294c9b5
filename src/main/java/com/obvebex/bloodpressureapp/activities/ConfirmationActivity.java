/*
 * Shows the reading passed from BPValuesActivity, together with gender and weight read from the
 * "User_Details" shared preferences, so the user can confirm before storing. Save builds a Note
 * from all of these values, inserts it through DatabaseHelper, and shows a progress dialog. After
 * 2000 ms it either shows the interstitial ad, if one has loaded, and opens MainActivity when the
 * ad closes, or opens MainActivity straight away; both paths request the next ad. Cancel and up
 * return to the form without saving. The first ad is requested in onCreate, so it has time to load
 * before the delayed check.
 */
package com.obvebex.bloodpressureapp.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.obvebex.bloodpressureapp.R;
import com.obvebex.bloodpressureapp.db.DatabaseHelper;
import com.obvebex.bloodpressureapp.db.Note;

import java.util.ArrayList;
import java.util.List;

public class ConfirmationActivity extends AppCompatActivity {

    TextView SysDia, Pulse, Weight, Gender, Time, Date;
    Button SaveButton, NoButton;
        /**
         * Created in onCreate and used by createNote for the insert and the read-back.
         */
        private DatabaseHelper database;
        /**
         * Filled with every stored note when the screen starts, and the new note is placed at its
         * front; the list lives only in memory.
         */
        private List<Note> user_notesList = new ArrayList<>();
        private ProgressDialog progressDialog;

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this, getResources().getString(R.string.quickbrobp_app_id));
        setContentView(R.layout.activity_confirmation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Interstitial Ad Code
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.quickbrobp_interstialid));
        loadInterstitial();

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Successfully Saved Your Records.");

        database = new DatabaseHelper(this);
        user_notesList.addAll(database.getAllNotes());

        Intent intent = getIntent();
        //Get values from BPValues Activity
        final String sys = intent.getExtras().getString("user_systolic");
        final String dia = intent.getExtras().getString("user_diastolic");
        final String pul = intent.getExtras().getString("user_pulse");
        final String username = intent.getExtras().getString("user_name");
        final String usertime = intent.getExtras().getString("user_time");
        final String userdate = intent.getExtras().getString("user_date");

        final String userstage = intent.getExtras().getString("user_stage");

        SharedPreferences pref =  getSharedPreferences("User_Details", Context.MODE_PRIVATE);
        // Missing preferences give empty strings, so with no saved weight the label reads ".Kgs".
        final String usergender = pref.getString("user_gender","");
        final String userweightkgs = pref.getString("user_weight_kgs","");
        final String userweightgrams = pref.getString("user_weight_grams","");

        SysDia = findViewById(R.id.sys_dia);
        Pulse = findViewById(R.id.user_pulse);
        Weight = findViewById(R.id.weight);
        Gender = findViewById(R.id.gender);
        Time = findViewById(R.id.time);
        Date = findViewById(R.id.date);

        SysDia.setText(sys+"/"+dia);
        Pulse.setText(pul);
        Time.setText(usertime);
        Date.setText(userdate);
        Gender.setText(usergender);
        // The grams string is joined as stored. For example, "70" and "5" show "70.5Kgs", while
        // "70" and "50" show "70.50Kgs".
        Weight.setText(userweightkgs +"."+ userweightgrams +"Kgs");

        SaveButton = findViewById(R.id.save_button);
        NoButton = findViewById(R.id.cancel);

        SaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument order (name, gender, kilograms, grams, date, time, systolic,
                // diastolic, pulse, stage) must follow the Note constructor. The insert runs
                // before the dialog and delay, so the note is stored even if the user leaves
                // during the wait.
                createNote(new Note(username,usergender,userweightkgs,userweightgrams,userdate,usertime,sys,dia,pul,userstage));
                progressDialog.show();
                // The Handler is created on the main thread, so run executes there after 2000 ms
                // while the progress dialog is showing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This is true only if the ad request from onCreate, or from an earlier
                        // request, has finished loading by now.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                            //to go to MainActivity after showing interstial ad
                            mInterstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();

                                    // An interstitial is shown once, so a new request is made for
                                    // the next save.
                                    loadInterstitial();//new ad request

                                    startActivity(new Intent(getApplicationContext(),MainActivity.class));
                                    progressDialog.dismiss();
                                }
                            });
                        } else {
                            loadInterstitial();//new ad request

                            startActivity(new Intent(getApplicationContext(),MainActivity.class));
                            progressDialog.dismiss();
                        }
                    }
                },2000);
            }
        });

        NoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing has been stored at this point, so going back discards the reading.
                onBackPressed();
            }
        });

    }

    /**
     * insertNote returns the new row id, and getNote reads the row back. A null result leaves the
     * in-memory list unchanged.
     */
    private void createNote(Note note) {
        // inserting note in db and getting
        // newly inserted note id
        long id = database.insertNote(note);
        // get the newly inserted note from db
        Note n = database.getNote(id);
        if (n != null) {
            // adding new note to array list at 0 position
            user_notesList.add(0, n);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The dialog shown after Save closes with its screen, so leaving during the wait leaks no window.
        progressDialog.dismiss();
        super.onDestroy();
    }

    private void loadInterstitial() {
        // loadAd returns before loading finishes, and the save path checks the result later
        // through isLoaded.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

}

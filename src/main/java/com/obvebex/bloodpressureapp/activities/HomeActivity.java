/*
 * Main menu that opens the gender entry flow, records, graphs and statistics screens, and turns
 * the back button into a route to OnExitActivity, showing an interstitial ad first when one is
 * ready. The interstitial is requested once in onCreate and requested again only when a back press
 * finds it not yet loaded. The progress dialog built in onCreate covers the two-second wait on
 * back and is dismissed on both paths before the exit screen opens.
 */
package com.obvebex.bloodpressureapp.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.obvebex.bloodpressureapp.R;

public class HomeActivity extends AppCompatActivity {

    Button bp_values;
    Button view_records;
    Button view_graphs;
    Button view_statistics;

    private InterstitialAd mInterstitialAd;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this,getResources().getString(R.string.quickbrobp_app_id));
        setContentView(R.layout.activity_home);

        //Interstitial Ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.quickbrobp_interstialid));
        // Requested at creation so the ad can finish loading before the user presses back.
        loadInterstitial();

        //Progress Dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading..");
        // Not cancelable, so the user cannot dismiss it during the two-second wait before the ad
        // or exit screen.
        progressDialog.setCancelable(false);

        bp_values = findViewById(R.id.bp_values);
        view_records = findViewById(R.id.view_records);
        view_graphs = findViewById(R.id.view_graphs);
        view_statistics = findViewById(R.id.view_statistics);

        bp_values.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), GenderActivity.class));
            }
        });

        view_records.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }
        });

        view_graphs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), BPGraphsActivity.class));
            }
        });

        view_statistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), StatisticsActivity.class));
            }
        });
    }

    //Interstitial Ad Load
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Does not call super, so back never closes this screen directly; the exit screen is started
     * instead after a 2000 ms delay posted on the main thread's handler.
     */
    @Override
    public void onBackPressed() {
        progressDialog.show();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                    // Attached right after show(), with only the close callback overridden, so the
                    // exit screen opens once the user closes the ad.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            progressDialog.dismiss();
                            startActivity(new Intent(getApplicationContext(), OnExitActivity.class));
                        }
                    });
                } else {
                    // Asks for a fresh ad so a later back press may find one loaded, then goes
                    // straight to the exit screen.
                    loadInterstitial();
                    progressDialog.dismiss();
                    startActivity(new Intent(getApplicationContext(), OnExitActivity.class));
                }
            }
        }, 2000);
    }
}

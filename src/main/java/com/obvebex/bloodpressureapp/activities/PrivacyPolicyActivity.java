/*
 * Shows the privacy policy layout with no interaction of its own, after starting the mobile ads
 * SDK with the app id taken from string resources.
 */
package com.obvebex.bloodpressureapp.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.obvebex.bloodpressureapp.R;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this, getResources().getString(R.string.quickbrobp_app_id));
        setContentView(R.layout.activity_privacy_policy);
    }
}

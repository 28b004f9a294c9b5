/*
 * Lets the user pick a gender with two toggle buttons, store the choice under "user_gender" in the
 * "User_Details" preferences, and move on to WeightActivity. The two button handlers share the
 * gender field and each swaps the focused and pressed backgrounds, so the highlighted button
 * always matches the value the save button writes. A banner ad is loaded when the screen is
 * created, and the action bar's up arrow acts as back.
 */
package com.obvebex.bloodpressureapp.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.obvebex.bloodpressureapp.R;

public class GenderActivity extends AppCompatActivity {

    Button Male;
    Button Female;
    Button Savebutton;

    private AdView mAdView;
    /**
     * Starts as "Male" to agree with the male button's focused background set in onCreate, so
     * saving without tapping either button stores "Male".
     */
    String gender = "Male";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this,getResources().getString(R.string.quickbrobp_app_id));
        setContentView(R.layout.activity_gender);

        //Enable Back Button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Banner Ad
        mAdView = findViewById(R.id.ad_View);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Male = findViewById(R.id.user_male);
        Female = findViewById(R.id.user_female);
        Savebutton = findViewById(R.id.save_button);

        //Male & Female Selection
        Male.setBackground(getResources().getDrawable(R.drawable.male_focused));

        Male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Male.setBackground(getResources().getDrawable(R.drawable.male_focused));
                Female.setBackground(getResources().getDrawable(R.drawable.female_pressed));
                gender="Male";
            }
        });

        Female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Female.setBackground(getResources().getDrawable(R.drawable.female_focused));
                Male.setBackground(getResources().getDrawable(R.drawable.male_pressed));
                gender = "Female";
            }
        });

        Savebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // apply() writes in the background, so WeightActivity starts without waiting for
                // the write; this screen stays on the back stack behind it.
                SharedPreferences sharedPreferences = getSharedPreferences("User_Details", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("user_gender", gender);
                editor.apply();

                startActivity(new Intent(getApplicationContext(), WeightActivity.class));
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here; any other item returns false so it is left
        // unconsumed.
        switch (item.getItemId()) {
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

/*
 * Lets the user pick a body weight on two NumberPickers, one for kilograms and one for grams. Each
 * picker's change listener keeps its matching string field current. The save button writes both
 * strings to the "User_Details" shared preferences and then opens BPValuesActivity.
 */
package com.obvebex.bloodpressureapp.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.obvebex.bloodpressureapp.R;
import com.shawnlin.numberpicker.NumberPicker;

public class WeightActivity extends AppCompatActivity {

    Button save_button;
    NumberPicker user_weight_kgs, user_weight_gram;
    /**
     * These strings are what gets saved when a picker is never moved, so they match the pickers'
     * starting values, 65 and 5.
     */
    String kgs_value = "65";
    String grams_value = "5";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this,
                getResources().getString(R.string.quickbrobp_app_id));
        setContentView(R.layout.activity_weight);

        //Getting Back button On toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        save_button = findViewById(R.id.save_button);

        user_weight_kgs = findViewById(R.id.user_weight);
        user_weight_gram = findViewById(R.id.user_weight_gram);

        // These starting values must stay equal to the field defaults, because a picker that is
        // never moved is saved from those fields.
        user_weight_kgs.setValue(65);
        user_weight_gram.setValue(5);

        user_weight_kgs.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                // This reads the picker's current value, not the listener's new-value argument;
                // after a change both hold the same number.
                kgs_value = String.valueOf(user_weight_kgs.getValue());
            }
        });

        user_weight_gram.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                grams_value = String.valueOf(user_weight_gram.getValue());
            }
        });

        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving all the values to Shared Preference
                SharedPreferences prefs = getSharedPreferences("User_Details", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                // Both values are stored as strings, so readers must use getString. apply writes
                // to disk asynchronously, but the in-memory preferences already hold the values
                // when the next screen starts.
                editor.putString("user_weight_kgs", kgs_value);
                editor.putString("user_weight_grams", grams_value);
                editor.apply();

                // Launching BP Values Activity
                Intent i = new Intent(getApplicationContext(), BPValuesActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow acts like Back and is consumed; any other item returns false.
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

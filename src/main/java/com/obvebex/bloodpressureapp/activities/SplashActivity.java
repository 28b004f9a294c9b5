package com.obvebex.bloodpressureapp.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Started by TermsnConditionsActivity once the terms are accepted. It opens HomeActivity and
 * finishes, so Back from the home screen does not come back here.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
        finish();
    }
}

/*
 * Gates entry to the app on acceptance of the privacy policy and terms. The start button opens
 * SplashActivity only while the checkbox is ticked, and it records that acceptance through
 * SharedPreference so later launches go straight to SplashActivity. Tapping the link text opens a
 * dialog with a WebView showing the policy page, which closes through its exit view or the Back
 * key. Pressing Back on this screen sends the task to the background and ends the process.
 */
package com.obvebex.bloodpressureapp.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.obvebex.bloodpressureapp.R;
import com.obvebex.bloodpressureapp.preferences.SharedPreference;

public class TermsnConditionsActivity extends Activity {

    CheckBox checkBox;
    TextView hyperlink_text;
    Button start_button;
    /**
     * Holds the activity so that the anonymous click listener can build a Dialog with it.
     */
    final Context context = this;
    SharedPreference sharedPreference_configClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or Android throws; the
        // fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        MobileAds.initialize(this,
                getResources().getString(R.string.quickbrobp_app_id));
        setContentView(R.layout.activity_termsn_conditions);

        sharedPreference_configClass = new SharedPreference(this);

        checkBox = findViewById(R.id.checkBox);
        hyperlink_text = findViewById(R.id.hyperlink_text);
        start_button = findViewById(R.id.start_button);

        hyperlink_text.setClickable(true);
        // LinkMovementMethod only makes link spans tappable, and the plain text set below has
        // none, so the click listener is what opens the policy.
        hyperlink_text.setMovementMethod(LinkMovementMethod.getInstance());
        hyperlink_text.setText("Privacy Policy / Terms & Conditions");

        hyperlink_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Dialog is built on every tap, so the page is loaded again each time.
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.activity_privacy_policy);

                WebView webView = dialog.findViewById(R.id.webView);
                TextView exit_button = dialog.findViewById(R.id.exit_popup);

                String url = "http://privacy.example/privacypolicy.html";

                webView.loadUrl(url);

                exit_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // The dialog is dismissed only on key-up of Back, so one press closes it once;
                // returning false lets the event carry on to the default handling.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                            dialogInterface.dismiss();
                        }
                        return false;
                    }
                });
                dialog.show();
            }
        });

        // Launching SplashActivity on start button
        if (!sharedPreference_configClass.readSplashStatus()) {
            start_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The accepted status is written right after the splash screen starts; without
                    // a tick, setError marks the checkbox and nothing is launched.
                    if (checkBox.isChecked()) {
                        Intent i = new Intent(TermsnConditionsActivity.this, SplashActivity.class);
                        startActivity(i);
                        sharedPreference_configClass.writeSplashStatus(true);
                    } else {
                        checkBox.setError("Please Check the privacy policy and terms and conditions");
                    }

                }
            });
        } else {
            // When acceptance is already stored, the splash screen opens at once and the start
            // button is left without a listener.
            Intent i = new Intent(TermsnConditionsActivity.this, SplashActivity.class);
            startActivity(i);
        }

    }

    @Override
    public void onBackPressed() {
        // Sends the task to the back, then kills this process and exits with status 1, so Back on
        // this screen closes the app instead of returning to an earlier screen.
        moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }
}

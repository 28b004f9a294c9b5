/*
 * Form for entering one blood-pressure reading. Systolic, diastolic and pulse pickers start at
 * 120, 80 and 75, and the date and time labels start at the current moment; each label can be
 * changed through its own dialog. A change to either pressure picker rates that picker's value
 * alone and sets the stage label and its background. On save, a separate stage is computed from
 * both values. All values are then passed as string extras to ConfirmationActivity, with the user
 * name fixed to "default_user".
 */
package com.obvebex.bloodpressureapp.activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.obvebex.bloodpressureapp.R;
import com.shawnlin.numberpicker.NumberPicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BPValuesActivity extends AppCompatActivity {

    private static final String TAG = "NumberPicker";
    private static int TIME_OUT = 2000;
    public NumberPicker systolic, diastolic, pulse;
    TextView date, time, user_stage;
    LinearLayout datepopup, timepopup, stage_bg;
    private TextView dateView;
    Button save_button;
    private int year, month, day;
    private Calendar calendar;

    /**
     * Holds the date last picked in the date dialog. It starts at now, so the first dialog opens
     * on today and later dialogs reopen on the previous choice.
     */
    Calendar mycalendar = Calendar.getInstance();
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobileAds.initialize(this, getResources().getString(R.string.quickbrobp_app_id));
        setContentView(R.layout.activity_bpvalues);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        date = findViewById(R.id.date_text);
        time = findViewById(R.id.time_text);
        user_stage = findViewById(R.id.user_stage_text);
        systolic = findViewById(R.id.user_systolic);
        diastolic = findViewById(R.id.user_diastolic);
        pulse = findViewById(R.id.user_pulse);
        datepopup = findViewById(R.id.date_picker);
        timepopup = findViewById(R.id.time_picker);
        stage_bg = findViewById(R.id.user_stage_bg);
        save_button = findViewById(R.id.save_button);

        //Date Picker
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        // Both labels show the same current instant. The date uses zero-padded day and month with
        // a four-digit year. The time uses an unpadded 12-hour hour such as "9:05 PM", while the
        // time dialog writes a padded hour such as "09:05 PM", so either form can reach the
        // confirmation screen.
        Date d = new Date();
        DateFormat f = new SimpleDateFormat("h:mm a");
        Date today = new Date();
        date.setText(df.format(d)); //set current date
        time.setText(f.format(today)); //set current time

        //For DatePicker set current date
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        datepopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Months are zero-based here, as in Calendar, and the dialog returns its choice
                // through dateSetListener.
                new DatePickerDialog(BPValuesActivity.this, dateSetListener, mycalendar.get(Calendar.YEAR), mycalendar.get(Calendar.MONTH), mycalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        //Time Picker
        timepopup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Get Current Time
                Calendar c = Calendar.getInstance();
                // The dialog always opens at the current clock time, not at the time shown in the
                // label; the false argument below selects 12-hour mode.
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);

                // Launch Time Picker Dialog
                TimePickerDialog timePickerDialog = new TimePickerDialog(BPValuesActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        String amPm;
                        if (hourOfDay >= 12) {
                            amPm = "PM";
                        } else {
                            amPm = "AM";
                        }

                        // Converts 24-hour input to 12-hour form. For example, 13:05 gives 1 and
                        // "PM", so the label reads "01:05 PM". An hour of 0 becomes 12 AM and 12
                        // becomes 12 PM, because 12 % 12 is 0.
                        int hour = hourOfDay % 12;
                        if (hour == 0) {
                            hour = 12;
                        }

                        final Locale locale = Locale.getDefault();
                        // The locale affects only how the digits are formatted; the AM and PM
                        // strings are fixed.
                        time.setText(String.format(locale, "%02d:%02d %s", hour, minute, amPm));
                    }
                }, mHour, mMinute, false);
                timePickerDialog.show();

            }
        });

        //Set default values for systolic,diastolic & pulse
        systolic.setValue(120);
        diastolic.setValue(80);
        pulse.setValue(75);

        //when systolic value is changed show different status
        systolic.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The label follows systolic alone: 40–119 is low, 120–125 normal, 126–140 high
                // and 141–300 very high. A value outside 40–300 leaves the label and background as
                // they were.
                if ((systolic.getValue() >= 40) && (systolic.getValue() <= 119)) {
                    user_stage.setText(R.string.low);
                    Drawable backColor = getResources().getDrawable(R.drawable.low_bp_indicator);
                    stage_bg.setBackgroundDrawable(backColor);
                } else if ((systolic.getValue() >= 120) && (systolic.getValue() <= 125)) {
                    user_stage.setText(R.string.normal);
                    Drawable backColor = getResources().getDrawable(R.drawable.normal_bp_indicator);
                    stage_bg.setBackgroundDrawable(backColor);
                } else if ((systolic.getValue() >= 126) && (systolic.getValue() <= 140)) {
                    user_stage.setText(R.string.high);
                    Drawable backColor = getResources().getDrawable(R.drawable.high_bp_indicator);
                    stage_bg.setBackgroundDrawable(backColor);
                } else if ((systolic.getValue() >= 141) && (systolic.getValue() <= 160)) {
                    user_stage.setText(R.string.veryhigh);
                    Drawable backColor = getResources().getDrawable(R.drawable.veryhigh_bp_indicator);
                    stage_bg.setBackgroundDrawable(backColor);
                } else if ((systolic.getValue() >= 160) && (systolic.getValue() <= 300)) {
                    user_stage.setText(R.string.veryhigh);
                    Drawable backColor = getResources().getDrawable(R.drawable.veryhigh_bp_indicator);
                    stage_bg.setBackgroundDrawable(backColor);
                }
            }
        });

        diastolic.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // The label follows diastolic alone: 40–78 is low, 79–84 normal, 85–90 high and
                // 91–300 very high. Both listeners write to the same label, so the picker changed
                // last decides it. For example, systolic set to 150 (very high) and then diastolic
                // set to 82 shows normal.
                if ((diastolic.getValue() >= 40) && (diastolic.getValue() <= 78)) {
                    user_stage.setText(R.string.low);
                    Drawable backColor = getResources().getDrawable(R.drawable.low_bp_indicator);
                    stage_bg.setBackgroundDrawable(backColor);
                } else if ((diastolic.getValue() >= 79) && (diastolic.getValue() <= 84)) {
                    user_stage.setText(R.string.normal);
                    Drawable backColor = getResources().getDrawable(R.drawable.normal_bp_indicator);
                    stage_bg.setBackgroundDrawable(backColor);
                } else if ((diastolic.getValue() >= 85) && (diastolic.getValue() <= 90)) {
                    user_stage.setText(R.string.high);
                    Drawable backColor = getResources().getDrawable(R.drawable.high_bp_indicator);
                    stage_bg.setBackgroundDrawable(backColor);
                } else if ((diastolic.getValue() >= 91) && (diastolic.getValue() <= 99)) {
                    user_stage.setText(R.string.veryhigh);
                    Drawable backColor = getResources().getDrawable(R.drawable.veryhigh_bp_indicator);
                    stage_bg.setBackgroundDrawable(backColor);
                } else if ((diastolic.getValue() >= 100) && (diastolic.getValue() <= 300)) {
                    user_stage.setText(R.string.veryhigh);
                    Drawable backColor = getResources().getDrawable(R.drawable.veryhigh_bp_indicator);
                    stage_bg.setBackgroundDrawable(backColor);
                }
            }
        });

        //Save Button Listener
        save_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Values are sent as strings, and ConfirmationActivity reads them back with
                // getString.
                String user_systolic = systolic.getValue() + "";
                String user_diastolic = diastolic.getValue() + "";
                String user_pulse = pulse.getValue() + "";
                String user_date = date.getText().toString();
                String user_time = time.getText().toString();
                // The saved stage uses both values and can differ from the label on screen. For
                // example, 110/65 gives OPTIMAL, 120/75 and 120/60 NORMAL, 130/85 HIGH and 110/90
                // HIGH.
                String stage;
                //Check stage based on the value
                if ((systolic.getValue() <= 114) && (diastolic.getValue() <= 70)) {
                    // Both values are at or below the first thresholds (systolic ≤114, diastolic
                    // ≤70). The checks run in order and the first match wins.
                    stage = "OPTIMAL";
                } else if ((systolic.getValue() <= 123) && (systolic.getValue() > 114) && (diastolic.getValue() <= 80)) {
                    // Systolic 115–123 with diastolic up to 80.
                    stage = "NORMAL";
                } else if ((systolic.getValue() <= 123) && (systolic.getValue() > 114) && (diastolic.getValue() > 80) || (systolic.getValue() > 123) && (diastolic.getValue() > 80)) {
                    // Because && binds tighter than ||, this matches systolic 115–123 with
                    // diastolic above 80, or systolic above 123 with diastolic above 80.
                    stage = "HIGH";
                } else if ((systolic.getValue() <= 114) && (diastolic.getValue() > 80)) {
                    // A diastolic above 80 alone is enough for HIGH, even with a low systolic.
                    stage = "HIGH";
                } else if ((systolic.getValue() > 123) && (diastolic.getValue() <= 80)) {
                    // A systolic above 123 alone is enough for HIGH. For example, 130/75 is saved
                    // as HIGH.
                    stage = "HIGH";
                } else if ((systolic.getValue() <= 114) && (diastolic.getValue() <= 80)) {
                    stage = "OPTIMAL";
                } else {
                    stage = null;
                }

                //Send values to confirmation page
                Intent intent = new Intent(getApplicationContext(), ConfirmationActivity.class);
                // These keys must match the getString keys read in ConfirmationActivity.onCreate,
                // or the values arrive as null.
                intent.putExtra("user_systolic", user_systolic);
                intent.putExtra("user_diastolic", user_diastolic);
                intent.putExtra("user_pulse", user_pulse);
                // No user selection happens here, so every reading is saved under this fixed name.
                intent.putExtra("user_name","default_user");
                intent.putExtra("user_date", user_date);
                intent.putExtra("user_time", user_time);
                intent.putExtra("user_stage", stage);
                startActivity(intent);
            }
        });

    }

    /**
     * Stores the picked date in mycalendar, which the next dialog opens on, and then refreshes the
     * label through updatelabel.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthofyear, int dayofmonth) {
            mycalendar.set(Calendar.YEAR, year);
            mycalendar.set(Calendar.MONTH, monthofyear);
            mycalendar.set(Calendar.DAY_OF_MONTH, dayofmonth);
            updatelabel();
        }
    };

    /**
     * Uses the same pattern as onCreate, so the date label keeps one format whether it was set at
     * start or picked in the dialog.
     */
    private void updatelabel() {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat);
        date.setText(dateFormat.format(mycalendar.getTime()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up behaves like back and returns to whichever screen started this form.
                onBackPressed();
                return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

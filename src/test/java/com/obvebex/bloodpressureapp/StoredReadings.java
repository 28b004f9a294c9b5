package com.obvebex.bloodpressureapp;

import android.content.Context;

import com.obvebex.bloodpressureapp.db.DatabaseHelper;
import com.obvebex.bloodpressureapp.db.Note;

import org.robolectric.RuntimeEnvironment;

/** Test helper: stores readings through DatabaseHelper, each one second newer than the last. */
public class StoredReadings {

    /** Each reading is "systolic/diastolic/pulse/stage", the stage left out for none; the first is the oldest. */
    public static void store(String... readings) {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHelper db = new DatabaseHelper(context);
        for (int i = 0; i < readings.length; i++) {
            String[] v = readings[i].split("/");
            long id = db.insertNote(new Note("default_user", "Female", "72", "5", "01/03/2026",
                    "09:05 AM", v[0], v[1], v[2], v.length > 3 ? v[3] : null));
            db.getWritableDatabase().execSQL("UPDATE " + Note.TABLE_NAME + " SET " + Note.COLUMN_TIMESTAMP
                    + " = ? WHERE " + Note.COLUMN_ID + " = ?",
                    new Object[]{String.format("2026-03-01 10:00:%02d", i), id});
        }
        db.close();
    }
}

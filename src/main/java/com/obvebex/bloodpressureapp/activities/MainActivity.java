/*
 * Reads every note from DatabaseHelper once, in onCreate, into notesList and hands that same list
 * to BpRecordsAdapter, which the RecyclerView shows in a vertical LinearLayoutManager. The action
 * bar's Up arrow is routed to Back.
 */
package com.obvebex.bloodpressureapp.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvebex.bloodpressureapp.R;
import com.obvebex.bloodpressureapp.adapters.BpRecordsAdapter;
import com.obvebex.bloodpressureapp.db.DatabaseHelper;
import com.obvebex.bloodpressureapp.db.Note;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every stored Note, newest first, one record_card row each.
 */
public class MainActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    private DatabaseHelper db;
    /**
     * Created at declaration so the adapter always gets a non-null list, which onCreate then fills
     * in place.
     */
    private List<Note> notesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        db = new DatabaseHelper(this);
        // Filled once per creation, in the order getAllNotes returns, so a note stored while this
        // screen stays open appears only when the activity is created again.
        notesList.addAll(db.getAllNotes());

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new BpRecordsAdapter(this, notesList));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow is handled; it runs onBackPressed, so the screen returns to whatever
        // started it rather than to a fixed parent, and any other item returns false.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return false;
    }
}

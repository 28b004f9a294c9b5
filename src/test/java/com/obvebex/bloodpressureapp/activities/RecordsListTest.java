/*
 * Checks the records screen opened from Home over notes stored by StoredReadings. Rows come newest
 * first, and row() flattens one row into systolic/diastolic/pulse, time and weight, then the stage
 * icon as its drawable id, or hidden when the icon is not visible. The stage picks the icon:
 * OPTIMAL a sad smiley, NORMAL a good one, HIGH a sweating one, and a note without a stage hides
 * it.
 */
package com.obvebex.bloodpressureapp.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvebex.bloodpressureapp.R;
import com.obvebex.bloodpressureapp.StoredReadings;
import com.obvebex.bloodpressureapp.adapters.BpRecordsAdapter;
import com.obvebex.bloodpressureapp.db.Note;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.obvebex.bloodpressureapp.Screens.fromHome;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordsListTest {

    private static String row(View row) {
        ImageView stage = row.findViewById(R.id.user_stage);
        return text(row, R.id.user_systolic) + "/" + text(row, R.id.user_diastolic) + "/"
                + text(row, R.id.user_pulse) + " " + text(row, R.id.user_time) + " " + text(row, R.id.user_weight)
                + (stage.getVisibility() == View.VISIBLE ? " " + shadowOf(stage.getDrawable()).getCreatedFromResId() : " hidden");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static RecyclerView openRecords() {
        return fromHome(R.id.view_records, MainActivity.class).findViewById(R.id.recycler_view);
    }

    @Test
    public void recordsListEveryReadingNewestFirst() {
        // Stored oldest first, so the 110/65 reading, stored second, must head the list.
        StoredReadings.store("120/80/72/NORMAL", "110/65/80/OPTIMAL");
        RecyclerView list = openRecords();
        assertEquals(2, list.getAdapter().getItemCount());
        // 72.5Kgs joins the kilograms 72 and grams 5 that StoredReadings gives every note.
        assertEquals("110/65/80 09:05 AM 72.5Kgs " + R.drawable.ic_sad_smiley, row(list.getChildAt(0)));
        assertEquals("120/80/72 09:05 AM 72.5Kgs " + R.drawable.ic_good_smiley, row(list.getChildAt(1)));
    }

    @Test
    public void recordsOpenEmptyWithNothingStored() {
        assertEquals(0, openRecords().getAdapter().getItemCount());
    }

    /**
     * A holder bound first to a note without a stage hides its icon; binding it again to a HIGH
     * note must show the icon again, as when RecyclerView reuses a row.
     */
    @Test
    public void recycledRowShowsTheStageIconAgain() {
        Note stageless = new Note("default_user", "Male", "65", "5", "01/03/2026", "09:05 AM", "120", "60", "70", null);
        Note high = new Note("default_user", "Male", "65", "5", "01/03/2026", "09:05 AM", "130", "85", "90", "HIGH");
        // The open screen only lends a parent and context; this adapter is built over two notes
        // that are never stored and is not attached to the list.
        RecyclerView list = openRecords();
        BpRecordsAdapter adapter = new BpRecordsAdapter(list.getContext(), Arrays.asList(stageless, high));
        BpRecordsAdapter.MyViewHolder holder = adapter.onCreateViewHolder(list, 0);

        adapter.onBindViewHolder(holder, 0);
        assertEquals("120/60/70 09:05 AM 65.5Kgs hidden", row(holder.itemView));
        adapter.onBindViewHolder(holder, 1);
        assertEquals("130/85/90 09:05 AM 65.5Kgs " + R.drawable.ic_sweating_smiley, row(holder.itemView));
    }
}

/*
 * Checks DatabaseHelper directly over readings stored by StoredReadings, which stamps each one a
 * second after the last. getAllNotes returns newest first, getNote reads one row by id, and
 * updateNote and deleteNote act only on a stored note's id. The statistics getters return zero on
 * an empty table, compare values as numbers and count readings by exact stage.
 */
package com.obvebex.bloodpressureapp.db;

import com.obvebex.bloodpressureapp.StoredReadings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    private static String values(Note note) {
        return note.getUser_systolic() + "/" + note.getUser_diastolic() + "/" + note.getUser_pulse() + "/"
                + note.getUser_stage();
    }

    @Test
    public void recordsAreInsertedReadUpdatedAndDeletedById() {
        // Stored oldest first, so all.get(0) is the third reading, stamped 10:00:02, and
        // all.get(2) is the first.
        StoredReadings.store("120/80/72/NORMAL", "130/85/90/HIGH", "110/65/80/OPTIMAL");
        List<Note> all = db.getAllNotes();
        assertEquals(3, db.getNotesCount());
        assertEquals("110/65/80/OPTIMAL", values(all.get(0)));
        assertEquals("130/85/90/HIGH", values(all.get(1)));
        assertEquals("2026-03-01 10:00:02", all.get(0).getTimestamp());

        Note read = db.getNote(all.get(2).getId());
        assertEquals("default_user Female 72 5 01/03/2026 09:05 AM 120/80/72/NORMAL",
                read.getUser_name() + " " + read.getUser_gender() + " " + read.getUser_weightkgs() + " "
                        + read.getUser_weightgrams() + " " + read.getUser_date() + " " + read.getUser_time() + " "
                        + values(read));

        // A Note that was never inserted matches no row: update reports 0 rows changed and delete
        // leaves the count at 3.
        Note withoutId = new Note("default_user", "Male", "65", "5", "", "", "100", "60", "60", "OPTIMAL");
        assertEquals(0, db.updateNote(withoutId));
        db.deleteNote(withoutId);
        assertEquals(3, db.getNotesCount());

        // Changing the Note object alone changes nothing stored; updateNote writes it back and
        // reports one row, and the list order stays the same afterwards.
        Note newest = all.get(0);
        newest.setUser_systolic("115");
        newest.setUser_stage("NORMAL");
        assertEquals(1, db.updateNote(newest));
        assertEquals("115/65/80/NORMAL", values(db.getNote(newest.getId())));
        assertEquals("130/85/90/HIGH", values(db.getAllNotes().get(1)));

        db.deleteNote(newest);
        assertEquals(2, db.getNotesCount());
        assertEquals("130/85/90/HIGH", values(db.getAllNotes().get(0)));
    }

    private String figures() {
        return db.getMinSysValue() + " " + db.getMaxSysValue() + " " + db.getAllTotalSys() + " | "
                + db.getMinDiaValue() + " " + db.getMaxDiaValue() + " " + db.getAllTotalDia() + " | "
                + db.getMinPulValue() + " " + db.getMaxPulValue() + " " + db.getAllTotalPul() + " | "
                + db.getLowConditionCount() + " " + db.getNormalConditionCount() + " "
                + db.getHighConditionCount() + " " + db.getNotesCount();
    }

    @Test
    public void statisticsQueriesCompareAsNumbersAndCountByStage() {
        assertEquals("0 0 0 | 0 0 0 | 0 0 0 | 0 0 0 0", figures());

        // As text "100" sorts before "99"; stages count exactly, and a reading with none counts only in all.
        StoredReadings.store("99/70/60/OPTIMAL", "100/81/70/OPTIMAL", "120/80/72/NORMAL", "130/85/100/HIGH",
                "120/60/75");
        // Totals are plain sums, such as systolic 99 + 100 + 120 + 130 + 120 = 569; the minimum
        // diastolic 60 comes from the stageless reading, the two OPTIMAL readings make the low
        // count of 2, and all five make the total.
        assertEquals("99 130 569 | 60 85 376 | 60 100 377 | 2 1 1 5", figures());
    }
}

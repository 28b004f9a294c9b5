/*
 * Robolectric tests that walk the add-reading flow: Gender, then Weight, then BPValues, then
 * Confirmation, then MainActivity. Each screen is started from the intent the previous one sent,
 * taken and checked with Screens.sent, so the tests follow the same hand-offs as the app. Gender
 * and weight pass between screens through the User_Details preferences and the reading through
 * intent extras, and Confirmation writes the reading to the database. The helpers build on each
 * other: weightScreen chooses Female, and valuesScreen also moves the weight to 72, so later
 * checks expect Female and 72.5Kgs.
 */
package com.obvebex.bloodpressureapp.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.obvebex.bloodpressureapp.R;
import com.obvebex.bloodpressureapp.db.DatabaseHelper;
import com.obvebex.bloodpressureapp.db.Note;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTimePickerDialog;

import java.time.Duration;
import java.util.List;

import static com.obvebex.bloodpressureapp.Screens.fromHome;
import static com.obvebex.bloodpressureapp.Screens.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddReadingTest {

    /**
     * setup() takes the activity through create, start and resume, so its views exist and take
     * clicks; a null intent starts it as if opened with none.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Turns the picker wheel as a user would, so that its change listener runs. */
    private static void move(NumberPicker picker, int to) {
        // Scrolls as many steps as the wheel is from the target, upward when the target is larger;
        // from 65 to 72 that is seven steps up.
        picker.smoothScroll(to > picker.getValue(), Math.abs(to - picker.getValue()));
        // The scroll moves only when the main looper's clock advances and computeScroll is pumped,
        // so the loop steps 50 ms at a time, at most 40 times or two seconds, until the value
        // lands; the assert below fails the test if it never does.
        for (int i = 0; i < 40 && picker.getValue() != to; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            picker.computeScroll();
        }
        assertEquals(to, picker.getValue());
    }

    /**
     * The same preferences file the screens write gender and weight into, read back here to check
     * what they stored.
     */
    private static SharedPreferences userDetails(Context context) {
        return context.getSharedPreferences("User_Details", Context.MODE_PRIVATE);
    }

    /**
     * Returns the intent rather than a screen, so the caller can start WeightActivity itself from
     * what GenderActivity sent.
     */
    private static Intent weightScreen() {
        GenderActivity gender = fromHome(R.id.bp_values, GenderActivity.class);
        gender.findViewById(R.id.user_female).performClick();
        gender.findViewById(R.id.save_button).performClick();
        return sent(gender, WeightActivity.class);
    }

    /**
     * Moving the kilograms to 72 through the wheel, with the grams left at their default 5, is
     * what makes Confirmation show 72.5Kgs later.
     */
    private static BPValuesActivity valuesScreen() {
        WeightActivity weight = start(WeightActivity.class, weightScreen());
        move(weight.findViewById(R.id.user_weight), 72);
        weight.findViewById(R.id.save_button).performClick();
        return start(BPValuesActivity.class, sent(weight, BPValuesActivity.class));
    }

    /**
     * The pickers are set directly, without a scroll, because the saved stage follows the values
     * at the moment of the click, as savedStageFollowsBothValues shows; the screen stays open, so
     * one screen can be saved many times.
     */
    private static Intent save(BPValuesActivity values, int systolic, int diastolic, int pulse) {
        ((NumberPicker) values.findViewById(R.id.user_systolic)).setValue(systolic);
        ((NumberPicker) values.findViewById(R.id.user_diastolic)).setValue(diastolic);
        ((NumberPicker) values.findViewById(R.id.user_pulse)).setValue(pulse);
        values.findViewById(R.id.save_button).performClick();
        return sent(values, ConfirmationActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Saving without a choice stores Male; choosing Female on a second screen overwrites the same
     * key, which the check reads through the first activity because both share one preferences
     * file.
     */
    @Test
    public void genderScreenStoresTheChoiceAndOpensWeight() {
        GenderActivity gender = start(GenderActivity.class, null);
        gender.findViewById(R.id.save_button).performClick();
        assertEquals("Male", userDetails(gender).getString("user_gender", null));

        weightScreen();
        assertEquals("Female", userDetails(gender).getString("user_gender", null));
    }

    /**
     * Without a move the pickers' starting values 65 and 5 are stored as text; moving only the
     * kilograms changes only user_weight_kgs.
     */
    @Test
    public void weightScreenStoresWhatThePickersShow() {
        WeightActivity weight = start(WeightActivity.class, weightScreen());
        weight.findViewById(R.id.save_button).performClick();
        assertEquals("65", userDetails(weight).getString("user_weight_kgs", null));
        assertEquals("5", userDetails(weight).getString("user_weight_grams", null));

        move(weight.findViewById(R.id.user_weight), 72);
        weight.findViewById(R.id.save_button).performClick();
        assertEquals("72", userDetails(weight).getString("user_weight_kgs", null));
        assertEquals("5", userDetails(weight).getString("user_weight_grams", null));
        sent(weight, BPValuesActivity.class);
    }

    /**
     * The on-screen label and colour are checked after each move: the defaults read Normal,
     * systolic at 130 reads High, then diastolic at 70 reads Low; the stage saved below uses a
     * different set of names.
     */
    @Test
    public void valuesScreenShowsTheStageAndSendsTheReading() {
        BPValuesActivity values = valuesScreen();
        assertEquals("Normal", text(values, R.id.user_stage_text));
        assertEquals(R.drawable.normal_bp_indicator,
                shadowOf(values.findViewById(R.id.user_stage_bg).getBackground()).getCreatedFromResId());

        move(values.findViewById(R.id.user_systolic), 130);
        assertEquals("High", text(values, R.id.user_stage_text));
        assertEquals(R.drawable.high_bp_indicator,
                shadowOf(values.findViewById(R.id.user_stage_bg).getBackground()).getCreatedFromResId());
        move(values.findViewById(R.id.user_diastolic), 70);
        assertEquals("Low", text(values, R.id.user_stage_text));
        assertEquals(R.drawable.low_bp_indicator,
                shadowOf(values.findViewById(R.id.user_stage_bg).getBackground()).getCreatedFromResId());

        values.findViewById(R.id.date_picker).performClick();
        DatePickerDialog dateDialog = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // Months count from zero here, so 2 is March, and the screen shows day, month and year as
        // 01/03/2026.
        dateDialog.updateDate(2026, 2, 1);
        dateDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog hands its result over through the main looper, so the looper must run before
        // the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01/03/2026", text(values, R.id.date_text));

        values.findViewById(R.id.time_picker).performClick();
        TimePickerDialog timeDialog = (TimePickerDialog) ShadowTimePickerDialog.getLatestDialog();
        // 21:05 on the 24-hour clock shows on the twelve-hour clock as 09:05 PM.
        timeDialog.updateTime(21, 5);
        timeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("09:05 PM", text(values, R.id.time_text));

        Intent reading = save(values, 110, 65, 80);
        assertEquals("110", reading.getStringExtra("user_systolic"));
        assertEquals("65", reading.getStringExtra("user_diastolic"));
        assertEquals("80", reading.getStringExtra("user_pulse"));
        assertEquals("01/03/2026", reading.getStringExtra("user_date"));
        assertEquals("09:05 PM", reading.getStringExtra("user_time"));
        // Saved at 110/65 the stage is OPTIMAL, whatever label the screen showed for the earlier
        // values.
        assertEquals("OPTIMAL", reading.getStringExtra("user_stage"));
    }

    /**
     * One screen is saved seven times. The pairs show that either value alone can raise the stage,
     * since 120/85 and 130/75 are both HIGH, while a low diastolic does not lower it, since 120/60
     * stays NORMAL.
     */
    @Test
    public void savedStageFollowsBothValues() {
        BPValuesActivity values = valuesScreen();
        assertEquals("OPTIMAL", save(values, 110, 65, 80).getStringExtra("user_stage"));
        assertEquals("NORMAL", save(values, 120, 75, 80).getStringExtra("user_stage"));
        assertEquals("HIGH", save(values, 130, 85, 80).getStringExtra("user_stage"));
        assertEquals("HIGH", save(values, 120, 85, 80).getStringExtra("user_stage"));
        assertEquals("HIGH", save(values, 110, 90, 80).getStringExtra("user_stage"));
        assertEquals("HIGH", save(values, 130, 75, 80).getStringExtra("user_stage"));
        assertEquals("NORMAL", save(values, 120, 60, 80).getStringExtra("user_stage"));
    }

    /**
     * Confirmation shows the reading from the intent and the gender and weight from preferences;
     * Save stores one note, shows a progress dialog and opens the records after two seconds, while
     * Cancel only closes the screen.
     */
    @Test
    public void confirmationShowsAndStoresTheReadingThenOpensRecords() {
        BPValuesActivity values = valuesScreen();
        Intent intent = save(values, 110, 65, 80);
        ConfirmationActivity confirmation = start(ConfirmationActivity.class, intent);
        assertEquals("110/65", text(confirmation, R.id.sys_dia));
        assertEquals("80", text(confirmation, R.id.user_pulse));
        assertEquals("72.5Kgs", text(confirmation, R.id.weight));
        assertEquals("Female", text(confirmation, R.id.gender));
        assertEquals(intent.getStringExtra("user_time"), text(confirmation, R.id.time));
        assertEquals(intent.getStringExtra("user_date"), text(confirmation, R.id.date));

        confirmation.findViewById(R.id.save_button).performClick();
        // A fresh DatabaseHelper reads back what Save wrote, apart from anything the screen shows.
        List<Note> notes = new DatabaseHelper(confirmation).getAllNotes();
        assertEquals(1, notes.size());
        Note note = notes.get(0);
        assertEquals("110/65/80", note.getUser_systolic() + "/" + note.getUser_diastolic() + "/" + note.getUser_pulse());
        // The name is stored as default_user, and the weight is kept as separate kilogram and gram
        // texts, joined here as 72.5.
        assertEquals("72.5 Female OPTIMAL default_user", note.getUser_weightkgs() + "." + note.getUser_weightgrams()
                + " " + note.getUser_gender() + " " + note.getUser_stage() + " " + note.getUser_name());
        assertEquals(intent.getStringExtra("user_date") + " " + intent.getStringExtra("user_time"),
                note.getUser_date() + " " + note.getUser_time());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // MainActivity starts only once the clock has moved two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        sent(confirmation, MainActivity.class);

        // A second screen from the same intent checks Cancel on its own.
        ConfirmationActivity again = start(ConfirmationActivity.class, intent);
        again.findViewById(R.id.cancel).performClick();
        assertTrue(again.isFinishing());
    }
}

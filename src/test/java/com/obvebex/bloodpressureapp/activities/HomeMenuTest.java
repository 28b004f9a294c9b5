/*
 * Checks the home screen's menu and its exit path. Each of the four buttons starts its own screen,
 * paired by index across the two arrays. Back on home shows a ProgressDialog, then after exactly
 * two seconds opens OnExitActivity and dismisses the dialog, and the exit screen's Cancel goes
 * back home and finishes.
 */
package com.obvebex.bloodpressureapp.activities;

import android.app.ProgressDialog;
import android.os.Looper;

import com.obvebex.bloodpressureapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.obvebex.bloodpressureapp.Screens.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    @Test
    public void menuButtonsOpenTheirScreensAndBackOpensTheExitScreenAfterTheWait() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] buttons = {R.id.bp_values, R.id.view_records, R.id.view_graphs, R.id.view_statistics};
        Class<?>[] screens = {GenderActivity.class, MainActivity.class, BPGraphsActivity.class,
                StatisticsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            sent(home, screens[i]);
        }

        home.onBackPressed();
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // At 1999 ms nothing has started and one more millisecond starts the exit screen, which
        // pins the delay at exactly 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        sent(home, OnExitActivity.class);
        assertFalse(loading.isShowing());
    }

    @Test
    public void exitScreenCancelReturnsHome() {
        // The tiles pulse for as long as the screen shows; frames that advance the clock by
        // themselves would run that loop for ever.
        ShadowChoreographer.setPaused(true);
        OnExitActivity exit = Robolectric.buildActivity(OnExitActivity.class).setup().get();
        exit.findViewById(R.id.cancel).performClick();
        sent(exit, HomeActivity.class);
        // Cancel both opens HomeActivity and finishes, so the exit screen does not stay on the
        // back stack.
        assertTrue(exit.isFinishing());
    }
}

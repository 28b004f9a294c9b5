/*
 * Checks the start-up gate, which is the app's launcher activity. Pressing start with the box
 * unchecked sets an error on the box, opens nothing and leaves the stored acceptance false; once
 * the box is checked, start opens SplashActivity and stores acceptance. A later launch then
 * forwards straight to SplashActivity, which opens HomeActivity and finishes. The policy link
 * opens a dialog whose WebView loads the policy page and whose exit button closes it.
 */
package com.obvebex.bloodpressureapp.activities;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.obvebex.bloodpressureapp.R;
import com.obvebex.bloodpressureapp.preferences.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.obvebex.bloodpressureapp.Screens.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TermsGateTest {

    /**
     * Resolves the launcher activity through the package manager, as a home screen would, and
     * fails unless it is the gate.
     */
    private static TermsnConditionsActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        assertEquals(TermsnConditionsActivity.class.getName(), name);
        return Robolectric.buildActivity(TermsnConditionsActivity.class, launcher).setup().get();
    }

    @Test
    public void startNeedsTheBoxThenTheGateForwardsToSplashAndHome() {
        TermsnConditionsActivity gate = launch();
        CheckBox box = gate.findViewById(R.id.checkBox);

        gate.findViewById(R.id.start_button).performClick();
        assertNotNull(box.getError());
        assertNull(shadowOf(gate).getNextStartedActivity());
        // Acceptance is read back through SharedPreference and must still be false after the
        // refused start.
        assertFalse(new SharedPreference(gate).readSplashStatus());

        box.setChecked(true);
        gate.findViewById(R.id.start_button).performClick();
        sent(gate, SplashActivity.class);
        assertTrue(new SharedPreference(gate).readSplashStatus());

        // The acceptance stored above lasts for the rest of the test, so this launch forwards at
        // once without any click.
        TermsnConditionsActivity again = launch();
        Intent splash = sent(again, SplashActivity.class);
        SplashActivity splashActivity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        sent(splashActivity, HomeActivity.class);
        assertTrue(splashActivity.isFinishing());
    }

    @Test
    public void policyLinkOpensTheDialogWithThePolicyPageAndItsExitClosesIt() {
        TermsnConditionsActivity gate = launch();
        gate.findViewById(R.id.hyperlink_text).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView webView = dialog.findViewById(R.id.webView);
        // Only the address the WebView was last asked to load is checked, not the page content.
        assertEquals("http://privacy.example/privacypolicy.html", shadowOf(webView).getLastLoadedUrl());
        dialog.findViewById(R.id.exit_popup).performClick();
        assertFalse(dialog.isShowing());

        // PrivacyPolicyActivity, started with no intent, must carry the same web view and exit
        // button as the dialog.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertNotNull(policy.findViewById(R.id.webView));
        assertNotNull(policy.findViewById(R.id.exit_popup));
    }
}

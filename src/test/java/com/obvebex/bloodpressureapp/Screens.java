package com.obvebex.bloodpressureapp;

import android.app.Activity;
import android.content.Intent;

import com.obvebex.bloodpressureapp.activities.HomeActivity;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test helper for moving between screens. */
public class Screens {

    /** The intent that the activity sent last, checked to open the expected screen. */
    public static Intent sent(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the home screen, presses the button and starts the screen that it opens. */
    public static <T extends Activity> T fromHome(int button, Class<T> screen) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(button).performClick();
        return Robolectric.buildActivity(screen, sent(home, screen)).setup().get();
    }
}

package com.obvebex.bloodpressureapp;

import android.app.Activity;
import android.content.Intent;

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
}

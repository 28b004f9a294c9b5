/*
 * Stores and reads one boolean splash flag in an app-private preferences file named by a string
 * resource; the file is opened once in the constructor and shared by both methods.
 */
package com.obvebex.bloodpressureapp.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvebex.bloodpressureapp.R;

public class SharedPreference
{
    private Context context;
    private SharedPreferences sharedPreferences;

    public SharedPreference(Context context)
    {
        this.context = context;
		sharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_file),
                Context.MODE_PRIVATE);
    }

    public void writeSplashStatus(boolean status)
    {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(context.getString(R.string.splash_status), status);
        editor.apply();

    }
    public boolean readSplashStatus()
    {
        // Gives false until the flag has first been written.
        return sharedPreferences.getBoolean(context.getString(R.string.splash_status), false);
    }


}

package com.cyrafen.expresskourier.my_library;

import android.content.Context;

/**
 * Keeps the login's values (reg_id, BranchName, FLAGLogin) in the app's shared preferences.
 */
public class Shared_Preferences {
    private static final String PREFS_NAME = "ExpressKourier";

    public static void setPrefs(Context context, String key, String value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Gives the stored string, or null when nothing is stored under the key.
     */
    public static String getPrefs(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}

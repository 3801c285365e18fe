/*
 * Static helpers for two private preference files, one for user data and one for app settings.
 * Each file has put, get, clear and instance access for string values.
 */
package com.rentanex.network;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesManager {
    /**
     * The two names select separate files, so clearing one never touches the other.
     */
    private static final String PREFS_NAME = "MyPrefsFiles", SETTING_PREFS_NAME = "AppSettings";

    public static void addUpdateUserDataPreference(Context context, String key, String value) {
        SharedPreferences.Editor editor = getUserDataPreferenceInstant(context).edit();
        editor.putString(key, value);
        // apply writes to disk asynchronously and returns at once, while the in-memory value is
        // visible to readers immediately.
        editor.apply();
    }

    public static SharedPreferences getUserDataPreferenceInstant(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getUserDataPreferenceValue(Context context, String key, String defaultValue) {
        SharedPreferences pref = getUserDataPreferenceInstant(context);
        // Returns defaultValue when the key is absent; a non-string value stored under that key
        // makes getString throw.
        return pref.getString(key, defaultValue);
    }

    public static void clearUserDataSharedPreferences(Context context) {
        SharedPreferences.Editor editor = getUserDataPreferenceInstant(context).edit();
        // Removes every key in the user-data file, including keys written elsewhere through the
        // same file name.
        editor.clear();
        editor.apply();
    }

    public static void addUpdateAppSettingPreference(Context context, String key, String value) {
        SharedPreferences.Editor editor = getAppSettingPreferencesInstant(context).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static SharedPreferences getAppSettingPreferencesInstant(Context context) {
        return context.getSharedPreferences(SETTING_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getAppSettingPreferenceValues(Context context, String key, String defaultValue) {
        SharedPreferences pref = getAppSettingPreferencesInstant(context);
        return pref.getString(key, defaultValue);
    }

    public static void clearAppSettingSharedPreferences(Context context) {
        SharedPreferences.Editor editor = getAppSettingPreferencesInstant(context).edit();
        editor.clear();
        editor.apply();
    }
}

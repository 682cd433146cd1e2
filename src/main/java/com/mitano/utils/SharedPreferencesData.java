/*
 * Persists small string and boolean values in one private SharedPreferences file, and reads,
 * removes or wipes them again. Each static method opens the same named file through the given
 * Context, so every value saved here lands in one shared store, and clearSharedPreference also
 * drops the booleans. Writes go through an Editor and apply(), so the in-memory copy changes at
 * once and the disk write happens in the background.
 */
package com.mitano.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saving and Fetching of data from SharedPreferences
 * <ol>
 * <li>{@link #saveBool(Context, String, boolean)}.</li>
 * <li>{@link #getBool(Context, String)}.</li>
 * <li>{@link #saveString(Context, String, String)}.</li>
 * <li>{@link #getString(Context, String)}.</li>
 * <li>{@link #removeString(Context, String)}.</li>
 * <li>{@link #clearSharedPreference(Context)}.</li>
 * </ol>
 */
public class SharedPreferencesData {

    /**
     * Every method opens this one file name, so a key saved by saveString and a key read by
     * getBool share one namespace.
     */
    private static final String PREFS_NAME = "TRAVIALIST_JORDAN";

    public static void saveString(Context context, String key, String data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, data);
        editor.apply();
    }

    public static String getString(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A key that was never saved, or was removed, yields null.
        return sharedPreferences.getString(key, null);
    }

    public static void saveBool(Context context, String key, boolean data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, data);
        editor.apply();
    }

    public static boolean getBool(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key reads as false, so "never saved" and "saved false" look the same to
        // callers.
        return sharedPreferences.getBoolean(key, false);
    }

    public static void clearSharedPreference(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // This wipes every key in the file, both strings and booleans.
        editor.clear();
        editor.apply();
    }

    public static void removeString(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }


}

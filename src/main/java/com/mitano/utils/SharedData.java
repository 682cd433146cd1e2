package com.mitano.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitano.invite.Contacts;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Saving and Fetching of the app's values from SharedPreferences.
 * <ol>
 * <li>{@link #saveString(Context, String, String)} / {@link #getString(Context, String)}.</li>
 * <li>{@link #saveInt(Context, String, int)} / {@link #getInt(Context, String)}.</li>
 * <li>{@link #saveDouble(Context, String, double)} / {@link #getDouble(Context, String)}.</li>
 * <li>{@link #saveBool(Context, String, boolean)} / {@link #getBool(Context, String)}.</li>
 * <li>{@link #saveLong(Context, String, long)} / {@link #getLong(Context, String)}.</li>
 * <li>{@link #saveContactList(Context, ArrayList)} / {@link #getContactString(Context)}.</li>
 * <li>{@link #saveListString(Context, ArrayList)} / {@link #getListString(Context)}.</li>
 * <li>{@link #clearSharedPreference(Context)}.</li>
 * </ol>
 */
public class SharedData {

    /**
     * Every method here reads and writes this one private preferences file, so
     * clearSharedPreference (logout) removes every key that any caller stored in it.
     */
    private static final String PREFS_NAME = "MITANO_PREFS";
    /**
     * Keys of the two stored lists, kept as Gson JSON text.
     */
    private static final String CONTACT_LIST = "CONTACT_LIST";
    private static final String MITANO_USERS_LIST = "MITANO_USERS_LIST";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String data) {
        // apply() updates the in-memory values at once, so a read right after sees the new value.
        prefs(context).edit().putString(key, data).apply();
    }

    public static String getString(Context context, String key) {
        // Returns null when the key was never saved, or was cleared.
        try {
            return prefs(context).getString(key, null);
        } catch (ClassCastException e) {
            // The key holds another type; its value is given as text.
            Object value = prefs(context).getAll().get(key);
            return value == null ? null : String.valueOf(value);
        }
    }

    public static void saveInt(Context context, String key, int data) {
        prefs(context).edit().putInt(key, data).apply();
    }

    public static int getInt(Context context, String key) {
        // A missing key reads as 0. A key saved as text (e.g. "" or "12") reads as its number, or 0.
        try {
            return prefs(context).getInt(key, 0);
        } catch (ClassCastException e) {
            Object value = prefs(context).getAll().get(key);
            if (value instanceof Number) {
                return ((Number) value).intValue();
            }
            try {
                return Integer.parseInt(String.valueOf(value).trim());
            } catch (NumberFormatException ex) {
                return 0;
            }
        }
    }

    /**
     * SharedPreferences has no double type, so the value is kept as its exact long bit pattern.
     */
    public static void saveDouble(Context context, String key, double data) {
        prefs(context).edit().putLong(key, Double.doubleToRawLongBits(data)).apply();
    }

    public static double getDouble(Context context, String key) {
        // A missing key reads as 0.0.
        try {
            return Double.longBitsToDouble(prefs(context).getLong(key, Double.doubleToRawLongBits(0.0)));
        } catch (ClassCastException e) {
            Object value = prefs(context).getAll().get(key);
            if (value instanceof Number) {
                return ((Number) value).doubleValue();
            }
            try {
                return Double.parseDouble(String.valueOf(value).trim());
            } catch (NumberFormatException ex) {
                return 0.0;
            }
        }
    }

    public static void saveBool(Context context, String key, boolean data) {
        prefs(context).edit().putBoolean(key, data).apply();
    }

    public static boolean getBool(Context context, String key) {
        // A missing key reads as false, the same as a stored false.
        try {
            return prefs(context).getBoolean(key, false);
        } catch (ClassCastException e) {
            return Boolean.parseBoolean(String.valueOf(prefs(context).getAll().get(key)));
        }
    }

    public static void saveLong(Context context, String key, long data) {
        prefs(context).edit().putLong(key, data).apply();
    }

    public static long getLong(Context context, String key) {
        // A missing key reads as 0.
        try {
            return prefs(context).getLong(key, 0L);
        } catch (ClassCastException e) {
            Object value = prefs(context).getAll().get(key);
            if (value instanceof Number) {
                return ((Number) value).longValue();
            }
            try {
                return Long.parseLong(String.valueOf(value).trim());
            } catch (NumberFormatException ex) {
                return 0L;
            }
        }
    }

    /**
     * Keeps the phone contacts shown on the invite screen, with their Mitano flags, as JSON.
     */
    public static void saveContactList(Context context, ArrayList<Contacts> contacts) {
        prefs(context).edit().putString(CONTACT_LIST, new Gson().toJson(contacts)).apply();
    }

    /**
     * Returns the stored contacts, or null when none were ever saved.
     */
    public static ArrayList<Contacts> getContactString(Context context) {
        return readJson(context, CONTACT_LIST, new TypeToken<ArrayList<Contacts>>() {
        }.getType());
    }

    /**
     * Keeps the phone numbers (with country prefix) of the contacts who use Mitano.
     */
    public static void saveListString(Context context, ArrayList<String> numbers) {
        prefs(context).edit().putString(MITANO_USERS_LIST, new Gson().toJson(numbers)).apply();
    }

    /**
     * Returns the stored numbers of Mitano users, or null when none were ever saved.
     */
    public static ArrayList<String> getListString(Context context) {
        return readJson(context, MITANO_USERS_LIST, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    /**
     * The JSON value stored under key read as type, or null when none was saved or it does not
     * parse.
     */
    private static <T> T readJson(Context context, String key, Type type) {
        String json = prefs(context).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void clearSharedPreference(Context context) {
        prefs(context).edit().clear().apply();
    }

    /**
     * Only static helpers here, so no instances can be created.
     */
    private SharedData() {
    }
}

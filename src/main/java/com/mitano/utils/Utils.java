package com.mitano.utils;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.location.DetectedActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitano.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Contains utility functions.
 * <ol>
 * <li>{@link #getActivityString(Context, int)}.</li>
 * <li>{@link #detectedActivitiesToJson(ArrayList)}.</li>
 * <li>{@link #detectedActivitiesFromJson(String)}.</li>
 * </ol>
 */
public class Utils {

    /**
     * Returns the readable name of a {@link com.google.android.gms.location.DetectedActivity} type
     * from the string resources.
     */
    public static String getActivityString(Context context, int detectedActivityType) {
        Resources resources = context.getResources();
        // Each known DetectedActivity constant maps to its own string resource.
        switch (detectedActivityType) {
            case DetectedActivity.ON_BICYCLE:
                return resources.getString(R.string.on_bicycle);
            case DetectedActivity.ON_FOOT:
                return resources.getString(R.string.on_foot);
            case DetectedActivity.RUNNING:
                return resources.getString(R.string.running);
            case DetectedActivity.IN_VEHICLE:
                return resources.getString(R.string.in_vehicle);
            case DetectedActivity.STILL:
                return resources.getString(R.string.still);
            case DetectedActivity.TILTING:
                return resources.getString(R.string.tilting);
            case DetectedActivity.WALKING:
                return resources.getString(R.string.walking);
            case DetectedActivity.UNKNOWN:
                return resources.getString(R.string.unknown);
            default:
                // Any other type value is passed as a format argument, so this resource needs a
                // placeholder for the number.
                return resources.getString(R.string.unidentifiable_activity, detectedActivityType);
        }
    }

    /**
     * Converts an ArrayList of activities to a JSON string using Gson.
     *
     * @param detectedActivities The list of DetectedActivity objects to encode
     * @return The JSON string equivalent of the DetectedActivity list
     */
    public static String detectedActivitiesToJson(ArrayList<DetectedActivity> detectedActivities) {
        // The anonymous TypeToken subclass keeps the full generic type ArrayList<DetectedActivity>
        // at runtime, which ArrayList.class alone would lose.
        Type type = new TypeToken<ArrayList<DetectedActivity>>() {
        }.getType();
        return new Gson().toJson(detectedActivities, type);
    }

    /**
     * Reinflates a list of {@link com.google.android.gms.location.DetectedActivity} objects from the supplied
     * JSON string. Returns an empty list if the JSON String is null.
     */
    public static ArrayList<DetectedActivity> detectedActivitiesFromJson(String jsonArray) {
        Type listType = new TypeToken<ArrayList<DetectedActivity>>() {
        }.getType();
        // Gson returns null for null or empty input, so the check below turns both into an empty
        // list. Malformed JSON still throws.
        ArrayList<DetectedActivity> detectedActivities = new Gson().fromJson(jsonArray, listType);
        if (detectedActivities == null) {
            detectedActivities = new ArrayList<>();
        }
        return detectedActivities;
    }

    /**
     * Only static helpers here, so no instances can be created.
     */
    private Utils() {
    }
}

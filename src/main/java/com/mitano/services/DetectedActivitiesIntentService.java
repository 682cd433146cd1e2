package com.mitano.services;

import android.app.IntentService;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.mitano.utils.Utils;

import java.util.ArrayList;

/**
 * Receives the activity recognition updates the walk screen requests and stores the probable
 * activities as JSON in the default preferences, where the walk screen listens for them.
 */
public class DetectedActivitiesIntentService extends IntentService {

    /**
     * Preference key the walk screen reads and listens to.
     */
    private static final String KEY_DETECTED_ACTIVITIES = "com.google.android.gms.location.activityrecognition.DETECTED_ACTIVITIES";

    public DetectedActivitiesIntentService() {
        super("DetectedActivitiesIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !ActivityRecognitionResult.hasResult(intent)) {
            return;
        }
        ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
        if (result == null) {
            return;
        }
        ArrayList<DetectedActivity> detectedActivities = new ArrayList<>(result.getProbableActivities());
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putString(KEY_DETECTED_ACTIVITIES, Utils.detectedActivitiesToJson(detectedActivities))
                .apply();
    }
}

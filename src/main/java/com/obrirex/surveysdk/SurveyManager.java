package com.obrirex.surveysdk;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

/**
 * Entry point of the SDK for one app key and one member. The manager last built is the active one,
 * which the survey screen and the profile questions read.
 */
public class SurveyManager {

    /**
     * Set by {@link Builder#build()}. Kotlin code reads it both as a field and through
     * {@link #getActiveManager()}.
     */
    public static SurveyManager activeManager;

    private final Context context;
    private final String apiKey;
    private final String memberID;
    private final ViewType viewType;
    private final String color;
    private final HashMap<String, String> extraParms;

    private SurveyManager(Builder builder) {
        this.context = builder.context;
        this.apiKey = builder.apiKey;
        this.memberID = builder.memberID;
        this.viewType = ViewType.FULL_SCREEN;
        this.color = null;
        this.extraParms = null;
    }

    public static SurveyManager getActiveManager() {
        return activeManager;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getMemberID() {
        return memberID;
    }

    public ViewType getViewType() {
        return viewType;
    }

    /**
     * Hex colour of the survey window's border, or null for the layout's own.
     */
    public String getColor() {
        return color;
    }

    /**
     * Query parameters appended to every survey link, or null for none.
     */
    public HashMap<String, String> getExtraParms() {
        return extraParms;
    }

    /**
     * Fetches the surveys available to this member. The callback runs on the main thread; the
     * position of a survey in the list is its survey id.
     */
    public void getSurveyList(Callback<List<Survey>> callback) {
        SurveyListRequest.load(context, apiKey, memberID, callback);
    }

    public static class Builder {
        private final Context context;
        private final String apiKey;
        private String memberID;

        public Builder(Context context, String apiKey) {
            // The manager outlives the screen that builds it, so it keeps the application context.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.apiKey = apiKey;
        }

        public Builder setUserId(String userId) {
            this.memberID = userId;
            return this;
        }

        public SurveyManager build() {
            SurveyManager manager = new SurveyManager(this);
            activeManager = manager;
            return manager;
        }
    }
}

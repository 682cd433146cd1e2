package com.mitano.googlefit;

/**
 * Steps of one Google Fit activity segment. The dates are the formatted start and end of the
 * segment, compared as strings to match buckets to segments.
 */
public class ActivityStepsModel {
    private String activity;
    private int points;
    private String startDate;
    private String endDate;

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}

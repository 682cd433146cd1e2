/*
 * Holds a list of WeekGoogleFitData passed in at construction and returns that same reference; the
 * field is final, but the list is stored without copying.
 */
package com.mitano.services;

import com.mitano.model.googlefit.WeekGoogleFitData;

import java.util.List;

public class WeekEventSteps {
    private final List<WeekGoogleFitData> weekGoogleFitDataList;

    public List<WeekGoogleFitData> getWeekGoogleFitDataList() {
        return weekGoogleFitDataList;
    }

    public WeekEventSteps(List<WeekGoogleFitData> weekGoogleFitDataList) {
        this.weekGoogleFitDataList = weekGoogleFitDataList;
    }
}

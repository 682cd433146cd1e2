package com.mitano.historystepsoutdoor.model;

/**
 * One row of the steps/outdoor/bonus history lists, built by the history fragments. It is a plain
 * holder, not an androidx ViewModel.
 */
public class HistoryStepsViewModel {
    private String date;
    private String time;
    private int steps;

    public HistoryStepsViewModel(String date, String time, int steps) {
        this.date = date;
        this.time = time;
        this.steps = steps;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public int getSteps() {
        return steps;
    }
}

package com.mitano.model.map;

/**
 * A point of a tracked walk, kept in memory only.
 */
public class LatLngPosition {
    private double mLat;
    private double mLng;

    public double getmLat() {
        return mLat;
    }

    public void setmLat(double mLat) {
        this.mLat = mLat;
    }

    public double getmLng() {
        return mLng;
    }

    public void setmLng(double mLng) {
        this.mLng = mLng;
    }
}

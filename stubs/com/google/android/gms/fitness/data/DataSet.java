// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), not served here: only the members this app calls.
package com.google.android.gms.fitness.data;

import java.util.Collections;
import java.util.List;

/**
 * The points of one data type read for one request or bucket.
 */
public final class DataSet {

    private final List<DataPoint> dataPoints;

    /** Used by the stand-in's store. */
    public DataSet(List<DataPoint> dataPoints) {
        this.dataPoints = Collections.unmodifiableList(dataPoints);
    }

    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }

    public boolean isEmpty() {
        return dataPoints.isEmpty();
    }
}

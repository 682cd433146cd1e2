// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), not served here: only the members this app calls.
package com.google.android.gms.fitness.data;

import java.util.Collections;
import java.util.List;

/**
 * One time slice of a bucketed read, with one data set per aggregated data type.
 */
public final class Bucket {

    private final List<DataSet> dataSets;

    /** Used by the stand-in's store. */
    public Bucket(List<DataSet> dataSets) {
        this.dataSets = Collections.unmodifiableList(dataSets);
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }
}

// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), not served here: only the members this app calls.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;

import java.util.Collections;
import java.util.List;

/**
 * The answer to a read: buckets when the request was bucketed, data sets otherwise.
 */
public final class DataReadResponse {

    private final List<Bucket> buckets;
    private final List<DataSet> dataSets;

    /** Used by the stand-in's store. */
    public DataReadResponse(List<Bucket> buckets, List<DataSet> dataSets) {
        this.buckets = Collections.unmodifiableList(buckets);
        this.dataSets = Collections.unmodifiableList(dataSets);
    }

    public List<Bucket> getBuckets() {
        return buckets;
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }
}

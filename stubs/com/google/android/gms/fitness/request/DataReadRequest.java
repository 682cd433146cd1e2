// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), not served here: only the members this app calls.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A read of aggregated data over a time range, optionally cut into equal time buckets.
 */
public final class DataReadRequest {

    private final List<DataType> inputTypes;
    private final List<DataType> aggregateTypes;
    private final long bucketMillis;
    private final long startMillis;
    private final long endMillis;

    private DataReadRequest(Builder builder) {
        this.inputTypes = Collections.unmodifiableList(new ArrayList<>(builder.inputTypes));
        this.aggregateTypes = Collections.unmodifiableList(new ArrayList<>(builder.aggregateTypes));
        this.bucketMillis = builder.bucketMillis;
        this.startMillis = builder.startMillis;
        this.endMillis = builder.endMillis;
    }

    /** The data types read, one per aggregate (used by the stand-in's store). */
    public List<DataType> getAggregatedDataTypes() {
        return inputTypes;
    }

    /** The type each read type is aggregated into, in the same order (used by the stand-in's store). */
    public List<DataType> getAggregateOutputTypes() {
        return aggregateTypes;
    }

    /** The bucket length, 0 when the read is not bucketed (used by the stand-in's store). */
    public long getBucketDuration(TimeUnit timeUnit) {
        return timeUnit.convert(bucketMillis, TimeUnit.MILLISECONDS);
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public static final class Builder {
        private final List<DataType> inputTypes = new ArrayList<>();
        private final List<DataType> aggregateTypes = new ArrayList<>();
        private long bucketMillis;
        private long startMillis;
        private long endMillis;

        public Builder aggregate(DataType inputType, DataType outputType) {
            inputTypes.add(inputType);
            aggregateTypes.add(outputType);
            return this;
        }

        /** Aggregates the data of the source's data type. */
        public Builder aggregate(DataSource dataSource, DataType outputType) {
            return aggregate(dataSource.getDataType(), outputType);
        }

        public Builder bucketByTime(int duration, TimeUnit timeUnit) {
            this.bucketMillis = timeUnit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit timeUnit) {
            this.startMillis = timeUnit.toMillis(start);
            this.endMillis = timeUnit.toMillis(end);
            return this;
        }

        /** The store is local only; nothing changes. */
        public Builder enableServerQueries() {
            return this;
        }

        public DataReadRequest build() {
            return new DataReadRequest(this);
        }
    }
}

// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), not served here: only the members this app calls.
package com.google.android.gms.fitness.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * One reading over a time interval, with a value per field of its data type.
 */
public final class DataPoint {

    private final DataSource dataSource;
    private final DataSource originalDataSource;
    private final long startMillis;
    private final long endMillis;
    private final Map<Field, Value> values = new LinkedHashMap<>();

    /**
     * A point of {@code dataSource}'s data type (used by the stand-in's store). {@code values}
     * holds one number per field; a field without a number has no value.
     */
    public DataPoint(DataSource dataSource, DataSource originalDataSource, long startMillis, long endMillis,
                     Map<Field, ? extends Number> values) {
        this.dataSource = dataSource;
        this.originalDataSource = originalDataSource;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        for (Map.Entry<Field, ? extends Number> entry : values.entrySet()) {
            this.values.put(entry.getKey(), new Value(entry.getValue()));
        }
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataSource getOriginalDataSource() {
        return originalDataSource;
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public Value getValue(Field field) {
        Value value = values.get(field);
        if (value == null) {
            throw new IllegalArgumentException("No value for field " + field + " in " + getDataType());
        }
        return value;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endMillis, TimeUnit.MILLISECONDS);
    }
}

// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), not served here: only the members this app calls.
//
// The phone's fitness store is a plain text file named by the system property mitano.fit.samples,
// one step sample per line:
//
//     startMillis,endMillis,steps[,distanceMetres[,calories]]
//
// times in epoch milliseconds, steps a whole number, the optional distance (metres) and calories
// decimal numbers (an empty 4th column gives calories without distance). Blank lines, lines
// starting with '#' and lines that do not parse are skipped. The file is read again on every
// call. Without the property or the file the store is empty. Nothing else is ever answered:
// activity segments are not recorded, so their reads come back empty.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * Reads from the sample file described at the top of this file. A sample counts in the bucket
 * (or range) in which it starts. A bucketed read answers one bucket per time slice that holds
 * samples, each with one data set per requested aggregate; that data set holds one point with
 * the sums of the slice's samples (its times span those samples) or is empty when no sample
 * carries that value. Answers arrive through completed Tasks.
 */
public class HistoryClient {

    /** The identifier of the phone's step counter, from which every sample comes. */
    private static final String PHONE_STREAM = "raw:com.google.step_count.cumulative:local:phone:0:step_counter";

    HistoryClient() {
    }

    public Task<DataReadResponse> readData(DataReadRequest request) {
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        if (start <= 0 || end <= start) {
            return Tasks.forException(new IllegalArgumentException("Invalid time range: " + start + " to " + end));
        }
        List<DataType> inputs = request.getAggregatedDataTypes();
        List<DataType> outputs = request.getAggregateOutputTypes();
        long bucketMillis = request.getBucketDuration(TimeUnit.MILLISECONDS);
        List<Sample> samples = inRange(loadSamples(), start, end);

        List<Bucket> buckets = new ArrayList<>();
        List<DataSet> dataSets = new ArrayList<>();
        if (bucketMillis > 0) {
            TreeMap<Long, List<Sample>> slices = new TreeMap<>();
            for (Sample sample : samples) {
                long index = (sample.start - start) / bucketMillis;
                List<Sample> slice = slices.get(index);
                if (slice == null) {
                    slice = new ArrayList<>();
                    slices.put(index, slice);
                }
                slice.add(sample);
            }
            for (List<Sample> slice : slices.values()) {
                List<DataSet> sets = new ArrayList<>();
                for (int i = 0; i < inputs.size(); i++) {
                    sets.add(aggregate(slice, inputs.get(i), outputs.get(i)));
                }
                buckets.add(new Bucket(sets));
            }
        } else {
            for (int i = 0; i < inputs.size(); i++) {
                dataSets.add(aggregate(samples, inputs.get(i), outputs.get(i)));
            }
        }
        return Tasks.forResult(new DataReadResponse(buckets, dataSets));
    }

    /** Today's total (local midnight to midnight) of the given data type. */
    public Task<DataSet> readDailyTotal(DataType dataType) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long start = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, 1);
        long end = day.getTimeInMillis();
        List<Sample> samples = inRange(loadSamples(), start, end);
        return Tasks.forResult(aggregate(samples, dataType, dataType));
    }

    private static DataSet aggregate(List<Sample> samples, DataType input, DataType output) {
        Field field = output.getFields().get(0);
        boolean found = false;
        long first = Long.MAX_VALUE;
        long last = Long.MIN_VALUE;
        long steps = 0;
        double sum = 0;
        for (Sample sample : samples) {
            Number value = sample.valueOf(input);
            if (value == null) {
                continue;
            }
            found = true;
            first = Math.min(first, sample.start);
            last = Math.max(last, sample.end);
            if (value instanceof Integer) {
                steps += value.intValue();
            } else {
                sum += value.doubleValue();
            }
        }
        if (!found) {
            return new DataSet(Collections.<DataPoint>emptyList());
        }
        Map<Field, Number> values = new LinkedHashMap<>();
        if (input == DataType.TYPE_STEP_COUNT_DELTA || input == DataType.AGGREGATE_STEP_COUNT_DELTA) {
            values.put(field, (int) steps);
        } else {
            values.put(field, (float) sum);
        }
        DataSource source = new DataSource(output, "derived:" + output + ":com.google.android.gms:aggregated");
        DataSource original = new DataSource(input, PHONE_STREAM);
        List<DataPoint> points = new ArrayList<>();
        points.add(new DataPoint(source, original, first, last, values));
        return new DataSet(points);
    }

    private static List<Sample> inRange(List<Sample> samples, long start, long end) {
        List<Sample> result = new ArrayList<>();
        for (Sample sample : samples) {
            if (sample.start >= start && sample.start < end) {
                result.add(sample);
            }
        }
        return result;
    }

    private static List<Sample> loadSamples() {
        List<Sample> samples = new ArrayList<>();
        String path = System.getProperty("mitano.fit.samples");
        if (path == null || path.isEmpty() || !new File(path).isFile()) {
            return samples;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                Sample sample = Sample.parse(line.trim());
                if (sample != null) {
                    samples.add(sample);
                }
            }
        } catch (IOException e) {
            return new ArrayList<>();
        }
        return samples;
    }

    private static final class Sample {
        final long start;
        final long end;
        final int steps;
        final Float distance;
        final Float calories;

        private Sample(long start, long end, int steps, Float distance, Float calories) {
            this.start = start;
            this.end = end;
            this.steps = steps;
            this.distance = distance;
            this.calories = calories;
        }

        /** The sample's value for a data type, or null when it carries none. */
        Number valueOf(DataType type) {
            if (type == DataType.TYPE_STEP_COUNT_DELTA || type == DataType.AGGREGATE_STEP_COUNT_DELTA) {
                return steps;
            }
            if (type == DataType.TYPE_DISTANCE_DELTA || type == DataType.AGGREGATE_DISTANCE_DELTA) {
                return distance;
            }
            if (type == DataType.TYPE_CALORIES_EXPENDED || type == DataType.AGGREGATE_CALORIES_EXPENDED) {
                return calories;
            }
            return null;
        }

        static Sample parse(String line) {
            if (line.isEmpty() || line.startsWith("#")) {
                return null;
            }
            String[] parts = line.split(",", -1);
            if (parts.length < 3) {
                return null;
            }
            try {
                long start = Long.parseLong(parts[0].trim());
                long end = Long.parseLong(parts[1].trim());
                int steps = Integer.parseInt(parts[2].trim());
                Float distance = parts.length > 3 && !parts[3].trim().isEmpty() ? Float.valueOf(parts[3].trim()) : null;
                Float calories = parts.length > 4 && !parts[4].trim().isEmpty() ? Float.valueOf(parts[4].trim()) : null;
                if (end < start || steps < 0) {
                    return null;
                }
                return new Sample(start, end, steps, distance, calories);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }
}

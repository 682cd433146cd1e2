// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), not served here: only the members this app calls.
package com.google.android.gms.fitness.data;

/**
 * The value of one field of a data point.
 */
public final class Value {

    private final Object value;

    Value(Object value) {
        this.value = value;
    }

    public int asInt() {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        throw new IllegalStateException("Value is not a number: " + value);
    }

    public float asFloat() {
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        throw new IllegalStateException("Value is not a number: " + value);
    }

    public String asActivity() {
        if (value instanceof String) {
            return (String) value;
        }
        throw new IllegalStateException("Value is not an activity: " + value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}

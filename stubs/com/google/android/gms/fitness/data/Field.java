// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), not served here: only the members this app calls.
package com.google.android.gms.fitness.data;

/**
 * One named value of a data point ("steps", "distance", "calories", "activity").
 */
public final class Field {

    public static final Field FIELD_STEPS = new Field("steps");
    static final Field FIELD_DISTANCE = new Field("distance");
    static final Field FIELD_CALORIES = new Field("calories");
    static final Field FIELD_ACTIVITY = new Field("activity");

    private final String name;

    private Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

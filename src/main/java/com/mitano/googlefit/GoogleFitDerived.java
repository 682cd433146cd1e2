/*
 * Builds a fixed, in-memory catalogue of named activity types, each paired with a numeric id, an
 * intensity label and a detection kind. A static initializer runs once, when the class is first
 * used, and appends 127 entries to one shared public list in ascending id order. Both constructors
 * are private, so that initializer is the only place instances are created. Callers read the list
 * and the public final fields of each entry. Nine entries carry a flag marking them as ignored by
 * StepJockey; every other entry leaves it false.
 */
package com.mitano.googlefit;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance is one immutable row of the catalogue, apart from the package-private
 * ignoredByStepJockey flag, which is not final. Instances cannot be built from outside because
 * both constructors are private, so the shared list's initial contents are all the instances this
 * class makes.
 */
public class GoogleFitDerived {
    /**
     * These five constants are the only intensity values the table uses; intensity holds one of
     * them by reference.
     */
    public static final String INTENSITY_SEDENTARY = "Sedentary";
    public static final String INTENSITY_LOW = "Low";
    public static final String INTENSITY_MODERATE = "Moderate";
    public static final String INTENSITY_VIGOROUS = "Vigorous";
    /**
     * Used only by on_foot, running and walking, all three automatically detected. These entries
     * get a label instead of a fixed level, unlike every user-added entry, which has Sedentary,
     * Low, Moderate or Vigorous.
     */
    public static final String INTENSITY_CALCULATED = "Calculated";
    /**
     * Filled once by the static block below, in the order written. Position is not id: index 0
     * holds id 1, and index 108 holds walking (109). From walking.nordic on, id equals index plus
     * 2 because id 110 is absent, so index 109 holds id 111. A lookup by id therefore has to
     * compare the id field rather than index into the list. The list holds 127 entries once the
     * initializer finishes.
     */
    public static List<GoogleFitDerived> googleFitActivities = new ArrayList<>();
    /**
     * A lowercase key; some names share a prefix before a dot with another entry, such as biking
     * and biking.road. No code here splits or parses them, so each name is matched only as a whole
     * string.
     */
    public final String name;
    /**
     * Ids run from 1 to 128 with 110 skipped, and no two entries in the table share one. The
     * constructors do not check uniqueness, so a new entry must be given an unused id by hand.
     */
    public final int id;
    public final String intensity;
    /**
     * Defaults to false and is set to true only when the five-argument constructor receives true.
     * The table does this for nine entries: in_vehicle, meditation, the four sleep, sleep.light,
     * sleep.deep and sleep.rem entries, still, tilting and unknown. The field is not final and not
     * private, so code in the same package can still change it after initialisation.
     */
    boolean ignoredByStepJockey;
    /**
     * Either AUTOMATICALLY_DETECTED or ADDED_BY_USER in the table. Nine entries are automatic:
     * stair_climbing, biking, in_vehicle, on_foot, running, still, tilting, unknown and walking;
     * the remaining 118 are user-added.
     */
    private final DetectionType detectionType;

    static {
        // Runs once at class initialisation, before any read of googleFitActivities, so callers
        // always see the full table. Rows are appended in id order; inserting a row in the middle
        // shifts the list index of every later row.
        googleFitActivities.add(new GoogleFitDerived("stair_climbing", 1, INTENSITY_VIGOROUS, DetectionType.AUTOMATICALLY_DETECTED));
        googleFitActivities.add(new GoogleFitDerived("aerobics", 2, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("archery", 3, INTENSITY_MODERATE, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("badminton", 4, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("baseball", 5, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("basketball", 6, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("biathlon", 7, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        // Plain biking is automatically detected while every biking subtype that follows is
        // user-added, so detection kind is set per entry rather than inherited by name prefix.
        googleFitActivities.add(new GoogleFitDerived("biking", 8, INTENSITY_VIGOROUS, DetectionType.AUTOMATICALLY_DETECTED));
        googleFitActivities.add(new GoogleFitDerived("biking.hand", 9, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("biking.mountain", 10, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("biking.road", 11, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("biking.spinning", 12, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("biking.stationary", 13, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("biking.utility", 14, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("boxing", 15, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("calisthenics", 16, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("circuit_training", 17, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("cricket", 18, INTENSITY_MODERATE, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("crossfit", 19, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("curling", 20, INTENSITY_MODERATE, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("dancing", 21, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("diving", 22, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("elevator", 23, INTENSITY_LOW, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("elliptical", 24, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("ergometer", 25, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("escalator", 26, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("fencing", 27, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("football.american", 28, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("football.australian", 29, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("football.soccer", 30, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("frisbee_disc", 31, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("gardening", 32, INTENSITY_MODERATE, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("golf", 33, INTENSITY_MODERATE, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("gymnastics", 34, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("handball", 35, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("interval_training.high_intensity", 36, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("hiking", 37, INTENSITY_MODERATE, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("hockey", 38, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("horseback_riding", 39, INTENSITY_MODERATE, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("housework", 40, INTENSITY_MODERATE, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("ice_skating", 41, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        // First flagged entry: its intensity is Low, yet the five-argument constructor sets
        // ignoredByStepJockey to true, so the flag and the intensity are independent settings.
        googleFitActivities.add(new GoogleFitDerived("in_vehicle", 42, INTENSITY_LOW, DetectionType.AUTOMATICALLY_DETECTED, true));
        googleFitActivities.add(new GoogleFitDerived("interval_training", 43, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("jump_rope", 44, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("kayaking", 45, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("kettlebell_training", 46, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("kickboxing", 47, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("kitesurfing", 48, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("martial_arts", 49, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("meditation", 50, INTENSITY_SEDENTARY, DetectionType.ADDED_BY_USER, true));
        googleFitActivities.add(new GoogleFitDerived("martial_arts.mixed", 51, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        // Automatically detected with the Calculated label, like running and walking, rather than
        // a fixed intensity level.
        googleFitActivities.add(new GoogleFitDerived("on_foot", 52, INTENSITY_CALCULATED, DetectionType.AUTOMATICALLY_DETECTED));
        googleFitActivities.add(new GoogleFitDerived("other", 53, INTENSITY_LOW, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("p90x", 54, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("paragliding", 55, INTENSITY_MODERATE, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("pilates", 56, INTENSITY_MODERATE, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("polo", 57, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("racquetball", 58, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("rock_climbing", 59, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("rowing", 60, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("rowing.machine", 61, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("rugby", 62, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("running", 63, INTENSITY_CALCULATED, DetectionType.AUTOMATICALLY_DETECTED));
        // running is Calculated but its subtypes, such as jogging, are fixed at Vigorous;
        // intensity is likewise set per entry rather than taken from a shared name prefix.
        googleFitActivities.add(new GoogleFitDerived("running.jogging", 64, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("running.sand", 65, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("running.treadmill", 66, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("sailing", 67, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("scuba_diving", 68, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("skateboarding", 69, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("skating", 70, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("skating.cross", 71, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("skating.indoor", 72, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("skating.inline", 73, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("skiing", 74, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("skiing.back_country", 75, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("skiing.cross_country", 76, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("skiing.downhill", 77, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("skiing.kite", 78, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("skiing.roller", 79, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("sledding", 80, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        // The four sleep entries through sleep.rem are Sedentary and flagged. sleep.awake, two
        // rows below, uses the four-argument constructor, so its flag stays false and its
        // intensity is Low.
        googleFitActivities.add(new GoogleFitDerived("sleep", 81, INTENSITY_SEDENTARY, DetectionType.ADDED_BY_USER, true));
        googleFitActivities.add(new GoogleFitDerived("sleep.light", 82, INTENSITY_SEDENTARY, DetectionType.ADDED_BY_USER, true));
        googleFitActivities.add(new GoogleFitDerived("sleep.deep", 83, INTENSITY_SEDENTARY, DetectionType.ADDED_BY_USER, true));
        googleFitActivities.add(new GoogleFitDerived("sleep.rem", 84, INTENSITY_SEDENTARY, DetectionType.ADDED_BY_USER, true));
        // Omitting the fifth argument here is what keeps this entry counted: the four-argument
        // constructor never touches the flag, so it keeps the default false.
        googleFitActivities.add(new GoogleFitDerived("sleep.awake", 85, INTENSITY_LOW, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("snowboarding", 86, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("snowmobile", 87, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("snowshoeing", 88, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("softball", 89, INTENSITY_MODERATE, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("squash", 90, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("stair_climbing.machine", 91, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("standup_paddleboarding", 92, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        // Automatically detected, Sedentary and flagged; with meditation and the sleep entries it
        // makes up every Sedentary row, and all of them are flagged.
        googleFitActivities.add(new GoogleFitDerived("still", 93, INTENSITY_SEDENTARY, DetectionType.AUTOMATICALLY_DETECTED, true));
        googleFitActivities.add(new GoogleFitDerived("strength_training", 94, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("surfing", 95, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("swimming", 96, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("swimming.open_water", 97, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("swimming.pool", 98, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("table_tennis", 99, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("team_sports", 100, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("tennis", 101, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        // Flagged even though its intensity is Vigorous, so no rule derives the flag from
        // intensity; it has to be passed for each row.
        googleFitActivities.add(new GoogleFitDerived("tilting", 102, INTENSITY_VIGOROUS, DetectionType.AUTOMATICALLY_DETECTED, true));
        googleFitActivities.add(new GoogleFitDerived("treadmill", 103, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        // Last flagged entry and automatically detected; its intensity is Low, not Sedentary.
        googleFitActivities.add(new GoogleFitDerived("unknown", 104, INTENSITY_LOW, DetectionType.AUTOMATICALLY_DETECTED, true));
        googleFitActivities.add(new GoogleFitDerived("volleyball", 105, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("volleyball.beach", 106, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("volleyball.indoor", 107, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("wakeboarding", 108, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("walking", 109, INTENSITY_CALCULATED, DetectionType.AUTOMATICALLY_DETECTED));
        // Id jumps from 109 to 111 here. From this row on, the list index is id minus 2; for
        // example, walking.nordic sits at index 109.
        googleFitActivities.add(new GoogleFitDerived("walking.nordic", 111, INTENSITY_MODERATE, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("walking.treadmill", 112, INTENSITY_MODERATE, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("walking.stroller", 113, INTENSITY_MODERATE, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("water_polo", 114, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("weightlifting", 115, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("wheelchair", 116, INTENSITY_MODERATE, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("windsurfing", 117, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("yoga", 118, INTENSITY_MODERATE, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("zumba", 119, INTENSITY_MODERATE, DetectionType.ADDED_BY_USER));
        // From here to the end the ids continue upward (120 to 128) while the names no longer
        // follow alphabetical order, so the list is ordered by id, not by name.
        googleFitActivities.add(new GoogleFitDerived("walking.fitness", 120, INTENSITY_LOW, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("bowling", 121, INTENSITY_LOW, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("fishing", 122, INTENSITY_LOW, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("hunting", 123, INTENSITY_MODERATE, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("lacrosse", 124, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("track.field", 125, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("wrestling", 126, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
        googleFitActivities.add(new GoogleFitDerived("taichi", 127, INTENSITY_LOW, DetectionType.ADDED_BY_USER));
        // Final row, id 128; it is the 127th entry, at index 126.
        googleFitActivities.add(new GoogleFitDerived("mixed.cardio", 128, INTENSITY_VIGOROUS, DetectionType.ADDED_BY_USER));
    }

    /**
     * Used for every row that is not flagged: it sets the four final fields and leaves
     * ignoredByStepJockey at its default of false. Arguments are stored as given, with no null or
     * range checks.
     */
    private GoogleFitDerived(String name, int id, String intensity, DetectionType detectionType) {
        this.name = name;
        this.id = id;
        this.intensity = intensity;
        this.detectionType = detectionType;
    }

    /**
     * Same as the four-argument constructor, plus it stores the flag. Every call in the table
     * passes true. Passing false would give the same result as the four-argument form. The final
     * modifier on id only stops reassignment of the parameter inside this body.
     */
    private GoogleFitDerived(String name, final int id, String intensity, DetectionType detectionType, boolean ignoredByStepJockey) {
        this.name = name;
        this.id = id;
        this.intensity = intensity;
        this.detectionType = detectionType;
        this.ignoredByStepJockey = ignoredByStepJockey;

    }
}

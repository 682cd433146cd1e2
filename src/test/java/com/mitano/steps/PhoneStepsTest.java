/*
 * Robolectric tests of step counting from the phone's sensors, without Google Fit. A step
 * counter's readings count the difference from the first reading, and MapsActivityNew uploads the
 * day's steps on its next start. A step detector counts each event after the first.
 */
package com.mitano.steps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.mitano.MapsActivityNew;
import com.mitano.R;
import com.mitano.stepcount.StepCountActivity;
import com.mitano.utils.SharedData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Without Google Fit the phone's step counter counts, and the older home uploads the day's steps. */
public class PhoneStepsTest extends StepsTestBase {

    /** The phone, given this sensor. */
    private static ShadowSensorManager phoneWith(Sensor sensor) {
        ShadowSensorManager phone = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
        // Adding the sensor to the shadow SensorManager lets the step screen find and register for
        // it.
        phone.addSensor(sensor);
        return phone;
    }

    @Test
    public void stepCounterStepsAreUploadedByTheOlderHome() throws Exception {
        signIn("11", "2");
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        ShadowSensorManager phone = phoneWith(counter);
        int before = todaysSteps("11");

        // The older home (from its manifest entry) opens the step counter screen.
        MapsActivityNew home = Robolectric.buildActivity(MapsActivityNew.class).setup().get();
        // The older home first stores today's server steps in STEP_COUNT_OLD. The test waits for
        // that before counting.
        waitUntil(() -> String.valueOf(before).equals(
                SharedData.getString(RuntimeEnvironment.getApplication(), "STEP_COUNT_OLD")));
        home.findViewById(R.id.footstep).performClick();
        StepCountActivity counting = open(nextScreen());
        // Counter readings are totals since boot, so 5000 then 5900 shows 900 steps.
        for (float count : new float[]{5000, 5900}) {
            phone.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{count}).build());
        }
        assertEquals("900", text(counting, R.id.reward_point));
        // The screen reports 900 steps as 0.64 Km.
        assertEquals("0.64 Km", text(counting, R.id.distance_text));

        // Its next start uploads the day's steps: those of the morning and the counted ones.
        Robolectric.buildActivity(MapsActivityNew.class).setup();
        waitForServer(() -> todaysSteps("11") == before + 900);
    }

    @Test
    public void aStepDetectorCountsEachStepAfterTheFirst() throws Exception {
        signIn("12", "2");
        Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        ShadowSensorManager phone = phoneWith(detector);
        StepCountActivity counting = Robolectric.buildActivity(StepCountActivity.class).setup().get();
        // Four detector events give "3", because the first event does not count as a step.
        for (int step = 0; step < 4; step++) {
            phone.sendSensorEventToListeners(SensorEventBuilder.newBuilder(detector, new float[]{1}).build());
        }
        assertEquals("3", text(counting, R.id.reward_point));
    }
}

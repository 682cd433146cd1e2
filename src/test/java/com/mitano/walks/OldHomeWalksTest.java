package com.mitano.walks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.gson.JsonObject;
import com.mitano.MapsActivityNew;
import com.mitano.R;
import com.mitano.history.HistoryActivity;
import com.mitano.utils.SharedData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/**
 * The walks on the older home, which runs from its manifest entry: "My walks" lists the walks
 * that the stand-in holds for the user or, for a guest, for the device id.
 */
public class OldHomeWalksTest extends WalkTestBase {

    private static final String IMEI = "356938035643809";

    private static HistoryActivity myWalks(MapsActivityNew home) throws Exception {
        // The bindings drop a click until the main looper has run since the last one.
        idle();
        home.findViewById(R.id.history_layout).performClick();
        return open(nextScreen());
    }

    private static List<String> walks(HistoryActivity history) throws Exception {
        RecyclerView list = history.findViewById(R.id.history_recycler_view);
        waitUntil(() -> list.getAdapter() != null);
        return rows(list, R.id.speedinmetertext, R.id.timertext);
    }

    @Test
    public void myWalksListsTheSavedWalksNewestFirst() throws Exception {
        signIn("10", "1");
        HistoryActivity history = myWalks(Robolectric.buildActivity(MapsActivityNew.class).setup().get());
        assertEquals(List.of("410.5 m 00:08:10", "640.0 m 00:12:30"), walks(history));
    }

    @Test
    public void noWalksShowsNoHistory() throws Exception {
        signIn("12", "0");
        HistoryActivity history = myWalks(Robolectric.buildActivity(MapsActivityNew.class).setup().get());
        waitUntil(() -> history.findViewById(R.id.rel_opps).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, history.findViewById(R.id.history_recycler_view).getVisibility());
    }

    /** The next fix, handed to the screen's fused location callback as the location provider does. */
    private static void fusedFix(MapsActivityNew screen) {
        LocationCallback callback = ReflectionHelpers.getField(screen, "mLocationCallback");
        callback.onLocationResult(LocationResult.create(Collections.singletonList(nextFix(1.4f))));
    }

    @Test
    public void guestStepsScoreAndWalkGoUnderTheDeviceId() throws Exception {
        save("IMEI", IMEI);
        ShadowSensorManager phone = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        phone.addSensor(counter);
        MapsActivityNew first = Robolectric.buildActivity(MapsActivityNew.class).setup().get();
        waitUntil(() -> "0".equals(text(first, R.id.reward_point)));
        // The phone's step counter: 1800 steps after the reading at the first start.
        for (float count : new float[]{5000, 6800}) {
            phone.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{count}).build());
        }

        // The next start uploads them under the device id and shows the guest's points.
        MapsActivityNew home = Robolectric.buildActivity(MapsActivityNew.class).setup().get();
        waitUntil(() -> "1800".equals(text(home, R.id.reward_point)));
        JsonObject score = post("guestUser/getGuestScore", "{\"imei\":\"" + IMEI + "\"}").getAsJsonObject("response");
        assertEquals(1800, score.getAsJsonObject("stepsInfo").get("stepscount").getAsInt());

        // A walk of ten hops of about 3 m: 6 street points.
        home.onMapReady(map());
        fusedFix(home);
        home.findViewById(R.id.start_walking).performClick();
        for (int i = 0; i < 11; i++) {
            fusedFix(home);
        }
        idle();
        home.findViewById(R.id.stop_walking).performClick();
        waitForServer(() -> post("guestUser/getGuestScore", "{\"imei\":\"" + IMEI + "\"}")
                .getAsJsonObject("response").get("globalPoints").getAsInt() == 1806);
        waitUntil(() -> "1806".equals(text(home, R.id.reward_point)));
        assertEquals(1, walks(myWalks(home)).size());
    }

    /** A walk of the given minutes on the older home, once its score has arrived; returns the home. */
    private static MapsActivityNew walkFor(int minutes) throws Exception {
        String score = post("users1/getUserScore", "{\"userid\":\"12\"}").getAsJsonObject("response").get("globalPoints").getAsString();
        MapsActivityNew home = Robolectric.buildActivity(MapsActivityNew.class).setup().get();
        waitUntil(() -> score.equals(text(home, R.id.reward_point)));
        home.onMapReady(map());
        fusedFix(home);
        idle();
        home.findViewById(R.id.start_walking).performClick();
        waitUntil(() -> home.findViewById(R.id.stop_walking).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
        home.findViewById(R.id.stop_walking).performClick();
        idle();
        return home;
    }

    private static int walkedSeconds() {
        return Integer.parseInt(SharedData.getString(RuntimeEnvironment.getApplication(), "TOTAL_SECONDS"));
    }

    @Test
    public void withoutAStepSensorWalkedTimeIsUploadedFromFifteenMinutes() throws Exception {
        signIn("12", "0");
        walkFor(10);
        int tenMinutes = walkedSeconds();
        assertTrue(tenMinutes >= 590 && tenMinutes <= 600);
        // The next start keeps them: too few to send. Its walk adds six minutes.
        walkFor(6);
        assertTrue(walkedSeconds() >= tenMinutes + 350);
        // Over 15 minutes are sent with the next start; the reply clears them.
        Robolectric.buildActivity(MapsActivityNew.class).setup();
        waitUntil(() -> "".equals(SharedData.getString(RuntimeEnvironment.getApplication(), "TOTAL_SECONDS")));
    }
}

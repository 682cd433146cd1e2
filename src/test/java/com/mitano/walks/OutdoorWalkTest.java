/*
 * Records street walks on MapsActivity, opened from the home screen's outdoor tile. startWalk
 * gives the screen a map and a first fix, then taps Start. Each walkOn broadcasts a further fix,
 * so the distance grows. The tests follow the results to the backend and the screen: outdoor
 * points, saved walks, a once-a-day bonus card, a vehicle detection that ends the walk with a
 * warning, walks that are not saved, and the server's switch that hides Start.
 */
package com.mitano.walks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.location.DetectedActivity;
import com.google.gson.JsonArray;
import com.mitano.MapsActivity;
import com.mitano.R;
import com.mitano.utils.SharedData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Record a street walk from the home screen's outdoor tile. */
public class OutdoorWalkTest extends WalkTestBase {

    /**
     * Reads the user's outdoor points from the home reply's data object, as the server holds them
     * now.
     */
    private static int outdoorPoints(String userId) throws Exception {
        return post("users1/HomeApi", "{\"userid\":\"" + userId + "\"}").getAsJsonObject("data").get("outdoorpoint").getAsInt();
    }

    /** Opens the walk screen from home, hands it its map and a first fix, and taps Start. */
    private static MapsActivity startWalk() throws Exception {
        // fromHome taps the given home tile and returns the screen it opens.
        MapsActivity walk = fromHome(R.id.get_outdoor);
        walk.onMapReady(map());
        // This fix, sent before Start, gives the walk its starting point.
        walkOn(1.4f);
        // Runs the queued main-looper work, including delivery of the fix broadcast, before the
        // Start click.
        idle();
        walk.findViewById(R.id.start_walking).performClick();
        // Stop turning visible is the sign that the walk has actually started.
        waitUntil(() -> walk.findViewById(R.id.stop_walking).getVisibility() == View.VISIBLE);
        return walk;
    }

    @Test
    public void walkIsSavedWithItsStreetPoints() throws Exception {
        signIn("11", "2");
        // Taken before the walk, so the check after it measures only what this walk added.
        int before = outdoorPoints("11");
        MapsActivity walk = startWalk();
        // Two walking detections with high confidence mark the user as on foot before any distance
        // is counted.
        detected(DetectedActivity.WALKING, 90);
        detected(DetectedActivity.WALKING, 95);
        // Each fix is followed by idle so the screen handles it before the next one; six fixes
        // leave the distance at 5.5.
        for (int i = 0; i < 6; i++) {
            walkOn(1.4f);
            idle();
        }
        assertEquals("5.5", text(walk, R.id.distance_text));

        walk.findViewById(R.id.stop_walking).performClick();
        // Start turns visible again once the walk has been stopped and its upload handled.
        waitUntil(() -> walk.findViewById(R.id.start_walking).getVisibility() == View.VISIBLE);
        assertEquals(walk.getString(R.string.walked_saved), ShadowToast.getTextOfLatestToast());
        // The server adds 5 points for the 5.5 shown, and the screen's total below matches it.
        assertEquals(before + 5, outdoorPoints("11"));
        assertEquals(String.valueOf(before + 5), text(walk, R.id.reward_point));
        JsonArray walks = post("users1/getWalking", "{\"userid\":\"11\"}").getAsJsonArray("response");
        // The newest walk comes first in the list, so index 0 is the walk just recorded.
        assertEquals("5.5", walks.get(0).getAsJsonObject().get("distance").getAsString());

        // The day's first walk of the stand-in's length earns its bonus, shown on a scratch card.
        assertEquals("25\nBonus Points", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.earned_points));
        // The bonus list's last entry is the bonus just granted: 25 points, as on the card.
        JsonArray bonus = post("users1/bonusDetails", "{\"userid\":\"11\"}").getAsJsonArray("data");
        assertEquals(25, bonus.get(bonus.size() - 1).getAsJsonObject().get("points").getAsInt());

        // A second walk that day earns no bonus and opens no card.
        MapsActivity again = startWalk();
        for (int i = 0; i < 6; i++) {
            walkOn(1.4f);
            idle();
        }
        again.findViewById(R.id.stop_walking).performClick();
        waitUntil(() -> again.findViewById(R.id.start_walking).getVisibility() == View.VISIBLE);
        // Across both walks only one dialog with an earned-points view was ever shown, so the
        // second walk opened no card.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.earned_points) != null).count());
        // The bonus list keeps the size it had after the first walk.
        assertEquals(bonus.size(), post("users1/bonusDetails", "{\"userid\":\"11\"}").getAsJsonArray("data").size());
    }

    /**
     * Returns "" when the latest dialog has no standard message view, so comparisons never fail on
     * null.
     */
    private static String dialogMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    @Test
    public void vehicleWalkEndsUnsavedAndIsReportedAsAWarning() throws Exception {
        signIn("10", "1");
        MapsActivity walk = startWalk();
        // Two in-vehicle detections, then a fix at 20, above the speed limit of 15 that the base
        // class stores, end the walk on their own.
        detected(DetectedActivity.IN_VEHICLE, 90);
        detected(DetectedActivity.IN_VEHICLE, 95);
        walkOn(1.4f);
        walkOn(20f);
        waitUntil(() -> walk.findViewById(R.id.start_walking).getVisibility() == View.VISIBLE);
        assertEquals(walk.getString(R.string.speed_limit_message, "using vehicle"), dialogMessage());
        // The stand-in counts the day's warnings: one more than this test's own checks.
        int[] checks = {0};
        // Each check call adds to the day's count and replies with it as the last word. The first
        // call expects 2: its own check plus the walk's warning. If the warning has not landed
        // yet, the count trails by one and the loop asks again.
        waitForServer(() -> {
            String reply = post("users1/saveWalkWarning", "{\"userid\":\"10\",\"type\":\"check\"}")
                    .get("message").getAsString();
            return Integer.parseInt(reply.substring(reply.lastIndexOf(' ') + 1)) == ++checks[0] + 1;
        });
        // The test expects two walks for this user, so the vehicle walk is not among them.
        assertEquals(2, post("users1/getWalking", "{\"userid\":\"10\"}").getAsJsonArray("response").size());
    }

    @Test
    public void walksWithoutPointsOrAccountAreNotSaved() throws Exception {
        // A walk stopped before any distance is not uploaded.
        signIn("12", "0");
        // Stopped with no fix after Start, so no distance was covered.
        MapsActivity still = startWalk();
        still.findViewById(R.id.stop_walking).performClick();
        waitUntil(() -> still.findViewById(R.id.start_walking).getVisibility() == View.VISIBLE);
        // getWalking answers status "false" while the user has no saved walk.
        assertEquals("false", post("users1/getWalking", "{\"userid\":\"12\"}").get("status").getAsString());

        // A session logged out elsewhere during the walk: the server's refusal is shown.
        MapsActivity walk = startWalk();
        // Four fixes give the walk some distance, so only the session, not the distance, can stop
        // the upload.
        for (int i = 0; i < 4; i++) {
            walkOn(1.4f);
        }
        idle();
        // The server ends the session mid-walk, so the upload on Stop is refused.
        post("users1/logoutUser", "{\"userid\":\"12\"}");
        walk.findViewById(R.id.stop_walking).performClick();
        // The dialog shows the server's refusal text, and it arrives only after the reply, hence
        // the wait.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && dialogMessage().equals("Your session has expired, please log in again"));
        // The refused walk is not saved: the user still has no walks.
        assertEquals("false", post("users1/getWalking", "{\"userid\":\"12\"}").get("status").getAsString());
    }

    @Test
    public void outdoorWalksSwitchedOffShowTheServersTextInsteadOfStart() throws Exception {
        signIn("11", "2");
        // As the bonus screen stores the server's outdoor switch.
        SharedData.saveInt(RuntimeEnvironment.getApplication(), "SET_OUTDOOR", 0);
        save("SET_OUTDOOR_TEXT", "Street walks are paused today");
        MapsActivity walk = fromHome(R.id.get_outdoor);
        assertEquals(View.GONE, walk.findViewById(R.id.start_walking).getVisibility());
        // Any dialog shown may carry the text, not only the latest one, so all shown dialogs are
        // searched.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(android.R.id.message) != null
                && ((TextView) d.findViewById(android.R.id.message)).getText().toString().equals("Street walks are paused today")));
    }
}

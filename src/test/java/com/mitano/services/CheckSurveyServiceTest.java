/*
 * Robolectric tests of CheckSurveyService. The service is started by its intent for a seeded user,
 * and the tests wait for the survey check's reply. One user's reply posts notification 123 and the
 * service stops itself; the other's posts nothing and leaves the service running.
 */
package com.mitano.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.mitano.MainNewActivity;
import com.mitano.ScreenTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The service asks the survey SDK's list and tells of available surveys. */
public class CheckSurveyServiceTest extends ScreenTestBase {

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Starts the service by its intent, as the system would, for the given user. */
    private static CheckSurveyService start(String userId) {
        // Stores the user id first, because the service reads the signed-in user when it runs its
        // check.
        signIn(userId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckSurveyService.class);
        // buildService(...).create() runs only onCreate, so onStartCommand is called by hand with
        // start id 1.
        CheckSurveyService service = Robolectric.buildService(CheckSurveyService.class, intent).create().get();
        service.onStartCommand(intent, 0, 1);
        return service;
    }

    @Test
    public void surveysAvailablePostTheNotificationThatOpensHome() throws Exception {
        CheckSurveyService service = start("1");
        // The check runs away from the test thread, so the test polls until the notification
        // appears.
        waitUntil(() -> shadowOf(notifications()).getNotification(123) != null);
        Notification n = shadowOf(notifications()).getNotification(123);
        assertEquals("Paytm Survey Available", shadowOf(n).getContentTitle().toString());
        assertEquals("complete the survey and get paid.", shadowOf(n).getContentText().toString());
        // The notification's pending intent is read back through its shadow to find the screen it
        // opens.
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainNewActivity.class.getName(), opens.getComponent().getClassName());
        waitUntil(() -> shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void noSurveyPostsNothing() throws Exception {
        // For this user the check finds no survey.
        CheckSurveyService service = start("4");
        // the check runs a second after the start; its reply comes from the stand-in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The reply arrives off the main thread. The sleep and the second idle let it arrive and
        // be handled before the assertions.
        Thread.sleep(1500);
        idleMainLooper();
        assertNull(shadowOf(notifications()).getNotification(123));
        // With no survey, the service does not call stopSelf.
        assertEquals(false, shadowOf(service).isStoppedBySelf());
    }
}

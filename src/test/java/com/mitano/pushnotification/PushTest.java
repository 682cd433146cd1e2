package com.mitano.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.profile.SignedInTestBase;
import com.mitano.services.InstalledAppsService;
import com.mitano.splash.SplashActivity;
import com.mitano.utils.SharedData;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

/** The start-up upload of apps and contacts, the push token, and received pushes. */
public class PushTest extends SignedInTestBase {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static JsonObject records(String userId) throws Exception {
        return post("standin/records", "{\"userid\":\"" + userId + "\"}");
    }

    private static MyFirebaseMessagingService push() {
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    private static RemoteMessage data(String message) {
        return new RemoteMessage.Builder("app@fcm.example").addData("message", message).build();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The shown notification's title and text, or "" when none is shown. */
    private static String shown() {
        List<Notification> all = shadowOf(notifications()).getAllNotifications();
        return all.isEmpty() ? "" : all.get(0).extras.getString(Notification.EXTRA_TITLE) + ": "
                + all.get(0).extras.getString(Notification.EXTRA_TEXT);
    }

    /**
     * A phone signed in to Google with steps walked today (in one three-minute sample), after
     * the launch stored the league's figures and the home screen the plan's daily step limit.
     */
    private static void walkedToday(String userId, String name, int steps) throws Exception {
        long end = System.currentTimeMillis() - 60000;
        long startOfDay = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        File samples = File.createTempFile("steps", ".csv");
        samples.deleteOnExit();
        Files.writeString(samples.toPath(), Math.max(startOfDay, end - 180000) + "," + end + "," + steps + "\n");
        System.setProperty("mitano.fit.samples", samples.getPath());
        signIn(userId, name, "");
        save("ORGANISATION_ID", "1");
        SharedData.saveInt(app(), "INVALID_STEPS_VALUE_SERVER", 200);
        Storage.getInstance(app()).saveDefaultGoogleSignInAccount(GoogleSignInAccount.createDefault(), GoogleSignInOptions.DEFAULT_SIGN_IN);
        Robolectric.buildActivity(MainNewActivity.class).setup();
        waitUntil(() -> SharedData.getInt(app(), "STEPS_LIMIT") > 0);
    }

    private static int todaysSteps(String userId) throws Exception {
        JsonArray days = post("users1/usermapvfone", "{\"userid\":\"" + userId + "\"}").getAsJsonArray("sevendays");
        return days.get(days.size() - 1).getAsJsonObject().get("stepsount").getAsInt();
    }

    @After
    public void forgetSamples() {
        System.clearProperty("mitano.fit.samples");
    }

    @Test
    public void startUpUploadsInstalledAppsAndContacts() throws Exception {
        signIn("5", "Nisha Rao", "5550100005");
        shadowOf(app().getPackageManager()).installPackage(installed("org.example.maps", "Trail Maps"));
        shadowOf(app().getPackageManager()).installPackage(installed("org.example.chat", "Chatter"));
        // Dev's number has no normalized form on this phone: it goes as typed.
        phoneContacts(new String[]{"Ravi Kumar", "+1 555-010-0002", "+15550100002"},
                new String[]{"Dev Patel", "+1 555-012-3456", ""});
        // The launch of a user connected to Google Fit starts the upload, run as the system runs it.
        SharedData.saveBool(app(), "IS_GOOGLE_CONNECT", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainNewActivity.class.getName(), nextScreen().getComponent().getClassName());
        Intent upload;
        do {
            upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!upload.getComponent().getClassName().equals(InstalledAppsService.class.getName()));
        Robolectric.buildService(InstalledAppsService.class, upload).create().startCommand(0, 1);
        waitUntil(() -> SharedData.getListString(app()) != null);
        JsonObject stored = records("5");
        String apps = stored.getAsJsonArray("apps").toString();
        assertTrue(apps, apps.contains("\"Trail Maps\"") && apps.contains("\"Chatter\""));
        assertEquals("[{\"name\":\"Ravi Kumar\",\"number\":\"+15550100002\"},{\"name\":\"Dev Patel\",\"number\":\"+1 555-012-3456\"}]",
                stored.getAsJsonArray("contacts").toString());
        assertEquals(List.of("+15550100002"), SharedData.getListString(app()));
    }

    /** An app the user installed. */
    private static PackageInfo installed(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        return info;
    }

    @Test
    public void newTokenIsRegisteredOnBothHosts() throws Exception {
        signIn("2", "Ravi Kumar", "5550100002");
        push().onNewToken("token-ravi-2");
        waitForServer(() -> {
            JsonObject stored = records("2");
            return stored.get("deviceToken").getAsString().equals("token-ravi-2")
                    && stored.getAsJsonArray("pushTokens").toString().contains("token-ravi-2");
        });
    }

    @Test
    public void aGuestRegistersNoToken() throws Exception {
        push().onNewToken("token-guest");
        assertEquals("token-guest", SharedData.getString(app(), "REFRESHED_TOKEN"));
        settle();
        assertFalse(records("").getAsJsonArray("pushTokens").toString().contains("token-guest"));
    }

    @Test
    public void messagesShowNotificationsThatOpenHome() throws Exception {
        push().onMessageReceived(data("Your league ends tonight"));
        assertEquals(app().getString(R.string.app_name) + ": Your league ends tonight", shown());
        Notification shownNotification = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals(MainNewActivity.class.getName(),
                shadowOf(shownNotification.contentIntent).getSavedIntent().getComponent().getClassName());

        Bundle payload = new Bundle();
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.n.title", "New league");
        payload.putString("gcm.n.body", "A new league starts today");
        push().onMessageReceived(new RemoteMessage(payload));
        assertEquals("New league: A new league starts today", shown());

        push().onMessageReceived(new RemoteMessage(new Bundle()));
        assertEquals(app().getString(R.string.app_name) + ": Start walking and earn rewards", shown());
    }

    @Test
    public void hiddenMessageSyncsAndShowsTodaysSteps() throws Exception {
        // Nisha: 3000 steps stored today, the free plan's limit of 10000.
        walkedToday("5", "Nisha Rao", 4000);
        // A log-in whose reply names no organisation stores "null".
        save("ORGANISATION_ID", "null");
        push().onMessageReceived(data("Hide Notification"));
        waitUntil(() -> shown().startsWith("Today's steps: You have earned 4,000 steps today"));
        assertEquals(4000, todaysSteps("5"));
    }

    @Test
    public void dailyLimitNoticeComesOncePerDay() throws Exception {
        walkedToday("3", "Meera Iyer", 10500);
        push().onMessageReceived(data("Hide Notification"));
        waitUntil(() -> shown().equals("Daily Limit Reached: You reached your daily limit of 10,000 steps."));
        notifications().cancelAll();
        push().onMessageReceived(data("Hide Notification"));
        settle();
        assertEquals("", shown());
        // The next day it comes again.
        save("NOTIFICATION_WARNING_DATE", LocalDate.now().minusDays(1).toString());
        push().onMessageReceived(data("Hide Notification"));
        waitUntil(() -> shown().startsWith("Daily Limit Reached"));
    }
}

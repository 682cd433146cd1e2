package com.mitano;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in (stubs/server) as its own process, seeded from its data file, and
 * points the app at it through the setting mitano.server; a stand-in already named by that setting
 * is used as it is. Helpers run the main looper until the
 * app's network callbacks have arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {

    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (System.getProperty("mitano.server") != null) {
            return;
        }
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/server/BackendServer.java", "0", "stubs/server/seed.json")
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = out.readLine()) != null && !line.startsWith("PORT ")) {
            System.out.println(line);
        }
        assertNotNull("backend stand-in did not start", line);
        System.setProperty("mitano.server", "http://127.0.0.1:" + line.substring(5).trim());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        if (server == null) {
            return;
        }
        server.destroy();
        server.waitFor(5, TimeUnit.SECONDS);
        System.clearProperty("mitano.server");
        server = null;
    }

    /**
     * The phone as the app finds it once the user has allowed what it asks for: the manifest's
     * permissions granted, a device id, and the content providers created as the system does.
     */
    @Before
    @SuppressWarnings("unchecked")
    public void startDevice() throws Exception {
        PackageInfo app = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(app.requestedPermissions);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setImei("356938035643809");
        for (ProviderInfo provider : app.providers) {
            Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(provider.name), provider.authority);
        }
    }

    /** Lets the click debouncing of the screens' bindings re-arm before the next test. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and its delayed messages) until the condition holds, 15 s at most. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last message: " + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Sends a JSON body to the stand-in's API path and returns its JSON reply. */
    protected static JsonObject post(String apiPath, String json) throws Exception {
        HttpURLConnection call = (HttpURLConnection) new URL(System.getProperty("mitano.server")
                + "/ServiceFitIndia/api/" + apiPath).openConnection();
        call.setDoOutput(true);
        call.setRequestProperty("Content-Type", "application/json");
        call.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(call.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Waits for the app to start its next screen and returns that screen's intent. */
    protected static Intent nextScreen() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}

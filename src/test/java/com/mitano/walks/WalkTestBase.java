package com.mitano.walks;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.mitano.services.DetectedActivitiesIntentService;
import com.mitano.services.SageLocationService;
import com.mitano.steps.StepsTestBase;
import com.mitano.utils.SharedData;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

/**
 * The phone's location host for the walk screens: high-accuracy location on, the bound location
 * service handed to the screen, fixes broadcast as that service hands them on, activity
 * detections delivered through DetectedActivitiesIntentService, and a map that draws nothing.
 */
public abstract class WalkTestBase extends StepsTestBase {

    static double lat = 12.9716;
    static double lng = 77.5946;

    @Before
    public void locationHost() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SageLocationService service = Robolectric.buildService(SageLocationService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, SageLocationService.class), service.onBind(new Intent()));
        CameraUpdateFactory.zza(nothing(ICameraUpdateFactoryDelegate.class));
        // Stored by the launch's league call and the home reply.
        SharedData.saveInt(app, "STREET_METER_POINTS", 1);
        SharedData.saveDouble(app, "MIN_SPEED", 0.5);
        SharedData.saveInt(app, "SPEED_LIMIT", 15);
        SharedData.saveInt(app, "ACCURACY", 125);
    }

    protected static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** An interface whose every method does nothing and answers an empty value. */
    @SuppressWarnings("unchecked")
    protected static <T> T nothing(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (r == boolean.class) {
                return false;
            } else if (r.isPrimitive() && r != void.class) {
                return r == float.class ? 0f : r == double.class ? 0d : r == long.class ? 0L : 0;
            }
            return r.isInterface() ? nothing(r) : null;
        });
    }

    /** The map the screen gets once Google Maps is ready; here it draws nothing. */
    protected static GoogleMap map() {
        return new GoogleMap(nothing(IGoogleMapDelegate.class));
    }

    /** A GPS fix about 3 m north-east of the last one. */
    protected static Location nextFix(float speed) {
        lat += 0.00002;
        lng += 0.00002;
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setSpeed(speed);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    /** The next fix, broadcast as SageLocationService hands it on. */
    protected static void walkOn(float speed) {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(
                new Intent("com.google.android.gms.location.sample.locationupdatesforegroundservice.broadcast")
                        .putExtra("com.google.android.gms.location.sample.locationupdatesforegroundservice.location", nextFix(speed)));
    }

    /** An activity recognition result, handed to the app's DetectedActivitiesIntentService. */
    protected static void detected(int type, int confidence) {
        Intent result = new Intent(RuntimeEnvironment.getApplication(), DetectedActivitiesIntentService.class)
                .putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT",
                        new ActivityRecognitionResult(new DetectedActivity(type, confidence),
                                System.currentTimeMillis(), android.os.SystemClock.elapsedRealtime()));
        Robolectric.buildIntentService(DetectedActivitiesIntentService.class, result).create().handleIntent();
    }
}

package com.mitano.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.mitano.MapsActivity;
import com.mitano.R;

/**
 * Bound service that delivers fused location fixes to the walk screen. Each fix is broadcast
 * locally with action {@link #ACTION_BROADCAST} and the Location in extra {@link #EXTRA_LOCATION}.
 * While the walk screen is bound the service runs in the background; when it unbinds with updates
 * still on, the service goes to the foreground with a notification so the walk keeps being
 * tracked.
 */
public class SageLocationService extends Service {

    private static final String ACTION_BROADCAST =
            "com.google.android.gms.location.sample.locationupdatesforegroundservice.broadcast";
    private static final String EXTRA_LOCATION =
            "com.google.android.gms.location.sample.locationupdatesforegroundservice.location";

    private static final long UPDATE_INTERVAL_MS = 5000;
    private static final long FASTEST_UPDATE_INTERVAL_MS = UPDATE_INTERVAL_MS / 2;
    private static final int NOTIFICATION_ID = 1002;

    private final IBinder binder = new LocalBinder();

    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private boolean requestingUpdates = false;

    /**
     * Hands the bound client this service.
     */
    public class LocalBinder extends Binder {
        public SageLocationService getService() {
            return SageLocationService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                if (locationResult != null && locationResult.getLastLocation() != null) {
                    onNewLocation(locationResult.getLastLocation());
                }
            }
        };
        locationRequest = LocationRequest.create()
                .setInterval(UPDATE_INTERVAL_MS)
                .setFastestInterval(FASTEST_UPDATE_INTERVAL_MS)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not restarted after being killed: the walk screen asks again when it comes back.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A bound client is on screen, so no notification is needed.
        leaveForeground();
        return binder;
    }

    @Override
    public void onRebind(Intent intent) {
        leaveForeground();
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (requestingUpdates) {
            try {
                startForeground(NOTIFICATION_ID, buildNotification());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // true: onRebind is called when the walk screen binds again.
        return true;
    }

    /**
     * Starts the fused location updates. The service also starts itself, so it outlives the
     * binding until {@link #removeLocationUpdates()}.
     */
    public void requestLocationUpdates() {
        requestingUpdates = true;
        startService(new Intent(getApplicationContext(), SageLocationService.class));
        try {
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Location permission missing: no updates.
            requestingUpdates = false;
            e.printStackTrace();
        }
    }

    /**
     * Stops the updates and the service.
     */
    public void removeLocationUpdates() {
        try {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestingUpdates = false;
        leaveForeground();
        stopSelf();
    }

    private void onNewLocation(Location location) {
        Intent intent = new Intent(ACTION_BROADCAST);
        intent.putExtra(EXTRA_LOCATION, location);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    private void leaveForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE);
        } else {
            stopForeground(true);
        }
    }

    private Notification buildNotification() {
        String channelId = getString(R.string.default_notification_channel_id);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        Intent intent = new Intent(this, MapsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_notif)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Your location is used to track your walk")
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
                .build();
    }

    @Override
    public void onDestroy() {
        if (fusedLocationClient != null && requestingUpdates) {
            try {
                fusedLocationClient.removeLocationUpdates(locationCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }
}

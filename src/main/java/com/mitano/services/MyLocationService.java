package com.mitano.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.mitano.MainNewActivity;
import com.mitano.R;

import java.util.Objects;

/**
 * Runs as a scheduled job that keeps itself going. Each start shows a foreground notification
 * once, schedules the next run with startJobAgain, rebuilds the fused location client and
 * callback, and requests updates every second. The client and callback are static, so a later job
 * instance can remove the updates an earlier one registered before replacing them, and onStopJob
 * removes them too. Each result is checked for a mock provider and passed to sendMessageToUI.
 */
public class MyLocationService extends JobService {

    JobScheduler jobScheduler;
    private LocationRequest locationRequest;
    /**
     * These are static so stopLocationUpdates can be called without an instance. It needs both
     * fields set, because removing updates through a null client throws NullPointerException.
     */
    private static FusedLocationProviderClient mFusedLocationClient;
    private static LocationCallback mLocationCallback;

    private long UPDATE_INTERVAL_IN_MILLISECONDS = 1000;
    /**
     * The fastest interval is half the normal one: 1000 / 2 = 500 ms.
     */
    private long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    /**
     * This flag is set only after startForeground succeeds, so a failure in showNotification lets
     * the next onStartJob on this instance try again.
     */
    private boolean isNotificationVisible = false;

    @Override
    public boolean onStartJob(JobParameters params) {

        if (!isNotificationVisible) {
            showNotification();
        }
        startJobAgain();
        createGoogleApi();
        startLocationUpdates();

        // Returning false tells JobScheduler the work is done. The repeat comes from the job
        // scheduled in startJobAgain, not from this job staying active.
        return false;
    }

    private Location lastLocation;

    private void showNotification() {

        try {

            Intent intent1 = new Intent(this, MainNewActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent1, 0);

            Notification notification = new Notification.Builder(this, getString(R.string.default_notification_channel_id))
                    .setContentTitle("Mitano")
                    .setContentText("Location GPS is enabled and used")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent).build();

            String channelId = getString(R.string.default_notification_channel_id);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
            if (notificationManager != null) {
                // notify and startForeground both use id 1, so they refer to one notification.
                notificationManager.notify(1, notification);
            }
            startForeground(1, notification);
            isNotificationVisible = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the fused location client, the location request and the location callback.
     */
    private void createGoogleApi() {
        // Stopping the previous callback first keeps repeated job runs from stacking several
        // active update requests on the shared client.
        if (mFusedLocationClient != null && mLocationCallback != null) {
            stopLocationUpdates();
        }
        mFusedLocationClient =
                LocationServices.getFusedLocationProviderClient((Context) Objects.requireNonNull(getApplicationContext()));

        createLocationRequest();
        createLocationCallback();
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        stopLocationUpdates();
        return false;
    }

    private void startJobAgain() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ComponentName serviceComponent = new ComponentName(getApplicationContext(), MyLocationService.class);
            jobScheduler = (JobScheduler) getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // Job id 1 is reused, so each schedule call replaces any pending run of this job. The
            // next start comes at least 10 seconds later, once any network is available, and
            // scheduling happens only from API 23 on.
            JobInfo job = new JobInfo.Builder(1, serviceComponent)
                    .setMinimumLatency(10 * 1000) // wait at least 10 seconds
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY) // require any network
                    .setRequiresCharging(false) // we don't care if the device is charging or not
                    .build();
            jobScheduler.schedule(job);
        }
    }

    private void startLocationUpdates() {
        // Looper.myLooper() is the looper of the calling thread, here the one running onStartJob,
        // so callbacks are delivered on that thread.
        mFusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.myLooper());
    }

    public static void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    private void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
    }

    private void createLocationCallback() {
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // getLastLocation is the newest fix in the batch, and its isFromMockProvider
                // result decides the flag passed on.
                lastLocation = locationResult.getLastLocation();
                if (!lastLocation.isFromMockProvider()) {
                    sendMessageToUI(lastLocation, false);
                } else {
                    sendMessageToUI(lastLocation, true);
                }
            }
        };
    }

    private void sendMessageToUI(Location mlocation, Boolean MockLocationStatus) {
    }


}

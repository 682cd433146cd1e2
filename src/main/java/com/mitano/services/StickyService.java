package com.mitano.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.mitano.utils.SharedData;

/**
 * Long-lived service the home and walk screens start. Its job is to notice the app being swiped
 * away from the recent apps: an unfinished outdoor walk is then dropped (start point, pending
 * points, walk flag) and its notification removed, as the walk screen does when it is destroyed.
 */
public class StickyService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (SharedData.getBool(getApplicationContext(), "WALK_STARTED")) {
            SharedData.saveBool(getApplicationContext(), "WALK_STARTED", false);
            SharedData.saveDouble(getApplicationContext(), "START_LAT", 0.0);
            SharedData.saveDouble(getApplicationContext(), "START_LNG", 0.0);
            SharedData.saveString(getApplicationContext(), "INCREASE_SCORE_POINT", "0");
        }
        stopService(new Intent(getApplicationContext(), NotificationService.class));
        super.onTaskRemoved(rootIntent);
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

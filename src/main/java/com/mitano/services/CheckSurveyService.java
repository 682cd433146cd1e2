package com.mitano.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.obrirex.surveysdk.Callback;
import com.obrirex.surveysdk.Survey;
import com.obrirex.surveysdk.SurveyManager;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.utils.NetworkAvailability;
import com.mitano.utils.SharedData;

import java.util.List;

/**
 * One second after each start, checks whether the survey SDK reports surveys for the saved user
 * and, if so, posts a high-priority notification that opens MainNewActivity, then stops the
 * service. The work runs on the main looper. onStartCommand posts the delayed check,
 * marketlyticsSurvey builds a SurveyManager into the surveyManager field and asks for the list,
 * and the callback calls sendNotification and then stopSelf. Without a network nothing is fetched
 * and the service stays started.
 */
public class CheckSurveyService extends Service {

    SurveyManager surveyManager = null;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetworkAvailability.checkNetworkStatus(getApplicationContext())) {
                    marketlyticsSurvey();
                }
            }
        }, 1000);

        // START_STICKY asks the system to recreate the service after it is killed, so the delayed
        // check can run again without an explicit restart.
        return START_STICKY;
    }


    private void marketlyticsSurvey() {

        String user_id = SharedData.getString(this, "USER_ID");
        // The user id is the saved USER_ID with "2021" appended as text, so "57" becomes "572021".
        surveyManager = new SurveyManager.Builder(this, "YOUR_SURVEY_APP_KEY").setUserId(user_id + "2021").build();

        surveyManager.getSurveyList(new Callback<List<Survey>>() {
            @Override
            public void onError(Throwable e, Integer integer) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(List<Survey> data) {
                // A null or empty list posts nothing and leaves the service running.
                if(data!=null && data.size()>0){
                    if(data.size() == 1){
                        // The two clauses together reduce to getCategory_name() != null. When
                        // isRegister() is true the second clause needs the name, and when it is
                        // false the first clause does. A single survey without a category
                        // therefore posts nothing and the service is not stopped.
                        if((data.get(0).isRegister() || data.get(0).getCategory_name() != null) &&
                                (!data.get(0).isRegister() || data.get(0).getCategory_name() != null)){
                            String msg = "Complete the survey and get paid.";
                            sendNotification(msg);
                            stopSelf();
                        }
                    }else{
                        String msg = "complete the survey and get paid.";
                        sendNotification(msg);
                        stopSelf();
                    }
                }

            }
        });

    }


    /**
     * Create and show a simple notification containing the given survey message.
     *
     * @param messageBody message shown in the notification.
     */
    private void sendNotification(String messageBody) {
        // Tapping the notification starts MainNewActivity, and setAutoCancel(true) then dismisses
        // the notification.
        Intent intent = new Intent(this, MainNewActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // setContentTitle is called twice and the later call wins, so the fixed survey title
        // replaces the app name.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                        .setSmallIcon(R.mipmap.wblue)
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(messageBody))
                        .setAutoCancel(true)
                        .setContentTitle("Paytm Survey Available")
                        .setContentText(messageBody)
                        .setSound(defaultSoundUri)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);

            if (notificationManager != null)
                notificationManager.createNotificationChannel(channel);
        }
        if (notificationManager != null)
            notificationManager.notify(123, notificationBuilder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

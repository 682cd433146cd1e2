/*
 * Collects the current league day's step totals from Google Fit, reports them to the server, then
 * posts a notification. Each intent waits 500 ms, fetches the league settings, stores them in
 * SharedData, and narrows the read window to the server's current date and time. It then reads
 * hourly activity segments into activityStepsModelList. Only after that does it read hourly step
 * deltas, because step counts are copied into the activity entries whose start and end match. The
 * instance fields carry the window, the running totals and the activity list between these
 * asynchronous callbacks, so each stage relies on the one before it having finished.
 */
package com.mitano.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.github.telnorio.parallel.MultiThreadedIntentService;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.googlefit.ActivityStepsModel;
import com.mitano.googlefit.GoogleFitDerived;
import com.mitano.model.home.NewStepsPointsRequest;
import com.mitano.model.leaguedate.LeagueDateMainResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncInBackgroundService extends MultiThreadedIntentService {
    /**
     * Running totals rebuilt by each step read: walkingSteps holds accepted non-manual steps for
     * the current date, and inValidSteps holds those over the per-minute limit.
     */
    int walkingSteps = 0, inValidSteps = 0;
    /**
     * Steps from user-entered or short-identifier streams on the current date; sent to the server
     * as text in the manual entry field.
     */
    Integer manualSteps = 0;
    /**
     * Read window in epoch milliseconds: set first to now and the start-of-day value, then
     * replaced by the server's date and time when those parse.
     */
    long startTime, endTime;
    /**
     * Recognised activity segments in the window, each created with zero points and later given
     * the step count of the bucket with the same start and end.
     */
    List<ActivityStepsModel> activityStepsModelList = new ArrayList<>();

    @Override
    protected void onHandleIntent(Intent intent) {
        // The work is posted to the main looper 500 ms later, so onHandleIntent returns before any
        // of the sync has run.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Calendar cal = Calendar.getInstance();
                cal.setTime(new java.util.Date());
                // Default window; addData overwrites each end only when the server's value parses.
                endTime = cal.getTimeInMillis();
                java.util.Date midnight = Constant.getStartOfDay(new java.util.Date());
                startTime = midnight.getTime();

                leagueDateWS();
            }
        }, 500);
    }

    /**
     * Fetches the league settings; the rest of the sync continues only from the success path of
     * this call.
     */
    private void leagueDateWS() {
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);
        // A failed call or a non-200 reply ends the chain quietly: nothing is read, sent or
        // notified.
        Call<JsonElement> jsonCall = apiHelper.doServerGetLeagueDateCall();
        jsonCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                if (response.code() == 200 && response.body() != null && response.isSuccessful()) {
                    Gson gson = new Gson();
                    LeagueDateMainResponse leagueDateMainResponse;
                    try {
                        // A parse error is printed and swallowed, which also stops the chain here.
                        leagueDateMainResponse = gson.fromJson(response.body(), LeagueDateMainResponse.class);
                        leagueDateResponse(leagueDateMainResponse);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
            }
        });
    }

    private void leagueDateResponse(LeagueDateMainResponse leagueDateData) {
        try {
            // Only the first element of the data list is used; an empty list throws on get(0),
            // caught below, so nothing is saved and no read follows.
            if (leagueDateData.getData() != null) {
                SharedData.saveString(SyncInBackgroundService.this, "LAST_LEAGUE_DATE", leagueDateData.getData().get(0).getPrevious());
                SharedData.saveString(SyncInBackgroundService.this, "CURRENT_DATE", leagueDateData.getData().get(0).getCurrentDate());
                SharedData.saveString(SyncInBackgroundService.this, "CURRENT_TIME", leagueDateData.getData().get(0).getCurrentTime());
                SharedData.saveInt(SyncInBackgroundService.this, "MAX_STEP_POINTS", leagueDateData.getSteppoints());
                SharedData.saveDouble(SyncInBackgroundService.this, "MIN_SPEED", leagueDateData.getMinspeed());
                SharedData.saveInt(SyncInBackgroundService.this, "CHALLENGE_ENABLE", leagueDateData.getChallengeenable());
                SharedData.saveInt(SyncInBackgroundService.this, "SCAN_ENABLE", leagueDateData.getChallengeenable());
                SharedData.saveString(SyncInBackgroundService.this, "WHATSAPP_NUMBER", leagueDateData.getWhatsappSupport());
                SharedData.saveInt(SyncInBackgroundService.this, "INVALID_STEPS_VALUE_SERVER", leagueDateData.getInvalidSteps());
                SharedData.saveInt(SyncInBackgroundService.this, "STREET_METER_POINTS", leagueDateData.getStreetMeterPoints());
                SharedData.saveString(SyncInBackgroundService.this, "STREET_POPUP_MESSAGE", leagueDateData.getStreetPopupMessage());
                // Called only after saving, since addData and dumpDataSetSteps read CURRENT_DATE,
                // CURRENT_TIME and INVALID_STEPS_VALUE_SERVER back from SharedData.
                addData();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Turns the stored server date and time into the read window, then starts the reads.
     */
    private void addData() {
        String currentDate = SharedData.getString(getApplicationContext(), "CURRENT_DATE");
        String currentTime = SharedData.getString(getApplicationContext(), "CURRENT_TIME");
        // With no stored current date nothing is read; the per-point date filter later compares
        // against this same string.
        if (currentDate != null && !currentDate.equalsIgnoreCase("")) {
            java.util.Date date = null;
            try {
                date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(currentDate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            java.util.Date date2 = null;
            try {
                // A missing or malformed time makes parse throw, which is caught, so the window
                // then ends at the moment the intent was handled.
                date2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(currentTime);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (date != null) {
                startTime = date.getTime();
            }
            if (date2 != null) {
                endTime = date2.getTime();
            }
            // When both values parse, the window runs from midnight of the server's date in the
            // default time zone to the server's current time.
            insertAndReadData();
        }
    }

    private void insertAndReadData() {
        if (activityStepsModelList != null && activityStepsModelList.size() > 0) {
            // Removes entries left by an earlier intent on this same instance, because
            // dumpDataSetActivities only appends.
            activityStepsModelList.clear();
        }
        // Activities are read first; the step read is started from printDataActivities once the
        // list is filled.
        readHistoryActivitiesData();
    }

    public DataReadRequest queryStepCountData() {
        return queryStepCount(startTime, endTime);
    }

    public DataReadRequest queryActivitesCountData() {
        return queryActivitiesCount(startTime, endTime);
    }

    /**
     * Return a {@link DataReadRequest} for estimated step count changes between the given times, in hourly buckets.
     */
    DataReadRequest queryStepCount(long startTime, long endTime) {
        // Steps come from the Play services derived estimated_steps stream, aggregated into one
        // step delta per hourly bucket, with server queries enabled.
        DataSource ESTIMATED_STEP_DELTAS = new DataSource.Builder()
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED)
                .setStreamName("estimated_steps")
                .setAppPackageName("com.google.android.gms")
                .build();
        return new DataReadRequest.Builder()
                .aggregate(ESTIMATED_STEP_DELTAS, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.HOURS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .enableServerQueries()
                .build();
    }

    DataReadRequest queryActivitiesCount(long startTime, long endTime) {
        DataSource DATA_SOURCE = new DataSource.Builder()
                .setDataType(DataType.TYPE_ACTIVITY_SEGMENT)
                .setType(DataSource.TYPE_DERIVED)
                .build();
        // Activity segments are summarised in hourly buckets over the same window as the step
        // query.
        return new DataReadRequest.Builder()
                .aggregate(DataType.TYPE_ACTIVITY_SEGMENT, DataType.AGGREGATE_ACTIVITY_SUMMARY)
                .bucketByTime(1, TimeUnit.HOURS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .enableServerQueries()
                .build();
    }

    private Task<DataReadResponse> readHistoryStepsData() {
        DataReadRequest readRequest = queryStepCountData();
        // Invoke the History API to fetch the data with the query
        return Fitness.getHistoryClient(this, Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                .readData(readRequest)
                .addOnSuccessListener(this::printDataSteps)
                .addOnFailureListener(e -> {
                });
    }

    private Task<DataReadResponse> readHistoryActivitiesData() {
        DataReadRequest readRequest = queryActivitesCountData();
        // Invoke the History API to fetch the data with the query
        return Fitness.getHistoryClient(this, Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                .readData(readRequest)
                .addOnSuccessListener(this::printDataActivities)
                .addOnFailureListener(e -> {
                });
    }

    /**
     * Totals the step buckets, splits them across running, walking and unknown using the activity
     * list, and hands the result to dailyGoogleFitLeague.
     */
    public void printDataSteps(DataReadResponse dataReadResult) {
        // Reset so that a later intent on this instance does not add to the previous totals.
        walkingSteps = 0;
        manualSteps = 0;
        inValidSteps = 0;
        // If the DataReadRequest object specified aggregated data, dataReadResult will be returned
        // as buckets containing DataSets, instead of just DataSets.
        if (dataReadResult.getBuckets().size() > 0) {
            for (Bucket bucket : dataReadResult.getBuckets()) {
                List<DataSet> dataSets = bucket.getDataSets();
                for (DataSet dataSet : dataSets) {
                    dumpDataSetSteps(dataSet);
                }
            }
        } else if (dataReadResult.getDataSets().size() > 0) {
            for (DataSet dataSet : dataReadResult.getDataSets()) {
                dumpDataSetSteps(dataSet);
            }
        }
        int guaranteedSteps = 0;
        int running = 0;
        // dumpDataSetSteps has already copied step counts into the entries. Names containing
        // running or fitness count as running (so walking.fitness goes there), other names
        // containing walking count as walking, and any other activity is left out of both sums.
        if (activityStepsModelList != null && activityStepsModelList.size() > 0) {
            for (int index = 0; index < activityStepsModelList.size(); index++) {

                if (activityStepsModelList.get(index).getActivity().contains("running") || activityStepsModelList.get(index).getActivity().contains("fitness") || activityStepsModelList.get(index).getActivity().equalsIgnoreCase("walking.fitness") || activityStepsModelList.get(index).getActivity().equalsIgnoreCase("running")) {
                    running += activityStepsModelList.get(index).getPoints();
                } else if (activityStepsModelList.get(index).getActivity().equalsIgnoreCase("walking") || activityStepsModelList.get(index).getActivity().contains("walking")) {
                    guaranteedSteps += activityStepsModelList.get(index).getPoints();
                }
            }
        }


        int calCulatedSteps = 0;
        calCulatedSteps = calCulatedSteps + running + guaranteedSteps;
        int unKonowPoint = 0;
        // Accepted steps not covered by running or walking become unknown points and are also
        // added to walking. Example: 5000 accepted, 1200 running and 3000 walking give 4200
        // matched, so 800 unknown and 3800 walking are sent. If matched points exceed
        // walkingSteps, unknown stays 0.
        if (walkingSteps > calCulatedSteps) {

            unKonowPoint = walkingSteps - calCulatedSteps;
            guaranteedSteps += unKonowPoint;
        }

        // Cycling is always sent as 0, and the unknown count travels in the automobile parameter.
        dailyGoogleFitLeague(guaranteedSteps, 0, running, unKonowPoint);
    }

    public void printDataActivities(DataReadResponse dataReadResult) {
        // If the DataReadRequest object specified aggregated data, dataReadResult will be returned
        // as buckets containing DataSets, instead of just DataSets.
        if (dataReadResult.getBuckets().size() > 0) {
            for (Bucket bucket : dataReadResult.getBuckets()) {
                List<DataSet> dataSets = bucket.getDataSets();
                for (DataSet dataSet : dataSets) {
                    dumpDataSetActivities(dataSet);
                }
            }
        } else if (dataReadResult.getDataSets().size() > 0) {
            for (DataSet dataSet : dataReadResult.getDataSets()) {
                dumpDataSetActivities(dataSet);
            }
        }
        // Starting the step read only here ensures the activity list is complete before any step
        // point is matched against it.
        readHistoryStepsData();
    }

    private void dumpDataSetSteps(DataSet dataSet) {
        String currentDate = SharedData.getString(getApplicationContext(), "CURRENT_DATE");
        int invalidStepsValue = SharedData.getInt(SyncInBackgroundService.this, "INVALID_STEPS_VALUE_SERVER");
        if (currentDate == null)
            currentDate = "";
        for (DataPoint dp : dataSet.getDataPoints()) {
            dp.getDataSource().getDataType();
            // These formatters use the default locale and time zone, so the date compared with
            // CURRENT_DATE is the device-local date of each point's start.
            DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (Field field : dp.getDataType().getFields()) {
                try {
                    int testVal = dp.getValue(field).asInt();
                    // The original source's stream identifier, lowercased and split on colons,
                    // decides whether the steps count as manual.
                    String cycleTimeStamps = dp.getOriginalDataSource().getStreamIdentifier().toLowerCase();

                    String[] listItems = cycleTimeStamps.split(":");
                    // Identifiers with five or more parts are manual only when the last part holds
                    // both user and input; shorter identifiers are always counted as manual.
                    if (listItems.length > 4) {
                        // Steps entered by the user count as manual entries
                        if (listItems[listItems.length - 1].contains("user") && listItems[listItems.length - 1].contains("input")) {
                            String startDate = dateFormat1.format(dp.getStartTime(TimeUnit.MILLISECONDS));
                            if (currentDate.equalsIgnoreCase(startDate)) {
                                manualSteps = manualSteps + testVal;
                            }
                        } else {
                            // Zero-step points are skipped, so they never change an activity
                            // entry.
                            if (testVal != 0) {
                                String startDate = dateFormat1.format(dp.getStartTime(TimeUnit.MILLISECONDS));
                                if (currentDate.equalsIgnoreCase(startDate)) {
                                    long stepCountPeriod = dp.getEndTime(TimeUnit.MILLISECONDS) - dp.getStartTime(TimeUnit.MILLISECONDS);
                                    long diffInStep = TimeUnit.MILLISECONDS.toMinutes(stepCountPeriod);

                                    // Steps above the per-minute limit over longer periods are counted as invalid
                                    if (diffInStep > 3) {
                                        // toMinutes truncates, so 3 min 59 s counts as 3 and is
                                        // always accepted. Example with a limit of 150: a
                                        // 10-minute point allows 1500 steps, so 2000 steps is
                                        // invalid and 1200 is walking.
                                        if (testVal > (Constant.safeLongToInt(diffInStep) * invalidStepsValue)) {
                                            inValidSteps += testVal;
                                        } else {
                                            walkingSteps += testVal;
                                        }
                                    } else {
                                        walkingSteps += testVal;
                                    }

                                    // This runs after either branch, so invalid points are also
                                    // copied into matching activities. Start and end are compared
                                    // as text to the second; a match replaces the entry with a new
                                    // model holding this point's steps, so a later match
                                    // overwrites rather than adds.
                                    if (activityStepsModelList != null && activityStepsModelList.size() > 0) {
                                        for (int index = 0; index < activityStepsModelList.size(); index++) {
                                            ActivityStepsModel activityStepsModel = activityStepsModelList.get(index);
                                            String startDateTime = dateTimeFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS));
                                            String endDateTime = dateTimeFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS));
                                            if (activityStepsModel.getStartDate().equalsIgnoreCase(startDateTime) && activityStepsModel.getEndDate().equalsIgnoreCase(endDateTime)) {
                                                try {
                                                    ActivityStepsModel newActivityModel = new ActivityStepsModel();
                                                    newActivityModel.setActivity(activityStepsModel.getActivity());
                                                    newActivityModel.setPoints(testVal);
                                                    newActivityModel.setStartDate(activityStepsModel.getStartDate());
                                                    newActivityModel.setEndDate(activityStepsModel.getEndDate());
                                                    activityStepsModelList.set(index, newActivityModel);
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Short stream identifiers are counted as manual when the point starts on
                        // the current date.
                        String startDate = dateFormat1.format(dp.getStartTime(TimeUnit.MILLISECONDS));
                        if (currentDate.equalsIgnoreCase(startDate)) {
                            manualSteps = manualSteps + testVal;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    private void dumpDataSetActivities(DataSet dataSet) {
        // Only the field named activity is read; still, and any activity Constant does not
        // recognise or cannot map to a GoogleFitDerived, is dropped.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (DataPoint dp : dataSet.getDataPoints()) {
            dp.getDataSource().getDataType();

            for (Field field : dp.getDataType().getFields()) {
                String activityName = "";

                if (field.getName().equalsIgnoreCase("activity")) {
                    activityName = (dp.getValue(field).asActivity());
                    if (!activityName.equalsIgnoreCase("still"))
                        if (Constant.isActivityAmongRecognizedOnes(activityName)) {
                            @Nullable GoogleFitDerived googleFitDerived = Constant.getGoogleFitActivityByName(activityName);
                            if (googleFitDerived != null) {
                                ActivityStepsModel activityStepsModel = new ActivityStepsModel();
                                activityStepsModel.setActivity(googleFitDerived.name);
                                // Points start at zero and are filled in by dumpDataSetSteps when
                                // a step bucket has this same start and end.
                                activityStepsModel.setPoints(0);
                                activityStepsModel.setStartDate(dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)));
                                activityStepsModel.setEndDate(dateFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS)));
                                activityStepsModelList.add(activityStepsModel);
                            }
                        }
                }
            }
        }
    }

    /**
     * Builds the upload from the ids stored in SharedData and the computed totals, sends it, and
     * notifies whatever the outcome.
     */
    private void dailyGoogleFitLeague(int guaranteedSteps, int cyclingSteps, int running, int automobile) {
        NewStepsPointsRequest usedStepsModel = new NewStepsPointsRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            // A missing or non-numeric organisation id throws here; the request then goes without
            // an organisation, with the other fields set.
            usedStepsModel.setOrganisationId(Integer.valueOf(SharedData.getString(SyncInBackgroundService.this, "ORGANISATION_ID")));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // An exception in any of these setters skips the ones after it, yet the request below
            // is still sent.
            usedStepsModel.setUserid(SharedData.getString(SyncInBackgroundService.this, "USER_ID"));
            usedStepsModel.setCurrentDate(SharedData.getString(SyncInBackgroundService.this, "CURRENT_DATE"));
            usedStepsModel.setImei(SharedData.getString(SyncInBackgroundService.this, "IMEI"));
            usedStepsModel.setStepCount(guaranteedSteps);
            usedStepsModel.setCyclingSteps(cyclingSteps);
            usedStepsModel.setManualEntry(String.valueOf(manualSteps));
            usedStepsModel.setRunning(running);
            usedStepsModel.setUnkonowPoint(automobile);
            usedStepsModel.setInvalidPoint(inValidSteps);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Call<JsonElement> jsonCall = apiHelper.doServerDailyGoogleFitLeague(usedStepsModel);
        jsonCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                // The limit check uses the raw accepted walkingSteps, not the adjusted walking
                // total that was sent.
                int stepPoints = SharedData.getInt(SyncInBackgroundService.this.getApplicationContext(), "MAX_STEP_POINTS");
                if (walkingSteps > stepPoints)
                    sendNotificationMaxSteps("You reached your daily limit of " + Constant.getFormatedAmount(stepPoints) + " points.", "Daily Limit Reached");
                else {
                    String message = Constant.getFormatedAmount(walkingSteps) + " steps today. Open app to check details.";
                    sendNotificationMaxSteps(message, "Today steps");
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                // Failure shows the same notification as success, so the user sees today's steps
                // even when the upload did not reach the server.
                int stepPoints = SharedData.getInt(SyncInBackgroundService.this.getApplicationContext(), "MAX_STEP_POINTS");
                if (walkingSteps > stepPoints)
                    sendNotificationMaxSteps("You reached your daily limit of " + Constant.getFormatedAmount(stepPoints) + " points.", "Daily Limit Reached");
                else {
                    String message = Constant.getFormatedAmount(walkingSteps) + " steps today. Open app to check details.";
                    sendNotificationMaxSteps(message, "Today steps");
                }
            }
        });
    }

    /**
     * Posts a tappable notification with the given title and message on the channel named in
     * resources.
     */
    private void sendNotificationMaxSteps(String message, String title) {
        // Tapping opens MainNewActivity; request code 0 and no flags are used.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, MainNewActivity.class), 0);
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                        .setSmallIcon(R.mipmap.ic_notif)
                        .setContentTitle(title)
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(message))
                        .setAutoCancel(true)
                        .setContentText(message)
                        .setSound(defaultSoundUri)
                        .setPriority(5)
                        .setContentIntent(contentIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From Android 8.0 a notification needs a registered channel, so the channel is registered
        // on every call under the same resource id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        java.util.Random random = new java.util.Random();
        // nextInt(8999) returns 0 to 8998, so ids run from 1000 to 9998; distinct ids keep earlier
        // notifications from being replaced, though two can collide by chance.
        int m = random.nextInt(8999) + 1000;
        if (notificationManager != null) {
            notificationManager.notify(m, mBuilder.build());
        }
    }

}

/*
 * Handles Firebase Cloud Messaging events. A refreshed token is registered with two server
 * endpoints, and an incoming message either shows a notification or starts a step sync. The sync
 * is a chain of asynchronous callbacks: sentData sets a time window, leagueDateWS fetches the
 * server's league dates and addData replaces the window with them, readHistoryActivitiesData loads
 * Google Fit activity segments, and only then does readHistoryStepsData read hourly step buckets
 * and match them to those segments. printDataSteps totals walking, running, unknown, manual and
 * invalid steps, and dailyGoogleFitLeague posts them and may follow with a steps notification. The
 * counters, the time window, the activity list and isNotifShow are instance fields shared by these
 * callbacks, so the order of the chain decides what each stage sees.
 */
package com.mitano.pushnotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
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
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.googlefit.ActivityStepsModel;
import com.mitano.googlefit.GoogleFitDerived;
import com.mitano.model.home.NewStepsPointsRequest;
import com.mitano.model.leaguedate.LeagueDateMainResponse;
import com.mitano.model.updatedevicetoken.UpdateDeviceTokenRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.NetworkAvailability;
import com.mitano.utils.SharedData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each stage of one sync leaves its results in the instance fields below, and the next callback
 * reads them there instead of receiving them as arguments.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {


    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Valid automatic steps on the current league date that passed the rate check in
     * dumpDataSetSteps. It is reset at the start of each printDataSteps pass and is read again by
     * the notification callbacks after the post.
     */
    int walkingSteps = 0;
    /**
     * Steps from points longer than 3 minutes whose count exceeded the per-minute ceiling. They
     * are kept out of walkingSteps and sent separately as the invalid point value.
     */
    int inValidSteps = 0;
    /**
     * Steps on the current league date that come from user-input streams, or from streams whose
     * identifier has 4 or fewer colon-separated parts. They are sent as a string in manualEntry.
     */
    Integer manualSteps = 0;
    /**
     * Activity segments for the window. dumpDataSetActivities adds them with zero points and
     * dumpDataSetSteps later gives them step counts. The list is cleared before each read so
     * segments from an earlier sync do not carry over.
     */
    List<ActivityStepsModel> activityStepsModelList = new ArrayList<>();

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        SharedData.saveString(getApplicationContext(), "REFRESHED_TOKEN",token);
        String user_data = SharedData.getString(MyFirebaseMessagingService.this,"USER_ID");
        if(user_data != null && !user_data.equalsIgnoreCase("") && NetworkAvailability.checkNetworkStatus(MyFirebaseMessagingService.this)){
            updateDeviceTokenLIVEWS(token);
        }
    }

    /**
     * Sends the token to the doUpdateDeviceTokenUser endpoint. It runs only as the follow-up of
     * updateDeviceTokenLIVEWS, and its response or failure is ignored.
     */
    private void updateDeviceTokenWS(String deviceToken) {

        UpdateDeviceTokenRequest updateDeviceTokenRequest = new UpdateDeviceTokenRequest();
        final ApiHelper apiHelper = ApiClient.getClient(MyFirebaseMessagingService.this).create(ApiHelper.class);
        // Setter exceptions are caught, so the call still goes out with whatever fields were set
        // before the exception.
        try {

            updateDeviceTokenRequest.setUserid(SharedData.getString(MyFirebaseMessagingService.this, "USER_ID"));
            updateDeviceTokenRequest.setName(SharedData.getString(MyFirebaseMessagingService.this, "USERNAME"));
            updateDeviceTokenRequest.setPlatform("Android");
            updateDeviceTokenRequest.setDeviceToken(deviceToken);
            updateDeviceTokenRequest.setVersion("0.1.95");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> loginCall = apiHelper.doUpdateDeviceTokenUser(updateDeviceTokenRequest);
        loginCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable throwable) {
            }
        });
    }

    /**
     * Sends the token to the doUpdateDeviceTokenLIVEUser endpoint first. Whether that call
     * succeeds or fails, the second registration through updateDeviceTokenWS follows if the
     * network is still available, so both endpoints receive the same token in that order.
     */
    private void updateDeviceTokenLIVEWS(String deviceToken) {

        UpdateDeviceTokenRequest updateDeviceTokenRequest = new UpdateDeviceTokenRequest();
        final ApiHelper apiHelper = ApiClient.getClient(MyFirebaseMessagingService.this).create(ApiHelper.class);
        try {

            updateDeviceTokenRequest.setUserid(SharedData.getString(MyFirebaseMessagingService.this, "USER_ID"));
            updateDeviceTokenRequest.setName(SharedData.getString(MyFirebaseMessagingService.this, "USERNAME"));
            updateDeviceTokenRequest.setPlatform("Android");
            updateDeviceTokenRequest.setDeviceToken(deviceToken);
            updateDeviceTokenRequest.setVersion("0.1.95");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> loginCall = apiHelper.doUpdateDeviceTokenLIVEUser(updateDeviceTokenRequest);
        loginCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if(NetworkAvailability.checkNetworkStatus(getApplicationContext())){
                    updateDeviceTokenWS(deviceToken);
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable throwable) {
                if(NetworkAvailability.checkNetworkStatus(getApplicationContext())){
                    updateDeviceTokenWS(deviceToken);
                }
            }
        });
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The NOTIFICATION flag is set for every incoming message, before the payload is
        // inspected.
        SharedData.saveBool(this, "NOTIFICATION", true);
        // Cleared first so a value left by an earlier message does not carry into this one.
        isNotifShow = false;

        // Check if message contains a data payload.
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
            // A data payload without a message key makes requireNonNull throw a
            // NullPointerException here.
            if (!Objects.requireNonNull(remoteMessage.getData().get("message")).equalsIgnoreCase("Hide Notification")) {
                sendNotification(remoteMessage.getData().get("message"), getResources().getString(R.string.app_name));
            } else {
                isNotifShow = true;
                sentData();
            }
        } else {
            if (remoteMessage.getNotification() != null) {
                if (remoteMessage.getNotification().getTitle() != null && !remoteMessage.getNotification().getTitle().equalsIgnoreCase("")) {
                    sendNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle());
                }
                isNotifShow = false;
                sentData();

            } else {
                sendNotification("Start walking and earn rewards", getResources().getString(R.string.app_name));
            }
        }
    }

    /**
     * Posts a notification that opens MainNewActivity when tapped and dismisses itself. It always
     * uses id 0, so each call replaces the notification this method showed before.
     */
    private void sendNotification(String messageBody, String title) {
        Intent intent = new Intent(this, MainNewActivity.class);

        // Request code 0 and the same intent are also used in sendNotificationMaxSteps, so both
        // methods get the same PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                        .setSmallIcon(R.mipmap.ic_notif)
                        .setContentTitle(title)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                        .setAutoCancel(true)
                        .setContentText(messageBody)
                        .setSound(defaultSoundUri)
                        .setPriority(5)
                        .setContentIntent(contentIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every call; the system keeps one channel per id, so creating it again
            // does not add a channel.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        if (notificationManager != null) {
            notificationManager.notify(/*id of notification*/0, notificationBuilder.build());
        }
    }

    /*Step count calculation*/

    long startTime;
    long endTime;

    /**
     * Starts the sync chain. It sets an initial window from Constant.getStartOfDay for the current
     * date up to now, then asks the server for league dates, which addData may use to replace both
     * ends.
     */
    void sentData() {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        endTime = now.getTimeInMillis();
        startTime = Constant.getStartOfDay(new Date()).getTime();
        leagueDateWS();
    }

    /**
     * Fetches the league date settings. Only an HTTP 200 response with a body is parsed; a network
     * failure or a parse error ends the sync without reading Google Fit or posting steps.
     */
    private void leagueDateWS() {
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);
        Call<JsonElement> registrationCall = apiHelper.doServerGetLeagueDateCall();
        registrationCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        LeagueDateMainResponse leagueDateResponse;
                        try {
                            leagueDateResponse = gson.fromJson((response.body()), LeagueDateMainResponse.class);
                            leagueDateResponse(leagueDateResponse);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
            }
        });
    }

    /**
     * Stores the first entry of the league data and the top-level settings in SharedData, then
     * continues to addData. An empty data list makes get(0) throw, the catch absorbs it and
     * addData is not reached. A null data list also stops the chain here.
     */
    private void leagueDateResponse(LeagueDateMainResponse leagueDateResponse) {
        try {

            if (leagueDateResponse.getData() != null) {
                SharedData.saveString(this, "LAST_LEAGUE_DATE", leagueDateResponse.getData().get(0).getPrevious());
                SharedData.saveString(this, "CURRENT_DATE", leagueDateResponse.getData().get(0).getCurrentDate());
                SharedData.saveString(this, "CURRENT_TIME", leagueDateResponse.getData().get(0).getCurrentTime());
                SharedData.saveInt(this, "MAX_STEP_POINTS", leagueDateResponse.getSteppoints());
                SharedData.saveDouble(this, "MIN_SPEED", leagueDateResponse.getMinspeed());
                SharedData.saveInt(this, "CHALLENGE_ENABLE", leagueDateResponse.getChallengeenable());
                SharedData.saveInt(this, "SCAN_ENABLE", leagueDateResponse.getChallengeenable());
                SharedData.saveString(this, "WHATSAPP_NUMBER", leagueDateResponse.getWhatsappSupport());
                addData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Narrows the Fit query window to the server's day. CURRENT_DATE, parsed as yyyy-MM-dd,
     * becomes the start, which is midnight of that date in the device time zone. CURRENT_TIME,
     * parsed as yyyy-MM-dd HH:mm:ss, becomes the end. Each end keeps the value set by sentData if
     * its string fails to parse, and with no CURRENT_DATE stored the chain stops here.
     */
    private void addData() {
        String currentDate = SharedData.getString(getApplicationContext(), "CURRENT_DATE");
        String currentTime = SharedData.getString(getApplicationContext(), "CURRENT_TIME");
        Date dateCD;
        Date dateCT = null;
        if (currentDate != null && !currentDate.equalsIgnoreCase("")) {
            try {

                SimpleDateFormat dateformatMonth = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                dateCD = dateformatMonth.parse(currentDate);
            } catch (Exception e) {
                dateCD = null;
                e.printStackTrace();
            }
            try {
                SimpleDateFormat dateformatMonth = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                dateCT = dateformatMonth.parse(currentTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (dateCD != null) {
                startTime = dateCD.getTime();
            }
            if (dateCT != null) {
                endTime = dateCT.getTime();
            }

            insertAndReadData();
        }
    }

    /**
     * Empties the activity list and reads activities first, because the step pass matches its
     * buckets against these segments. The step read is started only from printDataActivities.
     */
    private void insertAndReadData() {
        if (activityStepsModelList != null && activityStepsModelList.size() > 0) {
            activityStepsModelList.clear();
        }
        readHistoryActivitiesData();
    }

    /**
     * Both query helpers read the shared startTime and endTime, so they must run after addData has
     * set them.
     */
    public DataReadRequest queryStepCountData() {
        return queryStepCount(startTime, endTime);
    }

    public DataReadRequest queryActivitesCountData() {
        return queryActivitiesCount(startTime, endTime);
    }

    /**
     * Builds an hourly aggregate of step deltas over the given millisecond range, taken from the
     * derived estimated_steps stream of Google Play services. enableServerQueries lets the read
     * include data stored on the Fit server.
     */
    DataReadRequest queryStepCount(long startTime, long endTime) {
        DataSource estimatedStepDeltas = new DataSource.Builder()
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED)
                .setStreamName("estimated_steps")
                .setAppPackageName("com.google.android.gms")
                .build();

        DataReadRequest readRequest = new DataReadRequest.Builder()
                .aggregate(estimatedStepDeltas, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.HOURS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .enableServerQueries()
                .build();

        return readRequest;
    }

    /**
     * Uses the same one-hour buckets and range as queryStepCount. This matters because
     * dumpDataSetSteps pairs step points with segments only by identical start and end times.
     */
    DataReadRequest queryActivitiesCount(long startTime, long endTime) {
        DataSource estimatedStepDeltas = new DataSource.Builder()
                .setDataType(DataType.TYPE_ACTIVITY_SEGMENT)
                .setType(DataSource.TYPE_DERIVED)
                .build();
        DataReadRequest readRequest = new DataReadRequest.Builder()
                .aggregate(DataType.TYPE_ACTIVITY_SEGMENT, DataType.AGGREGATE_ACTIVITY_SUMMARY)
                .bucketByTime(1, TimeUnit.HOURS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .enableServerQueries()
                .build();
        return readRequest;
    }

    /**
     * Needs a signed-in Google account; with none, requireNonNull throws before any read. Failures
     * go to the empty listener, so no steps are posted. On success, printDataSteps totals the
     * steps and sends them.
     */
    private Task<DataReadResponse> readHistoryStepsData() {
        // Begin by creating the query.
        DataReadRequest readRequest = queryStepCountData();
        GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(this);
        Objects.requireNonNull(acct);
        return Fitness.getHistoryClient(this, acct).readData(readRequest)
                .addOnSuccessListener(this::printDataSteps).addOnFailureListener(e -> {
                });
    }

    /**
     * Has the same account requirement. On success, printDataActivities fills the activity list
     * and then starts the step read; on failure the chain ends here.
     */
    private Task<DataReadResponse> readHistoryActivitiesData() {
        // Begin by creating the query.
        DataReadRequest readRequest = queryActivitesCountData();
        GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(this);
        Objects.requireNonNull(acct);
        return Fitness.getHistoryClient(this, acct).readData(readRequest)
                .addOnSuccessListener(this::printDataActivities).addOnFailureListener(e -> {
                });
    }

    /**
     * Sums the step counts per activity and sends the totals to the server.
     */
    public void printDataSteps(DataReadResponse dataReadResponse) {
        // The service instance keeps these counters between syncs, so they must be zeroed before
        // this pass adds to them.
        walkingSteps = 0;
        manualSteps = 0;
        inValidSteps = 0;
        // Bucketed responses are the expected result of the hourly query; the flat data-set branch
        // handles a response without buckets.
        if (dataReadResponse.getBuckets().size() > 0) {
            for (Bucket bucket : dataReadResponse.getBuckets()) {
                List<DataSet> dataSets = bucket.getDataSets();
                for (DataSet dataSet : dataSets) {
                    dumpDataSetSteps(dataSet);
                }

            }
        } else if (dataReadResponse.getDataSets().size() > 0) {
            for (DataSet dataSet : dataReadResponse.getDataSets()) {
                dumpDataSetSteps(dataSet);
            }
        }

        int walkingPoints = 0;
        int runningPoints = 0;
        int cyclingPoints = 0;
        int unkownPoints = 0;
        int totalActivityPoints = 0;

        if (activityStepsModelList != null && activityStepsModelList.size() > 0) {

            // Names containing running or fitness count as running, other names containing walking
            // count as walking, and any other activity adds to neither sum. Each segment
            // contributes the step count last attached to it, or 0 if no step point matched it.
            for (int i = 0; i < activityStepsModelList.size(); i++) {
                if (activityStepsModelList.get(i).getActivity().contains("running") || activityStepsModelList.get(i).getActivity().contains("fitness")
                        || activityStepsModelList.get(i).getActivity().equalsIgnoreCase("walking.fitness") || activityStepsModelList.get(i).getActivity().equalsIgnoreCase("running")) {
                    runningPoints = runningPoints + activityStepsModelList.get(i).getPoints();
                } else {
                    if (activityStepsModelList.get(i).getActivity().equalsIgnoreCase("walking") || activityStepsModelList.get(i).getActivity().contains("walking")) {
                        walkingPoints = walkingPoints + activityStepsModelList.get(i).getPoints();
                    }
                }
            }
        }
        // Example: walkingSteps 5000 with segments worth 1200 running and 2000 walking gives a
        // total of 3200 and an unknown of 1800, so 3800 walking, 1200 running and 1800 unknown are
        // sent. When walkingSteps is not above the total, unknown stays 0 and walking keeps only
        // the segment points.
        totalActivityPoints = totalActivityPoints + runningPoints + walkingPoints + cyclingPoints;
        if (walkingSteps > totalActivityPoints) {
            // Steps not matched to any activity are counted as walking.
            unkownPoints = walkingSteps - totalActivityPoints;
            walkingPoints = walkingPoints + unkownPoints;
        }

        // Cycling is always sent as 0 from here.
        dailyGoogleFitLeague(walkingPoints, 0, runningPoints, unkownPoints);

    }

    /**
     * Collects activity segments from every data set, then starts the step read. Calling
     * readHistoryStepsData only here keeps the step pass from running before the list is filled.
     */
    public void printDataActivities(DataReadResponse dataReadResponse) {
        if (dataReadResponse.getBuckets().size() > 0) {
            for (Bucket bucket : dataReadResponse.getBuckets()) {
                List<DataSet> dataSets = bucket.getDataSets();
                for (DataSet dataSet : dataSets) {
                    dumpDataSetActivities(dataSet);
                }
            }
        } else if (dataReadResponse.getDataSets().size() > 0) {
            for (DataSet dataSet : dataReadResponse.getDataSets()) {
                dumpDataSetActivities(dataSet);
            }
        }
        readHistoryStepsData();
    }

    /**
     * Sorts each step value of a data set into manual, invalid or walking steps. Only points whose
     * start date, formatted yyyy-MM-dd in the device time zone, equals the stored CURRENT_DATE are
     * counted. The origin stream identifier is lowercased and split on colons. With more than 4
     * parts, a last part containing both user and input marks manual entry; with 4 or fewer parts
     * the value is also manual. An exception while handling one field is printed and that value is
     * skipped.
     */
    private void dumpDataSetSteps(DataSet dataSet) {
        // strUserMobileNumber holds the CURRENT_DATE string. A null value becomes empty so
        // equalsIgnoreCase does not throw, and an empty value matches no formatted date.
        String strUserMobileNumber = SharedData.getString(getApplicationContext(), "CURRENT_DATE");
        // Allowed steps per minute for a point, read from INVALID_STEPS_VALUE_SERVER.
        int invalidSteps = SharedData.getInt(MyFirebaseMessagingService.this, "INVALID_STEPS_VALUE_SERVER");
        if (strUserMobileNumber == null)
            strUserMobileNumber = "";
        for (DataPoint dp : dataSet.getDataPoints()) {
            DataType dataType = dp.getDataSource().getDataType();
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat dateFormatterT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (Field field : dp.getDataType().getFields()) {
                try {
                    int adddedStep = dp.getValue(field).asInt();
                    String[] streamIndentifier = dp.getOriginalDataSource().getStreamIdentifier().toLowerCase().split(":");
                    if (streamIndentifier.length > 4) {
                        if (((streamIndentifier[streamIndentifier.length - 1].contains("user") && streamIndentifier[streamIndentifier.length - 1].contains("input")))) {
                            String startDate = "";
                            startDate = dateFormatter.format(dp.getStartTime(TimeUnit.MILLISECONDS));
                            if (strUserMobileNumber.equalsIgnoreCase(startDate)) {
                                manualSteps = manualSteps + adddedStep;
                            }
                        } else {
                            // Zero-step points are skipped entirely here, so they neither count
                            // nor overwrite a matching segment.
                            if (adddedStep != 0) {
                                String startDate = "";
                                startDate = dateFormatter.format(dp.getStartTime(TimeUnit.MILLISECONDS));
                                if (strUserMobileNumber.equalsIgnoreCase(startDate)) {
                                    // These locals shadow the startTime and endTime fields, so the
                                    // query window is not changed.
                                    long startTime = dp.getStartTime(TimeUnit.MILLISECONDS);
                                    long endTime = dp.getEndTime(TimeUnit.MILLISECONDS);
                                    long timeDiffMili = endTime - startTime;
                                    long timeInMinutes = TimeUnit.MILLISECONDS.toMinutes(timeDiffMili);
                                    // The rate check applies only to points longer than 3 minutes.
                                    // Example: with a limit of 150 and a 60-minute point the
                                    // ceiling is 9000, so 9500 steps go to inValidSteps and 8000
                                    // go to walkingSteps. A point of 3 minutes or less is always
                                    // walking. A limit of 0 marks every longer point with positive
                                    // steps as invalid.
                                    if (timeInMinutes > 3) {
                                        if (adddedStep > (invalidSteps * Constant.safeLongToInt(timeInMinutes))) {
                                            inValidSteps = inValidSteps + adddedStep;
                                        } else {
                                            walkingSteps = walkingSteps + adddedStep;
                                        }
                                    } else {
                                        walkingSteps = walkingSteps + adddedStep;
                                    }


                                    // Attaches this point's count to every segment whose start and
                                    // end, formatted to the second, equal the point's. The segment
                                    // is replaced by a new model, so a later matching point
                                    // overwrites the count rather than adding to it. This runs
                                    // whichever counter took the steps, invalid ones included.
                                    if (activityStepsModelList != null && activityStepsModelList.size() > 0) {

                                        for (int i = 0; i < activityStepsModelList.size(); i++) {
                                            ActivityStepsModel activityStepsModel = activityStepsModelList.get(i);
                                            String startDateTime_FD = "";
                                            startDateTime_FD = dateFormatterT.format(dp.getStartTime(TimeUnit.MILLISECONDS));
                                            String endDateTime_FD = "";
                                            endDateTime_FD = dateFormatterT.format(dp.getEndTime(TimeUnit.MILLISECONDS));
                                            if (activityStepsModel.getStartDate().equalsIgnoreCase(startDateTime_FD)
                                                    && activityStepsModel.getEndDate().equalsIgnoreCase(endDateTime_FD)) {
                                                try {
                                                    ActivityStepsModel activityStepsModelNew = new ActivityStepsModel();
                                                    activityStepsModelNew.setActivity(activityStepsModel.getActivity());
                                                    activityStepsModelNew.setPoints(adddedStep);
                                                    activityStepsModelNew.setStartDate(activityStepsModel.getStartDate());
                                                    activityStepsModelNew.setEndDate(activityStepsModel.getEndDate());
                                                    activityStepsModelList.set(i, activityStepsModelNew);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }

                                        }

                                    }

                                }
                            }
                        }
                    } else {
                        // Identifiers with 4 or fewer parts count as manual, with no zero-step or
                        // rate check.
                        String startDate = "";
                        startDate = dateFormatter.format(dp.getStartTime(TimeUnit.MILLISECONDS));
                        if (strUserMobileNumber.equalsIgnoreCase(startDate)) {
                            manualSteps = manualSteps + adddedStep;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Turns each activity value of the summary into a zero-point segment, with its start and end
     * formatted to the second in the device time zone. Still is dropped, and so is any name
     * Constant does not recognise or cannot map to a GoogleFitDerived. The stored activity is the
     * mapped name, which printDataSteps later tests for running, fitness or walking.
     */
    private void dumpDataSetActivities(DataSet dataSet) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (DataPoint dp : dataSet.getDataPoints()) {
            DataType dataType = dp.getDataSource().getDataType();
            for (Field field : dp.getDataType().getFields()) {
                if (field.getName().equalsIgnoreCase("activity")) {
                    String fnameValue = dp.getValue(field).asActivity();
                    if (!fnameValue.equalsIgnoreCase("still")) {
                        if (Constant.isActivityAmongRecognizedOnes(fnameValue)) {
                            GoogleFitDerived googleFitDerived = Constant.getGoogleFitActivityByName(fnameValue);
                            if (googleFitDerived != null) {
                                ActivityStepsModel activityStepsModel = new ActivityStepsModel();
                                activityStepsModel.setActivity(googleFitDerived.name);
                                activityStepsModel.setPoints(0);
                                String startDateTime = "";
                                startDateTime = dateFormatter.format(dp.getStartTime(TimeUnit.MILLISECONDS));
                                activityStepsModel.setStartDate(startDateTime);
                                String endDateTime = "";
                                endDateTime = dateFormatter.format(dp.getEndTime(TimeUnit.MILLISECONDS));
                                activityStepsModel.setEndDate(endDateTime);
                                activityStepsModelList.add(activityStepsModel);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts the totals, then decides the follow-up notification in the same way whether the post
     * succeeded or failed. The user therefore gets step feedback even when the server cannot be
     * reached.
     */
    private void dailyGoogleFitLeague(final int stepCount, int cyclingSteps, int runningSteps, int unknownSteps) {
        NewStepsPointsRequest stepsPointsRequest = new NewStepsPointsRequest();
        final ApiHelper apiHelper = ApiClient.getClient(MyFirebaseMessagingService.this).create(ApiHelper.class);
        try {
            // Integer.valueOf throws for an absent or non-numeric ORGANISATION_ID; the request
            // then goes without an organisation, with the other fields set.
            stepsPointsRequest.setOrganisationId(Integer.valueOf(SharedData.getString(MyFirebaseMessagingService.this, "ORGANISATION_ID")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            stepsPointsRequest.setUserid(SharedData.getString(MyFirebaseMessagingService.this, "USER_ID"));
            stepsPointsRequest.setCurrentDate(SharedData.getString(MyFirebaseMessagingService.this, "CURRENT_DATE"));
            stepsPointsRequest.setImei(SharedData.getString(MyFirebaseMessagingService.this, "IMEI"));
            stepsPointsRequest.setStepCount(stepCount);
            stepsPointsRequest.setCyclingSteps(cyclingSteps);
            // manualSteps is an Integer field and is sent as its decimal string.
            stepsPointsRequest.setManualEntry(String.valueOf(manualSteps));
            stepsPointsRequest.setRunning(runningSteps);
            stepsPointsRequest.setUnkonowPoint(unknownSteps);
            stepsPointsRequest.setInvalidPoint(inValidSteps);
        } catch (Exception e) {
            e.printStackTrace();
        }


        Call<JsonElement> loginCall = apiHelper.doServerDailyGoogleFitLeague(stepsPointsRequest);
        loginCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                // Only a Hide Notification data message sets isNotifShow, so only that path
                // reaches these notifications. Nothing is shown when walkingSteps is 0.
                if (isNotifShow) {
                    if (walkingSteps != 0) {
                        int stepsLimit = SharedData.getInt(getApplicationContext(), "STEPS_LIMIT");
                        // Above the limit, the warning is shown at most once per device day:
                        // NOTIFICATION_WARNING_DATE is compared with todayDate and updated by
                        // settodayDate after posting. At or below the limit, a progress
                        // notification with the formatted walkingSteps count is shown on every
                        // sync.
                        if (walkingSteps > stepsLimit) {
                            String notification_warning_date = SharedData.getString(getApplicationContext(), "NOTIFICATION_WARNING_DATE");
                            if (notification_warning_date != null && !notification_warning_date.equalsIgnoreCase("")) {
                                if (!notification_warning_date.equalsIgnoreCase(todayDate())) {
                                    sendNotificationMaxSteps(true, "You reached your daily limit of " + Constant.getFormatedAmount(stepsLimit) + " steps.", "Daily Limit Reached");
                                    settodayDate();
                                } else {
                                    isNotifShow = false;
                                }
                            } else {
                                sendNotificationMaxSteps(true, "You reached your daily limit of " + Constant.getFormatedAmount(stepsLimit) + " steps.", "Daily Limit Reached");
                                settodayDate();
                            }
                        } else {
                            sendNotificationMaxSteps(false, "You have earned "+Constant.getFormatedAmount(walkingSteps)+" steps today, keep walking you are doing good. Open the app to check details.", "Today's steps");
                        }

                    }
                }
            }

            // Repeats the onResponse logic exactly, so any change to the notification rules has to
            // be made in both callbacks.
            @Override
            public void onFailure(Call<JsonElement> call, Throwable throwable) {
                if (isNotifShow) {
                    if (walkingSteps != 0) {
                        int stepsLimit = SharedData.getInt(getApplicationContext(), "STEPS_LIMIT");
                        if (walkingSteps > stepsLimit) {
                            String notification_warning_date = SharedData.getString(getApplicationContext(), "NOTIFICATION_WARNING_DATE");
                            if (notification_warning_date != null && !notification_warning_date.equalsIgnoreCase("")) {
                                if (!notification_warning_date.equalsIgnoreCase(todayDate())) {
                                    sendNotificationMaxSteps(true, "You reached your daily limit of " + Constant.getFormatedAmount(stepsLimit) + " steps.", "Daily Limit Reached");
                                    settodayDate();
                                } else {
                                    isNotifShow = false;
                                }
                            } else {
                                sendNotificationMaxSteps(true, "You reached your daily limit of " + Constant.getFormatedAmount(stepsLimit) + " steps.", "Daily Limit Reached");
                                settodayDate();
                            }
                        } else {
                            sendNotificationMaxSteps(false, "You have earned "+Constant.getFormatedAmount(walkingSteps)+" steps today, keep walking you are doing good. Open the app to check details.", "Today's steps");
                        }

                    }
                }
            }
        });
    }


    /**
     * Set by onMessageReceived and read when the post completes. It is cleared by
     * sendNotificationMaxSteps, or when today's warning has already been shown.
     */
    boolean isNotifShow = false;

    /**
     * Builds the same notification as sendNotification but chooses its id. Limit warnings get a
     * random id so each adds a new entry, while the progress message uses id 1 and replaces the
     * previous one.
     */
    private void sendNotificationMaxSteps(boolean isRandom, String message, String title) {
        Intent intent = new Intent(this, MainNewActivity.class);

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                        .setSmallIcon(R.mipmap.ic_notif)
                        .setContentTitle(title)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setAutoCancel(true)
                        .setContentText(message)
                        .setSound(defaultSoundUri)
                        .setPriority(5)
                        .setContentIntent(contentIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        Random randomNumberGenerator = new Random();
        int randomNumber = 1;
        if (isRandom) {
            // nextInt(8999) returns 0 to 8998, so ids run from 1000 to 9998 and never equal the
            // fixed ids 0 and 1.
            randomNumber = randomNumberGenerator.nextInt(8999) + 1000;
        }

        if (notificationManager != null) {
            notificationManager.notify(randomNumber, notificationBuilder.build());
        }
        // Cleared after posting, so a later completion in this instance posts nothing until a new
        // Hide Notification message sets the flag again.
        isNotifShow = false;
    }

    /**
     * Stores today's date as yyyy-MM-dd in the device's default locale and time zone. todayDate
     * produces the same format, so the two strings compare as equal on the same day.
     */
    private void settodayDate() {
        Date dt = new Date();
        String todaydt = new SimpleDateFormat("yyyy-MM-dd").format(dt);
        SharedData.saveString(MyFirebaseMessagingService.this, "NOTIFICATION_WARNING_DATE", todaydt);
    }

    private String todayDate() {
        Date dt = new Date();
        String todaydt = new SimpleDateFormat("yyyy-MM-dd").format(dt);
        return todaydt;
    }

}

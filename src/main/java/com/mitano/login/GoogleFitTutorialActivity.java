/*
 * Runs the Google Fit connection step after sign-up and syncs today's steps to the server. The
 * steps go in order: a mandatory dialog, the Fitness read permissions, a read of hourly activity
 * segments, a read of hourly estimated steps, and then a server upload. Each step starts the next
 * from its success callback, and every path ends by opening BMISignUp or MainNewActivity,
 * depending on whether PROFILE_WEIGHT is saved. The methods share the startTime/endTime read
 * window, activityStepsModelList and the walkingSteps/manualSteps/inValidSteps counters. Those
 * values pass between the two reads and the request builders through fields rather than
 * parameters.
 */
package com.mitano.login;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.googlefit.ActivityStepsModel;
import com.mitano.googlefit.GoogleFitDerived;
import com.mitano.htextview.TyperTextView;
import com.mitano.maintenance.MaintenanceActivity;
import com.mitano.model.dailygooglefit.DailyGoogleFitRequest;
import com.mitano.model.googlefit.LeagueMainRequest;
import com.mitano.model.googlefit.LeagueSubRequest;
import com.mitano.model.home.NewStepsPointsRequest;
import com.mitano.model.leaguedate.LeagueDateMainResponse;
import com.mitano.model.stepcount.mainuser.StepCountUserMainResponse;
import com.mitano.model.stepcount.mainuser.StepCountUserRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.signup.BMISignUp;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The back button is swallowed, so the user leaves this screen only through the navigation at the
 * end of a read or upload, or through the settings dialog in explain.
 */
public class GoogleFitTutorialActivity extends BaseActivity {
    /**
     * ButterKnife fills these views in onCreate after setContentView; touching them before
     * ButterKnife.bind runs throws a NullPointerException.
     */
    @BindView(R.id.email_verified)
    TyperTextView email_verified;
    @BindView(R.id.mobile_verified)
    TyperTextView mobile_verified;
    @BindView(R.id.googlefit_verified)
    AppCompatTextView googlefit_verified;
    @BindView(R.id.allow_googlefit)
    AppCompatTextView allow_googlefit;
    @BindView(R.id.load_gif)
    AppCompatImageView load_gif;
    /**
     * Holds the background subscription made by onRunSchedulerSaveGoogleFit.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Emptied before every connect attempt, in click and in the firstPopup handler.
     */
    private List<LeagueSubRequest> leagueGoogleFitDataList = new ArrayList<>();
    /**
     * Epoch milliseconds bounding both History reads. The default is the start of today up to now;
     * a saved or freshly fetched league date and time replace it.
     */
    long startTime;
    long endTime;
    /**
     * Identifies the Fitness permission result in onActivityResult; both permission paths request
     * with this code.
     */
    private static final int REQUEST_OAUTH_REQUEST_CODE = 0x1;
    /**
     * Matched in onRequestPermissionsResult; requestLocationPermissions is called with this code
     * from showDialogOK.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is added, or Android throws, so
        // this comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_google_fit_tutorial_new);
        // Must follow setContentView so the annotated ids resolve to views in the inflated layout.
        ButterKnife.bind(this);
        // The end of the default window is the moment the screen opens.
        final Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(new Date());
        endTime = startCalendar.getTimeInMillis();
        // The default start comes from Constant.getStartOfDay for the current date.
        startTime = Constant.getStartOfDay(new Date()).getTime();
        // leagueDateResponse writes these keys: a "yyyy-MM-dd" date and a "yyyy-MM-dd HH:mm:ss"
        // time, matching the patterns parsed below.
        String savedDate = SharedData.getString(getApplicationContext(), "CURRENT_DATE");
        String savedTime = SharedData.getString(getApplicationContext(), "CURRENT_TIME");
        // With no saved league date, the defaults stay until leagueDateWS answers, and a read
        // started before that uses them. Offline, no request is made at all.
        if (savedDate == null || savedDate.equalsIgnoreCase("")) {
            if (isNetworkConnected()) {
                leagueDateWS();
            }
        } else {
            Date savedLeagueDate = null;
            Date savedLeagueTime = null;
            try {
                // A value that fails to parse is only logged, and the default start of today stays
                // in place.
                savedLeagueDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(savedDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // If CURRENT_TIME is missing, parse throws on null; the exception is caught, so
                // endTime stays at now.
                savedLeagueTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(savedTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each bound is replaced on its own, so a good date with a bad time gives a window
            // from midnight of the league date up to now.
            if (savedLeagueDate != null)
                startTime = savedLeagueDate.getTime();
            if (savedLeagueTime != null)
                endTime = savedLeagueTime.getTime();
        }
        // Typed-out animations of the two rows already confirmed before this screen.
        email_verified.animateText("✓            Email address verified");
        mobile_verified.animateText("✓            Mobile number verified");
        // The dialog cannot be cancelled, so the first connect attempt starts from its Okay
        // button.
        firstPopup();
    }

    @OnClick(R.id.allow_googlefit)
    public void click(View view) {
        walkingSteps = 0;
        manualSteps = 0;
        if (leagueGoogleFitDataList != null && leagueGoogleFitDataList.size() > 0)
            leagueGoogleFitDataList.clear();
        allowGoogleFit();
    }

    /**
     * Runs the sleep and the first Fitness read off the main thread. The observer does nothing, so
     * an exception thrown while the read starts ends in the empty onError. Read results arrive
     * through the Task listeners, not through this stream.
     */
    private void onRunSchedulerSaveGoogleFit() {
        disposables.add(
                sampleObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<String>() {
                            @Override
                            public void onNext(String result) {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        }));
    }

    /**
     * defer postpones the body until subscription, so the 500 ms sleep and the read request run on
     * the io scheduler chosen in onRunSchedulerSaveGoogleFit rather than on the caller's thread.
     * The string it emits is ignored by the observer.
     */
    Observable<String> sampleObservable() {
        return Observable.defer(new Callable<ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> call() {
                SystemClock.sleep(500);
                insertAndReadData();
                return Observable.just("Jordan");

            }
        });
    }

    /**
     * Clears segments from an earlier attempt; without this a retry would add each activity twice
     * and inflate the running and walking sums.
     */
    private void insertAndReadData() {
        if (activityStepsModelList != null && activityStepsModelList.size() > 0)
            activityStepsModelList.clear();
        readHistoryActivitiesData();
    }

    /**
     * Reads over the current startTime/endTime, so a league date saved before this call narrows
     * the window.
     */
    public DataReadRequest queryActivitesCountData() {
        return queryActivitiesCount(startTime, endTime);
    }

    /**
     * Aggregates activity segments into summaries in one-hour buckets. enableServerQueries lets
     * Fit answer from data held on its servers as well as from the device.
     */
    DataReadRequest queryActivitiesCount(long startTime, long endTime) {
        DataSource estimatedStepDataSource = new DataSource.Builder()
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
     * Starts the read chain. requireNonNull throws at once when no Google account is signed in,
     * before any listener is attached. On success the response goes to printDataActivities, which
     * goes on to the step read.
     */
    private Task<DataReadResponse> readHistoryActivitiesData() {

        DataReadRequest dataReadRequest = queryActivitesCountData();
        return Fitness.getHistoryClient(this, Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                .readData(dataReadRequest)
                .addOnSuccessListener(
                        this::printDataActivities
                )
                .addOnFailureListener(
                        e -> {
                            hideLoading();
                            googlefit_verified.setTextColor(Color.RED);
                            googlefit_verified.setText("✕            Google fit steps not counted");
                            SharedData.saveBool(getApplicationContext(), "IS_GOOGLE_CONNECT_ACTUAL", false);
                            String getWeight = SharedData.getString(getApplicationContext(), "PROFILE_WEIGHT");
                            // No saved weight sends the user to BMISignUp first; otherwise they go
                            // straight to the main screen. The same branch closes every exit of
                            // this activity.
                            if (getWeight == null || getWeight.equalsIgnoreCase("")) {
                                openActivity(getApplicationContext(), BMISignUp.class, false, true);
                            } else {
                                openActivity(getApplicationContext(), MainNewActivity.class, false, true);
                            }
                            slideTopToBottom();
                        }
                );
    }

    /**
     * Walks the hourly buckets when present, and the flat data sets only when there are no
     * buckets. It always starts the step read afterwards, even with no activities. That order
     * matters: dumpDataSetSteps needs activityStepsModelList filled before it matches step points
     * to activities.
     */
    public void printDataActivities(DataReadResponse dataReadResult) {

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
        readHistoryStepsData();
    }

    /**
     * Turns each activity-summary point into an ActivityStepsModel with points 0; dumpDataSetSteps
     * later fills in the steps. Points named "still", names Constant does not recognise, and names
     * with no GoogleFitDerived mapping are dropped.
     */
    private void dumpDataSetActivities(DataSet dataSet) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (DataPoint dataPoint : dataSet.getDataPoints()) {
            DataSource dataSource = dataPoint.getDataSource();
            DataType dataType = dataSource.getDataType();

            for (Field field : dataPoint.getDataType().getFields()) {
                if (field.getName().equalsIgnoreCase("activity")) {
                    String activity = dataPoint.getValue(field).asActivity();
                    if (!activity.equalsIgnoreCase("still")) {
                        if (Constant.isActivityAmongRecognizedOnes(activity)) {
                            GoogleFitDerived googleFitDerived = Constant.getGoogleFitActivityByName(activity);
                            if (googleFitDerived != null) {
                                ActivityStepsModel activityStepsModel = new ActivityStepsModel();
                                activityStepsModel.setActivity(googleFitDerived.name);
                                activityStepsModel.setPoints(0);
                                // Start and end are kept as second-precision strings in the device
                                // time zone. dumpDataSetSteps formats with the same pattern and
                                // joins on exact string equality, so changing either pattern
                                // breaks the match.
                                activityStepsModel.setStartDate(dateFormat.format(dataPoint.getStartTime(TimeUnit.MILLISECONDS)));
                                activityStepsModel.setEndDate(dateFormat.format(dataPoint.getEndTime(TimeUnit.MILLISECONDS)));
                                activityStepsModelList.add(activityStepsModel);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same window as the activity read, so both reads cover the same hours.
     */
    public DataReadRequest queryStepCountData() {
        return queryStepCount(startTime, endTime);
    }

    /**
     * Aggregates Google Play services' derived estimated_steps stream into one-hour buckets, so
     * each step point lines up with an activity bucket of the same hour.
     */
    DataReadRequest queryStepCount(long startTime, long endTime) {
        DataSource estimatedStepDataSource = new DataSource.Builder()
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED)
                .setStreamName("estimated_steps")
                .setAppPackageName("com.google.android.gms")
                .build();

        DataReadRequest readRequest = new DataReadRequest.Builder()
                .aggregate(estimatedStepDataSource, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.HOURS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();

        return readRequest;
    }

    /**
     * Second read in the chain. On success it calls printDataSteps, which uploads and navigates;
     * on failure it takes the same "not connected" exit as the activity read.
     */
    private Task<DataReadResponse> readHistoryStepsData() {

        DataReadRequest dataReadRequest = queryStepCountData();
        return Fitness.getHistoryClient(this, Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                .readData(dataReadRequest)
                .addOnSuccessListener(
                        new OnSuccessListener<DataReadResponse>() {
                            @Override
                            public void onSuccess(DataReadResponse dataReadResponse) {
                                printDataSteps(dataReadResponse);
                            }
                        }
                )
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                hideLoading();
                                googlefit_verified.setTextColor(Color.RED);
                                googlefit_verified.setText("✕            Google fit steps not counted");
                                SharedData.saveBool(getApplicationContext(), "IS_GOOGLE_CONNECT_ACTUAL", false);
                                String getWeight = SharedData.getString(getApplicationContext(), "PROFILE_WEIGHT");
                                if (getWeight == null || getWeight.equalsIgnoreCase("")) {
                                    openActivity(getApplicationContext(), BMISignUp.class, false, true);
                                } else {
                                    openActivity(getApplicationContext(), MainNewActivity.class, false, true);
                                }
                                slideTopToBottom();
                            }
                        }
                );
    }


    /**
     * walkingSteps is the sum of accepted automatic steps, manualSteps the sum of user-entered
     * ones and inValidSteps the sum of points over the rate limit. dumpDataSetSteps fills all
     * three and the upload reads them directly.
     */
    int walkingSteps = 0;
    Integer manualSteps = 0;
    int inValidSteps = 0;
    long days = 0;

    /**
     * Resets the counters, classifies every step point, then sums the per-activity steps into
     * running and walking. Any steps left over are sent as unknown and also added to walking.
     */
    public void printDataSteps(DataReadResponse dataReadResult) {
        walkingSteps = 0;
        manualSteps = 0;
        inValidSteps = 0;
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
        hideLoading();
        // Stored as soon as the step read succeeds, even if no steps are found;
        // IS_GOOGLE_CONNECT_ACTUAL below records whether a sync really happened.
        SharedData.saveBool(this, "IS_GOOGLE_CONNECT", true);
        int running = 0;
        int cycling = 0;
        int walking = 0;
        if (activityStepsModelList != null && activityStepsModelList.size() > 0) {
            for (int i = 0; i < activityStepsModelList.size(); i++) {
                // The running test comes first, so a name such as "walking.fitness" counts as
                // running and never reaches the walking test. The equalsIgnoreCase checks also
                // catch differently cased names that the case-sensitive contains would miss.
                if (activityStepsModelList.get(i).getActivity().contains("running") || activityStepsModelList.get(i).getActivity().contains("fitness") ||
                        activityStepsModelList.get(i).getActivity().equalsIgnoreCase("walking.fitness") || activityStepsModelList.get(i).getActivity().equalsIgnoreCase("running")) {
                    running += activityStepsModelList.get(i).getPoints();
                    continue;
                }
                if (activityStepsModelList.get(i).getActivity().equalsIgnoreCase("walking") || activityStepsModelList.get(i).getActivity().contains("walking")) {
                    walking += activityStepsModelList.get(i).getPoints();
                    continue;
                }

            }
        }
        int diff = 0;
        // Example: walkingSteps 5000, running 1200, walking 800 gives activityPoints 2000 and diff
        // 3000. walking becomes 3800, and the upload sends 3800 steps, 1200 running and 3000
        // unknown.
        int activityPoints = 0 + running + cycling + walking;
        // Steps not covered by a recognized activity count as walking
        if (walkingSteps > activityPoints) {
            diff = walkingSteps - activityPoints;
            walking += diff;
        }
        // Only a non-zero validated total is uploaded. Offline, a toast is shown and no navigation
        // happens, so the user stays here and can retry.
        if (walkingSteps != 0) {
            googlefit_verified.setText("✓            Google fit steps verified");
            googlefit_verified.setTextColor(Color.BLACK);
            if (isNetworkConnected()) {
                dailyGoogleFitLeague(walking, cycling, running, diff);
            } else {
                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
            }
        } else {
            // With no steps, the message depends only on whether the Google Fit app is installed.
            // Either way the sync is recorded as not done and the flow moves on.
            if (Constant.checkGoogleFitInstalled(GoogleFitTutorialActivity.this)) {
                googlefit_verified.setText("✓            Google fit steps verified, walk few minutes");
                googlefit_verified.setTextColor(Color.BLACK);
            } else {
                googlefit_verified.setTextColor(Color.RED);
                googlefit_verified.setText("✕            Google fit not installed");
            }
            SharedData.saveBool(this, "IS_GOOGLE_CONNECT_ACTUAL", false);
            String getWeight = SharedData.getString(getApplicationContext(), "PROFILE_WEIGHT");
            if (getWeight == null || getWeight.equalsIgnoreCase("")) {
                openActivity(getApplicationContext(), BMISignUp.class, false, true);
            } else {
                openActivity(getApplicationContext(), MainNewActivity.class, false, true);
            }
            slideTopToBottom();
        }
    }

    /**
     * Filled by dumpDataSetActivities. dumpDataSetSteps then swaps entries for copies carrying
     * step counts, and printDataSteps sums those counts by activity.
     */
    List<ActivityStepsModel> activityStepsModelList = new ArrayList<>();

    /**
     * Sorts every step point of one data set into walkingSteps, manualSteps or inValidSteps,
     * counting only points that start on the saved league date. Each accepted automatic point is
     * also attached to the activity segment with the same start and end time.
     */
    private void dumpDataSetSteps(DataSet dataSet) {
        int steps = 0;
        // Per-minute step limit sent by the server and saved by leagueDateResponse.
        int invaliedSteps = SharedData.getInt(this, "INVALID_STEPS_VALUE_SERVER");
        String currentDate = SharedData.getString(getApplicationContext(), "CURRENT_DATE");
        // Keeps the date comparisons below from throwing. With no saved date, none of them match
        // and nothing is counted.
        if (currentDate == null)
            currentDate = "";
        for (DataPoint dataPoint : dataSet.getDataPoints()) {
            DataSource dataSource = dataPoint.getDataSource();
            DataType dataType = dataSource.getDataType();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (Field field : dataPoint.getDataType().getFields()) {
                // An exception on one field is logged and skipped, so a bad point never stops the
                // rest of the data set.
                try {
                    steps = dataPoint.getValue(field).asInt();
                    // The original stream identifier is split on ':'. Identifiers with more than
                    // four parts are judged by their last part; shorter ones fall to the else
                    // branch at the bottom and count as manual steps.
                    String[] sourceType = dataPoint.getOriginalDataSource().getStreamIdentifier().toLowerCase().split(":");
                    if (sourceType.length > 4) {
                        // Streams ending in "user_input" are manually entered steps
                        if (!(sourceType[sourceType.length - 1].contains("user") && sourceType[sourceType.length - 1].contains("input"))) {
                            if (steps != 0) {
                                // Hourly buckets can start before the league date when the window
                                // is wide, so each point is checked against the saved date on its
                                // own.
                                if (currentDate.equalsIgnoreCase(dateFormat.format(dataPoint.getStartTime(TimeUnit.MILLISECONDS)))) {
                                    long millies = dataPoint.getEndTime(TimeUnit.MILLISECONDS) - dataPoint.getStartTime(TimeUnit.MILLISECONDS);
                                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millies);
                                    // The rate check applies only to points longer than 3 minutes,
                                    // and minutes are truncated. Example: a 60-minute point with a
                                    // limit of 150 allows 9000 steps, so 9500 steps go to
                                    // inValidSteps and 8000 go to walkingSteps.
                                    if (minutes > 3) {
                                        if (steps > (Constant.safeLongToInt(minutes) * invaliedSteps)) {
                                            inValidSteps += steps;
                                        } else {
                                            walkingSteps += steps;
                                        }
                                    } else {
                                        walkingSteps += steps;
                                    }
                                    // Runs whether the point was judged valid or invalid, so an
                                    // activity can carry steps that were not added to
                                    // walkingSteps.
                                    if (activityStepsModelList != null && activityStepsModelList.size() > 0) {
                                        for (int index = 0; index < activityStepsModelList.size(); index++) {
                                            ActivityStepsModel activityStepsModelValue = activityStepsModelList.get(index);
                                            ActivityStepsModel activityStepsModelSteps;
                                            if (activityStepsModelValue.getStartDate().equalsIgnoreCase(dateTimeFormat.format(dataPoint.getStartTime(TimeUnit.MILLISECONDS))) &&
                                                    activityStepsModelValue.getEndDate().equalsIgnoreCase(dateTimeFormat.format(dataPoint.getEndTime(TimeUnit.MILLISECONDS)))) {
                                                try {
                                                    // A fresh model replaces the list entry in place, so
                                                    // the index loop stays valid and the list's size
                                                    // never changes.
                                                    activityStepsModelSteps = new ActivityStepsModel();
                                                    activityStepsModelSteps.setActivity(activityStepsModelValue.getActivity());
                                                    activityStepsModelSteps.setPoints(steps);
                                                    activityStepsModelSteps.setStartDate(activityStepsModelValue.getStartDate());
                                                    activityStepsModelSteps.setEndDate(activityStepsModelValue.getEndDate());
                                                    Objects.requireNonNull(activityStepsModelList).set(index, activityStepsModelSteps);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // User-entered steps on the league date are counted even when the
                            // value is 0, unlike automatic ones.
                            if (currentDate.equalsIgnoreCase(dateFormat.format(dataPoint.getStartTime(TimeUnit.MILLISECONDS)))) {
                                manualSteps += steps;
                            }
                        }
                    } else if (currentDate.equalsIgnoreCase(dateFormat.format(dataPoint.getStartTime(TimeUnit.MILLISECONDS)))) {
                        manualSteps += steps;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Older classifier: it reads only the "steps" field, counts automatic points on the saved date
     * without a rate check and without attaching them to activities, and sends short identifiers
     * and user-input streams to manualSteps.
     */
    private void dumpDataSetStepsOLD(DataSet dataSet) {
        int steps = 0;
        // There is no null guard here, unlike dumpDataSetSteps.
        String currentDate = SharedData.getString(getApplicationContext(), "CURRENT_DATE");
        for (DataPoint dataPoint : dataSet.getDataPoints()) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            DataSource dataSource = dataPoint.getDataSource();
            DataType dataType = dataSource.getDataType();
            for (Field field : dataPoint.getDataType().getFields()) {
                if (field.getName().equalsIgnoreCase("steps")) {
                    steps = dataPoint.getValue(field).asInt();
                    String[] sourceType = dataPoint.getOriginalDataSource().getStreamIdentifier().toLowerCase().split(":");
                    if (sourceType.length > 4) {
                        if (!(sourceType[sourceType.length - 1].contains("user") && sourceType[sourceType.length - 1].contains("input"))) {
                            if (steps != 0) {
                                if (currentDate.equalsIgnoreCase(dateFormat.format(dataPoint.getStartTime(TimeUnit.MILLISECONDS)))) {
                                    walkingSteps += steps;
                                }
                            }
                        } else {
                            if (currentDate.equalsIgnoreCase(dateFormat.format(dataPoint.getStartTime(TimeUnit.MILLISECONDS)))) {
                                manualSteps += steps;
                            }
                        }
                    } else {
                        if (currentDate.equalsIgnoreCase(dateFormat.format(dataPoint.getStartTime(TimeUnit.MILLISECONDS)))) {
                            manualSteps += steps;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns only the user-entered steps dated on the saved league date, judged by the last part
     * of the stream identifier. Unlike the other classifiers, it has no check on the number of
     * parts.
     */
    private int dumpDataSetStepsIntWali(DataSet dataSet) {
        int steps = 0;
        int userInputSteps = 0;
        String currentDate = SharedData.getString(getApplicationContext(), "CURRENT_DATE");
        for (DataPoint dataPoint : dataSet.getDataPoints()) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            DataSource dataSource = dataPoint.getDataSource();
            DataType dataType = dataSource.getDataType();
            for (Field field : dataPoint.getDataType().getFields()) {
                if (field.getName().equalsIgnoreCase("steps")) {
                    steps = dataPoint.getValue(field).asInt();
                    String[] sourceType = dataPoint.getOriginalDataSource().getStreamIdentifier().toLowerCase().split(":");
                    if (sourceType[sourceType.length - 1].contains("user") && sourceType[sourceType.length - 1].contains("input")) {
                        if (steps != 0) {
                            if (currentDate.equalsIgnoreCase(dateFormat.format(dataPoint.getStartTime(TimeUnit.MILLISECONDS)))) {
                                userInputSteps += steps;
                            }
                        }
                    }
                }
            }
        }
        return userInputSteps;
    }

    /**
     * Reads the daily step total and logs it minus the user-entered steps. An empty data set
     * counts as 0 total steps, and only the first data point is read.
     */
    private void readData() {
        Fitness.getHistoryClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA)
                .addOnSuccessListener(new OnSuccessListener<DataSet>() {
                    @Override
                    public void onSuccess(DataSet dataSet) {
                        int userInputSteps = dumpDataSetStepsIntWali(dataSet);
                        int totalSteps = dataSet.isEmpty()
                                ? 0
                                : dataSet.getDataPoints().get(0)
                                .getValue(Field.FIELD_STEPS)
                                .asInt();
                        Log.i("STEPS_TAG", "Total steps: " + (totalSteps - userInputSteps));
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.w("STEPS_TAG", "There was a problem getting the step count.", e);
                    }
                });
    }


    /**
     * Posts a single step total for the period from the last league date to now. endTime and
     * startTime here are local strings that hide the long fields of the same name.
     */
    private void googleFitUser(int steps) {
        Date d = new Date();
        String endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
        String startTime = "";
        String dateSelected = SharedData.getString(getApplicationContext(), "LAST_LEAGUE_DATE");
        Date leagueDateSaved = null;
        try {
            // If LAST_LEAGUE_DATE is missing or unparsable, startTime stays empty and the request
            // is still sent.
            leagueDateSaved = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(dateSelected);
            startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(leagueDateSaved);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StepCountUserRequest stepCountUserRequest = new StepCountUserRequest();
        ApiHelper mainInterface = ApiClient.getClient(this).create(ApiHelper.class);
        // One try block covers all setters. If ORGANISATION_ID is not an integer, the setters
        // after it are skipped and the request goes out with those fields unset.
        try {
            stepCountUserRequest.setImei(SharedData.getString(this, "IMEI"));
            stepCountUserRequest.setOrganisationId(Integer.valueOf(SharedData.getString(this, "ORGANISATION_ID")));
            stepCountUserRequest.setStepscount(String.valueOf(steps));
            stepCountUserRequest.setTotalCalorie("0");
            stepCountUserRequest.setTotalDistance("0");
            stepCountUserRequest.setStarttime(startTime);
            stepCountUserRequest.setEndtime(endTime);
            stepCountUserRequest.setUserid(SharedData.getString(this, "USER_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mainInterface.doServerStepCountUser(stepCountUserRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A 200 response with no body returns silently and leaves the user on this screen.
                // Any other code vibrates and shows the server's message.
                if (response.code() == 200) {
                    if (response.body() == null) {
                        return;
                    }
                    Gson gson = new Gson();
                    try {
                        StepCountUserMainResponse leagueDateMainResponse = gson.fromJson(response.body(), StepCountUserMainResponse.class);
                        stepCountUserResponse(leagueDateMainResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                vibrate();
            }
        });
    }

    /**
     * Sends a list of league entries. The local LeagueMainRequest hides the field of the same
     * name, so the field list is never changed here.
     */
    private void googleFitLeagueUser(List<LeagueSubRequest> dataList) {
        LeagueMainRequest leagueGoogleFitDataList = new LeagueMainRequest();
        ApiHelper mainInterface = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            leagueGoogleFitDataList.setOrganisationId(Integer.valueOf(SharedData.getString(this, "ORGANISATION_ID")));
            leagueGoogleFitDataList.setUserid(Integer.valueOf(SharedData.getString(this, "USER_ID")));
            leagueGoogleFitDataList.setData(dataList);
            leagueGoogleFitDataList.setImei(SharedData.getString(this, "IMEI"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mainInterface.doServerGoogleFitLeagueUser(leagueGoogleFitDataList).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.code() == 200) {
                    if (response.body() == null) {
                        return;
                    }
                    Gson gson = new Gson();
                    try {
                        StepCountUserMainResponse leagueDateMainResponse = gson.fromJson(response.body(), StepCountUserMainResponse.class);
                        stepCountUserResponse(leagueDateMainResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                vibrate();
            }
        });
    }

    /**
     * Caps the step count at the server's MAX_STEP_POINTS before sending. Example: a limit of
     * 10000 and 12000 steps sends 10000. manualSteps is read from the field, not passed in.
     */
    private void dailyGoogleFitLeagueUser(int steps) {
        int stepPointLimit = SharedData.getInt(this, "MAX_STEP_POINTS");
        if (steps > stepPointLimit) {
            steps = stepPointLimit;
        }
        DailyGoogleFitRequest dailyGoogleFitRequest = new DailyGoogleFitRequest();
        ApiHelper mainInterface = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            dailyGoogleFitRequest.setOrganisationId(Integer.valueOf(SharedData.getString(this, "ORGANISATION_ID")));
            dailyGoogleFitRequest.setUserid(Integer.valueOf(SharedData.getString(this, "USER_ID")));
            dailyGoogleFitRequest.setCurrentDate(SharedData.getString(this, "CURRENT_DATE"));
            dailyGoogleFitRequest.setImei(SharedData.getString(this, "IMEI"));
            dailyGoogleFitRequest.setStepCount(steps);
            dailyGoogleFitRequest.setManualSteps(manualSteps);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mainInterface.doServerDailyGoogleFitLeagueUser(dailyGoogleFitRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.code() == 200) {
                    if (response.body() == null) {
                        return;
                    }
                    Gson gson = new Gson();
                    try {
                        StepCountUserMainResponse leagueDateMainResponse = gson.fromJson(response.body(), StepCountUserMainResponse.class);
                        dailystepCountUserResponse(leagueDateMainResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                vibrate();
            }
        });
    }

    /**
     * Upload used by printDataSteps, with the totals from it. manualSteps and inValidSteps come
     * from the fields, so this must run after dumpDataSetSteps has filled them for the same read.
     * userid is sent as a string here but as an integer by the other builders.
     */
    private void dailyGoogleFitLeague(int steps, int cycling, int running, int unknown) {
        NewStepsPointsRequest dailyGoogleFitRequest = new NewStepsPointsRequest();
        ApiHelper mainInterface = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            dailyGoogleFitRequest.setOrganisationId(Integer.valueOf(SharedData.getString(this, "ORGANISATION_ID")));
            dailyGoogleFitRequest.setUserid(SharedData.getString(this, "USER_ID"));
            dailyGoogleFitRequest.setCurrentDate(SharedData.getString(this, "CURRENT_DATE"));
            dailyGoogleFitRequest.setImei(SharedData.getString(this, "IMEI"));
            dailyGoogleFitRequest.setStepCount(steps);
            dailyGoogleFitRequest.setCyclingSteps(cycling);
            dailyGoogleFitRequest.setManualEntry(String.valueOf(manualSteps));
            dailyGoogleFitRequest.setRunning(running);
            dailyGoogleFitRequest.setUnkonowPoint(unknown);
            dailyGoogleFitRequest.setInvalidPoint(inValidSteps);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mainInterface.doServerDailyGoogleFitLeague(dailyGoogleFitRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.code() == 200) {
                    if (response.body() == null) {
                        return;
                    }
                    Gson gson = new Gson();
                    try {
                        StepCountUserMainResponse leagueDateMainResponse = gson.fromJson(response.body(), StepCountUserMainResponse.class);
                        // A 200 response leads to the stored sync state and navigation; a body
                        // that fails to parse only hides the loader and stays here.
                        dailystepCountUserResponse(leagueDateMainResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideLoading();
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                vibrate();
            }
        });
    }

    /**
     * Records a finished sync: it clears the timer keys, stores walkingSteps (the validated total,
     * not the adjusted walking value that was uploaded), stamps the sync time in device time and
     * marks the connection as real, then leaves the screen.
     */
    private void dailystepCountUserResponse(StepCountUserMainResponse data) {
        try {
            SharedData.saveString(this, "TOTAL_SECONDS", "");
            SharedData.saveDouble(this, "FINAL_SECONDS", 0.0);
            SharedData.saveString(this, "GOOGLE_STEPS", String.valueOf(walkingSteps));
            SharedData.saveString(this, "LAST_SYNC_DATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
            SharedData.saveBool(this, "IS_GOOGLE_CONNECT_ACTUAL", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String getWeight = SharedData.getString(getApplicationContext(), "PROFILE_WEIGHT");
        if (getWeight == null || getWeight.equalsIgnoreCase("")) {
            openActivity(getApplicationContext(), BMISignUp.class, false, true);
        } else {
            openActivity(getApplicationContext(), MainNewActivity.class, false, true);
        }
        slideTopToBottom();
    }

    /**
     * Does the same as dailystepCountUserResponse; it is the response step for the single-total
     * and league-list uploads.
     */
    private void stepCountUserResponse(StepCountUserMainResponse data) {
        try {
            SharedData.saveString(this, "TOTAL_SECONDS", "");
            SharedData.saveDouble(this, "FINAL_SECONDS", 0.0);
            SharedData.saveString(this, "GOOGLE_STEPS", String.valueOf(walkingSteps));
            SharedData.saveString(this, "LAST_SYNC_DATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
            SharedData.saveBool(this, "IS_GOOGLE_CONNECT_ACTUAL", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String getWeight = SharedData.getString(getApplicationContext(), "PROFILE_WEIGHT");
        if (getWeight == null || getWeight.equalsIgnoreCase("")) {
            openActivity(getApplicationContext(), BMISignUp.class, false, true);
        } else {
            openActivity(getApplicationContext(), MainNewActivity.class, false, true);
        }
        slideTopToBottom();
    }

    /**
     * Fetches league dates and limits when none are saved. A non-200 answer is ignored, and a
     * network failure sends the user to MaintenanceActivity.
     */
    private void leagueDateWS() {
        final ApiHelper mainInterface = ApiClient.getClient(this).create(ApiHelper.class);
        mainInterface.doServerGetLeagueDateCall().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.code() == 200) {
                    if (response.body() == null) {
                        return;
                    }
                    Gson gson = new Gson();
                    try {
                        LeagueDateMainResponse leagueDateMainResponse = gson.fromJson(response.body(), LeagueDateMainResponse.class);
                        leagueDateResponse(leagueDateMainResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                openActivity(getApplicationContext(), MaintenanceActivity.class, false, true);
                slideBottomToTop();
            }
        });
    }

    /**
     * Saves the first league entry and the server limits, then moves startTime/endTime to the
     * league window so a later read uses it. An empty data list throws at get(0) before anything
     * is saved, and the outer catch swallows it.
     */
    private void leagueDateResponse(LeagueDateMainResponse data) {
        try {
            if (data.getData() != null) {
                SharedData.saveString(this, "LAST_LEAGUE_DATE", data.getData().get(0).getPrevious());
                String savedDate = data.getData().get(0).getCurrentDate();
                SharedData.saveString(this, "CURRENT_DATE", savedDate);
                String savedTime = data.getData().get(0).getCurrentTime();
                SharedData.saveString(this, "CURRENT_TIME", savedTime);

                SharedData.saveInt(this, "MAX_STEP_POINTS", data.getSteppoints());
                SharedData.saveDouble(this, "MIN_SPEED", data.getMinspeed());
                SharedData.saveInt(this, "CHALLENGE_ENABLE", data.getChallengeenable());
                SharedData.saveInt(this, "SCAN_ENABLE", data.getChallengeenable());
                SharedData.saveInt(this, "INVALID_STEPS_VALUE_SERVER", data.getInvalidSteps());
                SharedData.saveInt(this, "STREET_METER_POINTS", data.getStreetMeterPoints());
                SharedData.saveString(this, "STREET_POPUP_MESSAGE", data.getStreetPopupMessage());
                // Only a non-empty current date moves the window; a time that fails to parse
                // leaves endTime as it was.
                if (savedDate != null && !savedDate.equalsIgnoreCase("")) {
                    Date savedLeagueDate = null;
                    Date savedLeagueTime = null;
                    try {
                        savedLeagueDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(savedDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        savedLeagueTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(savedTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (savedLeagueDate != null)
                        startTime = savedLeagueDate.getTime();
                    if (savedLeagueTime != null)
                        endTime = savedLeagueTime.getTime();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a network connection. If any of the four read types lacks permission, it asks for
     * consent and continues in onActivityResult; otherwise it shows the loader and starts the read
     * at once.
     */
    private void allowGoogleFit() {
        if (isNetworkConnected()) {
            FitnessOptions fitnessOptions = FitnessOptions.builder()
                    .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                    .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                    .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_READ)
                    .addDataType(DataType.AGGREGATE_ACTIVITY_SUMMARY, FitnessOptions.ACCESS_READ)
                    .build();
            if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(this), fitnessOptions)) {
                GoogleSignIn.requestPermissions(this, REQUEST_OAUTH_REQUEST_CODE, GoogleSignIn.getLastSignedInAccount(this), fitnessOptions);
            } else {
                Glide.with(this).load(R.drawable.logo_auth).into(load_gif);
                load_gif.setVisibility(View.VISIBLE);
                onRunSchedulerSaveGoogleFit();
            }
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
        }
    }

    /**
     * Asks only for fine location, and only when it is not already granted, so a granted
     * permission causes no prompt and no result callback.
     */
    public void requestLocationPermissions(Activity activity, int requestCode) {
        int permissionLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissions = new ArrayList<>();
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!listPermissions.isEmpty())
            ActivityCompat.requestPermissions(activity, listPermissions.toArray(new String[listPermissions.size()]), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // The map is seeded as granted, so a result that leaves out fine location counts as
            // granted. An empty grantResults, as when the request is interrupted, does nothing.
            case LOCATION_PERMISSION_REQUEST_CODE:
                Map<String, Integer> perms = new HashMap<>();
                // Initial
                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                // Fill with results
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    // Check for Permissions
                    if (perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // Same permission check and read start as allowGoogleFit, but without its
                        // network check.
                        FitnessOptions fitnessOptions = FitnessOptions.builder()
                                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                                .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_READ)
                                .addDataType(DataType.AGGREGATE_ACTIVITY_SUMMARY, FitnessOptions.ACCESS_READ)
                                .build();
                        if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(this), fitnessOptions)) {
                            GoogleSignIn.requestPermissions(this, REQUEST_OAUTH_REQUEST_CODE, GoogleSignIn.getLastSignedInAccount(this), fitnessOptions);
                        } else {
                            Glide.with(this).load(R.drawable.logo_auth).into(load_gif);
                            load_gif.setVisibility(View.VISIBLE);
                            onRunSchedulerSaveGoogleFit();
                        }
                    } else {
                        // The rationale dialog asks again; once Android stops showing the prompt,
                        // the user is sent to app settings instead.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            showDialogOK(getResources().getString(R.string.some_req_permissions));
                        } else {
                            explain(getResources().getString(R.string.open_settings));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Both buttons ask for the permission again, so this dialog repeats until the user grants it
     * or Android stops showing the prompt.
     */
    private void showDialogOK(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
            requestLocationPermissions(this, LOCATION_PERMISSION_REQUEST_CODE);
            dialog.cancel();
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
            requestLocationPermissions(this, LOCATION_PERMISSION_REQUEST_CODE);
            dialog.cancel();
        });
        AlertDialog dialog = builder.create();
        if (!dialog.isShowing())
            dialog.show();
    }

    /**
     * Opens this app's settings page and closes the activity; NEW_TASK lets settings open as a
     * separate task.
     */
    private void explain(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes), (dialog, which) -> {
            dialog.cancel();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            startActivity(intent);
            finish();
        });
        AlertDialog alert = builder.create();
        if (!alert.isShowing())
            alert.show();
    }

    /**
     * A granted consent starts the same read as allowGoogleFit. A cancel clears IS_GOOGLE_CONNECT
     * and leaves the user here to try again with the allow button. Other result codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OAUTH_REQUEST_CODE) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Glide.with(this).load(R.drawable.logo_auth).into(load_gif);
                    load_gif.setVisibility(View.VISIBLE);
                    onRunSchedulerSaveGoogleFit();
                    // Permission granted
                    break;
                case Activity.RESULT_CANCELED:
                    // Permission canceled
                    SharedData.saveBool(this, "IS_GOOGLE_CONNECT", false);
                    Constant.showErrorToast(getResources().getString(R.string.allow_google_fit), this);
                    break;
            }
        }
    }

    /**
     * Opens the flow with a dialog that cannot be dismissed. Okay resets walkingSteps and the
     * league list, then calls allowGoogleFit.
     */
    private void firstPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Please connect to google fit to sync your step points.");
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                dialog.cancel();
                walkingSteps = 0;
                if (leagueGoogleFitDataList != null && leagueGoogleFitDataList.size() > 0)
                    leagueGoogleFitDataList.clear();
                allowGoogleFit();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The empty body keeps the user on this screen until one of the flow's exits runs.
     */
    @Override
    public void onBackPressed() {

    }
}

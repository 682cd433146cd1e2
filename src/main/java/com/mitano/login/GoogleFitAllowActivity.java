/*
 * Lets the user connect Google Fit, reads their step counts since a computed start time, and posts
 * the counted step-counter readings to the league server. onCreate sets the start of the read
 * window to the later of the stored league date and the last sync time. When neither date is
 * stored and the device is online, it fetches the league date from the server instead. A tap
 * checks three things in order: network, fine-location permission and Fit OAuth permission. It
 * then runs the History API read on an IO thread, and printDataSteps fills leagueGoogleFitDataList
 * and walkingSteps, which click resets before each attempt. A successful post stores the read's
 * end time as the new sync time and opens GoogleFitActivity. An empty read opens BMISignUp or
 * MainNewActivity, depending on whether a profile weight is stored.
 */
package com.mitano.login;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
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
import com.mitano.googlefit.GoogleFitActivity;
import com.mitano.maintenance.MaintenanceActivity;
import com.mitano.model.googlefit.LeagueMainRequest;
import com.mitano.model.googlefit.LeagueSubRequest;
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
 * The state fields are shared across callbacks. The window fields are set in onCreate and in the
 * league-date callback, read when the query is built, and endTime is saved again after a
 * successful post.
 */
public class GoogleFitAllowActivity extends BaseActivity {

    @BindView(R.id.allow_googlefit)
    AppCompatTextView allow_googlefit;

    /**
     * Matched in onActivityResult to recognise the result of the Fit OAuth consent screen started
     * by GoogleSignIn.requestPermissions.
     */
    private static final int REQUEST_OAUTH_REQUEST_CODE = 1;
    /**
     * Matched in onRequestPermissionsResult. It differs from the OAuth code, so the two flows
     * cannot be confused.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 111;
    /**
     * Holds the subscription started by onRunSchedulerSaveGoogleFit.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Gets one entry per non-zero step-counter data point from the latest read. Its size is shown
     * as "Minutes" in the success toast, and the whole list is the payload of the league post.
     */
    private List<LeagueSubRequest> leagueGoogleFitDataList = new ArrayList<>();
    /**
     * Read window in epoch milliseconds. startTime starts from Constant.getStartOfDay for the
     * current date and may be moved by stored or fetched dates. endTime is overwritten with the
     * current time whenever the query is built.
     */
    long startTime, endTime;
    /**
     * Running sum of the steps in the collected entries. It is reset on each tap and saved as
     * GOOGLE_STEPS after a successful post.
     */
    int walkingSteps = 0;
    long days = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_google_fit_tutorial);
        // Fills allow_googlefit and wires its click to click() through the generated
        // GoogleFitAllowActivity_ViewBinding.
        ButterKnife.bind(this);

        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        // This endTime is only provisional, because queryStepCountData replaces it with the time
        // of the actual read.
        endTime = cal.getTimeInMillis();
        Date start = Constant.getStartOfDay(new Date());
        startTime = start.getTime();

        // Either key may be absent. A null or malformed value makes parse throw, the exception is
        // caught, and the matching Date stays null.
        String leagueDate = SharedData.getString(getApplicationContext(), "LAST_LEAGUE_DATE");
        String syncDate = SharedData.getString(getApplicationContext(), "LAST_SYNC_DATE");

        Date leagueDate1 = null, syncDate1 = null;
        try {
            // The league date has no time part, so it parses to local midnight of that day.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            leagueDate1 = dateFormat.parse(leagueDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            syncDate1 = dateFormat.parse(syncDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The later of the two dates becomes the start. For example, with the league date at
        // midnight of day D and the last sync at 14:30 on day D+2, reading begins at 14:30 on day
        // D+2. Steps already synced or from before the current league are therefore not read
        // again.
        if (leagueDate1 != null && syncDate1 != null) {
            if (leagueDate1.before(syncDate1)) {
                startTime = syncDate1.getTime();
            } else {
                startTime = leagueDate1.getTime();
            }
        } else if (syncDate1 != null) {
            startTime = syncDate1.getTime();
        } else if (leagueDate1 != null) {
            startTime = leagueDate1.getTime();
        } else {
            // With neither date usable, startTime keeps its default. The league date is fetched
            // only when online, and its asynchronous response may move startTime later, before or
            // after the user taps.
            if (isNetworkConnected()) {
                leagueDateWS();
            }
        }
    }

    /* League Date Webservice Call
     **/
    private void leagueDateWS() {
        // Retrofit's enqueue runs the call in the background and delivers both callbacks on the
        // main thread.
        ApiHelper apiInterface = ApiClient.getClient(this).create(ApiHelper.class);
        Call<JsonElement> call = apiInterface.doServerGetLeagueDateCall();
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Only a successful 200 with a body is parsed. Any other status is ignored
                // silently, and startTime keeps whatever value it already had.
                if (response.code() == 200 && response.body() != null && response.isSuccessful()) {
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
                // A transport failure, such as no connection or a timeout, sends the user to
                // MaintenanceActivity rather than leaving them on this screen.
                openActivity(getApplicationContext(), MaintenanceActivity.class, false, true);
                slideBottomToTop();
            }
        });
    }

    /* League Date Response
     **/
    private void leagueDateResponse(LeagueDateMainResponse leagueDateMainResponse) {
        // Stores the server's league settings and then recomputes startTime with the same rule as
        // onCreate.
        try {
            if (leagueDateMainResponse.getData() != null) {
                // Uses only the first element of the data list. An empty list throws here, the
                // outer catch handles it, and none of the settings below are saved.
                String past_league_dates = leagueDateMainResponse.getData().get(0).getPrevious();
                SharedData.saveString(this, "LAST_LEAGUE_DATE", past_league_dates);
                SharedData.saveInt(this, "MAX_STEP_POINTS", leagueDateMainResponse.getSteppoints());
                SharedData.saveDouble(this, "MIN_SPEED", leagueDateMainResponse.getMinspeed());
                // Read again here because a sync date may be stored even though the league date
                // was not when onCreate ran.
                String syncDate = SharedData.getString(getApplicationContext(), "LAST_SYNC_DATE");

                SharedData.saveInt(this, "INVALID_STEPS_VALUE_SERVER", leagueDateMainResponse.getInvalidSteps());
                SharedData.saveInt(this, "STREET_METER_POINTS", leagueDateMainResponse.getStreetMeterPoints());
                SharedData.saveString(this, "STREET_POPUP_MESSAGE", leagueDateMainResponse.getStreetPopupMessage());

                Date leagueDate1 = null, syncDate1 = null;
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    leagueDate1 = dateFormat.parse(past_league_dates);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    syncDate1 = dateFormat.parse(syncDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // There is no final else branch. If neither date parses, startTime keeps its
                // earlier value.
                if (leagueDate1 != null && syncDate1 != null) {
                    if (leagueDate1.before(syncDate1)) {
                        startTime = syncDate1.getTime();
                    } else {
                        startTime = leagueDate1.getTime();
                    }
                } else if (syncDate1 != null) {
                    startTime = syncDate1.getTime();
                } else if (leagueDate1 != null) {
                    startTime = leagueDate1.getTime();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.allow_googlefit)
    public void click(View view) {
        // Clears the results of any previous attempt, so a repeated tap does not double-count
        // steps or post old entries again.
        walkingSteps = 0;
        leagueGoogleFitDataList.clear();
        allowGoogleFit();
    }

    @Override
    public void onBackPressed() {
        // finish() is called first and the exit animation is applied afterwards.
        finish();
        slideRightToLeft();
    }

    /**
     * Runs the read off the main thread; the observer handles only errors, because results arrive
     * through the Fit task listeners.
     */
    private void onRunSchedulerSaveGoogleFit() {
        Observable<String> source = sampleObservable();
        // subscribeOn(io) moves the delay and the start of the Fit request off the main thread.
        // observeOn(mainThread) lets onError hide the loading dialog and show a toast.
        disposables.add(source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(@NonNull String s) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Reached when the deferred callable throws, for example when no Google
                        // account is signed in and requireNonNull fails. The dialog shown by the
                        // caller is closed here.
                        hideLoading();
                        Constant.showErrorToast(e.getMessage(), getApplicationContext());
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    Observable<String> sampleObservable() {
        // defer postpones the callable until subscription, so the 500 ms sleep and the read run on
        // the io thread. The read is only started, not awaited, and the Observable completes right
        // after emitting its one value.
        return Observable.defer(new Callable<ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> call() {
                SystemClock.sleep(500);
                insertAndReadData();
                return Observable.just("Dana");
            }
        });
    }

    private void insertAndReadData() {
        // The Task returned by the history read is dropped. Its outcome is handled entirely by the
        // listeners attached in readHistoryStepsData.
        readHistoryStepsData();
    }

    /**
     * Return a {@link DataReadRequest} for all step count changes between startTime and endTime.
     */
    public DataReadRequest queryStepCountData() {
        // Refreshing endTime here makes the window end at the moment of the read.
        // stepCountUserResponse later saves this same value as LAST_SYNC_DATE, which becomes the
        // next start.
        endTime = System.currentTimeMillis();
        return queryStepCount(startTime, endTime);
    }

    DataReadRequest queryStepCount(long start, long end) {
        // Aggregates step deltas into one-hour buckets counted from start. For example, a window
        // from 08:00 to 11:20 gives buckets 08–09, 09–10, 10–11 and 11–11:20. enableServerQueries
        // allows data held on the Fit servers to be included, not only data stored on the device.
        return new DataReadRequest.Builder()
                .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.HOURS)
                .setTimeRange(start, end, TimeUnit.MILLISECONDS)
                .enableServerQueries()
                .build();
    }

    private Task<DataReadResponse> readHistoryStepsData() {
        // Begin by creating the query.
        DataReadRequest readRequest = queryStepCountData();

        // Invoke the History API to fetch the data with the query
        return Fitness.getHistoryClient(this, Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                .readData(readRequest)
                .addOnSuccessListener(new OnSuccessListener<DataReadResponse>() {
                    @Override
                    public void onSuccess(DataReadResponse dataReadResponse) {
                        // Task listeners added without an executor run on the main thread, so
                        // printDataSteps can touch the UI and start network calls directly.
                        printDataSteps(dataReadResponse);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        hideLoading();
                        Constant.showErrorToast(e.getMessage(), getApplicationContext());
                    }
                });
    }

    public void printDataSteps(DataReadResponse dataReadResult) {
        // A bucketed query returns its data inside buckets. The flat getDataSets branch handles
        // responses that have no buckets.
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
        // The loading dialog is hidden and the Fit connection flag is set even when nothing was
        // collected.
        hideLoading();
        SharedData.saveBool(this, "IS_GOOGLE_CONNECT", true);
        if (leagueGoogleFitDataList != null && leagueGoogleFitDataList.size() > 0) {
            // Shows the total step sum together with the entry count, which is labelled "Minutes".
            Constant.showSuccessToast("Steps : " + walkingSteps + " Minutes : " + leagueGoogleFitDataList.size(), this);
            if (isNetworkConnected()) {
                // Only this branch leads to the server post and then to GoogleFitActivity. When
                // offline, the collected list stays in memory until the next tap clears it.
                googleFitLeagueUser(leagueGoogleFitDataList);
            } else {
                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
            }
        } else {
            String profile_weight = SharedData.getString(getApplicationContext(), "PROFILE_WEIGHT");
            // With no steps collected, a missing or empty stored weight sends the user to
            // BMISignUp. Any other value opens MainNewActivity.
            if (profile_weight == null || profile_weight.equalsIgnoreCase("")) {
                openActivity(getApplicationContext(), BMISignUp.class, false, true);
                slideTopToBottom();
            } else {
                openActivity(getApplicationContext(), MainNewActivity.class, false, true);
                slideTopToBottom();
            }
        }
    }

    private void dumpDataSetSteps(DataSet dataSet) {
        for (DataPoint dp : dataSet.getDataPoints()) {
            // The pattern has no explicit locale, so the entry times use the default locale and
            // time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dp.getDataSource().getDataType();
            // Each data point is scanned for a field named "steps", ignoring case, and only that
            // field's integer value is used.
            for (Field field : dp.getDataType().getFields()) {
                if (field.getName().equalsIgnoreCase("steps")) {
                    int steps = dp.getValue(field).asInt();
                    String data = dp.getOriginalDataSource().getStreamIdentifier().toLowerCase();
                    // Only the last colon-separated part of the lowercased stream identifier is
                    // tested. For example, a last part "soft_step_counter" passes because it
                    // contains both "soft" and "counter", while "my_steps" fails because it lacks
                    // "counter".
                    String[] streamIdentifier = data.split(":");
                    // Only non-zero values from step counter streams are collected
                    if ((streamIdentifier[streamIdentifier.length - 1].contains("soft")
                            || streamIdentifier[streamIdentifier.length - 1].contains("step"))
                            && streamIdentifier[streamIdentifier.length - 1].contains("counter")
                            && steps != 0) {
                        // Each accepted point becomes one entry whose start and end are the
                        // point's own times. With hourly buckets, a point spans at most one
                        // bucket.
                        LeagueSubRequest leagueSubRequest = new LeagueSubRequest();
                        leagueSubRequest.setStartTime(dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)));
                        leagueSubRequest.setEndTime(dateFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS)));
                        leagueSubRequest.setStepCount(steps);

                        leagueGoogleFitDataList.add(leagueSubRequest);
                        walkingSteps = walkingSteps + steps;
                    }
                }
            }
        }
    }

    /* Post Data On Server

     */
    private void googleFitLeagueUser(List<LeagueSubRequest> googleFitDataList) {
        // Wraps the collected entries with the stored organisation and user ids and posts them to
        // the league endpoint.
        LeagueMainRequest leagueMainRequest = new LeagueMainRequest();
        ApiHelper apiInterface = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            // Integer.valueOf throws on a missing or non-numeric id. The catch still lets the
            // request go out, but if the organisation id fails then neither the user id nor the
            // data are set.
            leagueMainRequest.setOrganisationId(Integer.valueOf(SharedData.getString(this, "ORGANISATION_ID")));
            leagueMainRequest.setUserid(Integer.valueOf(SharedData.getString(this, "USER_ID")));
            leagueMainRequest.setData(googleFitDataList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<JsonElement> call = apiInterface.doServerGoogleFitLeagueUser(leagueMainRequest);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A 200 without a body does nothing at all. Any other code gives a vibration and a
                // toast with the HTTP message.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            StepCountUserMainResponse stepCountUserMainResponse = gson.fromJson(response.body(), StepCountUserMainResponse.class);
                            // A parsed reply leads to stepCountUserResponse, which records the
                            // sync time and leaves this screen.
                            stepCountUserResponse(stepCountUserMainResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A transport failure keeps the user here with an error toast, so they can tap
                // again.
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                vibrate();
            }
        });
    }

    /* Post Data On Server
     */
    private void googleFitUser(int walkingSteps) {
        // Builds a single-total step report. It runs from the stored league date at midnight to
        // the current time, with calorie and distance sent as "0".
        Date now = new Date();
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String eTime = dateFormat1.format(now);

        String leagueDate = SharedData.getString(getApplicationContext(), "LAST_LEAGUE_DATE");
        // sTime stays empty if the stored league date is missing or does not parse.
        String sTime = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date leagueDate1 = dateFormat.parse(leagueDate);

            dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sTime = dateFormat1.format(leagueDate1);
        } catch (Exception e) {
            e.printStackTrace();
        }


        StepCountUserRequest stepCountRequest = new StepCountUserRequest();
        ApiHelper apiInterface = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            stepCountRequest.setImei(SharedData.getString(this, "IMEI"));
            // If the organisation id cannot be parsed, the fields after it stay unset, but the
            // request is still sent.
            stepCountRequest.setOrganisationId(Integer.valueOf(SharedData.getString(this, "ORGANISATION_ID")));
            stepCountRequest.setStepscount(String.valueOf(walkingSteps));
            stepCountRequest.setTotalCalorie("0");
            stepCountRequest.setTotalDistance("0");
            stepCountRequest.setStarttime(sTime);
            stepCountRequest.setEndtime(eTime);
            stepCountRequest.setUserid(SharedData.getString(this, "USER_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<JsonElement> call = apiInterface.doServerStepCountUser(stepCountRequest);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            StepCountUserMainResponse stepCountUserMainResponse = gson.fromJson(response.body(), StepCountUserMainResponse.class);
                            stepCountUserResponse(stepCountUserMainResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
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

    private void stepCountUserResponse(StepCountUserMainResponse stepCountUserMainResponse) {
        try {
            // Resets the TOTAL_SECONDS and FINAL_SECONDS values and stores this read's
            // walkingSteps as GOOGLE_STEPS.
            SharedData.saveString(this, "TOTAL_SECONDS", "");
            SharedData.saveDouble(this, "FINAL_SECONDS", 0.0);
            SharedData.saveString(this, "GOOGLE_STEPS", String.valueOf(walkingSteps));
            // Written in the pattern onCreate parses, so the next read starts where this one ended.
            SharedData.saveString(this, "LAST_SYNC_DATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(endTime)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if the saves above throw, so a parsed server reply always moves the user on to
        // GoogleFitActivity.
        openActivity(this, GoogleFitActivity.class, true, false);
        slideTopToBottom();
    }

    private void allowGoogleFit() {
        // The checks are done in order: network, location permission, Fit permission. A missing
        // location permission continues in onRequestPermissionsResult, and a missing Fit
        // permission continues in onActivityResult. The read starts here only when both
        // permissions are already granted.
        if (isNetworkConnected()) {
            if (!checkLocationPermission(this)) {
                requestLocationPermissions(this, LOCATION_PERMISSION_REQUEST_CODE);
            } else {
                // Requests step-count delta data in both its raw and aggregate forms, matching the
                // types used by queryStepCount.
                FitnessOptions fitnessOptions = FitnessOptions.builder()
                        .addDataType(DataType.TYPE_STEP_COUNT_DELTA, 1)
                        .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, 1)
                        .build();
                if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(this), fitnessOptions)) {
                    GoogleSignIn.requestPermissions(this,
                            REQUEST_OAUTH_REQUEST_CODE,
                            GoogleSignIn.getLastSignedInAccount(GoogleFitAllowActivity.this),
                            fitnessOptions);
                } else {
                    showLoading("");
                    onRunSchedulerSaveGoogleFit();
                }
            }
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
        }
    }

    // Here is the code to request for Location Permission
    public void requestLocationPermissions(Activity activity, int requestId) {
        // Only fine location is requested. When it is already granted the list is empty and no
        // request is made, so no result callback follows.
        int locationPermission = ContextCompat.checkSelfPermission(this, permission.ACCESS_FINE_LOCATION);
        List<String> permissions = new ArrayList<>();
        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(permission.ACCESS_FINE_LOCATION);
        }
        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), requestId);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // Fine location is preset to granted. An empty grantResults array, which can happen
            // when the request is interrupted, skips all handling.
            Map<String, Integer> perms = new HashMap<>();
            perms.put(permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                // A grant repeats the same Fit permission check as allowGoogleFit, so both entry
                // points lead to the same read.
                if ((perms.get(permission.ACCESS_FINE_LOCATION)) == PackageManager.PERMISSION_GRANTED) {
                    FitnessOptions fitnessOptions = FitnessOptions.builder()
                            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, 1)
                            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, 1)
                            .build();
                    if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(this), fitnessOptions)) {
                        GoogleSignIn.requestPermissions(this,
                                REQUEST_OAUTH_REQUEST_CODE,
                                GoogleSignIn.getLastSignedInAccount(GoogleFitAllowActivity.this),
                                fitnessOptions);
                    } else {
                        showLoading("");
                        onRunSchedulerSaveGoogleFit();
                    }
                } else {
                    // After a denial, a true rationale means the system will still show the
                    // prompt, so a retry dialog is offered. A false value means it will not, so
                    // the user is sent to app settings instead.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission.ACCESS_FINE_LOCATION)) {
                        showDialogOK(getResources().getString(R.string.some_req_permissions));
                    } else {
                        explain(getResources().getString(R.string.open_settings));
                    }
                }
            }
        }
    }

    /* GPS Permission
     **/
    private void showDialogOK(String message) {
        // The dialog cannot be dismissed by tapping outside it. Both OK and Cancel request the
        // permission again, so every choice re-prompts the user.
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
        AlertDialog alert = builder.create();
        if (!alert.isShowing()) {
            alert.show();
        }
    }

    private void explain(String msg) {
        // Has only a positive button and cannot be cancelled. Confirming opens this app's system
        // settings page and finishes this activity, so the user returns to a fresh instance.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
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
        if (!alert.isShowing()) {
            alert.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK starts the read just as an already-granted permission would. Cancelling clears
        // IS_GOOGLE_CONNECT. Other result codes are ignored.
        if (requestCode == REQUEST_OAUTH_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                showLoading("");
                onRunSchedulerSaveGoogleFit();
            } else if (resultCode == RESULT_CANCELED) {
                SharedData.saveBool(this, "IS_GOOGLE_CONNECT", false);
                Constant.showErrorToast(getResources().getString(R.string.allow_google_fit), this);
            }
        }
    }
}

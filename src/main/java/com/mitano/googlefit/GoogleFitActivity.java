/*
 * Shows the user's step total from Google Fit and reports it to the server. On creation it picks
 * the read window's start from the later of two stored times, the last league start and the last
 * sync, falling back to midnight today. If neither is stored and the device is online, it first
 * fetches league settings. A read then runs only when more than five minutes have passed since
 * that start. The read hands hourly step buckets to a filter that adds qualifying steps into
 * walkingSteps, the total is posted with the league start as its start time, and a successful post
 * stores the new sync time and total for the next launch.
 */
package com.mitano.googlefit;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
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
import com.mitano.model.leaguedate.LeagueDateData;
import com.mitano.model.leaguedate.LeagueDateMainResponse;
import com.mitano.model.stepcount.mainuser.StepCountUserMainResponse;
import com.mitano.model.stepcount.mainuser.StepCountUserRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoogleFitActivity extends BaseActivity {

    @BindView(R.id.gif_iv)
    AppCompatImageView gif_iv;
    @BindView(R.id.close_btn)
    AppCompatTextView close_btn;
    @BindView(R.id.reward_point)
    AppCompatTextView reward_point;
    @BindView(R.id.caloriesText)
    AppCompatTextView caloriesText;
    @BindView(R.id.distance_text)
    AppCompatTextView distance_text;
    @BindView(R.id.last_sync_date_time)
    AppCompatTextView last_sync_date_time;

    /**
     * Millisecond bounds of the history read; onCreate sets both, and leagueDateResponse may later
     * move startTime.
     */
    long startTime, endTime;
    String mUserID = "";

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Running total that dumpDataSetSteps adds to; it starts at zero for each activity instance
     * and is what gets posted and saved.
     */
    int walkingSteps = 0;
    /**
     * Total saved by the last successful post, shown until a new one arrives.
     */
    private String prevWalks = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stepcount);
        ButterKnife.bind(this);
        mUserID = SharedData.getString(this, "USER_ID");
        prevWalks = SharedData.getString(this, "GOOGLE_STEPS");
        if (prevWalks != null && !prevWalks.equalsIgnoreCase("")) {
            reward_point.setText(prevWalks);
        } else {
            reward_point.setText("0");
        }
        Glide.with(this).load(R.drawable.walking_shoes).into(gif_iv);
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        endTime = cal.getTimeInMillis();
        // Default start is midnight today, kept only when neither stored date parses.
        startTime = Constant.getStartOfDay(new Date()).getTime();

        String mLastLeagueDate = SharedData.getString(getApplicationContext(), "LAST_LEAGUE_DATE");
        String mLastSyncDate = SharedData.getString(getApplicationContext(), "LAST_SYNC_DATE");
        if (mLastSyncDate != null && !mLastSyncDate.equalsIgnoreCase("")) {
            last_sync_date_time.setText(String.format("Last synced : %s", parseDateToddMMyyyy(mLastSyncDate)));
            last_sync_date_time.setVisibility(View.VISIBLE);
        } else {
            last_sync_date_time.setVisibility(View.GONE);
        }
        Date dateFromLeague = null;
        try {
            // SimpleDateFormat throws on a null or unparseable value, so a missing league date
            // leaves dateFromLeague null.
            dateFromLeague = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(mLastLeagueDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Date dateFromSync = null;
        try {
            dateFromSync = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(mLastSyncDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The later of the two dates wins, so steps counted in an earlier sync are not read again;
        // a sync at 10:00 after a league start earlier that day starts the read at 10:00.
        if (dateFromLeague != null && dateFromSync != null) {
            if (dateFromLeague.before(dateFromSync)) {
                startTime = Objects.requireNonNull(dateFromSync).getTime();
            } else {
                startTime = Objects.requireNonNull(dateFromLeague).getTime();
            }
        } else if (dateFromSync != null) {
            startTime = Objects.requireNonNull(dateFromSync).getTime();
        } else if (dateFromLeague != null) {
            startTime = Objects.requireNonNull(dateFromLeague).getTime();
        } else {
            // With neither date, the league settings are fetched, and leagueDateResponse starts
            // the read itself; only offline does the check below run with the midnight start.
            if (isNetworkConnected()) {
                leagueDateWS();
                return;
            }
        }
        // The midnight default keeps startTime non-zero, so the else branch runs only if startTime
        // is zero.
        if (startTime != 0) {
            long diff = endTime - startTime;
            // toMinutes truncates, so 5 minutes 59 seconds gives 5 and no read; with a last sync
            // at 10:00, opening at 10:07 reads and opening at 10:04 does nothing.
            long min = TimeUnit.MILLISECONDS.toMinutes(diff);
            if (min > 5) {
                if (isNetworkConnected()) {
                    onRunSchedulerSaveGoogleFit();
                } else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), GoogleFitActivity.this);
                }
            }
        } else {
            if (isNetworkConnected()) {
                onRunSchedulerSaveGoogleFit();
            } else {
                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.internet_available), GoogleFitActivity.this);
            }
        }
    }

    private void leagueDateWS() {
        // Fetches league settings; a 200 body is parsed and passed to leagueDateResponse, and
        // parse errors are only printed.
        ApiClient.getClient(GoogleFitActivity.this).create(ApiHelper.class).doServerGetLeagueDateCall().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.code() == 200) {
                    if (response.body() != null && response.isSuccessful()) {
                        Gson gson = new Gson();
                        try {
                            LeagueDateMainResponse mainResponse = gson.fromJson(response.body(), LeagueDateMainResponse.class);
                            leagueDateResponse(mainResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideLoading();
                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
            }
        });
    }

    /**
     * Stores the league start (previous) from the first data entry along with the step and speed
     * limits sent with it, then repeats onCreate's start-time choice. An empty data list throws
     * inside the try and no read happens.
     */
    private void leagueDateResponse(LeagueDateMainResponse mainResponse) {
        try {
            if (mainResponse.getData() != null) {
                LeagueDateData data = mainResponse.getData().get(0);
                String mLastLeagueDate = data.getPrevious();
                SharedData.saveString(GoogleFitActivity.this, "LAST_LEAGUE_DATE", mLastLeagueDate);
                String mLastSyncDate = SharedData.getString(getApplicationContext(), "LAST_SYNC_DATE");
                SharedData.saveDouble(this, "MIN_SPEED", mainResponse.getMinspeed());
                SharedData.saveInt(this, "MAX_STEP_POINTS", mainResponse.getSteppoints());
                SharedData.saveInt(this, "CHALLENGE_ENABLE", mainResponse.getChallengeenable());
                SharedData.saveInt(this, "INVALID_STEPS_VALUE_SERVER", mainResponse.getInvalidSteps());
                SharedData.saveInt(this, "STREET_METER_POINTS", mainResponse.getStreetMeterPoints());
                SharedData.saveString(this, "STREET_POPUP_MESSAGE", mainResponse.getStreetPopupMessage());
                Date dateFromLeague = null;
                try {
                    dateFromLeague = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(mLastLeagueDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Date dateFromSync = null;
                try {
                    dateFromSync = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(mLastSyncDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs with the just-saved league date. If neither date parses, startTime stays at
                // onCreate's midnight value.
                if (dateFromLeague != null && dateFromSync != null) {
                    if (dateFromLeague.before(dateFromSync)) {
                        startTime = Objects.requireNonNull(dateFromSync).getTime();
                    } else {
                        startTime = Objects.requireNonNull(dateFromLeague).getTime();
                    }
                } else if (dateFromSync != null) {
                    startTime = Objects.requireNonNull(dateFromSync).getTime();
                } else if (dateFromLeague != null) {
                    startTime = Objects.requireNonNull(dateFromLeague).getTime();
                }
                if (startTime != 0) {
                    long diff = endTime - startTime;
                    long min = TimeUnit.MILLISECONDS.toMinutes(diff);
                    if (min > 5) {
                        if (isNetworkConnected()) {
                            onRunSchedulerSaveGoogleFit();
                        } else {
                            vibrate();
                            Constant.showErrorToast(getResources().getString(R.string.internet_available), GoogleFitActivity.this);
                        }
                    }
                } else {
                    if (isNetworkConnected()) {
                        onRunSchedulerSaveGoogleFit();
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), GoogleFitActivity.this);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.close_btn)
    public void close_btn() {
        // Back and close both leave for the main screen with the same transition.
        openActivity(GoogleFitActivity.this, MainNewActivity.class, true, false);
        slideRightToLeft();
    }

    @Override
    public void onBackPressed() {
        openActivity(GoogleFitActivity.this, MainNewActivity.class, true, false);
        slideRightToLeft();
    }

    /**
     * Runs the read on an io thread; the observer ignores the emitted value and any error, so
     * failures before the Fit call surface nowhere.
     */
    private void onRunSchedulerSaveGoogleFit() {
        disposables.add(sampleObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {

                    @Override
                    public void onNext(String movie) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    Observable<String> sampleObservable() {
        // defer runs this callable only on subscription, so the sleep blocks the io thread, not
        // the main thread.
        return Observable.defer(new Callable<ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> call() {
                // Short delay before reading the step history
                SystemClock.sleep(500);
                // Only starts the Fit read; the Task finishes later, and its listeners run there,
                // after this observable has completed.
                insertAndReadData();
                return Observable.just("Maroof");
            }
        });
    }

    private void insertAndReadData() {
        readHistoryStepsData();
    }

    public DataReadRequest queryStepCountData() {
        return queryStepCount(startTime, endTime);
    }

    /**
     * Aggregates step-count deltas into one-hour buckets over the window; a window from 10:00 to
     * 13:30 gives buckets starting at 10:00, 11:00, 12:00 and 13:00. Server queries let it include
     * data not stored on the device.
     */
    DataReadRequest queryStepCount(long startTime, long endTime) {
        DataReadRequest readRequest =
                new DataReadRequest.Builder()
                        // The data request can specify multiple data types to return, effectively
                        // combining multiple data queries into one call.
                        .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
                        // Analogous to a "Group By" in SQL, defines how data should be aggregated.
                        // bucketByTime allows for a time span, whereas bucketBySession would allow
                        // bucketing by "sessions", which would need to be defined in code.

                        .bucketByTime(1, TimeUnit.HOURS)
                        .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                        .enableServerQueries()
                        .build();
        return readRequest;
    }

    private Task<DataReadResponse> readHistoryStepsData() {
        DataReadRequest readRequest = queryStepCountData();

        // requireNonNull throws when no account has signed in, which defer turns into the ignored
        // onError.
        return Fitness.getHistoryClient(this, Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                .readData(readRequest)
                .addOnSuccessListener(new OnSuccessListener<DataReadResponse>() {
                    @Override
                    public void onSuccess(DataReadResponse dataReadResponse) {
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

    /**
     * Bucketed results are scanned first; the flat data sets are used only when the response has
     * no buckets. The sum is posted even if nothing was added, so zero steps are still sent when
     * online.
     */
    public void printDataSteps(DataReadResponse dataReadResult) {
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
        if (isNetworkConnected()) {
            googleFitUser(walkingSteps);
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), GoogleFitActivity.this);
        }
    }

    private void dumpDataSetSteps(DataSet dataSet) {
        for (DataPoint dp : dataSet.getDataPoints()) {
            DataType dpDataType = dp.getDataSource().getDataType();
            for (Field field : dp.getDataType().getFields()) {
                // Only the field named steps is read; other fields of the point are skipped.
                if (field.getName().equalsIgnoreCase("steps")) {
                    int steps = dp.getValue(field).asInt();
                    String deviceName = dp.getOriginalDataSource().getStreamIdentifier();
                    // The filter checks the last colon-separated part of the lowercased stream id.
                    // It must contain counter and also soft or step, so a part like step_counter
                    // passes and estimated_steps does not.
                    String[] tokens = deviceName.toLowerCase().split(":");
                    // Only count steps that come from a step counter source
                    if (tokens[tokens.length - 1].contains("soft") || tokens[tokens.length - 1].contains("step")) {
                        if (tokens[tokens.length - 1].contains("counter")) {
                            if (steps != 0) {
                                walkingSteps += steps;
                            }
                        }
                    }
                }
            }
        }
    }

    private void googleFitUser(int stepCount) {
        Date endDate = new Date();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // These locals shadow the long fields of the same name and hold formatted strings for the
        // request.
        String endTime = simpleDateFormat.format(endDate);
        String mLastLeagueDate = SharedData.getString(getApplicationContext(), "LAST_LEAGUE_DATE");
        String startTime = "";
        Date dateFromLeague = null;
        try {
            // The league date is parsed to midnight and reformatted with the time, so the post's
            // start time is the league start even when the read began at the last sync. If it
            // fails to parse, startTime is sent as an empty string.
            dateFromLeague = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(mLastLeagueDate);
            startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(dateFromLeague);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StepCountUserRequest mainRequest = new StepCountUserRequest();
        ApiHelper apiHelper = ApiClient.getClient(GoogleFitActivity.this).create(ApiHelper.class);
        try {
            mainRequest.setImei(SharedData.getString(GoogleFitActivity.this, "IMEI"));
            // A missing or non-numeric id makes valueOf throw. The setters after it are skipped,
            // and the request is not sent.
            mainRequest.setOrganisationId(Integer.valueOf(SharedData.getString(GoogleFitActivity.this, "ORGANISATION_ID")));
            mainRequest.setStepscount(String.valueOf(stepCount));
            // Calories and distance are always sent as zero; only the step count comes from the
            // read.
            mainRequest.setTotalCalorie("0");
            mainRequest.setTotalDistance("0");
            mainRequest.setStarttime(startTime);
            mainRequest.setEndtime(endTime);
            mainRequest.setUserid(SharedData.getString(GoogleFitActivity.this, "USER_ID"));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        apiHelper.doServerStepCountUser(mainRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Only a 200 with a body reaches stepCountUserResponse; any other code shows the
                // server's status message.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            StepCountUserMainResponse mainResponse = gson.fromJson(response.body(), StepCountUserMainResponse.class);
                            stepCountUserResponse(mainResponse);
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

    /**
     * Runs for any parsed 200 response. The step total and sync time are saved before the status
     * is checked, so the next launch starts from now even when status is not true.
     */
    private void stepCountUserResponse(StepCountUserMainResponse mainResponse) {
        try {
            SharedData.saveString(GoogleFitActivity.this, "TOTAL_SECONDS", "");
            SharedData.saveDouble(GoogleFitActivity.this, "FINAL_SECONDS", 0.0);
            SharedData.saveString(GoogleFitActivity.this, "GOOGLE_STEPS", String.valueOf(walkingSteps));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String strDate = sdf.format(Calendar.getInstance().getTime());
            // Saving the current time here is what moves the next read's start forward in
            // onCreate.
            SharedData.saveString(GoogleFitActivity.this, "LAST_SYNC_DATE", strDate);
            if (strDate != null && !strDate.equalsIgnoreCase("")) {
                last_sync_date_time.setText(String.format("Last synced : %s", parseDateToddMMyyyy(strDate)));
                last_sync_date_time.setVisibility(View.VISIBLE);
            } else {
                last_sync_date_time.setVisibility(View.GONE);
            }
            // Only a status equal to true, ignoring case, updates the shown total.
            if (mainResponse.getStatus() != null && mainResponse.getStatus().equalsIgnoreCase("true")) {
                reward_point.setText(String.valueOf(walkingSteps));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reformats a stored sync time for display, so 13:05:00 shows as 1:05 PM in an English-style
     * default locale. Returns null when the text does not match the input pattern.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd MMM yyyy h:mm a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;
        String str = null;
        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}

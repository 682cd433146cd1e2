package com.mitano.services;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.github.telnorio.parallel.MultiThreadedIntentService;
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
import com.google.gson.JsonElement;
import com.mitano.model.googlefit.LeagueMainRequest;
import com.mitano.model.googlefit.LeagueSubRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.NetworkAvailability;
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
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads hourly step counts from the Google Fit history API for the window since the last league
 * start or the last sync, and uploads them to the league endpoint. onHandleIntent sets startTime
 * and endTime on the main looper, then onRunSchedulerSaveGoogleFit runs sampleObservable on an io
 * thread, which issues the read. The success callback printDataSteps rebuilds
 * leagueGoogleFitDataList through dumpDataSetSteps and googleFitLeagueUser posts it. A successful
 * response stores LAST_SYNC_DATE, which the next run reads as its start.
 */
public class GoogleFitSyncService extends MultiThreadedIntentService {

    /**
     * These are the query bounds in epoch milliseconds, set in onHandleIntent and read by
     * queryStepCountData, so they must be set before the read is built.
     */
    long endTime;
    long startTime;
    long lastTime = 0;

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Filled by dumpDataSetSteps. Cleared at the start of printDataSteps before new entries are
     * added.
     */
    private List<LeagueSubRequest> leagueGoogleFitDataList = new ArrayList<>();

    /**
     * This is a running total of every accepted step count; this class only ever adds to it.
     */
    int walkingSteps = 0;

    @Override
    protected void onHandleIntent(Intent intent) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Calendar now = Calendar.getInstance();
                now.setTime(new Date());
                // By default the window ends now and starts at the beginning of today as given by
                // Constant.getStartOfDay; both ends may be replaced from saved preferences below.
                endTime = now.getTimeInMillis();

                Date startDate = Constant.getStartOfDay(new Date());
                startTime = startDate.getTime();

                String last_league_date = SharedData.getString(getApplicationContext(), "LAST_LEAGUE_DATE");
                String last_sync_date = SharedData.getString(getApplicationContext(), "LAST_SYNC_DATE");
                String current_time = SharedData.getString(getApplicationContext(), "CURRENT_TIME");

                Date date1 = null, date2 = null, curr_date = null;

                // Each preference that fails to parse is only printed and leaves its date null, so
                // the matching default stays in force.
                try {
                    date1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(last_league_date);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    date2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(last_sync_date);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    curr_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(current_time);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if(curr_date != null){
                    // When CURRENT_TIME parses, it replaces the device clock as the end of the
                    // window.
                    endTime = curr_date.getTime();
                }

                // The later of the league start date and the last sync time becomes the start, so
                // steps already uploaded after the league began are not read again. For example, a
                // league starting at midnight and a sync at 09:30 that day give a start of 09:30.
                if (date1 != null && date2 != null) {
                    if (date1.before(date2)) {
                        startTime = date2.getTime();
                    } else {
                        startTime = date1.getTime();
                    }
                } else if (date2 != null) {
                    startTime = date2.getTime();
                } else if (date1 != null) {
                    startTime = date1.getTime();
                }

                // The else branch runs only when startTime is exactly 0. Otherwise a sync happens
                // only if more than 5 whole minutes have passed, because toMinutes truncates: 5
                // min 59 s gives 5 and is skipped, while 6 min gives 6 and syncs.
                if(startTime != 0){
                    long mills = endTime - startTime;

                    long minutes = TimeUnit.MILLISECONDS.toMinutes(mills);

                    if(minutes > 5){
                        onRunSchedulerSaveGoogleFit();
                    }
                }else{
                    onRunSchedulerSaveGoogleFit();
                }

            }
        }, 500);

    }

    private void onRunSchedulerSaveGoogleFit() {
        // The returned disposable is kept in disposables, and the observer ignores every event, so
        // a failure inside sampleObservable simply ends the chain with no further action.
        disposables.add(sampleObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String resp) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    Observable<String> sampleObservable() {
        // defer runs the callable only on subscription, so the 500 ms sleep and the read both
        // start on the io scheduler. The emitted "Sam" string carries no data.
        return Observable.defer(new Callable<ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> call() {
                // Do some long running operation
                SystemClock.sleep(500);
                insertAndReadData();
                return Observable.just("Sam");
            }
        });
    }

    private void insertAndReadData() {
        // The Task returned by readHistoryStepsData is not kept, so results arrive only through
        // its listeners.
        readHistoryStepsData();
    }

    /**
     * Builds the request for hourly step counts between startTime and endTime.
     */
    public DataReadRequest queryStepCountData() {
        return queryStepCount(startTime, endTime);
    }

    DataReadRequest queryStepCount(long startTime, long endTime) {
        // Steps are aggregated into one-hour buckets over the range from startTime to endTime, so
        // a 3.5 hour window yields up to four buckets. enableServerQueries lets the read include
        // data held on the server.
        return new DataReadRequest.Builder()
                .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.HOURS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .enableServerQueries()
                .build();
    }

    /**
     * Asynchronous step to read the data.
     */
    private Task<DataReadResponse> readHistoryStepsData() {
        final DataReadRequest readRequest = queryStepCountData();
        // Objects.requireNonNull throws NullPointerException when no account is signed in; inside
        // sampleObservable that exception becomes an onError signal.
        return Fitness.getHistoryClient(this, Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)))
                .readData(readRequest)
                .addOnSuccessListener(
                        new OnSuccessListener<DataReadResponse>() {
                            @Override
                            public void onSuccess(DataReadResponse dataReadResponse) {
                                printDataSteps(dataReadResponse);
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {

                            }
                        });
    }

    public void printDataSteps(DataReadResponse dataReadResponse) {
        leagueGoogleFitDataList.clear();
        // A bucketed response is walked bucket by bucket. The flat getDataSets() list is used only
        // when there are no buckets.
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

        // The list is posted only if at least one point passed the filters in dumpDataSetSteps and
        // a network is available.
        if (leagueGoogleFitDataList != null && leagueGoogleFitDataList.size() > 0) {
            if(NetworkAvailability.checkNetworkStatus(this)){
                googleFitLeagueUser(leagueGoogleFitDataList);
            }
        }
        // stopSelf runs right after the upload is enqueued and does not wait for its response.
        stopSelf();
    }

    private void googleFitLeagueUser(List<LeagueSubRequest> leagueGoogleFitDataList) {
        final LeagueMainRequest leagueMainRequest = new LeagueMainRequest();

        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);

        try {
            // Integer.valueOf throws on a missing or non-numeric id. The catch then skips the
            // remaining setters and the request.
            leagueMainRequest.setOrganisationId(Integer.valueOf(SharedData.getString(this, "ORGANISATION_ID")));
            leagueMainRequest.setUserid(Integer.valueOf(SharedData.getString(this, "USER_ID")));
            leagueMainRequest.setData(leagueGoogleFitDataList);
            leagueMainRequest.setImei(SharedData.getString(this, "IMEI"));

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Only a successful HTTP response records the sync. A failure or an error response leaves
        // LAST_SYNC_DATE unchanged, so the next run reads the same window again.
        Call<JsonElement> leagueGoogleFitCall = apiHelper.doServerGoogleFitLeagueUser(leagueMainRequest);
        leagueGoogleFitCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                // The stored time uses the same "yyyy-MM-dd HH:mm:ss" pattern that onHandleIntent
                // parses, which is what moves the next window's start forward. TOTAL_SECONDS and
                // FINAL_SECONDS are reset along with it.
                SharedData.saveString(getApplicationContext(), "TOTAL_SECONDS", "");
                SharedData.saveDouble(getApplicationContext(), "FINAL_SECONDS", 0.0D);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                String today_date = formatter.format(Calendar.getInstance().getTime());
                SharedData.saveString(getApplicationContext(), "LAST_SYNC_DATE", today_date);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });

    }

    private void dumpDataSetSteps(DataSet dataSet) {
        for (DataPoint dp : dataSet.getDataPoints()) {
            dp.getDataSource().getDataType();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            for (Field field : dp.getDataType().getFields()) {
                if (field.getName().equalsIgnoreCase("steps")) {
                    int step_count = dp.getValue(field).asInt();
                    // The original source's stream identifier is lowercased and split on ':'. A
                    // point is kept only when there are more than four parts, the second part is
                    // the cumulative step-count type, the last part does not contain both "user"
                    // and "input", and the count is nonzero. For example,
                    // "raw:com.google.step_count.cumulative:vendor:model:stream" has five parts
                    // and is kept.
                    String[] arr = dp.getOriginalDataSource().getStreamIdentifier().toLowerCase().split(":");

                    if (arr.length > 4) {
                        if (arr[1].equalsIgnoreCase("com.google.step_count.cumulative")) {
                            // Skip streams whose last part mentions both "user" and "input"
                            if (!(arr[arr.length - 1].contains("user") && arr[arr.length - 1].contains("input"))) {
                                if (step_count != 0) {
                                    LeagueSubRequest leagueSubRequest = new LeagueSubRequest();
                                    // Times are formatted with the device's default time zone and
                                    // locale.
                                    leagueSubRequest.setStartTime(dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)));
                                    leagueSubRequest.setEndTime(dateFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS)));
                                    leagueSubRequest.setStepCount(step_count);
                                    leagueGoogleFitDataList.add(leagueSubRequest);
                                    walkingSteps += step_count;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Reads daily step totals for a recent range from the Google Fit History API, posts them on
 * EventBus as a WeekEventSteps event, and then stops the service. onHandleIntent waits 500 ms on
 * the main thread, clears the shared result list and sets the startTime and endTime fields. An
 * RxJava chain then sleeps on an io thread and starts the asynchronous history read. The read's
 * success listener filters data points into weekGoogleFitDataList and posts that list. The failure
 * paths shown post a null payload instead, and each path ends by calling stopSelf.
 */
package com.mitano.services;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.github.telnorio.parallel.MultiThreadedIntentService;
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
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.mitano.model.googlefit.WeekGoogleFitData;
import com.mitano.utils.Constant;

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
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class WeekGoogleFitSyncService extends MultiThreadedIntentService {

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Range bounds in epoch milliseconds, written by the delayed runnable and read later by
     * queryStepCountData, so they must be set before onRunSchedulerSaveGoogleFit runs.
     */
    long startTime;
    long endTime;
    /**
     * Shared by every request this instance handles: dumpDataSetSteps appends to it,
     * printDataSteps posts it, and the delayed runnable empties it before each new read so that
     * days from an earlier request are not mixed in.
     */
    private List<WeekGoogleFitData> weekGoogleFitDataList = new ArrayList<>();


    @Override
    protected void onHandleIntent(Intent intent) {

        // The work is posted to the main looper 500 ms later instead of running on the intent's
        // worker thread, so the range, the list and the Rx subscription are set up on the main
        // thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (weekGoogleFitDataList != null && weekGoogleFitDataList.size() > 0) {
                    weekGoogleFitDataList.clear();
                }
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());
                // endTime is the current moment, and startTime comes from
                // Constant.getseventhStartOfDay applied to the same date, so the query runs from
                // that boundary up to now.
                endTime = cal.getTimeInMillis();
                Date d =Constant.getseventhStartOfDay(new Date());
                startTime = d.getTime();


                onRunSchedulerSaveGoogleFit();

            }
        }, 500);

    }


    private void onRunSchedulerSaveGoogleFit() {


        // The source sleeps, so it runs on an io thread, and results are observed on the main
        // thread. onNext and onComplete do nothing because the step data arrives through the Task
        // listeners, not through this stream.
        disposables.add(sampleObservable()
                // Run on a background thread
                .subscribeOn(Schedulers.io())
                // Be notified on the main thread
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when insertAndReadData throws inside the deferred source, for
                        // example with the NullPointerException from requireNonNull when no
                        // account is signed in. Subscribers get a null payload as the failure
                        // signal.
                        EventBus.getDefault().post(new WeekEventSteps(null));
                        stopSelf();

                    }

                    @Override
                    public void onComplete() {


                    }
                }));
    }


    Observable<String> sampleObservable() {
        // defer postpones the sleep and the read until subscription, so both run on the scheduler
        // chosen by subscribeOn. The emitted string only completes the stream and carries no data.
        return Observable.defer(new Callable<ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> call() {


                // Do some long running operation
                SystemClock.sleep(500);

                insertAndReadData();

                return Observable.just("Jordan");
            }
        });
    }


    private void insertAndReadData() {


        readHistoryStepsData();


    }


    public DataReadRequest queryStepCountData() {

        // Read from the start of the seventh day back until now.
        return queryStepCount(startTime, endTime);
    }

    /**
     * Sums step-count deltas into one bucket per day across the range, so a seven-day range gives
     * up to seven buckets. enableServerQueries lets the read use data held on the server as well
     * as on the device.
     */
    DataReadRequest queryStepCount(long startTime, long endTime) {

        DataReadRequest readRequest =
                new DataReadRequest.Builder()
                        .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
                        .bucketByTime(1, TimeUnit.DAYS)
                        .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                        .enableServerQueries()
                        .build();


        return readRequest;
    }

    /**
     * Returns as soon as the Task is started. Listeners added without an executor run on the main
     * thread once the read finishes.
     */
    private Task<DataReadResponse> readHistoryStepsData() {

        DataReadRequest readRequest = queryStepCountData();

        // Invoke the History API to fetch the data with the query.
        GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(this);
        Objects.requireNonNull(googleSignInAccount);
        return Fitness.getHistoryClient(this, googleSignInAccount)
                .readData(readRequest)
                .addOnSuccessListener(new OnSuccessListener<DataReadResponse>() {
                    @Override
                    public void onSuccess(DataReadResponse dataReadResponse) {
                        // Use response data here
                        printDataSteps(dataReadResponse);

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        EventBus.getDefault().post(new WeekEventSteps(null));
                        stopSelf();
                    }
                });
    }

    public void printDataSteps(DataReadResponse dataReadResult) {

        // The bucketed request here delivers its data sets inside buckets. The else branch covers
        // a response that has only top-level data sets.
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


        // An empty list, whether because no point matched or every count was zero, is posted as
        // null, the same value the failure paths send.
        if (weekGoogleFitDataList != null && weekGoogleFitDataList.size() > 0) {
            EventBus.getDefault().post(new WeekEventSteps(weekGoogleFitDataList));
        } else {
            EventBus.getDefault().post(new WeekEventSteps(null));
        }


        stopSelf();

    }

    private void dumpDataSetSteps(DataSet dataSet) {

        for (DataPoint dp : dataSet.getDataPoints()) {


            // Each point is labelled with the local date of its start time, so a bucket that
            // starts at local midnight is stored under that day.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dp.getDataSource().getDataType();

            for (Field field : dp.getDataType().getFields()) {

                String steps = "steps";

                if (field.getName().equalsIgnoreCase(steps)) {


                    int stepCount = dp.getValue(field).asInt();
                    DataSource originalDataSource = dp.getOriginalDataSource();
                    String originalSource =  originalDataSource.getStreamIdentifier().toLowerCase();
                    // The original source's stream identifier is lowercased and split on colons.
                    // It passes only with more than four pieces and the cumulative step-count type
                    // as the second piece, so an identifier of the form a:b:c:d is dropped
                    // whatever b holds.
                    String[] split = originalSource.split(":");

                    if (split.length > 4 && split[1].equalsIgnoreCase("com.google.step_count.cumulative")) {

                        // Skip sources whose last segment names both "user" and "input"
                        if (!split[split.length - 1].contains("user") || !split[split.length - 1].contains("input")) {
                            // Zero counts are dropped, so a day with no recorded steps is left out
                            // of the list rather than stored as zero.
                            if (stepCount != 0) {
                                WeekGoogleFitData weekGoogleFitData = new WeekGoogleFitData();
                                weekGoogleFitData.setDate(dateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)));
                                weekGoogleFitData.setStepsount(stepCount);
                                weekGoogleFitDataList.add(weekGoogleFitData);
                            }

                        }


                    }


                }


            }
        }
    }


}

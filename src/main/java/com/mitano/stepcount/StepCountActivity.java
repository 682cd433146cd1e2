/*
 * Shows a running step total with distance and calorie estimates, fed by the device step sensor.
 * onCreate fills the three text views from values kept in SharedData. onResume and onPause add and
 * remove the sensor listener. onSensorChanged turns each reading into steps since a stored
 * baseline, writes count, distance and calories back to SharedData and updates the views. The keys
 * INSTALLED_STEP_COUNT, STEP_COUNT, STEP_DISTANCE and STEP_CALORIE carry this state between
 * launches, and two request builders post the saved totals to the server, one with user and
 * organisation ids and one with guest device details.
 */
package com.mitano.stepcount;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.model.stepcount.guestuser.StepCountGuestUserMainResponse;
import com.mitano.model.stepcount.guestuser.StepCountGuestUserRequest;
import com.mitano.model.stepcount.mainuser.StepCountUserMainResponse;
import com.mitano.model.stepcount.mainuser.StepCountUserRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own SensorEventListener, so the single unregisterListener(this) in onPause
 * removes whichever sensor onResume registered.
 */
public class StepCountActivity extends BaseActivity implements SensorEventListener {

    @BindView(R.id.gif_iv)
    AppCompatImageView gif_iv;
    SensorManager sensorManager;
    Sensor sensor;

    @BindView(R.id.reward_point)
    AppCompatTextView reward_point;
    @BindView(R.id.close_btn)
    AppCompatTextView close_btn;
    @BindView(R.id.caloriesText)
    AppCompatTextView caloriesText;
    @BindView(R.id.distance_text)
    AppCompatTextView distance_text;
    /**
     * Used when no user is signed in. For a signed-in user, calculateCalories overwrites
     * this field and Height with profile values, and they keep those values afterwards.
     */
    String weight = "60.0";
    /**
     * Read once in onCreate; a non-empty value makes calculateCalories read profile weight and
     * height instead of the guest defaults.
     */
    String mUserID = "";
    String Height = "1.65";
    /**
     * Always writes two decimals, so 1.5 becomes "1.50"; the decimal separator follows the default
     * locale.
     */
    DecimalFormat precision = new DecimalFormat("0.00");
    /**
     * Weight term of the calorie formula, overwritten on each calculateCalories call.
     */
    double calWeight = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stepcount);
        ButterKnife.bind(this);
        // USER_ID is only read here, so a change of sign-in reaches calculateCalories only after
        // the activity is created again.
        mUserID = SharedData.getString(StepCountActivity.this, "USER_ID");
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);


        String stepCount = SharedData.getString(StepCountActivity.this, "STEP_COUNT");
        String oldStepCount = SharedData.getString(StepCountActivity.this, "STEP_COUNT_OLD");

        // The shown total is STEP_COUNT plus STEP_COUNT_OLD when both are saved, else whichever
        // exists, else 0; "120" and "30" show 150. Both values must parse as ints or parseInt
        // throws here.
        if (stepCount != null && !stepCount.equalsIgnoreCase("")) {
            if (oldStepCount != null && !oldStepCount.equalsIgnoreCase("")) {
                int sum = Integer.parseInt(oldStepCount) + Integer.parseInt(stepCount);
                reward_point.setText(String.valueOf(sum));
            } else {
                reward_point.setText(stepCount);
            }
        } else {
            if (oldStepCount != null && !oldStepCount.equalsIgnoreCase("")) {
                reward_point.setText(oldStepCount);
            } else {
                reward_point.setText("0");
            }
        }

        String calorie = SharedData.getString(StepCountActivity.this, "STEP_CALORIE");

        // Calorie and distance labels are replaced only when a saved value exists; otherwise the
        // layout's own text stays.
        if (calorie != null && !calorie.equalsIgnoreCase("")) {
            String cal = calorie + " Kcal";
            caloriesText.setText(cal);
        }

        String distance = SharedData.getString(StepCountActivity.this, "STEP_DISTANCE");

        if (distance != null && !distance.equalsIgnoreCase("")) {
            String km = distance + " Km";
            distance_text.setText(km);
        }

        // Glide.with(this) ties the image load to this activity's lifecycle.
        Glide.with(this)
                .load(R.drawable.walking_shoes)
                .into(gif_iv);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Prefer the step counter; fall back to the step detector
        Sensor stepCounter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (stepCounter != null) {
            sensorManager.registerListener(this, stepCounter, SensorManager.SENSOR_DELAY_UI);
        } else {
            Sensor stepDetector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
            if (stepDetector != null) {
                sensorManager.registerListener(this, stepDetector, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Without this the listener stays registered while the screen is hidden and keeps updating
        // views and SharedData.
        sensorManager.unregisterListener(this);
    }

    @OnClick(R.id.close_btn)
    public void close_btn() {
        // Close and back both hand off to MainNewActivity through openActivity with the same
        // arguments and the same slide animation.
        openActivity(StepCountActivity.this, MainNewActivity.class, true, false);
        slideRightToLeft();
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default back handling is replaced by the close
        // button's navigation.
        openActivity(StepCountActivity.this, MainNewActivity.class, true, false);
        slideRightToLeft();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The step counter reports steps since the device booted as a float; the cast keeps the
        // whole part. The step detector reports 1.0, so count starts at 1.
        int count = (int) event.values[0];

        String in_step_count = SharedData.getString(StepCountActivity.this, "INSTALLED_STEP_COUNT");
        // The step detector reports 1.0 per step, so build a cumulative reading from the baseline.
        if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR && in_step_count != null
                && !in_step_count.equalsIgnoreCase("") && !in_step_count.equalsIgnoreCase("0")) {
            String stepsSoFar = SharedData.getString(StepCountActivity.this, "STEP_COUNT");
            int previous = (stepsSoFar == null || stepsSoFar.equalsIgnoreCase("")) ? 0 : Integer.parseInt(stepsSoFar);
            // With a baseline of 5000 and STEP_COUNT "12" this gives 5000 + 12 + 1 = 5013, which
            // the subtraction below turns back into 13 steps.
            count = Integer.parseInt(in_step_count) + previous + 1;
        }

        // An empty or "0" baseline means no reading has been stored yet. This also catches the
        // first detector event, since the rebuild above needs a baseline, so count is still 1
        // here.
        if (in_step_count == null || in_step_count.equalsIgnoreCase("") || in_step_count.equalsIgnoreCase("0")) {
            // First reading: remember the sensor baseline
            double totalDistance = (count * 0.715) / 1000.0;
            double calculatedCalories = calculateCalories(count / 60);
            // These first-reading values go only to the INSTALLED_ keys; the labels below are
            // reset to zero.
            SharedData.saveString(StepCountActivity.this, "INSTALLED_STEP_CALORIES", String.valueOf(precision.format(calculatedCalories)));
            SharedData.saveString(StepCountActivity.this, "INSTALLED_STEP_DISTANCE", String.valueOf(precision.format(totalDistance)));
            // Storing the raw reading as the baseline makes every later reading count steps from
            // this point.
            SharedData.saveString(StepCountActivity.this, "INSTALLED_STEP_COUNT", String.valueOf(count));
            distance_text.setText("0.0 Km");
            caloriesText.setText("0.0 Kcal");
        } else {

            // Steps since the baseline: a reading of 15300 against a baseline of 15000 gives 300.
            int totalSteps = count - Integer.parseInt(in_step_count);
            if (totalSteps < 0) {
                // Sensor value dropped below the baseline; reset the baseline to this reading
                String cal = SharedData.getString(StepCountActivity.this, "STEP_CALORIE");
                String dis_cal = SharedData.getString(StepCountActivity.this, "STEP_DISTANCE");

                // The last saved totals are copied to the INSTALLED_ keys before the new baseline
                // is stored; STEP_COUNT, STEP_DISTANCE and STEP_CALORIE are left as they were.
                SharedData.saveString(StepCountActivity.this, "INSTALLED_STEP_CALORIES", cal);
                SharedData.saveString(StepCountActivity.this, "INSTALLED_STEP_DISTANCE", dis_cal);
                SharedData.saveString(StepCountActivity.this, "INSTALLED_STEP_COUNT", String.valueOf(count));
                reward_point.setText("0");
                distance_text.setText("0.0 Km");
                caloriesText.setText("0.0 Kcal");

            } else {
                // STEP_COUNT holds steps since the current baseline; onCreate and the detector
                // path read it back.
                SharedData.saveString(StepCountActivity.this, "STEP_COUNT", String.valueOf(totalSteps));
                double totalDistance = (totalSteps * 0.715) / 1000.0;
                SharedData.saveString(StepCountActivity.this, "STEP_DISTANCE", String.valueOf(precision.format(totalDistance)));

                reward_point.setText(String.valueOf(totalSteps));
                distance_text.setText(String.format("%s Km", precision.format(totalDistance)));
                // Minutes are estimated at 60 steps per minute, so 300 steps pass 5.0 to
                // calculateCalories.
                double calculatedCalories = calculateCalories(totalSteps / 60.0);
                caloriesText.setText(String.format("%s Kcal", precision.format(calculatedCalories)));
                SharedData.saveString(StepCountActivity.this, "STEP_CALORIE", String.valueOf(precision.format(calculatedCalories)));
            }

        }

    }

    /**
     * Returns (0.035 × weight + (2.25 / height) × 0.029 × weight) × count. With the guest values
     * 60.0 and 1.65 that is 2.1 + 2.3727 ≈ 4.4727 per unit, so count 5.0 gives about 22.36.
     */
    private double calculateCalories(double count) {
        // This local shadows the weight field: the field keeps the raw profile text and the local
        // keeps the number text that gets parsed.
        String weight = "";
        if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
            this.weight = SharedData.getString(StepCountActivity.this, "PROFILE_WEIGHT");
            Height = SharedData.getString(StepCountActivity.this, "PROFILE_HEIGHT");
            // The local is set only when the stored weight contains " kg", which is then removed,
            // so "72 kg" becomes "72". Height is parsed as stored.
            if (this.weight.contains(" kg")) {
                weight = this.weight.replace(" kg", "");
            }

        } else weight = "60.0";


        calWeight = (Double.valueOf(weight) * (0.035));

        double calHeight = 0;
        calHeight = (2.25 / Double.valueOf(Height)) * (0.029);

        double calFinalHeight = 0;
        calFinalHeight = calHeight * Double.valueOf(weight);

        double calculatedCalorie = 0;
        calculatedCalorie = (calWeight + calFinalHeight) * (count);

        return calculatedCalorie;
    }


    /**
     * Accuracy changes are ignored; only onSensorChanged updates state.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Posts the saved step, calorie and distance totals with user and organisation ids, sending
     * "0" for any missing total, and reports HTTP errors or failures by toast and vibration.
     */
    private void stepCountUser() {

        String stepCount = SharedData.getString(StepCountActivity.this, "STEP_COUNT");
        String mCalorie = SharedData.getString(StepCountActivity.this, "STEP_CALORIE");
        String mDistance = SharedData.getString(StepCountActivity.this, "STEP_DISTANCE");

        StepCountUserRequest request = new StepCountUserRequest();
        ApiHelper apiHelper = ApiClient.getClient(StepCountActivity.this).create(ApiHelper.class);
        try {
            request.setImei(SharedData.getString(StepCountActivity.this, "IMEI"));
            // Integer.valueOf throws if ORGANISATION_ID is missing or not numeric. The catch below
            // logs it and the request is still sent with only the fields set before the throw.
            request.setOrganisationId(Integer.valueOf(SharedData.getString(StepCountActivity.this, "ORGANISATION_ID")));

            if (stepCount != null && !stepCount.equalsIgnoreCase("")) {
                request.setStepscount(stepCount);
            } else {
                request.setStepscount("0");
            }

            if (mCalorie != null && !mCalorie.equalsIgnoreCase("")) {
                request.setTotalCalorie(mCalorie);
            } else {
                request.setTotalCalorie("0");
            }

            if (mDistance != null && !mDistance.equalsIgnoreCase("")) {
                request.setTotalDistance(mDistance);
            } else {
                request.setTotalDistance("0");
            }
            request.setUserid(SharedData.getString(StepCountActivity.this, "USER_ID"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // enqueue sends the request in the background; on Android, Retrofit delivers the callbacks
        // on the main thread, so they can show toasts.
        Call<JsonElement> responseCall = apiHelper.doServerStepCountUser(request);
        responseCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A body is parsed only for HTTP 200; any other code shows the reason phrase from
                // response.message().
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            StepCountUserMainResponse validateCustomerMobileResponse = gson.fromJson(response.body(), StepCountUserMainResponse.class);
                            stepCountUserResponse(validateCustomerMobileResponse);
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


    private void stepCountUserResponse(StepCountUserMainResponse mainResponse) {
        try {
            if (mainResponse.getStatus() != null) {
                mainResponse.getStatus().equalsIgnoreCase("true");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same three totals as stepCountUser, but identifies the sender by IMEI, device
     * token, device type and referral code instead of user and organisation ids.
     */
    private void stepCountGuestUser() {

        String stepCount = SharedData.getString(StepCountActivity.this, "STEP_COUNT");
        String mCalorie = SharedData.getString(StepCountActivity.this, "STEP_CALORIE");
        String mDistance = SharedData.getString(StepCountActivity.this, "STEP_DISTANCE");

        StepCountGuestUserRequest request = new StepCountGuestUserRequest();
        ApiHelper apiHelper = ApiClient.getClient(StepCountActivity.this).create(ApiHelper.class);
        try {
            request.setImei(SharedData.getString(StepCountActivity.this, "IMEI"));
            request.setDeviceToken(SharedData.getString(StepCountActivity.this, "REFRESHED_TOKEN"));

            if (stepCount != null && !stepCount.equalsIgnoreCase("")) {
                request.setStepscount(stepCount);
            } else {
                request.setStepscount("0");
            }

            if (mCalorie != null && !mCalorie.equalsIgnoreCase("")) {
                request.setTotalCalorie(mCalorie);
            } else {
                request.setTotalCalorie("0");
            }

            if (mDistance != null && !mDistance.equalsIgnoreCase("")) {
                request.setTotalDistance(mDistance);
            } else {
                request.setTotalDistance("0");
            }

            request.setDeviceType(SharedData.getString(StepCountActivity.this, "DEVICE_TYPE"));

            request.setReferralCode(SharedData.getString(StepCountActivity.this, "REFFEREL"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> responseCall = apiHelper.doServerStepCountGuestUser(request);
        responseCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            StepCountGuestUserMainResponse validateCustomerMobileResponse = gson.fromJson(response.body(), StepCountGuestUserMainResponse.class);
                            stepCountGuestUserResponse(validateCustomerMobileResponse);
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
                hideLoading();
            }
        });
    }


    /**
     * On a status of "true" in any case, saves the returned global points as GUEST_SCORE_POINT. A
     * null response object throws inside the try and is only logged.
     */
    private void stepCountGuestUserResponse(StepCountGuestUserMainResponse mainResponse) {
        try {
            if (mainResponse.getStatus() != null && mainResponse.getStatus().equalsIgnoreCase("true")) {
                SharedData.saveString(StepCountActivity.this, "GUEST_SCORE_POINT", String.valueOf(mainResponse.getResponse().getGlobalPoints()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Runs the sign-up step where the user picks gender, height and weight, then sends them to the
 * server and stores the returned profile. Gender buttons move a speedometer and set genderStr, the
 * weight picker writes weightStr, and the vertical seek bar maps its progress to heightStr while
 * resizing a human figure. When the device is online, the submit button posts these strings
 * through Retrofit, together with stored referral, device and user values and the Firebase token.
 * A successful reply saves the profile fields in SharedData, marks the user logged in and opens
 * MainNewActivity; any other outcome shows an error toast and vibrates.
 */
package com.mitano.signup;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.anastr.speedviewlib.Speedometer;
import com.github.anastr.speedviewlib.components.Indicators.Indicator;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.bmiheight.VerticalSeekBar;
import com.mitano.bmiweight.NumberPicker;
import com.mitano.model.bmi.BmiMainRequest;
import com.mitano.model.bmi.BmiMainResponse;
import com.mitano.model.bmi.HeightModel;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BMISignUp extends BaseActivity {
    private VerticalSeekBar seekBar1;
    private AppCompatTextView progress_txt;
    private AppCompatImageView human_image;
    private NumberPicker weight_picker;
    private List<HeightModel> heightModelList = new ArrayList<>();
    private BMIHeightAdapter bmiHeightAdapter;
    /**
     * Starts at 2 because populatedHeights increments before each use, giving labels 3 through 7.
     */
    private int initialHeight = 2;
    @BindView(R.id.speedometer)
    Speedometer speedometer;
    @BindView(R.id.gender_tv)
    AppCompatTextView gender_tv;
    /**
     * Has no binding annotation, so onCreate looks it up itself before populatedHeights needs it.
     */
    RecyclerView height_recycler_view;
    @BindView(R.id.male)
    ImageButton male;
    @BindView(R.id.female)
    ImageButton female;
    @BindView(R.id.heightchart)
    RelativeLayout heightchart;
    @BindView(R.id.weight_tv)
    AppCompatTextView weight_tv;
    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbar_title;
    @BindView(R.id.submit_but)
    AppCompatTextView submit_but;
    /**
     * max and min bound the seek bar: with step 1 its range is (84 - 30) / 1 = 54, so progress
     * runs from 0 to 54.
     */
    int step = 1;
    int max = 84;
    int min = 30;
    /**
     * dummyWidth gives the figure a starting width of 30 * 3 = 90 pixels.
     */
    int dummyHeight = min * 3;
    int dummyWidth = min * 3;
    /**
     * Filled by the Firebase success callback; a submit before that callback sends the initial
     * value.
     */
    String refreshedToken = "";

    /**
     * These three strings are what saveBMIData sends; weight and height keep their defaults until
     * the picker or seek bar reports a change, and onCreate sets gender to M.
     */
    String genderStr = "";
    String weightStr = "40 kg";
    String heightStr = "5.6";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi_signup);
        ButterKnife.bind(this);
        // Reads the name saved under USERNAME, so an earlier screen must have stored it.
        toolbar_title.setText("Hi " + SharedData.getString(BMISignUp.this, "USERNAME"));

        seekBar1 = findViewById(R.id.seekBar1);
        progress_txt = findViewById(R.id.progress_txt);
        human_image = findViewById(R.id.human_image);
        weight_picker = findViewById(R.id.horizontal_number_picker);

        // Male is preselected to match the 65 percent speedometer position set below, the same
        // pair the male button sets.
        gender_tv.setText("Male");
        genderStr = "M";

        speedometer.speedPercentTo(65, 0);
        speedometer.setIndicator(Indicator.Indicators.NormalSmallIndicator);
        speedometer.setWithTremble(false);


        height_recycler_view = findViewById(R.id.height_recycler_view);
        // The listener returns true for every touch, so the user cannot scroll or tap this height
        // scale.
        height_recycler_view.setOnTouchListener((view, motionEvent) -> true);
        height_recycler_view.setNestedScrollingEnabled(false);


        Typeface typeFaceReg = Typeface.createFromAsset(getAssets(), "fonts/hobo_lite.ttf");
        weight_picker.setTypeface(typeFaceReg);
        weight_picker.setWrapSelectorWheel(true);


        // newVal is the picked weight; for example 72 becomes "72 kg", which is both shown and
        // later sent.
        weight_picker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            weightStr = String.valueOf(newVal) + " kg";
            weight_tv.setText(weightStr);

        });


        try {
            // Passing the activity scopes the listener to this screen's lifecycle; the token is
            // kept both in refreshedToken and under REFRESHED_TOKEN.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(BMISignUp.this, new OnSuccessListener<InstanceIdResult>() {
                        @Override
                        public void onSuccess(InstanceIdResult instanceIdResult) {
                            refreshedToken = instanceIdResult.getToken();
                            SharedData.saveString(BMISignUp.this.getApplicationContext(), "REFRESHED_TOKEN", refreshedToken);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Needs height_recycler_view, which is looked up above.
        populatedHeights();

        /*Initial Man*/
        human_image.getLayoutParams().height = 330;
        // Together with the height set just above, the figure starts at 330 by 90 pixels until the
        // seek bar moves.
        human_image.getLayoutParams().width = dummyWidth;
        human_image.requestLayout();


        /*Seek bar for Height*/
        seekBar1.setMax((max - min) / step);
        // The bar starts at 25 of 54; the listener is attached afterwards, so this value does not
        // pass through it and heightStr keeps its default.
        seekBar1.setProgress(25);
        // Both the drawable and the tint are made transparent so the track shows no filled
        // progress.
        seekBar1.setProgressDrawable(new ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent)));
        seekBar1.setProgressTintList(ColorStateList.valueOf(Color.TRANSPARENT));

        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                int progress = min + (i * step);

                // Each progress band maps i to a height string with its own formula; for example i
                // = 5 gives 3 + 0.5 = 3.5, formatted "3.5".
                if (i <= 9) {
                    final double convertedResult = (3 + (i * 0.1));
                    heightStr = String.format(Locale.US, "%.1f", convertedResult);
                } else if (i >= 10 && i <= 11) {
                    final double convertedResult = (3 + (i * 0.01));
                    double result = 0.0;
                    if (convertedResult == 3.1) {
                        result = 3.1;
                    } else {
                        result = convertedResult;
                    }
                    heightStr = String.format(Locale.US, "%.2f", result);
                } else if (i >= 12 && i <= 22) {
                    min = 30;
                    final double convertedResult = (3 + (i * 0.085));
                    double result = 0.0;
                    if (i == 12 || i == 13 || i == 16 || i == 21) {
                        result = convertedResult;
                    } else {
                        result = roundTwoDecimals(convertedResult);
                    }

                    heightStr = String.format(Locale.US, "%.1f", result);
                } else if (i >= 23 && i <= 24) {
                    min = 30;
                    final double convertedResult = (3 + (i * 0.047));
                    double result = 0.0;
                    if (i == 23) {
                        result = 4.1;
                    } else if (i == 24) {
                        result = 4.11;
                    } else {
                        result = convertedResult;
                    }
                    heightStr = String.format(Locale.US, "%.2f", result);

                } else if (i >= 25 && i <= 36) {
                    min = 30;
                    final double convertedResult = (3 + (i * 0.08));

                    double result = 0.0;

                    if (i == 32) {
                        result = convertedResult;
                    } else {
                        result = roundTwoDecimals(convertedResult);
                    }
                    heightStr = String.format(Locale.US, "%.1f", result);

                } else if (i >= 37 && i <= 38) {
                    final double convertedResult;
                    if (i == 38) {
                        convertedResult = 5.11;
                    } else if (i == 37) {
                        convertedResult = 5.1;
                    } else {
                        convertedResult = 0.0;
                    }

                    heightStr = String.format(Locale.US, "%.2f", convertedResult);

                } else if (i >= 39 && i <= 54) {
                    min = 30;
                    heightStr = String.format(Locale.US, "%.1f", (3 + (i * 0.076)));

                    if (i == 52) {
                        heightStr = String.format(Locale.US, "%.2f", 6.1);
                    } else if (i == 53) {
                        heightStr = String.format(Locale.US, "%.2f", 6.11);
                    } else if (i == 54) {
                        heightStr = String.format(Locale.US, "%.1f", 7.0);
                    }
                }


                // The label shows the same heightStr that saveBMIData later sends.
                progress_txt.setText(heightStr + " ft");

                if (i != 0) {

                    // Above 27 the height factor drops from 12 to 11 pixels per step; for example
                    // i = 54 gives 594 by 216 and i = 20 gives 240 by 80.
                    if (i > 27) {
                        human_image.getLayoutParams().height = i * 11;
                        human_image.getLayoutParams().width = i * 4;
                        human_image.requestLayout();
                    } else {
                        human_image.getLayoutParams().height = i * 12;
                        human_image.getLayoutParams().width = i * 4;
                        human_image.requestLayout();
                    }
                } else {
                    // Progress 0 would give a zero size, so a 10 by 10 size is used instead.
                    human_image.getLayoutParams().height = 10;
                    human_image.getLayoutParams().width = 10;
                    human_image.requestLayout();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    /**
     * Formats with the pattern "#.#" using US symbols and parses the text back, so at most one
     * decimal is kept; DecimalFormat rounds half-even, so 4.19 becomes 4.2 and 5.0 becomes 5.
     */
    double roundTwoDecimals(double d) {
        try {
            DecimalFormat twoDForm = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
            return Double.valueOf(twoDForm.format(d));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 5.3;
    }


    @OnClick({R.id.male, R.id.female, R.id.submit_but}) // You can pass multiple ids
    public void onClick(View view) {
        // The male and female buttons only change the gauge, the label and genderStr; nothing is
        // sent until submit.
        switch (view.getId()) {
            case R.id.male:
                speedometer.speedPercentTo(65, 0);
                gender_tv.setText("Male");
                genderStr = "M";
                break;
            case R.id.female:
                speedometer.speedPercentTo(35, 0);
                gender_tv.setText("Female");
                genderStr = "F";
                break;
            case R.id.submit_but:
                // An offline submit stops here with a toast and a vibration, so saveBMIData runs
                // only when isNetworkConnected reports a connection.
                if (isNetworkConnected()) {
                    saveBMIData();
                } else {
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), BMISignUp.this);
                    vibrate();
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }

    private void saveBMIData() {
        // The loading indicator shown here is hidden in both the response callback and the failure
        // callback.
        showLoading("");
        BmiMainRequest bmiMainRequest = new BmiMainRequest();
        ApiHelper apiHelper = ApiClient.getClient(BMISignUp.this).create(ApiHelper.class);
        // Any exception while filling the request is printed, and the call is still made with
        // whatever fields were already set.
        try {
            bmiMainRequest.setGender(genderStr);
            bmiMainRequest.setHeightFitInc(heightStr);
            bmiMainRequest.setWeightKg(weightStr);

            // A null stored referral is replaced by an empty code.
            if (SharedData.getString(this, "REFFEREL") != null) {
                bmiMainRequest.setReferral_code(SharedData.getString(this, "REFFEREL"));
            } else {
                bmiMainRequest.setReferral_code("");
            }
            bmiMainRequest.setDeviceToken(refreshedToken);
            bmiMainRequest.setDeviceType("Android");
            bmiMainRequest.setImei(SharedData.getString(this, "IMEI"));
            bmiMainRequest.setUserid(SharedData.getString(this, "USER_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> listCall = apiHelper.doServerBmiDataApiCall(bmiMainRequest);
        // Retrofit on Android runs the request in the background and delivers both callbacks on
        // the main thread, so they can update views directly.
        listCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // Only status 200 is parsed; a 200 with no body does nothing further, and a parse
                // error is only printed after the loader is already hidden.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            BmiMainResponse signUpResponse = gson.fromJson(response.body(), BmiMainResponse.class);
                            bmiMainResponse(signUpResponse);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Other status codes show the HTTP reason text from response.message().
                    vibrate();
                    Constant.showErrorToast(response.message(), getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                hideLoading();
                vibrate();
            }
        });
    }

    private void bmiMainResponse(BmiMainResponse bmiMainResponse) {
        try {
            // Success needs a status equal to "true", ignoring case; anything else, including
            // null, shows the server's msg.
            if (bmiMainResponse.getStatus() != null && bmiMainResponse.getStatus().equalsIgnoreCase("true")) {
                SharedData.saveString(BMISignUp.this, "TUTORIAL_LOGIN", "true");
                SharedData.saveString(BMISignUp.this, "TUTORIAL_SKIP", "false");
                // Each saved field replaces what SharedData held, so the USER_ID and REFFEREL
                // values sent in the request are overwritten by the server's; String.valueOf turns
                // a null organisation value into the text "null".
                SharedData.saveString(BMISignUp.this, "EMAIL", bmiMainResponse.getResponse().getEmail());
                SharedData.saveString(BMISignUp.this, "USER_ID", String.valueOf(bmiMainResponse.getResponse().getId()));
                SharedData.saveString(BMISignUp.this, "PROFILE_GENDER", bmiMainResponse.getResponse().getGender());
                SharedData.saveString(BMISignUp.this, "PHONE_NUMBER", bmiMainResponse.getResponse().getPhone());
                SharedData.saveString(BMISignUp.this, "USERNAME", bmiMainResponse.getResponse().getName());
                SharedData.saveString(BMISignUp.this, "PROFILE_HEIGHT", bmiMainResponse.getResponse().getHeightFitInc());
                SharedData.saveString(BMISignUp.this, "CAL_HEIGHT", bmiMainResponse.getResponse().getHeightFitInc());
                SharedData.saveString(BMISignUp.this, "PROFILE_WEIGHT", bmiMainResponse.getResponse().getWeightKg());
                SharedData.saveString(BMISignUp.this, "REFFEREL", bmiMainResponse.getResponse().getReferralCode());
                SharedData.saveString(BMISignUp.this, "DEVICE_TYPE", bmiMainResponse.getResponse().getDeviceType());
                SharedData.saveString(BMISignUp.this, "DOB", bmiMainResponse.getResponse().getDobn());
                SharedData.saveString(BMISignUp.this, "ORGANISATION_ID", String.valueOf(bmiMainResponse.getResponse().getOrganisationId()));
                SharedData.saveString(BMISignUp.this, "ORGANISATION_LOGO", String.valueOf(bmiMainResponse.getResponse().getOrganisationLogo()));
                SharedData.saveString(BMISignUp.this, "ORGANISATION_CODE", String.valueOf(bmiMainResponse.getResponse().getOrganisationCode()));
                SharedData.saveString(BMISignUp.this, "ORGANISATION_NAME", String.valueOf(bmiMainResponse.getResponse().getOrganisationName()));

                // An exception in any line above, such as a null getResponse(), skips this flag
                // and the navigation and is only printed.
                SharedData.saveString(BMISignUp.this, "ISLOGIN", "true");

                openActivity(this, MainNewActivity.class, false, true);
                slideLeftToRight();
            } else {
                vibrate();
                Constant.showErrorToast(bmiMainResponse.getMsg(), BMISignUp.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void populatedHeights() {
        // initialHeight is a field, so each pass raises it first, giving 3, 4, 5, 6 and 7;
        // reversing puts 7 at the top, and a second call would continue from 8.
        for (int i = 0; i < 5; i++) {
            initialHeight++;
            HeightModel heightModel = new HeightModel();
            heightModel.setHeight(initialHeight);
            heightModelList.add(heightModel);

        }
        Collections.reverse(heightModelList);
        bmiHeightAdapter = new BMIHeightAdapter(heightModelList, BMISignUp.this);
        height_recycler_view.setLayoutManager(new GridLayoutManager(BMISignUp.this, 1));
        height_recycler_view.addItemDecoration(new VerticalSpacingItem(55, 1));
        height_recycler_view.setAdapter(bmiHeightAdapter);
        bmiHeightAdapter.notifyDataSetChanged();

    }
}

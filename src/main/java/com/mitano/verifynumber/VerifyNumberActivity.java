/*
 * Drives the number check from tap to next screen. onCreate wires the two views that ButterKnife
 * leaves unbound and starts a background fetch of the Firebase token. A submit tap passes
 * validation and the network check, then VerifyNumberWS posts the number. Its callback hands the
 * parsed reply to verifyNumberResponse, which either stores the profile through saveProfile and
 * opens the next screen, or sends the number on to sign-up. Values shared with other screens go
 * through SharedData keys such as IMEI, REFRESHED_TOKEN and the profile keys.
 */
package com.mitano.verifynumber;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.manojbhadane.QButton;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.howto.HowToNewActivity;
import com.mitano.login.GoogleFitTutorialActivity;
import com.mitano.login.LoginActivity;
import com.mitano.login.LoginNewActivity;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.signup.BMISignUp;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;
import com.mitano.verifynumber.model.VerifyNumberRequest;
import com.mitano.verifynumber.model.VerifySignupResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First screen for a user without a profile: the typed mobile number is checked with the server.
 * A registered number stores the returned profile and moves on; an unregistered one opens
 * VerifySignupActivity with the number in "NUMBER".
 */
public class VerifyNumberActivity extends BaseActivity {

    @BindView(R.id.social_layout)
    RelativeLayout social_layout;
    @BindView(R.id.how_mitano_works)
    AppCompatTextView how_mitano_works;

    // Not in the committed binding, so looked up in onCreate.
    AppCompatEditText mobile_number_et;
    QButton submit_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_number);
        ButterKnife.bind(this);

        mobile_number_et = findViewById(R.id.mobile_number_et);
        submit_number = findViewById(R.id.submit_number);
        // ButterKnife's @OnClick routes only social_layout and how_mitano_works to onClick, so
        // submit_number and email_login reach it through these two listeners. Without them those
        // taps would do nothing.
        submit_number.setOnClickListener(this::onClick);
        findViewById(R.id.email_login).setOnClickListener(this::onClick);

        // The token arrives later and only on success. A submit before then sends whatever
        // REFRESHED_TOKEN already holds, which is null on a first run. Because the listener is
        // bound to this activity, it is dropped when the activity stops.
        try {
            // Cached for VerifyNumberWS and VerifySignupActivity, as VerifySignupActivity does.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, instanceIdResult ->
                    SharedData.saveString(getApplicationContext(), "REFRESHED_TOKEN", instanceIdResult.getToken()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.social_layout, R.id.how_mitano_works})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_number:
                // Validation runs before the network check, so an empty field only buzzes and
                // shows a toast, even when offline. The keyboard is hidden before the loader
                // appears.
                if (validation()) {
                    if (isNetworkConnected()) {
                        hideKeyboard();
                        VerifyNumberWS();
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), VerifyNumberActivity.this);
                    }
                }
                break;
            case R.id.social_layout:
                openActivity(VerifyNumberActivity.this, LoginNewActivity.class, false, false);
                slideLeftToRight();
                break;
            case R.id.email_login:
                openActivity(VerifyNumberActivity.this, LoginActivity.class, false, false);
                slideLeftToRight();
                break;
            case R.id.how_mitano_works:
                openActivity(VerifyNumberActivity.this, HowToNewActivity.class, false, false);
                slideLeftToRight();
                break;
        }
    }

    private String enteredNumber() {
        // getText may be null, which reads as "". Trimming turns "  98765 " into "98765", and a
        // field of spaces into "".
        return mobile_number_et.getText() == null ? "" : mobile_number_et.getText().toString().trim();
    }

    boolean validation() {
        // Only emptiness is checked here. Any other text, for example "12", is sent to the server
        // as typed.
        String number = enteredNumber();
        if (TextUtils.isEmpty(number)) {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.enter_mobile_number), VerifyNumberActivity.this);
            return false;
        }
        return true;
    }

    private void VerifyNumberWS() {
        // The number is read again at send time and captured, so verifyNumberResponse receives
        // exactly the number that was posted.
        final String number = enteredNumber();
        // Both onResponse and onFailure call hideLoading, so every path clears this loader.
        showLoading("");

        VerifyNumberRequest request = new VerifyNumberRequest();
        ApiHelper service = ApiClient.getClient(VerifyNumberActivity.this).create(ApiHelper.class);
        try {
            request.setPhone(number);
            // SharedData.getString gives null for a key that was never saved, so IMEI and the
            // token may be sent as null.
            request.setImei(SharedData.getString(VerifyNumberActivity.this, "IMEI"));
            request.setDeviceToken(SharedData.getString(VerifyNumberActivity.this, "REFRESHED_TOKEN"));
            request.setDeviceType("Android");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On Android, Retrofit delivers these callbacks on the main thread, so they can touch
        // views directly.
        service.doVerifyNumber(request).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // Only HTTP 200 is parsed. A 404, for example, shows the HTTP reason text. A 200
                // with an empty body only hides the loader.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            // A reply that does not fit VerifySignupResponse throws here and is
                            // swallowed, which leaves the screen unchanged.
                            VerifySignupResponse model = new Gson().fromJson(response.body(), VerifySignupResponse.class);
                            verifyNumberResponse(model, number);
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
                hideLoading();
                vibrate();
                // A failed call shows a fixed string, not the throwable's text.
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
            }
        });
    }

    /**
     * "true" with a profile logs the user in. An unregistered number is recognised by the
     * server's message ("... not registered") and goes to sign-up; any other reply shows the
     * message.
     */
    private void verifyNumberResponse(VerifySignupResponse model, String number) {
        // A status of "true" with no data is not a login. It falls through to the message checks
        // below.
        if (model.getStatus() != null && model.getStatus().equalsIgnoreCase("true") && model.getData() != null) {
            saveProfile(model);
            String weight = model.getData().getWeightKg();
            // The Google Fit check comes first, so when it is true the user goes to the tutorial
            // whatever the weight. Otherwise a missing or "" weight leads to BMISignUp.
            if (Constant.checkGoogleFitInstalled(this)) {
                openActivity(VerifyNumberActivity.this, GoogleFitTutorialActivity.class, false, true);
            } else if (weight == null || weight.equalsIgnoreCase("")) {
                openActivity(VerifyNumberActivity.this, BMISignUp.class, false, true);
            } else {
                openActivity(VerifyNumberActivity.this, MainNewActivity.class, false, true);
            }
            slideLeftToRight();
        } else if (model.getMessage() != null && model.getMessage().toLowerCase().contains("not registered")) {
            Intent intent = new Intent(VerifyNumberActivity.this, VerifySignupActivity.class);
            intent.putExtra("NUMBER", number);
            // This activity is not finished here, so Back from sign-up returns to this screen.
            startActivity(intent);
            slideLeftToRight();
        } else {
            vibrate();
            // Covers every other reply, for example status "false" with message "Invalid number",
            // which shows that text.
            Constant.showErrorToast(model.getMessage(), VerifyNumberActivity.this);
        }
    }

    /**
     * The same keys VerifySignupActivity stores after a sign-up.
     */
    private void saveProfile(VerifySignupResponse model) {
        // Both tutorial flags are reset on every login by number.
        SharedData.saveString(VerifyNumberActivity.this, "TUTORIAL_LOGIN", "true");
        SharedData.saveString(VerifyNumberActivity.this, "TUTORIAL_SKIP", "false");

        SharedData.saveString(VerifyNumberActivity.this, "EMAIL", model.getData().getEmail());
        // Numeric fields are turned into text with String.valueOf, so they must be read back with
        // getString, not getInt.
        SharedData.saveString(VerifyNumberActivity.this, "USER_ID", String.valueOf(model.getData().getId()));
        SharedData.saveString(VerifyNumberActivity.this, "PROFILE_GENDER", model.getData().getGender());
        SharedData.saveString(VerifyNumberActivity.this, "PHONE_NUMBER", model.getData().getPhone());
        SharedData.saveString(VerifyNumberActivity.this, "USERNAME", model.getData().getName());
        SharedData.saveString(VerifyNumberActivity.this, "PROFILE_HEIGHT", model.getData().getHeightFitInc());
        // The same height value is stored under two keys.
        SharedData.saveString(VerifyNumberActivity.this, "CAL_HEIGHT", model.getData().getHeightFitInc());
        SharedData.saveString(VerifyNumberActivity.this, "PROFILE_WEIGHT", model.getData().getWeightKg());
        SharedData.saveString(VerifyNumberActivity.this, "REFFEREL", model.getData().getReferralCode());
        SharedData.saveString(VerifyNumberActivity.this, "PARENT_ID", String.valueOf(model.getData().getParentId()));
        SharedData.saveString(VerifyNumberActivity.this, "DEVICE_TYPE", model.getData().getDeviceType());
        SharedData.saveString(VerifyNumberActivity.this, "DOB", model.getData().getDob());
        SharedData.saveString(VerifyNumberActivity.this, "ORGANISATION_ID", String.valueOf(model.getData().getOrganisationId()));
        SharedData.saveString(VerifyNumberActivity.this, "PROFILE_IMG", model.getData().getProfileImg());
        // ISLOGIN is stored as the text "true", while PHONE_VERIFIED is stored as a boolean.
        // Readers must use getString and getBool respectively.
        SharedData.saveString(VerifyNumberActivity.this, "ISLOGIN", "true");
        SharedData.saveBool(VerifyNumberActivity.this, "PHONE_VERIFIED", true);
    }
}

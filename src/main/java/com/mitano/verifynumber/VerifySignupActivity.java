/*
 * Finishes signup for a phone number passed in through the Intent by collecting a name and an
 * optional referral code. onCreate stores the number and asynchronously saves the Firebase token.
 * A submit click runs validation, then a network check, then VerifySignupWS, which posts number,
 * name, referral code, saved IMEI and token to the signup endpoint. signupVerifyResponse parses
 * the reply, copies the returned profile into SharedData and opens BMISignUp or
 * GoogleFitTutorialActivity depending on the Google Fit check. When the reply has no data, it
 * shows the server message instead.
 */
package com.mitano.verifynumber;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.manojbhadane.QButton;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.login.GoogleFitTutorialActivity;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.signup.BMISignUp;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;
import com.mitano.verifynumber.model.VerifySignupRequest;
import com.mitano.verifynumber.model.VerifySignupResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifySignupActivity extends BaseActivity {
    /**
     * Stays "" when the Intent has no NUMBER extra, so the request then carries an empty phone.
     */
    String number = "";

    @BindView(R.id.refer_code)
    AppCompatEditText refer_code;
    @BindView(R.id.fullname_et)
    AppCompatEditText fullname_et;
    @BindView(R.id.submit_signup)
    QButton submit_signup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_signup);
        // Must follow setContentView, because the binding searches the window's decor view and
        // throws when a required id is missing from the layout.
        ButterKnife.bind(this);

        Intent i = getIntent();

        if (i != null && i.hasExtra("NUMBER")) {
            number = i.getStringExtra("NUMBER");
        }

        try {
            // The token arrives later on the main thread. The activity-scoped listener is dropped
            // when the activity stops, so a token arriving after that is not saved. A submit made
            // before the token arrives sends whatever REFRESHED_TOKEN held before.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, instanceIdResult -> {
                String mToken = instanceIdResult.getToken();
                SharedData.saveString(getApplicationContext(), "REFRESHED_TOKEN", mToken);
            });
        } catch (Exception e) {
            // Only synchronous failures reach here; a failed token task is not reported, since
            // only a success listener is attached.
            e.printStackTrace();
        }
    }


    @OnClick({R.id.submit_signup})
    public void onClick(View view) {
        // Only the submit button is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.submit_signup:
                // Validation runs before the network check, so invalid input is rejected even when
                // offline. When offline, no request is made.
                if (validation()) {
                    if (isNetworkConnected()) {
                        VerifySignupWS();
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), VerifySignupActivity.this);
                    }
                }
                break;
        }
    }

    //----------------Validation Method --------------------
    boolean validation() {
        // The name is trimmed before checking, so a name made only of spaces counts as empty.
        String username = fullname_et.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            vibrate();
            Constant.showErrorToast("Please enter your name", VerifySignupActivity.this);
            return false;
        } else if (username.length() > 0 && username.replace(" ", "").length() < 3) {
            vibrate();
            Constant.showErrorToast("Name must be at least 3 characters long", VerifySignupActivity.this);
            return false;
        }

        return true;
    }

    private void VerifySignupWS() {
        // Both values are read from SharedData at submit time and may be null if nothing was saved
        // under those keys.
        String device_id = SharedData.getString(VerifySignupActivity.this, "IMEI");
        String firebase_token = SharedData.getString(VerifySignupActivity.this, "REFRESHED_TOKEN");
        String username = fullname_et.getText().toString().trim();
        String refer_code_result = refer_code.getText().toString().trim();

        // Every path in the callback below calls hideLoading, so the indicator is cleared whether
        // the call succeeds or fails.
        showLoading("");

        final VerifySignupRequest model = new VerifySignupRequest();
        ApiHelper service = ApiClient.getClient(VerifySignupActivity.this).create(ApiHelper.class);
        try {
            model.setPhone(number);
            model.setImei(device_id);
            model.setDeviceToken(firebase_token);
            model.setDeviceType("Android");
            model.setName(username);
            model.setRefercode(refer_code_result);
            model.setVersion("0.1.95");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // enqueue returns at once, and Retrofit's Android callbacks run on the main thread, so the
        // toasts and navigation below touch the UI directly.
        service.doVerifySignup(model).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // Only HTTP 200 is parsed. A 200 with a null body just hides the loader and shows
                // nothing. Any other code shows the HTTP reason phrase.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            // A parse failure is only printed, which leaves the user on this
                            // screen with no message.
                            VerifySignupResponse model = gson.fromJson(response.body(), VerifySignupResponse.class);
                            signupVerifyResponse(model);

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
                // Reached on transport failures such as no connection or timeout, where no HTTP
                // response exists.
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                hideLoading();
                vibrate();
            }
        });
    }

    /**
     * Both branches do the same work, so the outcome depends only on whether getData() is
     * non-null. A status other than "true", including null, still logs the user in when data is
     * present. A JSON null body gives a null model, whose exception is caught below.
     */
    private void signupVerifyResponse(VerifySignupResponse model) {
        try {
            if (model.getStatus() != null && model.getStatus().equalsIgnoreCase("true")) {
                if (model.getData() != null) {
                    // The profile is copied field by field into SharedData under fixed keys, and
                    // later screens read these keys.
                    SharedData.saveString(VerifySignupActivity.this, "TUTORIAL_LOGIN", "true");
                    SharedData.saveString(VerifySignupActivity.this, "TUTORIAL_SKIP", "false");

                    SharedData.saveString(VerifySignupActivity.this, "EMAIL", model.getData().getEmail());
                    SharedData.saveString(VerifySignupActivity.this, "USER_ID", String.valueOf(model.getData().getId()));
                    SharedData.saveString(VerifySignupActivity.this, "PROFILE_GENDER", model.getData().getGender());
                    SharedData.saveString(VerifySignupActivity.this, "PHONE_NUMBER", model.getData().getPhone());
                    SharedData.saveString(VerifySignupActivity.this, "USERNAME", model.getData().getName());
                    SharedData.saveString(VerifySignupActivity.this, "PROFILE_HEIGHT", model.getData().getHeightFitInc());
                    SharedData.saveString(VerifySignupActivity.this, "CAL_HEIGHT", model.getData().getHeightFitInc());
                    SharedData.saveString(VerifySignupActivity.this, "PROFILE_WEIGHT", model.getData().getWeightKg());
                    SharedData.saveString(VerifySignupActivity.this, "REFFEREL", model.getData().getReferralCode());
                    SharedData.saveString(VerifySignupActivity.this, "PARENT_ID", String.valueOf(model.getData().getParentId()));
                    SharedData.saveString(VerifySignupActivity.this, "DEVICE_TYPE", model.getData().getDeviceType());
                    SharedData.saveString(VerifySignupActivity.this, "DOB", model.getData().getDob());
                    SharedData.saveString(VerifySignupActivity.this, "ORGANISATION_ID", String.valueOf(model.getData().getOrganisationId()));
                    SharedData.saveString(VerifySignupActivity.this, "PROFILE_IMG", model.getData().getProfileImg());
                    SharedData.saveString(VerifySignupActivity.this, "ISLOGIN", "true");
                    // Unlike ISLOGIN, which is saved as the string "true", this flag is saved as a
                    // boolean.
                    SharedData.saveBool(VerifySignupActivity.this, "PHONE_VERIFIED", true);

                    // When Google Fit is not installed, the user goes straight to BMISignUp;
                    // otherwise they see the Google Fit tutorial first.
                    if (!Constant.checkGoogleFitInstalled(this)) {
                        openActivity(VerifySignupActivity.this, BMISignUp.class, false, true);
                        slideLeftToRight();
                    } else {
                        openActivity(VerifySignupActivity.this, GoogleFitTutorialActivity.class, false, true);
                        slideLeftToRight();
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(model.getMessage(), VerifySignupActivity.this);
                }
            } else {
                // Reached when status is missing or not "true" (compared case-insensitively).
                if (model.getData() != null) {
                    SharedData.saveString(VerifySignupActivity.this, "TUTORIAL_LOGIN", "true");
                    SharedData.saveString(VerifySignupActivity.this, "TUTORIAL_SKIP", "false");

                    SharedData.saveString(VerifySignupActivity.this, "EMAIL", model.getData().getEmail());
                    SharedData.saveString(VerifySignupActivity.this, "USER_ID", String.valueOf(model.getData().getId()));
                    SharedData.saveString(VerifySignupActivity.this, "PROFILE_GENDER", model.getData().getGender());
                    SharedData.saveString(VerifySignupActivity.this, "PHONE_NUMBER", model.getData().getPhone());
                    SharedData.saveString(VerifySignupActivity.this, "USERNAME", model.getData().getName());
                    SharedData.saveString(VerifySignupActivity.this, "PROFILE_HEIGHT", model.getData().getHeightFitInc());
                    SharedData.saveString(VerifySignupActivity.this, "CAL_HEIGHT", model.getData().getHeightFitInc());
                    SharedData.saveString(VerifySignupActivity.this, "PROFILE_WEIGHT", model.getData().getWeightKg());
                    SharedData.saveString(VerifySignupActivity.this, "REFFEREL", model.getData().getReferralCode());
                    SharedData.saveString(VerifySignupActivity.this, "PARENT_ID", String.valueOf(model.getData().getParentId()));
                    SharedData.saveString(VerifySignupActivity.this, "DEVICE_TYPE", model.getData().getDeviceType());
                    SharedData.saveString(VerifySignupActivity.this, "DOB", model.getData().getDob());
                    SharedData.saveString(VerifySignupActivity.this, "ORGANISATION_ID", String.valueOf(model.getData().getOrganisationId()));
                    SharedData.saveString(VerifySignupActivity.this, "PROFILE_IMG", model.getData().getProfileImg());
                    SharedData.saveString(VerifySignupActivity.this, "ISLOGIN", "true");
                    SharedData.saveBool(VerifySignupActivity.this, "PHONE_VERIFIED", true);

                    if (!Constant.checkGoogleFitInstalled(this)) {
                        openActivity(VerifySignupActivity.this, BMISignUp.class, false, true);
                        slideLeftToRight();
                    } else {
                        openActivity(VerifySignupActivity.this, GoogleFitTutorialActivity.class, false, true);
                        slideLeftToRight();
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(model.getMessage(), VerifySignupActivity.this);
                }
            }
        } catch (Exception e) {
            // Any exception while saving or navigating is only printed, so the user stays here
            // without feedback.
            e.printStackTrace();
        }
    }
}

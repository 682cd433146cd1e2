/*
 * Lets the user request a password reset for an email address. On submit, validation reads and
 * checks the email. When online, the request goes straight to forgotws if an AUTH_KEY is saved; if
 * not, it goes through AuthWS and authResponse, which store the key and then call forgotws. When
 * no device id is saved yet, getPhoneImei is tried before AuthWS. forgotCheckRegister opens
 * LoginActivity when the status is "true" and otherwise shows the server message. emailStr and
 * imeiStr carry values between these asynchronous steps.
 */
package com.mitano.forgotpassword;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.authentication.Authentication;
import com.mitano.base.BaseActivity;
import com.mitano.login.LoginActivity;
import com.mitano.model.auth.AuthRequest;
import com.mitano.model.auth.AuthResponse;
import com.mitano.model.forgotpassword.ForgotMainReponse;
import com.mitano.model.forgotpassword.ForgotPassMainRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity {

    /**
     * Set by validation on each submit and read by forgotws when the request is built, so
     * validation has to run before forgotws.
     */
    private String emailStr;
    @BindView(R.id.email_tv)
    AppCompatEditText email_tv;
    @BindView(R.id.submit_but)
    AppCompatTextView submit_but;
    /**
     * Device id loaded from SharedData in onCreate or filled in by getPhoneImei; AuthWS sends it
     * as the dt value.
     */
    private String imeiStr;
    @BindView(R.id.ic_back)
    AppCompatImageView ic_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword);
        ButterKnife.bind(this);
        // If this is null or empty, a later submit with no saved auth key calls getPhoneImei
        // before AuthWS.
        imeiStr = SharedData.getString(ForgotPasswordActivity.this, "IMEI");
    }

    /**
     * One handler serves both the submit button and the back icon, and the switch tells them apart
     * by view id.
     */
    @OnClick({R.id.submit_but, R.id.ic_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_but:
                // validation shows its own error toast, so a false result just ends this tap.
                if (validation()) {
                    hideKeyboard();
                    if (isNetworkConnected()) {
                        String authKey = SharedData.getString(getApplicationContext(), "AUTH_KEY");
                        // With no saved auth key, one is fetched first. AuthWS saves the key and
                        // then goes on to forgotws, so the reset request is sent on the same tap.
                        if (authKey == null || authKey.equalsIgnoreCase("")) {
                            if (isNetworkConnected()) {
                                if (imeiStr != null && !imeiStr.equalsIgnoreCase("")) {
                                    AuthWS();
                                } else {
                                    // getPhoneImei saves the id and then runs the same auth-key
                                    // check itself, so the flow continues from there into AuthWS
                                    // or forgotws.
                                    getPhoneImei();
                                }
                            } else {
                                vibrate();
                                Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
                            }
                        } else {
                            if (isNetworkConnected()) {
                                forgotws();
                            } else {
                                vibrate();
                                Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
                            }
                        }
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());

                    }
                }
                break;
            // Back icon does the same as the system back key: it finishes the activity, then calls
            // slideRightToLeft.
            case R.id.ic_back:
                finish();
                slideRightToLeft();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }

    /**
     * Sends the reset request. It uses emailStr and the IMEI read again from SharedData, not
     * imeiStr. The loader stays up until the callback runs, and hideLoading is called on every
     * response and on failure. For example, a 200 with a body is parsed and passed to
     * forgotCheckRegister, while any other code shows response.message() as an error.
     */
    private void forgotws() {
        showLoading("");
        ForgotPassMainRequest mainRequest = new ForgotPassMainRequest();
        ApiHelper apiInterface = ApiClient.getClient(ForgotPasswordActivity.this).create(ApiHelper.class);
        try {
            mainRequest.setEmail(emailStr);
            mainRequest.setImei(SharedData.getString(ForgotPasswordActivity.this, "IMEI"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> snCall = apiInterface.doServerForgotApiCall(mainRequest);
        // enqueue runs the call asynchronously, and on Android Retrofit delivers these callbacks
        // on the main thread, so the toasts and activity changes inside are made on the UI thread.
        snCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            // If the body does not match ForgotMainReponse, Gson throws here; the
                            // exception is only printed, and no toast is shown.
                            ForgotMainReponse mainReponse = gson.fromJson(response.body(), ForgotMainReponse.class);
                            forgotCheckRegister(mainReponse);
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
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                hideLoading();
                vibrate();
            }
        });
    }

    /**
     * Response for forgot password
     */
    private void forgotCheckRegister(ForgotMainReponse mainReponse) {
        try {
            // The status is compared as text, ignoring case, so "true" and "TRUE" both count as
            // success. A null status or any other value shows the server's msg instead.
            if (mainReponse.getStatus() != null && mainReponse.getStatus().equalsIgnoreCase("true")) {
                vibrate();
                Constant.showSuccessToast(mainReponse.getMsg(), ForgotPasswordActivity.this);
                // A successful reset returns the user to LoginActivity.
                openActivity(ForgotPasswordActivity.this, LoginActivity.class,
                        false, true);
                slideRightToLeft();

            } else {
                Constant.showErrorToast(mainReponse.getMsg(), ForgotPasswordActivity.this);
                vibrate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All the validation for forgot password
     */
    private boolean validation() {
        emailStr = Objects.requireNonNull(email_tv.getText()).toString().trim();
        // The empty check comes before the format check, so blank input gets the enter_email
        // message rather than enter_valid_email.
        if (TextUtils.isEmpty(emailStr)) {
            Constant.showErrorToast(getResources().getString(R.string.enter_email), ForgotPasswordActivity.this);
            vibrate();
            return false;
        } else if (!Constant.isValidEmailID(emailStr)) {
            Constant.showErrorToast(getResources().getString(R.string.enter_valid_email), ForgotPasswordActivity.this);
            vibrate();
            return false;
        }
        return true;
    }

    /**
     * Get auth token
     */
    private void AuthWS() {
        // Follows the same call-and-callback pattern as forgotws, but sends imeiStr as dt to the
        // auth endpoint and hands the parsed AuthResponse to authResponse.
        showLoading("");
        AuthRequest mainRequest = new AuthRequest();
        ApiHelper apiInterface = ApiClient.getClient(ForgotPasswordActivity.this).create(ApiHelper.class);
        try {
            mainRequest.setDt(imeiStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> snCall = apiInterface.doServerAPIAuthInfoApiCall(mainRequest);
        snCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            AuthResponse mainReponse = gson.fromJson(response.body(), AuthResponse.class);
                            authResponse(mainReponse);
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
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                hideLoading();
                vibrate();
            }
        });
    }

    /**
     * Save auth key for other web service
     */
    private void authResponse(AuthResponse response) {
        try {
            if (response.getStatus() != null && response.getStatus().equalsIgnoreCase("true")) {
                // The server's response value is passed through Authentication.encryptPlainText
                // before saving, so AUTH_KEY holds the encrypted form rather than the raw value.
                String auth_key = new Authentication().encryptPlainText(response.getResponse(), "PASS_PHRASE_PLACEHOLDER", "IV_PLACEHOLDER");
                // The key is saved before forgotws runs, so later submits find it and skip the
                // auth step.
                SharedData.saveString(ForgotPasswordActivity.this, "AUTH_KEY", auth_key);
                forgotws();
            } else {
                // A failed auth shows the server message and stops here, so forgotws is not called
                // on this tap.
                Constant.showErrorToast(response.getMsg(), ForgotPasswordActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get phone IMEI Number
     */
    private void getPhoneImei() {
        try {
            // On API 26 and above, getImei is tried first, and ANDROID_ID from Settings.Secure is
            // used if it throws SecurityException. Older versions use getDeviceId.
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(ForgotPasswordActivity.this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    imeiStr = telephonyManager.getImei();
                } catch (SecurityException e) {
                    imeiStr = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
                }
            } else {
                imeiStr = telephonyManager.getDeviceId();
            }
            // Only a non-empty id is saved and used. After saving it, the same AUTH_KEY check as
            // in onClick chooses between AuthWS and forgotws.
            if (imeiStr != null && !imeiStr.equalsIgnoreCase("")) {
                SharedData.saveString(ForgotPasswordActivity.this, "IMEI", imeiStr);
                if (isNetworkConnected()) {
                    String authKey = SharedData.getString(ForgotPasswordActivity.this, "AUTH_KEY");
                    if (authKey == null || authKey.equalsIgnoreCase("")) {
                        AuthWS();
                    } else {
                        forgotws();
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), ForgotPasswordActivity.this);
                }
            }
        } catch (Exception e) {
            // Any exception is printed. The flow then stops with an error message.
            e.printStackTrace();
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), ForgotPasswordActivity.this);
        }
    }
}

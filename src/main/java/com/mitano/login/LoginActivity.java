/*
 * Handles sign-in by email and password or through the Facebook SDK, then stores the user's
 * profile in SharedData and opens the next screen. At startup it asks for runtime permissions.
 * Once READ_PHONE_STATE is granted, a device identifier is read, saved as "IMEI" and sent to an
 * auth call whose token is encrypted and stored as "AUTH_KEY". The login button and the keyboard
 * action both validate the form, fetch that token first if none is stored, and otherwise post the
 * credentials at once. The Facebook path reads the profile through a Graph request and posts it to
 * a separate endpoint. Fields such as emailStr, passStr, imei and refreshedToken carry state
 * between these asynchronous callbacks.
 */
package com.mitano.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.authentication.Authentication;
import com.mitano.base.BaseActivity;
import com.mitano.forgotpassword.ForgotPasswordActivity;
import com.mitano.model.auth.AuthRequest;
import com.mitano.model.auth.AuthResponse;
import com.mitano.model.fblogin.FbloginMainRequest;
import com.mitano.model.fblogin.FbloginMainResponse;
import com.mitano.model.login.LoginMainResponse;
import com.mitano.model.login.LoginRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.signup.BMISignUp;
import com.mitano.signup.SignUpActivity;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.Login_but)
    AppCompatTextView Login_but;
    @BindView(R.id.signup_but)
    AppCompatTextView signup_but;
    @BindView(R.id.skip_but)
    AppCompatTextView skip_but;

    @BindView(R.id.email_tv)
    AppCompatEditText email_tv;
    @BindView(R.id.password_tv)
    AppCompatEditText password_tv;
    @BindView(R.id.forget_tv)
    AppCompatTextView forget_tv;
    @BindView(R.id.fb_img)
    AppCompatImageView fb_img;
    /**
     * SDK login button that the fb_img click forwards to; its callback is registered in onCreate.
     */
    @BindView(R.id.login_button)
    LoginButton login_button;
    @BindView(R.id.view_password)
    AppCompatImageView view_password;
    /**
     * Firebase device token, filled asynchronously in onCreate. Requests sent before that listener
     * fires carry the empty string.
     */
    String refreshedToken = "";
    String isLogin;
    /**
     * emailStr and passStr are set only by validation() and read by loginWS() and authResponse().
     * imei is set only by getPhoneImei(), so it stays null while phone permission is missing.
     */
    String emailStr, passStr, imei;
    /**
     * Must receive every activity result through onActivityResult, or the SDK login callback
     * registered in onCreate never runs.
     */
    private CallbackManager callbackManager;
    /**
     * Profile values copied from the Graph response. Of these, fbLoginWS sends only socialEmail
     * and socialName.
     */
    String socialPic, socialName, socialEmail, mGender, fbid, firstName, lastName;
    /**
     * Shared by every requestPermissionsAll call and the check in onRequestPermissionsResult; all
     * of them must use the same value for the result to be handled.
     */
    private static final int MULTIPLE_PERMISSION_REQUEST_CODE = 110;
    /**
     * True while the password is masked; each view_password click on a non-empty field flips it.
     */
    boolean isView = true;
    DecimalFormat precision = new DecimalFormat("0.00");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come after setContentView so the annotated fields find their views in the
        // inflated layout.
        ButterKnife.bind(this);

        // On false, all permissions are requested, and getPhoneImei runs later from
        // onRequestPermissionsResult only if every one is granted.
        if (checkLocationPermission(LoginActivity.this) == false) {
            requestPermissionsAll(this,MULTIPLE_PERMISSION_REQUEST_CODE);
        } else {

            getPhoneImei();
        }

        try {
            // The token arrives later. It is kept in the field for the next request and under
            // "REFRESHED_TOKEN" in SharedData. The listener is bound to this activity, so it is
            // removed when the activity stops.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                        @Override
                        public void onSuccess(InstanceIdResult instanceIdResult) {
                            refreshedToken = instanceIdResult.getToken();
                            SharedData.saveString(getApplicationContext(), "REFRESHED_TOKEN", refreshedToken);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Created before registerCallback below and before any result can reach onActivityResult.
        callbackManager=CallbackManager.Factory.create();
        // Clears any SDK session left over before the current-token check below.
        LoginManager.getInstance().logOut();

        // Permissions the SDK asks the user for when the button is tapped. "email" is what allows
        // the Graph response to include the address that fbLoginWS sends.
        login_button.setReadPermissions(Arrays.asList(
                "public_profile", "user_birthday", "email", "user_friends"));
        if (AccessToken.getCurrentAccessToken() != null) {
            RequestData();
        }

        // Success starts the profile fetch. Cancel is ignored, and errors are only printed, so the
        // user sees no message in either case.
        login_button.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                if (AccessToken.getCurrentAccessToken() != null) {
                    RequestData();
                }

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
            }
        });

        // Sets the text shown on the keyboard's action key for the password field.
        password_tv.setImeActionLabel("Login",6);
        password_tv.setOnEditorActionListener((textView, actionId, event) -> {

            // Runs for the IME Done action or a hardware Enter press. Requiring ACTION_DOWN keeps
            // the key's down and up events from starting two logins.
            if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) && ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE)) {

                // Without a stored AUTH_KEY, AuthWS runs first, and authResponse then chains into
                // loginWS because validation() has just set emailStr. With a key, the credentials
                // are posted directly.
                if (validation()) {
                    hideKeyboard();
                    String authKey = SharedData.getString(getApplicationContext(), "AUTH_KEY");
                    if (authKey == null || authKey.equalsIgnoreCase("")) {
                        if (isNetworkConnected()) {
                            AuthWS();
                        } else {
                            Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
                        }
                    } else {
                        if (isNetworkConnected()) {
                            loginWS();

                        } else {
                            Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
                        }
                    }


                }
            }
            // Returning false leaves the event unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
    }

    /**
     * Reads a device identifier. When one is found, it stores it as "IMEI" and starts AuthWS to
     * fetch a new token. Without READ_PHONE_STATE it returns silently, and no auth call is made.
     */
    private void getPhoneImei() {
        try {

            TelephonyManager m_telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // API 26 and above use getImei, and a SecurityException there falls back to
            // ANDROID_ID. Older versions use getDeviceId.
            if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
                try {
                    imei = m_telephonyManager.getImei();
                } catch (SecurityException e) {
                    imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                }

            } else {
                imei = m_telephonyManager.getDeviceId();
            }
            // A null or empty identifier stops here: no auth call happens, and "IMEI" keeps
            // whatever was stored earlier.
            if (imei != null && !imei.equalsIgnoreCase("")) {
                SharedData.saveString(this, "IMEI", imei);
                if (isNetworkConnected()) {
                    AuthWS();

                } else {
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
                }
            }
        } catch (Exception e) {
            // Any other failure, including a null TelephonyManager, is only printed.
            e.printStackTrace();
        }

    }



    /**
     * Requests an access token for the stored device identifier. authResponse handles the reply,
     * and may go on to loginWS.
     */
    private void AuthWS() {
        // Clearing the key first means a failed call leaves "AUTH_KEY" empty, so the next login
        // tap runs this call again instead of using an older key.
        SharedData.saveString(this, "AUTH_KEY", "");
        showLoading("");
        AuthRequest userRequest = new AuthRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            // Reads the stored "IMEI" rather than the imei field, so an identifier saved earlier
            // is still sent.
            String imeiStr = SharedData.getString(this, "IMEI");
            userRequest.setDt(imeiStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiHelper.doServerAPIAuthInfoApiCall( userRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Only HTTP 200 with a body reaches authResponse. A parse error is printed without
                // any message to the user, and other codes show the HTTP status message.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        AuthResponse mainResponse;
                        try {
                            mainResponse = gson.fromJson(response.body(), AuthResponse.class);
                            authResponse(mainResponse);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), getApplicationContext());
                }
                // Runs after both branches, so the loader closes even when parsing throws or the
                // body is null.
                hideLoading();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                hideLoading();
                vibrate();
            }
        });
    }

    /**
     * On a status of "true", compared without case, the raw token is encrypted and stored as
     * "AUTH_KEY". Any other status shows the server's msg. A null response object throws inside
     * the try, and nothing is shown.
     */
    private void authResponse(AuthResponse mainResponse) {

        try {
            if (mainResponse.getStatus() != null && mainResponse.getStatus().equalsIgnoreCase("true")) {
                String accessToken = mainResponse.getResponse();

                String encryptedToken = null;
                Authentication authentication = new Authentication();
                encryptedToken = authentication.encryptPlainText(accessToken, "ENCRYPTION_KEY_PLACEHOLDER", "ENCRYPTION_IV_PLACEHOLDER");

                SharedData.saveString(this, "AUTH_KEY", encryptedToken);
                // emailStr is set only by validation(). A token fetched at startup from
                // getPhoneImei therefore stops here, while one fetched after a login tap
                // continues. Example: no stored key, user taps Login, validation sets emailStr,
                // then AuthWS, authResponse and loginWS run in turn.
                if (emailStr != null && !emailStr.equalsIgnoreCase("")) {
                    if (isNetworkConnected()) {
                        loginWS();

                    } else {
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
                    }
                }
            } else {
                Constant.showErrorToast(mainResponse.getMsg(), LoginActivity.this);
                vibrate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void fbKeyHash() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.mitano", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the signed-in account's profile with the fields listed in the bundle below, then
     * posts it through fbLoginWS.
     */
    private void RequestData() {

        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), (object, response) -> {
            JSONObject json = response.getJSONObject();
            // Each field is copied only when present, so a value missing from this response keeps
            // whatever the field held before.
            if (json != null) {
                try {
                    if (json.has("name")) {
                        socialName = json.getString("name");
                    }
                    if (json.has("email")) {
                        socialEmail = json.getString("email");
                    }
                    if (json.has("first_name")) {
                        firstName = json.getString("first_name");
                    }
                    if (json.has("last_name")) {
                        lastName = json.getString("last_name");
                    }

                    if (json.has("id")) {
                        fbid = json.getString("id");
                    }

                    if (json.has("gender")) {
                        mGender = json.getString("gender");
                    }
                    if (json.has("picture")) {
                        // The URL is nested as picture.data.url. If an inner object is missing,
                        // this throws, and the catch below skips fbLoginWS.
                        socialPic = json.getJSONObject("picture").getJSONObject("data").getString("url");
                    }


                    // Reached only after every present field was parsed without error.
                    if (isNetworkConnected()) {
                        fbLoginWS();
                    } else {
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

        });
        Bundle parameters = new Bundle();
        // Only the listed fields come back. picture.type(large) asks for the large image, whose
        // URL is read above.
        parameters.putString("fields", "id,name,gender,birthday,cover,link,email,picture.type(large),first_name,last_name");
        request.setParameters(parameters);
        // Runs in the background, so the callback fires later and the next line runs before any
        // profile value is set.
        request.executeAsync();
        isLogin = SharedData.getString(this, "ISLOGIN");

    }



    /**
     * Posts the Graph profile to the social-login endpoint. Unlike AuthWS, the loader is hidden
     * before the response code is examined.
     */
    private void fbLoginWS() {
        showLoading("");
        FbloginMainRequest request = new FbloginMainRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            request.setEmail(socialEmail);
            // A missing referral code is sent as an empty string rather than null.
            if (SharedData.getString(this, "REFFEREL")!=null){
                request.setReferralCode(SharedData.getString(this, "REFFEREL"));
            }else {
                request.setReferralCode("");
            }

            // Still empty if the Firebase listener in onCreate has not fired yet.
            request.setDeviceToken(refreshedToken);
            request.setDeviceType("Android");
            // Uses the stored "IMEI", so an identifier saved on an earlier run is sent even if
            // this run never read one.
            request.setImei(SharedData.getString(this, "IMEI"));
            request.setName(socialName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiHelper.doServerFbLoginApiCall(request).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // Same handling as AuthWS: only HTTP 200 with a body is parsed, and any other code
                // vibrates and shows the HTTP message.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        FbloginMainResponse mainResponse;
                        try {
                            mainResponse = gson.fromJson(response.body(), FbloginMainResponse.class);
                            fbLoginResponse(mainResponse);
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
                hideLoading();
                vibrate();
            }
        });

    }

    /**
     * On a status of "true", saves the profile fields and "ISLOGIN", then chooses the next screen.
     * Any other status shows the server's msg. A null response object throws inside the try, so no
     * screen opens and no message is shown.
     */
    private void fbLoginResponse(FbloginMainResponse mainResponse) {

        try {
            if (mainResponse.getStatus() != null && mainResponse.getStatus().equalsIgnoreCase("true")) {
                // Same keys as loginCheckRegister, except that PROFILE_IMG and the tutorial flags
                // are not written here.
                SharedData.saveString(this, "EMAIL", mainResponse.getResponse().getEmail());
                SharedData.saveString(this, "USER_ID", String.valueOf(mainResponse.getResponse().getId()));
                SharedData.saveString(this, "PROFILE_GENDER", mainResponse.getResponse().getGender());
                SharedData.saveString(this, "PHONE_NUMBER", mainResponse.getResponse().getPhone());
                SharedData.saveString(this, "USERNAME", mainResponse.getResponse().getName());
                SharedData.saveString(this, "PROFILE_HEIGHT", mainResponse.getResponse().getHeightFitInc());
                SharedData.saveString(this, "CAL_HEIGHT", mainResponse.getResponse().getHeightFitInc());
                SharedData.saveString(this, "PROFILE_WEIGHT", mainResponse.getResponse().getWeightKg());
                SharedData.saveString(this, "REFFEREL", mainResponse.getResponse().getReferralCode());
                SharedData.saveString(this,"PARENT_ID",String.valueOf(mainResponse.getResponse().getParentId()));
                SharedData.saveString(this, "DEVICE_TYPE", mainResponse.getResponse().getDeviceType());
                SharedData.saveString(this, "DOB", mainResponse.getResponse().getDobn());
                SharedData.saveString(this,"ORGANISATION_ID",String.valueOf(mainResponse.getResponse().getOrganisationId()));
                SharedData.saveString(this,"ORGANISATION_LOGO",String.valueOf(mainResponse.getResponse().getOrganisationLogo()));
                SharedData.saveString(this,"ORGANISATION_CODE",String.valueOf(mainResponse.getResponse().getOrganisationCode()));
                SharedData.saveString(this,"ORGANISATION_NAME",String.valueOf(mainResponse.getResponse().getOrganisationName()));
                SharedData.saveString(this, "ISLOGIN", "true");

                // Users without a stored weight still have to complete the BMI sign-up
                if (mainResponse.getResponse().getWeightKg()!=null&&!mainResponse.getResponse().getWeightKg().equalsIgnoreCase("")){
                    openActivity(this, MainNewActivity.class, false, true);
                    slideLeftToRight();

                }else {
                    openActivity(this, BMISignUp.class, false, true);
                    slideLeftToRight();
                }

            } else {
                Constant.showErrorToast(mainResponse.getMsg(), this);
                vibrate();
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    private double calculateHeightandWeight(double heightBmiInch) {
        double total_inch;
        total_inch = 4.472727272727273 * heightBmiInch;
        return total_inch;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK login screen reports back through here to the FacebookCallback registered in
        // onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the batch started with MULTIPLE_PERMISSION_REQUEST_CODE is handled; other request
        // codes are ignored.
        if (requestCode == MULTIPLE_PERMISSION_REQUEST_CODE) {

            Map<String, Integer> perms = new HashMap<>();
            // Initialize the map with the requested permissions

            perms.put(Manifest.permission.ACCESS_FINE_LOCATION, 0);
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
            perms.put(Manifest.permission.CAMERA,0);
            perms.put(Manifest.permission.READ_PHONE_STATE,0);

            // Fill with actual results from user
            if (grantResults.length > 0) {
                // permissions and grantResults are parallel arrays, so each requested permission's
                // entry is overwritten with its actual result. An empty grantResults, as when the
                // request is interrupted, leaves everything unchanged and opens no dialog.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i],grantResults[i]);
                // Check that all permissions are granted
                if (perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        &&perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                )
                {

                    // The identifier read, and through it the first auth call, happens only once
                    // all four permissions are granted.
                    getPhoneImei();
                } else {

                    // Permission Denied
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this,Manifest.permission.ACCESS_FINE_LOCATION)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this,Manifest.permission.CAMERA)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(LoginActivity.this,Manifest.permission.READ_PHONE_STATE)
                    ){
                        explain(getResources().getString(R.string.open_settings));
                    } else {
                        showDialogOK(getResources().getString(R.string.some_req_permissions));
                    }
                }
            }
        }
    }

    /**
     * The dialog is not cancelable, and both buttons re-request the same permissions, so it cannot
     * be dismissed without another system prompt.
     */
    private void showDialogOK(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> {
            requestPermissionsAll(LoginActivity.this,MULTIPLE_PERMISSION_REQUEST_CODE);
            dialog.cancel();

        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, id) -> {
            requestPermissionsAll(LoginActivity.this,MULTIPLE_PERMISSION_REQUEST_CODE);
            dialog.cancel();
        });
        AlertDialog alert = builder.create();
        if (!alert.isShowing()) {
            alert.show();
        }
    }

    /**
     * Offers only a Yes button and is not cancelable. Opening the settings screen also finishes
     * this activity, so this screen instance is closed while the user is in settings.
     */
    private void explain(String msg) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.setPositiveButton(
                getResources().getString(R.string.yes),
                (dialog1, id) -> {
                    dialog1.cancel();
                    Intent intent = new Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package",
                            getPackageName(), null);
                    // Starts the settings screen in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The package URI points the settings screen at this app's own details page.
                    intent.setData(uri);
                    startActivity(intent);
                    finish();
                });
        AlertDialog alert = dialog.create();
        if (!alert.isShowing()) {
            alert.show();
        }
    }
    /**
     * One handler for all six bound views, chosen by view id.
     */
    @OnClick({R.id.Login_but, R.id.signup_but,R.id.forget_tv, R.id.fb_img, R.id.skip_but,R.id.view_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Login_but:
                // Same branch as the keyboard Done action in onCreate: fetch a token first when
                // none is stored, otherwise post the credentials.
                if (validation()) {
                    hideKeyboard();
                    String authKey = SharedData.getString(this, "AUTH_KEY");
                    if (authKey == null || authKey.equalsIgnoreCase("")) {
                        if (isNetworkConnected()) {
                            AuthWS();
                        } else {
                            Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
                        }
                    } else {
                        if (isNetworkConnected()) {
                            loginWS();

                        } else {
                            Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
                        }
                    }


                }
                break;

            case R.id.signup_but:
                openActivity(LoginActivity.this, SignUpActivity.class, false, false);
                slideLeftToRight();
                break;

            case R.id.forget_tv:
                openActivity(LoginActivity.this, ForgotPasswordActivity.class, false, false);
                slideLeftToRight();
                break;
            case R.id.skip_but:
                // Disabling the button keeps a second tap from opening MainNewActivity again
                // before the transition finishes.
                skip_but.setEnabled(false);
                openActivity(LoginActivity.this, MainNewActivity.class, true, false);
                slideTopToBottom();
                break;

            case R.id.view_password:
                String password = password_tv.getText().toString();
                // The toggle runs only for non-empty text. The cursor is still moved to the end
                // below either way.
                if (password != null && !password.equalsIgnoreCase("")) {

                    // isView true means the text is masked: show plain text with the eye icon.
                    // Otherwise mask it again with the hide icon.
                    if (isView) {
                        isView = !isView;
                        view_password.setImageResource(R.drawable.eye);
                        password_tv.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                    } else {
                        isView = !isView;
                        view_password.setImageResource(R.drawable.hide);
                        password_tv.setTransformationMethod(PasswordTransformationMethod.getInstance());

                    }

                }

                // Posted so it runs after the field updates for the new transformation, leaving
                // the cursor at the end of the text.
                password_tv.post(() -> password_tv.setSelection(password_tv.getText().length()));

                break;
            case R.id.fb_img:
                // Tapping the image clicks the SDK button, which runs the permission request and
                // login flow registered in onCreate.
                login_button.performClick();
                break;
        }
    }

    /**
     * Posts the credentials from the last validation() with the Firebase token, the device type
     * and the imei field. The reply goes to loginCheckRegister.
     */
    private void loginWS() {
        showLoading("");
        LoginRequest loginRequest = new LoginRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);
        try {

            loginRequest.setEmail(emailStr);
            loginRequest.setPassword(passStr);
            loginRequest.setDeviceToken(refreshedToken);
            loginRequest.setDeviceType("Android");
            // Uses the field, not the stored "IMEI", so this is null when getPhoneImei did not
            // read an identifier during this run.
            loginRequest.setImei(imei);
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiHelper.doServerLoginApiCall(loginRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // Only HTTP 200 with a body is parsed. A parse error is printed without any
                // message, and other codes vibrate and show the HTTP message.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        LoginMainResponse loginMainResponse = null;
                        try {
                            loginMainResponse = gson.fromJson(response.body(), LoginMainResponse.class);
                            loginCheckRegister(loginMainResponse);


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
                hideLoading();
                vibrate();
            }
        });


    }

    private boolean validation() {
        // These assignments are a side effect that loginWS and authResponse depend on, so
        // validation() must run before either.
        emailStr = email_tv.getText().toString().trim();
        passStr = password_tv.getText().toString().trim();

        if (TextUtils.isEmpty(emailStr)) {
            Constant.showErrorToast(getResources().getString(R.string.enter_email), this);
            vibrate();
            return false;
        }  else if (!Constant.isValidEmailID(emailStr)) {
            Constant.showErrorToast(getResources().getString(R.string.enter_valid_email), this);
            vibrate();
            return false;
        }else if (TextUtils.isEmpty(passStr)) {
            Constant.showErrorToast(getResources().getString(R.string.enter_password), this);
            vibrate();
            return false;
        }
        return true;
    }

    /**
     * On a status of "true", sets the tutorial flags, saves the profile (the same keys as
     * fbLoginResponse plus PROFILE_IMG) and "ISLOGIN", then always opens MainNewActivity. Unlike
     * the Facebook path, there is no stored-weight check. Any other status vibrates and shows the
     * server's msg.
     */
    private void loginCheckRegister(LoginMainResponse mainResponse) {
        try {
            if (mainResponse.getStatus() != null && mainResponse.getStatus().equalsIgnoreCase("true")) {
                SharedData.saveString(this, "TUTORIAL_LOGIN", "true");

                SharedData.saveString(this, "TUTORIAL_SKIP", "false");
                SharedData.saveString(this, "EMAIL", mainResponse.getResponse().getEmail());
                SharedData.saveString(this, "USER_ID", String.valueOf(mainResponse.getResponse().getId()));
                SharedData.saveString(this, "PROFILE_GENDER", mainResponse.getResponse().getGender());
                SharedData.saveString(this, "PHONE_NUMBER", mainResponse.getResponse().getPhone());
                SharedData.saveString(this, "USERNAME", mainResponse.getResponse().getName());
                SharedData.saveString(this, "PROFILE_HEIGHT", mainResponse.getResponse().getHeightFitInc());
                SharedData.saveString(this, "CAL_HEIGHT", mainResponse.getResponse().getHeightFitInc());
                SharedData.saveString(this, "PROFILE_WEIGHT", mainResponse.getResponse().getWeightKg());
                SharedData.saveString(this, "REFFEREL", mainResponse.getResponse().getReferralCode());
                SharedData.saveString(this,"PARENT_ID",String.valueOf(mainResponse.getResponse().getParentId()));
                SharedData.saveString(this, "DEVICE_TYPE", mainResponse.getResponse().getDeviceType());
                SharedData.saveString(this, "DOB", mainResponse.getResponse().getDobn());
                SharedData.saveString(this,"ORGANISATION_ID",String.valueOf(mainResponse.getResponse().getOrganisationId()));
                SharedData.saveString(this,"ORGANISATION_LOGO",String.valueOf(mainResponse.getResponse().getOrganisationLogo()));
                SharedData.saveString(this,"ORGANISATION_CODE",String.valueOf(mainResponse.getResponse().getOrganisationCode()));
                SharedData.saveString(this,"ORGANISATION_NAME",String.valueOf(mainResponse.getResponse().getOrganisationName()));
                // Only this email-login path stores the profile image key.
                SharedData.saveString(this, "PROFILE_IMG", mainResponse.getResponse().getProfileImg());
                SharedData.saveString(this, "ISLOGIN", "true");
                openActivity(this, MainNewActivity.class, false, true);
                slideLeftToRight();
            } else {
                vibrate();
                Constant.showErrorToast(mainResponse.getMsg(), LoginActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}

/*
 * Runs the sign-in screen. On creation it requests permissions, reads a device identifier and
 * registers it with the server to obtain an encrypted auth key. It also fetches a Firebase
 * messaging token, prepares Facebook and Google sign-in, and loads league settings. The Facebook
 * path runs from the login button callback to RequestData, fbLoginWS and fbLoginResponse. The
 * Google path runs from onClick to googleSignIn, onActivityResult, handleSignInResultGooglePlus,
 * googleLoginWS and fbLoginResponse. Both providers fill the shared social* fields that the login
 * requests read. Results are persisted through SharedData keys such as "IMEI", "AUTH_KEY" and
 * "ISLOGIN", which later screens and later requests read back.
 */
package com.mitano.login;

import android.Manifest;
import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.authentication.Authentication;
import com.mitano.base.BaseActivity;
import com.mitano.maintenance.MaintenanceActivity;
import com.mitano.model.auth.AuthRequest;
import com.mitano.model.auth.AuthResponse;
import com.mitano.model.fblogin.FbloginMainRequest;
import com.mitano.model.fblogin.FbloginMainResponse;
import com.mitano.model.leaguedate.LeagueDateMainResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginNewActivity extends BaseActivity {
    @BindView(R.id.fb_img)
    AppCompatImageView fb_img;
    @BindView(R.id.login_button)
    LoginButton login_button;
    @BindView(R.id.google_login)
    AppCompatImageView google_login;
    private CallbackManager callbackManager;
    /**
     * Profile values captured from whichever provider signed in last; fbLoginWS and googleLoginWS
     * read socialEmail and socialName from here, so these must be assigned before either request
     * is built.
     */
    String firstName, lastName, socialName, socialEmail, socialPic, fbid, mGender, emailStr, passStr, isLogin;
    /**
     * socialToken receives the Google OAuth token from the background task and is null when that
     * token fetch fails.
     */
    private String socialToken = "", socialId = "";
    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code that onActivityResult matches to route the Google sign-in result; Facebook
     * results are dispatched through callbackManager whatever the code.
     */
    private static final int RC_SIGN_IN_GPLUS = 7;
    /**
     * Stays empty until the Firebase listener fires, so a login request built before then sends an
     * empty device token.
     */
    String refreshedToken = "";
    /**
     * Passed to requestPermissionsAll and matched in onRequestPermissionsResult, so those two must
     * agree on this value.
     */
    private static final int MULTIPLE_PERMISSION_REQUEST_CODE = 110;
    String imei;
    @BindView(R.id.skip_but)
    AppCompatTextView skip_but;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // ButterKnife.bind must follow setContentView because it looks the bound views up in the
        // inflated layout; before it, fields such as login_button are null.
        setContentView(R.layout.activity_login_new);
        ButterKnife.bind(this);

        // When the check fails, the device id is not read here; getPhoneImei runs from
        // onRequestPermissionsResult once all four requested permissions are granted.
        if (!checkLocationPermission(LoginNewActivity.this)) {
            requestPermissionsAll(LoginNewActivity.this, MULTIPLE_PERMISSION_REQUEST_CODE);
        } else {
            getPhoneImei();
        }
        try {
            // The token arrives asynchronously; the listener is scoped to this activity, so it is
            // dropped if the activity stops first, and the token is then not stored by this call.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(LoginNewActivity.this, new OnSuccessListener<InstanceIdResult>() {
                        @Override
                        public void onSuccess(InstanceIdResult instanceIdResult) {
                            refreshedToken = instanceIdResult.getToken();
                            SharedData.saveString(getApplicationContext(), "REFRESHED_TOKEN", refreshedToken);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Must run before any click reaches googleSignIn, which uses mGoogleApiClient built here.
        initGooglePlus();

        callbackManager = CallbackManager.Factory.create();
        // Clears any cached Facebook session so that a sign-in from this screen starts with no
        // logged-in user.
        LoginManager.getInstance().logOut();
        // The Graph fields requested in RequestData depend on these grants; for example, "email"
        // is present in the response only if the user allowed that permission.
        login_button.setReadPermissions(Arrays.asList(
                "public_profile", "user_birthday", "email", "user_friends"));
        if (AccessToken.getCurrentAccessToken() != null) {
            RequestData();
        }
        // Callback registration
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
            public void onError(FacebookException exception) {
                exception.printStackTrace();
            }
        });

        // League settings are fetched only when online; when offline they are skipped without a
        // message.
        if (isNetworkConnected()) {
            leagueDateWS();
        }

    }

    @SuppressLint("MissingPermission")
    private void getPhoneImei() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) !=
                    PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The SDK check chooses getImei on 26 and above, and getDeviceId below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // for API 26+
                try {
                    imei = telephonyManager.getImei();
                } catch (SecurityException e) {
                    imei = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
                }
            } else { // below API 26
                imei = telephonyManager.getDeviceId();
            }
            if (imei != null && !imei.equalsIgnoreCase("")) {
                SharedData.saveString(LoginNewActivity.this, "IMEI", imei);

                // AuthWS needs the id just saved under "IMEI", so the save must precede this call.
                if (isNetworkConnected())
                    AuthWS();
                else
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), LoginNewActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void AuthWS() {
        // Clearing AUTH_KEY first means a failed or rejected auth call leaves the key empty rather
        // than keeping an earlier value.
        SharedData.saveString(LoginNewActivity.this, "AUTH_KEY", "");
        showLoading("");
        AuthRequest authRequest = new AuthRequest();
        ApiHelper apiHelper = ApiClient.getClient(LoginNewActivity.this).create(ApiHelper.class);
        Call<JsonElement> getData = null;
        try {
            // The request carries the identifier stored by getPhoneImei, read back from SharedData
            // rather than from the imei field.
            authRequest.setDt(SharedData.getString(LoginNewActivity.this, "IMEI"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        getData = apiHelper.doServerAPIAuthInfoApiCall(authRequest);

        // The callback runs on the main thread. On HTTP 200 with a body, the JSON is mapped to
        // AuthResponse and handled. Any other code shows the HTTP message and vibrates.
        // hideLoading runs in both branches and in onFailure, matching the showLoading above.
        getData.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(final Call<JsonElement> call, final Response<JsonElement> response) {

                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            AuthResponse authResponse = gson.fromJson(response.body(), AuthResponse.class);
                            authResponse(authResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), LoginNewActivity.this.getApplicationContext());
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), LoginNewActivity.this.getApplicationContext());
                hideLoading();
                vibrate();
            }
        });

    }

    private void authResponse(AuthResponse authResponse) {
        // Success requires the status text "true", matched ignoring case; a null status falls to
        // the error toast with the server message.
        try {
            if (authResponse.getStatus() != null && authResponse.getStatus().equalsIgnoreCase("true")) {
                // The server's response value is encrypted with Authentication.encryptPlainText
                // before storage, so AUTH_KEY holds the encrypted form and not the raw value.
                String result = new Authentication().encryptPlainText(authResponse.getResponse(), "YOUR_AES_KEY", "YOUR_AES_IV");
                SharedData.saveString(LoginNewActivity.this, "AUTH_KEY", result);
            } else {
                Constant.showErrorToast(authResponse.getMsg(), LoginNewActivity.this);
                vibrate();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*To get Facebook key Hash*/
    private void fbKeyHash() {
        // Computes a SHA digest of each signing certificate of the "com.mitano" package,
        // Base64-encodes it and writes it to the debug log. A missing package or digest algorithm
        // is only printed.
        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo("com.mitano", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md;
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String KeyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.d("KeyHash:", KeyHash);
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    private void RequestData() {
        // Issues a Graph "me" request for the current access token. Each profile field is copied
        // only if present in the JSON, so fields absent from the response keep their previous
        // values. The login request is sent only when parsing finishes without an exception; any
        // exception in the parsing skips it.
        GraphRequest graphRequest = null;
        graphRequest = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), (object, response) -> {
            JSONObject json = response.getJSONObject();
            if (json != null) {
                try {
                    if (json.has("name"))
                        socialName = json.getString("name");
                    if (json.has("email"))
                        socialEmail = json.getString("email");
                    if (json.has("first_name"))
                        firstName = json.getString("first_name");
                    if (json.has("last_name"))
                        lastName = json.getString("last_name");
                    if (json.has("id"))
                        fbid = json.getString("id");
                    if (json.has("gender"))
                        mGender = json.getString("gender");
                    // With picture.type(large) requested, the photo URL is nested as
                    // picture.data.url, which is read in two steps.
                    if (json.has("picture")) {
                        JSONObject socialProfilePics = json.getJSONObject("picture");
                        JSONObject mSocialData = socialProfilePics.getJSONObject("data");
                        socialPic = mSocialData.getString("url");
                    }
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
        // This comma-separated list decides which keys can appear in the JSON parsed in the
        // callback above.
        parameters.putString("fields", "id,name,gender,birthday,cover,link,email,picture.type(large),first_name,last_name");
        graphRequest.setParameters(parameters);
        graphRequest.executeAsync();
        // This read happens right after executeAsync returns, before the Graph callback has run.
        isLogin = SharedData.getString(LoginNewActivity.this, "ISLOGIN");

    }

    private void fbLoginWS() {
        // The loading indicator shown here is hidden at the start of onResponse or inside
        // onFailure.
        showLoading("");
        FbloginMainRequest fbloginMainRequest = new FbloginMainRequest();
        ApiHelper apiHelper = ApiClient.getClient(LoginNewActivity.this).create(ApiHelper.class);
        Call<JsonElement> getData = null;
        try {
            fbloginMainRequest.setEmail(socialEmail);
            // A missing stored referral is sent as an empty string instead of null; after a
            // successful login, fbLoginResponse overwrites "REFFEREL" with the user's own code,
            // which later requests then send.
            if (SharedData.getString(LoginNewActivity.this, "REFFEREL") != null) {
                fbloginMainRequest.setReferralCode(SharedData.getString(LoginNewActivity.this, "REFFEREL"));
            } else {
                fbloginMainRequest.setReferralCode("");
            }
            fbloginMainRequest.setDeviceToken(refreshedToken);
            fbloginMainRequest.setDeviceType("Android");
            fbloginMainRequest.setImei(SharedData.getString(LoginNewActivity.this, "IMEI"));
            fbloginMainRequest.setName(socialName);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request is sent even if building it threw part way, carrying whatever fields were
        // set before the exception.
        getData = apiHelper.doServerFbLoginApiCall(fbloginMainRequest);

        getData.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(final Call<JsonElement> call, final Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            FbloginMainResponse fbloginMainResponse = gson.fromJson(response.body(), FbloginMainResponse.class);
                            fbLoginResponse(fbloginMainResponse);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), LoginNewActivity.this.getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), LoginNewActivity.this.getApplicationContext());
                hideLoading();
                vibrate();
            }
        });

    }

    private void googleLoginWS() {
        // Builds the same request type as fbLoginWS from the same fields and hands the reply to
        // the same fbLoginResponse. Only the endpoint differs: doServerGoogleLoginApiCall.
        showLoading("");
        FbloginMainRequest fbloginMainRequest = new FbloginMainRequest();
        ApiHelper apiHelper = ApiClient.getClient(LoginNewActivity.this).create(ApiHelper.class);
        Call<JsonElement> getData = null;

        try {
            fbloginMainRequest.setEmail(socialEmail);
            if (SharedData.getString(LoginNewActivity.this, "REFFEREL") != null) {
                fbloginMainRequest.setReferralCode(SharedData.getString(LoginNewActivity.this, "REFFEREL"));
            } else {
                fbloginMainRequest.setReferralCode("");
            }
            fbloginMainRequest.setDeviceToken(refreshedToken);
            fbloginMainRequest.setDeviceType("Android");
            fbloginMainRequest.setImei(SharedData.getString(LoginNewActivity.this, "IMEI"));
            fbloginMainRequest.setName(socialName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getData = apiHelper.doServerGoogleLoginApiCall(fbloginMainRequest);

        getData.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(final Call<JsonElement> call, final Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            FbloginMainResponse fbloginMainResponse = gson.fromJson(response.body(), FbloginMainResponse.class);
                            fbLoginResponse(fbloginMainResponse);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), LoginNewActivity.this.getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), LoginNewActivity.this.getApplicationContext());
                hideLoading();
                vibrate();
            }
        });

    }

    /**
     * On status "true", compared ignoring case, the server profile is stored under SharedData
     * keys. ISLOGIN is set to "true", and the screen moves to GoogleFitTutorialActivity. Where
     * String.valueOf receives a null object, the text "null" is stored rather than null. Any
     * exception, such as a null getResponse(), stops the remaining saves and the navigation, and
     * is only printed.
     */
    private void fbLoginResponse(FbloginMainResponse fbloginMainResponse) {
        try {
            if (fbloginMainResponse.getStatus() != null && fbloginMainResponse.getStatus().equalsIgnoreCase("true")) {
                SharedData.saveString(LoginNewActivity.this, "TUTORIAL_LOGIN", "true");
                SharedData.saveString(LoginNewActivity.this, "TUTORIAL_SKIP", "false");
                SharedData.saveString(LoginNewActivity.this, "EMAIL", fbloginMainResponse.getResponse().getEmail());
                SharedData.saveString(LoginNewActivity.this, "USER_ID", String.valueOf(fbloginMainResponse.getResponse().getId()));
                SharedData.saveString(LoginNewActivity.this, "PROFILE_GENDER", fbloginMainResponse.getResponse().getGender());
                SharedData.saveString(LoginNewActivity.this, "PHONE_NUMBER", fbloginMainResponse.getResponse().getPhone());
                SharedData.saveString(LoginNewActivity.this, "USERNAME", fbloginMainResponse.getResponse().getName());
                SharedData.saveString(LoginNewActivity.this, "PROFILE_HEIGHT", fbloginMainResponse.getResponse().getHeightFitInc());
                // The same height value is stored under two keys, PROFILE_HEIGHT and CAL_HEIGHT.
                SharedData.saveString(LoginNewActivity.this, "CAL_HEIGHT", fbloginMainResponse.getResponse().getHeightFitInc());
                SharedData.saveString(LoginNewActivity.this, "PROFILE_WEIGHT", fbloginMainResponse.getResponse().getWeightKg());
                SharedData.saveString(LoginNewActivity.this, "REFFEREL", fbloginMainResponse.getResponse().getReferralCode());
                SharedData.saveString(LoginNewActivity.this, "PARENT_ID", String.valueOf(fbloginMainResponse.getResponse().getParentId()));
                SharedData.saveString(LoginNewActivity.this, "DEVICE_TYPE", fbloginMainResponse.getResponse().getDeviceType());
                SharedData.saveString(LoginNewActivity.this, "DOB", fbloginMainResponse.getResponse().getDobn());
                SharedData.saveString(LoginNewActivity.this, "ORGANISATION_ID", String.valueOf(fbloginMainResponse.getResponse().getOrganisationId()));
                SharedData.saveString(LoginNewActivity.this, "ORGANISATION_LOGO", String.valueOf(fbloginMainResponse.getResponse().getOrganisationLogo()));
                SharedData.saveString(LoginNewActivity.this, "ORGANISATION_CODE", String.valueOf(fbloginMainResponse.getResponse().getOrganisationCode()));
                SharedData.saveString(LoginNewActivity.this, "ORGANISATION_NAME", String.valueOf(fbloginMainResponse.getResponse().getOrganisationName()));
                SharedData.saveString(LoginNewActivity.this, "ISLOGIN", "true");
                SharedData.saveString(LoginNewActivity.this, "LAST_SYNC_DATE", fbloginMainResponse.getResponse().getEndtime());
                openActivity(LoginNewActivity.this, GoogleFitTutorialActivity.class, false, true);
                slideLeftToRight();
            } else {
                Constant.showErrorToast(fbloginMainResponse.getMsg(), LoginNewActivity.this);
                vibrate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == MULTIPLE_PERMISSION_REQUEST_CODE) {
            // Each of the four permissions starts as granted, so one missing from the result
            // arrays does not block the check. Returned results then overwrite these defaults. An
            // empty grantResults, as when the request is interrupted, leads to no action at all.
            Map<String, Integer> perms = new HashMap<>();
            // Initial
            perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);

            // Fill with results
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                // Check that all requested permissions were granted
                if (perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                ) {
                    // All Permissions Granted
                    getPhoneImei();
                } else {
                    // Permission Denied

                    if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) LoginNewActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                            && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) LoginNewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) LoginNewActivity.this, Manifest.permission.CAMERA)
                            && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) LoginNewActivity.this, Manifest.permission.READ_PHONE_STATE)
                    ) {
                        // This branch runs when none of the four should show a rationale, which
                        // covers permissions already granted. Example: location, storage and phone
                        // granted, camera denied with "don't ask again". All four calls return
                        // false, so the settings dialog opens. If camera was denied only once, its
                        // rationale call returns true and showDialogOK runs instead.
                        explain(getResources().getString(R.string.open_settings));
                    } else {

                        showDialogOK(getResources().getString(R.string.some_req_permissions));
                    }
                }
            }
        }

    }

    private void showDialogOK(String message) {
        // The dialog cannot be cancelled, and both buttons request the permissions again, so
        // either choice returns the user to the system permission prompt.
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginNewActivity.this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
            requestPermissionsAll(LoginNewActivity.this, MULTIPLE_PERMISSION_REQUEST_CODE);
            dialog.cancel();
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
            requestPermissionsAll(LoginNewActivity.this, MULTIPLE_PERMISSION_REQUEST_CODE);
            dialog.cancel();
        });

        AlertDialog alertDialog = builder.create();
        if (!alertDialog.isShowing())
            alertDialog.show();
    }

    private void explain(String msg) {
        // The dialog is non-cancelable and has only a positive button, so the only exit opens this
        // app's details screen in settings. The login activity then finishes, so it does not
        // handle the permissions again when the user comes back.
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginNewActivity.this);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes),
                (dialog, which) -> {
                    dialog.cancel();
                    Intent i = new Intent(
                            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setData(uri);
                    startActivity(i);
                    finish();
                });
        AlertDialog alertDialog = builder.create();
        if (!alertDialog.isShowing())
            alertDialog.show();
    }

    @OnClick({R.id.fb_img, R.id.google_login, R.id.skip_but})

    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.fb_img:
                // Forwards the custom image tap to the Facebook LoginButton, so the callback
                // registered in onCreate receives the result.
                login_button.performClick();
                break;
            case R.id.google_login:
                if (isNetworkConnected())
                    googleSignIn();
                else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), LoginNewActivity.this);

                }
                break;
            case R.id.skip_but:
                // Disabling the button keeps repeated taps from opening the main screen more than
                // once before the transition.
                skip_but.setEnabled(false);
                openActivity(LoginNewActivity.this,MainNewActivity.class,true,false);
                slideTopToBottom();
                break;
        }
    }

    private void initGooglePlus() {
        // The options request the account email, which the Google path later uses for the token
        // account and the login request.
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // enableAutoManage ties the client's connection to this activity's lifecycle; connection
        // failures reach an empty listener and are ignored.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(LoginNewActivity.this, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

                    }
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

    }

    private void googleSignIn() {
        // The result returns to onActivityResult under RC_SIGN_IN_GPLUS;
        // clearDefaultAccountAndReconnect clears the account the client holds as its default.
        Intent googleIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(googleIntent, RC_SIGN_IN_GPLUS);
        mGoogleApiClient.connect();
        mGoogleApiClient.clearDefaultAccountAndReconnect();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Facebook callback manager first; that is how LoginButton
        // results reach the callback registered in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN_GPLUS) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResultGooglePlus(result);

        }

    }

    private void handleSignInResultGooglePlus(GoogleSignInResult result) {
        // Only a successful result is handled; a failed or cancelled Google sign-in ends here with
        // no message.
        if (result.isSuccess()) {

            final GoogleSignInAccount acct = result.getSignInAccount();
            // GoogleAuthUtil.getToken blocks on the network, so it runs in doInBackground;
            // onPostExecute then continues on the main thread to fill the fields and send the
            // request.
            @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                }

                @Override
                protected String doInBackground(Void... params) {
                    // The token stays null when the account is null or getToken throws;
                    // onPostExecute still proceeds with the login request in that case.
                    String token = null;
                    try {
                        Account account = null;
                        if (acct != null)
                            account = new Account(acct.getEmail(),
                                    GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE);
                        if (account != null)
                            token = GoogleAuthUtil.getToken(LoginNewActivity.this, account, "oauth2:profile");
                    } catch (IOException | GoogleAuthException e) {
                        e.printStackTrace();
                    }
                    return token;
                }

                @Override
                protected void onPostExecute(String token) {
                    socialToken = token;
                    // A null account shows the generic error instead of sending a login request.
                    if (acct != null) {
                        socialName = acct.getDisplayName();
                        if (acct.getPhotoUrl() != null)
                            socialPic = acct.getPhotoUrl().toString();
                        socialEmail = acct.getEmail();
                        socialId = acct.getId();
                        if (isNetworkConnected()) {
                            googleLoginWS();
                        } else {
                            vibrate();
                            Constant.showErrorToast(getResources().getString(R.string.internet_available), LoginNewActivity.this.getApplicationContext());
                        }


                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), LoginNewActivity.this.getApplicationContext());
                    }
                }
            };

            task.execute();
        }
    }

    private void leagueDateWS() {
        // This request shows no loading indicator. A reply is used only when it is HTTP 200,
        // successful and has a body; any other reply is dropped without a message.
        ApiHelper apiHelper = ApiClient.getClient(LoginNewActivity.this).create(ApiHelper.class);
        Call<JsonElement> getData = null;
        getData = apiHelper.doServerGetLeagueDateCall();

        getData.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(final Call<JsonElement> call, final Response<JsonElement> response) {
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
                // A network failure of this settings call sends the user to MaintenanceActivity.
                openActivity(getApplicationContext(), MaintenanceActivity.class, false, true);
                slideBottomToTop();
            }
        });
    }

    private void leagueDateResponse(LeagueDateMainResponse leagueDateMainResponse) {
        try {
            // Nothing is saved when the data list is null. When it is empty, LAST_LEAGUE_DATE is
            // skipped but the other settings are still saved. When it has entries, only the first
            // entry's previous value is used.
            if (leagueDateMainResponse.getData() != null) {
                if (!leagueDateMainResponse.getData().isEmpty())
                    SharedData.saveString(LoginNewActivity.this, "LAST_LEAGUE_DATE", leagueDateMainResponse.getData().get(0).getPrevious());
                // All saves share one try block, so an exception from any getter or save skips the
                // saves that follow it.
                SharedData.saveInt(LoginNewActivity.this, "MAX_STEP_POINTS", leagueDateMainResponse.getSteppoints());
                SharedData.saveDouble(LoginNewActivity.this, "MIN_SPEED", leagueDateMainResponse.getMinspeed());
                SharedData.saveInt(LoginNewActivity.this, "CHALLENGE_ENABLE", leagueDateMainResponse.getChallengeenable());
                SharedData.saveInt(LoginNewActivity.this, "INVALID_STEPS_VALUE_SERVER", leagueDateMainResponse.getInvalidSteps());
                SharedData.saveInt(LoginNewActivity.this, "STREET_METER_POINTS", leagueDateMainResponse.getStreetMeterPoints());
                SharedData.saveString(LoginNewActivity.this, "STREET_POPUP_MESSAGE", leagueDateMainResponse.getStreetPopupMessage());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

/*
 * Runs an outdoor walking session screen. It obtains location permission and high-accuracy
 * settings, receives fused location fixes about once a second, and while a walk is active turns
 * accepted fixes into whole metres that count as points. The location callback, the stopwatch
 * listener and the save path share state through SharedData keys such as LAST_SAVED_POINTS,
 * INCREASE_SCORE_POINT, START_LAT and SESSION_TIME, so an unsaved session's metres and time
 * outlive the activity. A start goes through a server login check (for logged-in users) before
 * startWalking and startRunning; Stop, Back or a speed violation goes through stopWalking, which
 * either saves via takeSnapShot and one of two Retrofit calls or discards the session. onCreate
 * must build the location request before the settings request, and updates only begin after the
 * settings check succeeds.
 */
package com.mitano;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.mitano.authentication.Authentication;
import com.mitano.base.BaseActivity;
import com.mitano.htextview.TyperTextView;
import com.mitano.model.address.AddressRequest;
import com.mitano.model.auth.AuthRequest;
import com.mitano.model.auth.AuthResponse;
import com.mitano.model.guestuserwalk.AddGuestUserWalkMainReq;
import com.mitano.model.guestuserwalk.AddGuestWalkMainRes;
import com.mitano.model.history.HistoryMainResponse;
import com.mitano.model.history.HistoryRequestMain;
import com.mitano.model.logout.IsLogginMainRequest;
import com.mitano.model.logout.IsLogginMainResponse;
import com.mitano.model.map.LatLngPosition;
import com.mitano.profile.ProfileActivity;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.services.NotificationService;
import com.mitano.services.StickyService;
import com.mitano.splash.SplashActivity;
import com.mitano.utils.Constant;
import com.mitano.utils.LocationAddress;
import com.mitano.utils.SharedData;
import com.mitano.utils.Stopwatch;

import in.codeshuffle.scratchcardlayout.listener.ScratchListener;
import in.codeshuffle.scratchcardlayout.ui.ScratchCardLayout;
import in.codeshuffle.scratchcardlayout.util.ScratchCardUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DummyActivity extends BaseActivity {

    /**
     * Banner shown during a walk when a fix is less accurate than the stored ACCURACY threshold;
     * it is hidden again by the next accurate fix, when no walk is running, and on stop.
     */
    @BindView(R.id.indoor_move_out)
    AppCompatTextView indoor_move_out;

    /**
     * Shown while walking when a fix comes from a mock provider; such fixes add no distance until
     * real fixes return.
     */
    @BindView(R.id.gps_spoofing)
    AppCompatTextView gps_spoofing;

    /**
     * Overlay made visible by speedLimitWarning and hidden when its two-second timer finishes.
     */
    @BindView(R.id.warning)
    RelativeLayout warning;

    /**
     * Types introText while no walk is running; textanimStop types introTextStop while one is, and
     * startRunning and stopWalking swap which of the two is visible.
     */
    @BindView(R.id.textanim)
    TyperTextView textanim;

    @BindView(R.id.background)
    RelativeLayout background;

    @BindView(R.id.textanimStop)
    TyperTextView textanimStop;

    @BindView(R.id.stop_walking)
    AppCompatImageView stop_walking;

    @BindView(R.id.start_walking)
    AppCompatImageView start_walking;

    @BindView(R.id.back_view)
    AppCompatImageView back_view;

    @BindView(R.id.gif_iv)
    AppCompatImageView gif_iv;

    @BindView(R.id.warning_image)
    AppCompatImageView warning_image;

    @BindView(R.id.timer_textview)
    AppCompatTextView timer_textview;

    @BindView(R.id.distance_text)
    AppCompatTextView distance_text;

    @BindView(R.id.caloriesText)
    AppCompatTextView caloriesText;

    @BindView(R.id.speedText)
    AppCompatTextView speedText;

    /**
     * Shows the cached outdoor total plus the metres of the current session, e.g. 500 stored and
     * 120 walked shows 620; it is disabled while a walk runs.
     */
    @BindView(R.id.reward_point)
    AppCompatTextView reward_point;


    /**
     * Speed in m/s of the most recent counted fix, as reported by Location.getSpeed; zeroed on
     * start, stop and reset.
     */
    private double speedLimit = 0.0;
    /**
     * Start of the current walk, set from the last fix by startRunning or from the first fix after
     * START_LAT was cleared.
     */
    private Location startLocation = null;
    /**
     * Written to SESSION_POINTS on a saving stop and zeroed on start, stop and reset; the running
     * metre count itself lives in LAST_SAVED_POINTS.
     */
    private int currentPoints = 0;
    private int currentSeconds = 0;
    /**
     * Timer of the current session; startRunning stops any earlier instance before making a new
     * one, so only one listener writes the clock label and SESSION_TIME.
     */
    private Stopwatch stopWatch = null;
    /**
     * Two-slot window for distance: index 0 holds the position the last segment ended at, index 1
     * the newest accepted fix; after each measurement only the newer position is kept.
     */
    ArrayList<LatLngPosition> markerPointsDistance = new ArrayList<>();
    /**
     * Running metre count before truncation to an int; both values are zeroed when a walk stops.
     */
    double newDistance, newResult = 0.0;
    /**
     * Session metres as the string the save calls send; set to "0" when nothing was stored.
     */
    private String finalPoint = "";
    int pointAdd = 0;
    int NewpointAdd = 0;
    /**
     * Whole minutes of the raw stopwatch time, passed to calculateCalories.
     */
    double minutes = 0.0;
    /**
     * Formats calories with two decimals, e.g. 38.4 becomes "38.40", using the default locale's
     * decimal separator.
     */
    DecimalFormat precision = new DecimalFormat("0.00");
    /**
     * Set when the stop came from the back-press dialog, so the save response, or takeSnapShot
     * when nothing is pending, then moves on to MainNewActivity.
     */
    private boolean isFromBack = false;
    /**
     * While true, Back only closes the menu instead of leaving or asking about the walk.
     */
    boolean isFABOpen = false;
    String isTab = "";
    /**
     * Null or empty means a guest: guest walks skip the login check, hide the calorie column and
     * are saved through the guest endpoint.
     */
    String mUserID = "";

    private int mCount = 0;
    /**
     * Request code that ties checkAndRequestPermissions to onRequestPermissionsResult.
     */
    private static final int MULTIPLE_PERMISSION_REQUEST_CODE = 111;

    // Location updates intervals in milliseconds
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 1000;
    /**
     * Used by createLocationRequest: updates are asked for about every 1000 ms and are never
     * delivered faster than every 500 ms.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 500;

    @BindView(R.id.bottom_layout_sheet)
    RelativeLayout bottom_layout_sheet;
    /**
     * Gets weight sum 4 with the calorie column visible for logged-in users and 3 without it for
     * guests.
     */
    @BindView(R.id.main_user_sheet)
    LinearLayoutCompat main_user_sheet;
    @BindView(R.id.calorie_layout)
    LinearLayout calorie_layout;
    private AdView mAdView;
    /**
     * Outdoor point total last received from the server, cached under LAST_OUTDOOR_POINTS; the
     * displayed total is this value plus the current session's metres.
     */
    int outdoorPoints = 0;


    @BindView(R.id.coming_soon)
    AppCompatImageView coming_soon;

    /**
     * Sets up the window, analytics, ads and location clients, routes into either the permission
     * request or the settings path, fetches an auth key when one is missing and starts
     * StickyService.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dummy);

        // The display stays on for as long as this window is visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Binding has to follow setContentView and come before any @BindView field below is
        // touched.
        ButterKnife.bind(this);
        // Starts App Center with its analytics and crash reporting modules for the whole
        // application.
        AppCenter.start(getApplication(), "<APP_CENTER_APP_SECRET>",
                Analytics.class, Crashes.class);
        // Installs a VM policy built with no checks, replacing whatever VM policy was set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // A failed decode, including OutOfMemoryError, is only logged and leaves the layout's own
        // background.
        try {
            background.setBackgroundResource(R.drawable.google_login_background);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        outdoorPoints = SharedData.getInt(DummyActivity.this, "LAST_OUTDOOR_POINTS");

        //initialize ads
        mAdView = findViewById(R.id.adView);
        // Loads a banner ad into the layout's AdView.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // User id and device id are read before the auth and permission logic below, which depends
        // on them.
        mUserID = SharedData.getString(this, "USER_ID");
        imeiStr = SharedData.getString(this, "IMEI");
        Random rand = new Random();
        boolean randomBoolean = rand.nextBoolean();
        whichDIalog = randomBoolean;

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(DummyActivity.this);

        mSettingsClient = LocationServices.getSettingsClient(this);
        // Order matters: buildLocationSettingsRequest reads the mLocationRequest that
        // createLocationRequest has just made, and startLocationUpdates needs both plus the
        // callback.
        createLocationCallback();
        createLocationRequest();
        buildLocationSettingsRequest();

        // Without permission the request's answer arrives in onRequestPermissionsResult, which
        // starts updates once both requested permissions are granted.
        if (!checkLocationPermission(this)) {
            checkAndRequestPermissions();
        } else {
            // With GPS off, startLocationUpdates still runs, because its settings check can fail
            // with RESOLUTION_REQUIRED and then asks the user to turn location on; with GPS on but
            // a lower mode, the mode dialog sends the user to system settings first.
            if (isGPSEnabled(this)) {
                if (isLocationMode(this) != Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                    locationModeDialog();
                } else {
                    startLocationUpdates();
                }
            } else {
                startLocationUpdates();
            }
        }
        // Starts with no stored speed value from any earlier session.
        SharedData.saveDouble(DummyActivity.this, "CAPPING_SPEED", 0.0);

        isTab = SharedData.getString(this, "ISTAB");

        try {
            // Image loads go through Glide; a failure only logs and leaves the view empty.
            Glide.with(this).load(R.drawable.walk).into(gif_iv);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        try {
            Glide.with(this).load(R.drawable.warning_img1).into(warning_image);
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
        textanim.animateText(introText);
        try {
            // The token arrives asynchronously and is kept both in refreshedToken, which guest
            // saves send, and under REFRESHED_TOKEN; a guest save made before it arrives sends the
            // empty initial value.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult instanceIdResult) {
                    refreshedToken = instanceIdResult.getToken();
                    SharedData.saveString(DummyActivity.this, "REFRESHED_TOKEN", refreshedToken);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The auth call runs only with a stored device id, a connection and no AUTH_KEY yet, so
        // once the key is stored later visits skip it; offline, only a toast is shown.
        if (imeiStr != null && !imeiStr.equalsIgnoreCase("")) {
            if (isNetworkConnected()) {
                String authKey = SharedData.getString(DummyActivity.this, "AUTH_KEY");
                if (authKey == null || authKey.equalsIgnoreCase("")) {
                    AuthWS();
                }
            } else {
                Constant.showErrorToast(getResources().getString(R.string.internet_available), DummyActivity.this);
            }
        }
        // ORGANISATION_ID defaults to "0" because currentSession parses it with Integer.parseInt,
        // which throws on a null or empty value.
        String organisationId = SharedData.getString(this, "ORGANISATION_ID");
        if (organisationId == null || organisationId.equalsIgnoreCase("")) {
            SharedData.saveString(DummyActivity.this, "ORGANISATION_ID", "0");
        }
        // Started on every creation of this activity.
        startService(new Intent(this, StickyService.class));
        // A fresh activity always begins with no active walk, even if a pending session is
        // restored later in onResume.
        walkStarted = false;
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Calories per minute are weight in kg times 0.035 plus weight times 0.029, that is weight
     * times 0.064, multiplied by getMinutes. Example: 60 kg for 10 minutes gives (2.1 + 1.74) × 10
     * = 38.4.
     */
    private double calculateCalories(Location location, double getMinutes) {
        String mWeight = "";
        // Logged-in users use PROFILE_WEIGHT with a " kg" suffix removed, e.g. "72 kg" becomes
        // "72"; guests use a fixed 60 kg. A null stored weight leaves mWeight empty, which the
        // parse below turns into a 0 result.
        if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
            weight = SharedData.getString(DummyActivity.this, "PROFILE_WEIGHT");
            Height = SharedData.getString(DummyActivity.this, "PROFILE_HEIGHT");
            if (weight != null && weight.contains(" kg")) {
                mWeight = weight.replace(" kg", "");
            } else if (weight != null) {
                mWeight = weight;
            }
        } else {
            mWeight = "60.0";
        }
        // An unparsable weight returns 0, so the label shows "0.00" rather than the screen
        // failing.
        try {
            calWeight = (Double.valueOf(mWeight) * 0.035);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0.0;
        }
        try {
            Double.valueOf(Height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cannot throw here, since the same string parsed successfully just above.
        double heightFactor = Double.valueOf(mWeight) * 0.029;
        return (calWeight + heightFactor) * getMinutes;
    }


    /**
     * Asks the server for an auth key for the stored device id. A 200 response with a body is
     * parsed into AuthResponse and passed to authResponse; any other code shows the server message
     * with a vibration, and a network failure shows a generic error. The loading indicator is
     * hidden on every outcome.
     */
    private void AuthWS() {
        showLoading("");
        AuthRequest request1 = new AuthRequest();
        ApiHelper apiService =
                ApiClient.getClient(DummyActivity.this).create(ApiHelper.class);

        try {
            request1.setDt((imeiStr));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> call = apiService.doServerAPIAuthInfoApiCall(request1);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            AuthResponse mainResponse = gson.fromJson(response.body(), AuthResponse.class);
                            authResponse(mainResponse);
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
     * On status "true" the returned key is encrypted with Authentication.encryptPlainText and
     * stored as AUTH_KEY, which onCreate checks so the key is not requested again; any other
     * status shows the server message. Parse or encryption errors are only logged.
     */
    private void authResponse(AuthResponse mainResponse) {
        try {
            if (mainResponse.getStatus() != null && mainResponse.getStatus().equalsIgnoreCase("true")) {
                Authentication authentication = new Authentication();
                String encryptedAuthKey = authentication.encryptPlainText(mainResponse.getResponse(), "<ENCRYPTION_KEY>", "<ENCRYPTION_IV>");
                SharedData.saveString(DummyActivity.this, "AUTH_KEY", encryptedAuthKey);
            } else {
                Constant.showErrorToast(mainResponse.getMsg(), DummyActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Bitmap centerCropBitmap(Bitmap bitmap) {
        int x, y, width, height;
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            x = (bitmap.getWidth() / 2) - (bitmap.getHeight() / 2);
            y = 0;
            width = bitmap.getHeight();
            height = bitmap.getHeight();
        } else {
            x = 0;
            y = (bitmap.getHeight() / 2) - (bitmap.getWidth() / 2);
            width = bitmap.getWidth();
            height = bitmap.getWidth();
        }

        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    /**
     * Scales an image so its longer side equals maxImageSize while keeping the aspect ratio.
     * Example: 1000×750 with a max of 500 gives ratio min(0.5, 0.667) = 0.5 and a 500×375 result.
     * Images smaller than the max are scaled up the same way.
     */
    public static Bitmap scaleDown(android.graphics.Bitmap realImage, float maxImageSize,
                                   boolean filter) {
        float ratio = Math.min(
                maxImageSize / realImage.getWidth(),
                maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,
                height, filter);
        return newBitmap;
    }


    /**
     * Starts the notification service, in the foreground from Android O on.
     */
    public void startBackgroundTask() {
        // From Android O on, a service started with startForegroundService must move itself into
        // the foreground shortly after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, NotificationService.class));
        } else {
            startService(new Intent(this, NotificationService.class));
        }

    }

    /**
     * Starts location updates.
     */
    private void startLocationUpdates() {
        // Begin by checking if the device has the necessary location settings.
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(DummyActivity.this, new OnSuccessListener<LocationSettingsResponse>() {
                    // Registered with the activity, so this runs on the main thread;
                    // Looper.myLooper() therefore makes location results arrive on the main
                    // thread, which the callback needs because it updates views directly.
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        try {
                            // Returns, without requesting updates or starting the notification
                            // service, only when both location permissions are missing; either one
                            // is enough to continue.
                            if (ActivityCompat.checkSelfPermission(DummyActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(DummyActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                                    mLocationCallback, Looper.myLooper());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached whenever a permission is present; mRequestingLocationUpdates
                        // then lets stopLocationUpdates remove the callback later.
                        startBackgroundTask();
                        mRequestingLocationUpdates = true;
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The status code decides between asking the user to fix the settings and
                        // giving up.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                // Location settings are not satisfied, but this can be fixed
                                // by showing the user a dialog.
                                try {
                                    // Show the dialog by calling startResolutionForResult(),
                                    // and check the result in onActivityResult().
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    // Request code 1 equals REQUEST_CHECK_SETTINGS, so the user's
                                    // answer to this system dialog comes back in onActivityResult.
                                    rae.startResolutionForResult(DummyActivity.this, 1);
                                } catch (IntentSender.SendIntentException sie) {
                                    sie.printStackTrace();
                                }
                                break;
                            // The settings cannot be changed from here, so updates are only marked
                            // as not requested and no dialog is shown.
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                try {
                                    mRequestingLocationUpdates = false;
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                        }
                    }
                });
    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    private void stopLocationUpdates() {
        // Nothing to remove when updates were never started; the flag is cleared only after
        // removal completes asynchronously.
        if (!mRequestingLocationUpdates) {
            return;
        }
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(DummyActivity.this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        mRequestingLocationUpdates = false;
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the answer to the settings resolution dialog and 15 the return from the
        // location-mode settings screen; both are handled the same way.
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    // On OK the mode is checked again, because turning location on does not by
                    // itself select high accuracy.
                    case Activity.RESULT_OK:
                        // All required changes were successfully made
                        if (isLocationMode(this) != Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                            locationModeDialog();
                        } else {
                            startLocationUpdates();
                        }
                        break;
                    // A cancel still calls startLocationUpdates, whose settings check can show the
                    // resolution dialog again.
                    case Activity.RESULT_CANCELED:
                        // The user was asked to change settings, but chose not to
                        startLocationUpdates();
                        break;
                }
                break;
            case 15:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // All required changes were successfully made
                        if (isLocationMode(this) != Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                            locationModeDialog();
                        } else {
                            startLocationUpdates();
                        }

                        break;
                    case Activity.RESULT_CANCELED:
                        // The user was asked to change settings, but chose not to
                        startLocationUpdates();
                        break;
                }
                break;
        }
    }

    /**
     * Refreshes the user id and displayed points each time the screen returns. For a logged-in
     * user, a non-zero INCREASE_SCORE_POINT means metres from a session that was never saved: with
     * 500 outdoor points and "120" pending the label shows 620, and the walk is started again
     * through the login check so counting continues from LAST_SAVED_POINTS.
     */
    @Override
    public void onResume() {
        super.onResume();
        mUserID = SharedData.getString(this, "USER_ID");
        String pointadd = SharedData.getString(this, "INCREASE_SCORE_POINT");
        outdoorPoints = SharedData.getInt(DummyActivity.this, "LAST_OUTDOOR_POINTS");
        if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
            if (pointadd == null || pointadd.equalsIgnoreCase("") || pointadd.equalsIgnoreCase("0")) {
                reward_point.setText(String.valueOf(outdoorPoints));
            } else {
                // The value was written with String.valueOf of an int, so it parses as a whole
                // number.
                NewpointAdd = Integer.parseInt(pointadd);
                reward_point.setText(String.valueOf(outdoorPoints + NewpointAdd));
                if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
                    main_user_sheet.setWeightSum(4);
                    calorie_layout.setVisibility(View.VISIBLE);
                    if (isNetworkConnected()) {
                        startWalkingLoginStatus();
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), DummyActivity.this);
                    }
                } else {
                    main_user_sheet.setWeightSum(3);
                    calorie_layout.setVisibility(View.GONE);
                    if (isNetworkConnected()) {
                        startWalking();
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), DummyActivity.this);
                    }
                }
            }
            // Each resume of a logged-in user with a connection also runs a background login
            // check; a negative answer clears stored data and returns to the splash screen.
            if (isNetworkConnected()) {
                checkLoginStatus();
            }
        }
    }

    /**
     * This and the helpers below each log one named event through the Facebook App Events logger
     * and change no screen state.
     */
    public void startWalkAnalytics() {
        AppEventsLogger logger = AppEventsLogger.newLogger(DummyActivity.this);
        logger.logEvent("ClickOnStart");
    }

    public void stopWalkAnalytics() {
        AppEventsLogger logger = AppEventsLogger.newLogger(DummyActivity.this);
        logger.logEvent("ClickOnStop");
    }

    public void clickOnGPSAnalytics() {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("ClickOnGPS");
    }

    public void clickOnWalletAnalytics() {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("ClickOnWallet");
    }

    public void clickOnRewardAnalytics() {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("ClickOnRewards");
    }

    public void clickOnLeaderboardAnalytics() {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("ClickOnLeaderboard");
    }

    public void clickOnMyWalkAnalytics() {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("ClickOnMyWalk");
    }

    public void clickOnPedometerAnalytics() {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("ClickOnPedometer");
    }

    public void clickOnInfoAnalytics() {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("ClickOnInfo");
    }

    public void ClickOnLogOutAnalytics() {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("ClickOnLogOut");
    }

    public void ClickOnWhatsAppChatAnalytics() {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("ClickOnWhatsAppChat");
    }

    public void ClickOnPointConversionChatAnalytics() {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("ClickOnPointConversion");
    }

    /**
     * Keeps the notification service and location updates running when INCREASE_SCORE_POINT holds
     * non-zero metres, so a pending session can be resumed and saved later. With "0" or no value
     * it clears the start point and stops both.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        String mScorePoint = SharedData.getString(DummyActivity.this, "INCREASE_SCORE_POINT");
        if (mScorePoint != null && !mScorePoint.equalsIgnoreCase("")) {
            if (mScorePoint.equalsIgnoreCase("0")) {
                SharedData.saveDouble(getApplicationContext(), "START_LAT", 0.0);
                SharedData.saveDouble(getApplicationContext(), "START_LNG", 0.0);
                stopService(new Intent(this, NotificationService.class));
                stopLocationUpdates();
            }
        } else {
            SharedData.saveDouble(getApplicationContext(), "START_LAT", 0.0);
            SharedData.saveDouble(getApplicationContext(), "START_LNG", 0.0);
            stopService(new Intent(this, NotificationService.class));
            stopLocationUpdates();
        }
        // Cancelling the warning timer keeps its onFinish from calling stopWalking after the
        // activity is gone.
        if (showWarning != null) {
            showWarning.cancel();
            showWarning = null;
        }
        // Unregisters from EventBus only if registered, since unregistering an unregistered
        // subscriber is not expected.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(DummyActivity.this);
        }
    }

    /**
     * Back first closes an open menu, then asks before ending an active walk, and otherwise goes
     * to MainNewActivity.
     */
    @Override
    public void onBackPressed() {
        if (isFABOpen) {
            closeFABMenu();
        } else {
            if (walkStarted) {
                exitSession();
            } else {
                openActivity(DummyActivity.this, MainNewActivity.class, false, true);
                slideRightToLeft();
            }
        }
    }

    /**
     * Confirmation shown when Back is pressed during a walk.
     */
    private void exitSession() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DummyActivity.this);
        builder.setMessage("Your session is currently active. Do you want to stop session now? Your data will be saved if you tap on 'YES'");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                (dialog, id) -> {
                    dialog.cancel();
                    // isFromBack makes the save response leave for MainNewActivity once the save
                    // finishes; offline, the walk is neither stopped nor saved.
                    isFromBack = true;
                    if (isNetworkConnected()) {
                        stopWalking(true);
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), DummyActivity.this);
                    }
                });

        builder.setNegativeButton(
                "No",
                (dialog, id) -> {
                    // No goes to MainNewActivity without stopping or saving the walk here.
                    dialog.cancel();
                    openActivity(DummyActivity.this, MainNewActivity.class, false, true);
                    slideRightToLeft();
                });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    @OnClick({2131297494, 2131297503, 2131296455, 2131297357, 2131296428})
    public void onClick(View view1) {
        // Start, Stop and Back are handled here; any other clicked id falls through without
        // action.
        switch (view1.getId()) {
            // Logged-in users go through startWalkingLoginStatus, which confirms the login with
            // the server before startWalking; guests call startWalking directly. Both need a
            // connection.
            case R.id.start_walking:
                if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
                    // Logged-in users see the calorie column, so the sheet is laid out for four
                    // weighted columns.
                    main_user_sheet.setWeightSum(4);
                    calorie_layout.setVisibility(View.VISIBLE);
                    if (isNetworkConnected()) {
                        startWalkingLoginStatus();
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), DummyActivity.this);
                    }
                } else {
                    main_user_sheet.setWeightSum(3);
                    calorie_layout.setVisibility(View.GONE);
                    if (isNetworkConnected()) {
                        startWalking();
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), DummyActivity.this);
                    }
                }
                break;
            // A user stop always asks stopWalking to save, unlike the speed-limit path, which
            // discards the session.
            case R.id.stop_walking:
                if (isNetworkConnected()) {
                    stopWalking(true);
                } else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), DummyActivity.this);
                }
                break;
            case R.id.back_view:
                openActivity(DummyActivity.this, MainNewActivity.class, false, true);
                slideRightToLeft();
                break;
        }
    }


    /**
     * Sends a finished logged-in walk to the history endpoint. The same metre count goes out as
     * the distance, with unit "m", and as walk points, e.g. a stored "127" sends distance "127"
     * and points 127.
     */
    private void currentSession() {
        String mDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        SharedData.saveString(this, "DATE", mDate);
        String thisSessionPoint = SharedData.getString(DummyActivity.this, "INCREASE_SCORE_POINT");
        if (thisSessionPoint == null || thisSessionPoint.equalsIgnoreCase("")) {
            finalPoint = "0";
        } else {
            finalPoint = thisSessionPoint;
        }
        HistoryRequestMain request = new HistoryRequestMain();
        ApiHelper apiService =
                ApiClient.getClient(this).create(ApiHelper.class);
        // All setters share one try block: if PARENT_ID or ORGANISATION_ID fails to parse, every
        // setter after it is skipped and the request is sent with those fields unset.
        try {
            request.setCalories(SharedData.getString(this, "SESSION_CALORIE"));
            request.setCalorieUnit("Kcal");
            request.setDate(SharedData.getString(this, "DATE"));
            request.setDistance(finalPoint);
            request.setDistanceUnit("m");
            request.setImg("");
            request.setUserid(SharedData.getString(this, "USER_ID"));
            request.setWalkTime(SharedData.getString(this, "SESSION_TIME"));
            request.setParentId(Integer.parseInt(SharedData.getString(this, "PARENT_ID")));
            request.setOrganisationId(Integer.parseInt(SharedData.getString(this, "ORGANISATION_ID")));
            request.setFromLat(String.valueOf(SharedData.getDouble(this, "START_LAT")));
            request.setFromLng(String.valueOf(SharedData.getDouble(this, "START_LNG")));
            request.setToLat(String.valueOf(SharedData.getDouble(this, "STOP_LAT")));
            request.setToLng(String.valueOf(SharedData.getDouble(this, "STOP_LNG")));
            request.setImei(SharedData.getString(this, "IMEI"));
            request.setWalkPoints(Integer.parseInt(finalPoint));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<JsonElement> call = apiService.doServerHistoryApiCall(request);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Pending time and points are cleared on any HTTP response, before its status is
                // looked at; on a network failure they stay stored, so a later onResume can
                // restart the session and save again.
                hideLoading();
                SharedData.saveString(getApplicationContext(), "SESSION_TIME", "");
                SharedData.saveString(getApplicationContext(), "INCREASE_SCORE_POINT", "0");
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            HistoryMainResponse mainResponse = gson.fromJson(response.body(), HistoryMainResponse.class);
                            historyResponse(mainResponse);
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
                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                hideLoading();
            }
        });
    }

    /**
     * On status "true" adopts the server's outdoor total and global points, resets the session and
     * may show the scratch-card bonus; on any other status keeps the previous outdoorPoints,
     * resets and shows the server message. In both cases a stop that came from the back dialog
     * then leaves for MainNewActivity.
     */
    private void historyResponse(HistoryMainResponse mainResponse) {
        try {
            if (mainResponse.getStatus() != null && mainResponse.getStatus().equalsIgnoreCase("true")) {
                SharedData.saveString(this, "INCREASE_SCORE_POINT", "0");
                SharedData.saveInt(DummyActivity.this, "LAST_SAVED_POINTS", 0);
                outdoorPoints = mainResponse.getResponse().getOutdoorpoint();
                SharedData.saveInt(DummyActivity.this, "LAST_OUTDOOR_POINTS", outdoorPoints);
                Constant.showSuccessToast(getResources().getString(R.string.walked_saved), DummyActivity.this);
                reward_point.setText(String.valueOf(outdoorPoints));
                SharedData.saveString(DummyActivity.this, "SCORE_POINT", String.valueOf(mainResponse.getResponse().getGlobalPoints()));
                SharedData.saveDouble(getApplicationContext(), "START_LAT", 0.0);
                SharedData.saveDouble(getApplicationContext(), "START_LNG", 0.0);
                SharedData.saveString(getApplicationContext(), "SESSION_TIME", "");
                resetAll();
                // The bonus dialog appears only when the reward flag is the string "true".
                if (mainResponse.getResponse().getReward() != null && mainResponse.getResponse().getReward().equalsIgnoreCase("true")) {
                    showBonusDialog(mainResponse.getResponse().getRewardPoint());
                }
            } else {
                SharedData.saveString(this, "INCREASE_SCORE_POINT", "0");
                SharedData.saveInt(DummyActivity.this, "LAST_SAVED_POINTS", 0);
                SharedData.saveInt(DummyActivity.this, "LAST_OUTDOOR_POINTS", outdoorPoints);
                reward_point.setText(String.valueOf(outdoorPoints));
                SharedData.saveDouble(getApplicationContext(), "START_LAT", 0.0);
                SharedData.saveDouble(getApplicationContext(), "START_LNG", 0.0);
                SharedData.saveString(getApplicationContext(), "SESSION_TIME", "");
                resetAll();
                vibrate();
                Constant.showErrorToast(mainResponse.getMsg(), DummyActivity.this);
            }
            if (isFromBack) {
                openActivity(DummyActivity.this, MainNewActivity.class, false, true);
                slideRightToLeft();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the visible counters, the stored session metres and the start position, so the next
     * fix sets a fresh START_LAT and distance counts up from 0.
     */
    private void resetAll() {
        timer_textview.setText("00:00:00");
        distance_text.setText("0.0");
        caloriesText.setText("0.0");
        speedText.setText("0.0");
        SharedData.saveString(this, "INCREASE_SCORE_POINT", "0");
        SharedData.saveInt(DummyActivity.this, "LAST_SAVED_POINTS", 0);
        SharedData.saveDouble(getApplicationContext(), "START_LAT", 0.0);
        SharedData.saveDouble(getApplicationContext(), "START_LNG", 0.0);
        speedLimit = 0.0;
        currentPoints = 0;
        if (markerPoints != null && markerPoints.size() > 0) {
            markerPoints.clear();
        }
    }


    /**
     * Guest counterpart of currentSession: sends the stored SESSION_DISTANCE, time, start and stop
     * positions, speed, device token and referral code, with the session metres as walk points.
     */
    private void guestUserAddWalk() {
        String thisSessionPoint = SharedData.getString(DummyActivity.this, "INCREASE_SCORE_POINT");
        if (thisSessionPoint == null || thisSessionPoint.equalsIgnoreCase("")) {
            finalPoint = "0";
        } else {
            finalPoint = thisSessionPoint;
        }
        String mDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        SharedData.saveString(this, "DATE", mDate);
        AddGuestUserWalkMainReq request = new AddGuestUserWalkMainReq();
        ApiHelper apiService =
                ApiClient.getClient(this).create(ApiHelper.class);
        try {
            request.setDate(SharedData.getString(this, "DATE"));
            request.setDistance(SharedData.getString(this, "SESSION_DISTANCE"));
            request.setDistanceUnit("m");
            request.setImg(SharedData.getString(this, "MAP_IMAGE"));
            request.setWalkTime(SharedData.getString(this, "SESSION_TIME"));
            request.setFromLat(String.valueOf(SharedData.getDouble(this, "START_LAT")));
            request.setFromLng(String.valueOf(SharedData.getDouble(this, "START_LNG")));
            request.setToLat(String.valueOf(SharedData.getDouble(this, "STOP_LAT")));
            request.setToLng(String.valueOf(SharedData.getDouble(this, "STOP_LNG")));
            request.setImei(SharedData.getString(this, "IMEI"));
            request.setVelocity(SharedData.getString(this, "SESSION_SPEED"));
            request.setDeviceType("Android");
            request.setDeviceToken(refreshedToken);
            request.setWalkPoints(finalPoint);
            // Pending metres are cleared while the request is built, so unlike the logged-in path
            // they are gone even if the call then fails.
            SharedData.saveString(this, "INCREASE_SCORE_POINT", "");
            SharedData.saveInt(DummyActivity.this, "LAST_SAVED_POINTS", 0);
            // An empty referral code is sent when none is stored.
            if (SharedData.getString(DummyActivity.this, "REFFEREL") != null && !SharedData.getString(DummyActivity.this, "REFFEREL").equalsIgnoreCase("")) {
                request.setReferralCode(SharedData.getString(this, "REFFEREL"));
            } else {
                request.setReferralCode("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> call = apiService.doServerAddGuestWalkApiCall(request);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            AddGuestWalkMainRes mainResponse = gson.fromJson(response.body(), AddGuestWalkMainRes.class);
                            addGuestWalkResponse(mainResponse);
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
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
            }
        });
    }

    /**
     * On status "true" stores the returned global points as GUEST_SCORE_POINT and sets
     * reward_point back to the cached outdoorPoints, dropping the session metres from the display.
     */
    private void addGuestWalkResponse(AddGuestWalkMainRes mainResponse) {
        try {
            if (mainResponse.getStatus() != null && mainResponse.getStatus().equalsIgnoreCase("true")) {
                Constant.showSuccessToast(getResources().getString(R.string.walked_saved), DummyActivity.this);
                reward_point.setText(String.valueOf(outdoorPoints));
                SharedData.saveString(DummyActivity.this, "GUEST_SCORE_POINT", String.valueOf(mainResponse.getResponse().getGlobalPoints()));
            } else {
                Constant.showErrorToast(mainResponse.getMsg(), DummyActivity.this);
            }
            if (isFromBack) {
                openActivity(DummyActivity.this, MainNewActivity.class, false, true);
                slideRightToLeft();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the session only with GPS on and high-accuracy mode; a lower mode shows the mode
     * dialog, and with GPS off nothing starts. The start event is logged in every case.
     */
    private void startWalking() {
        if (isGPSEnabled(this)) {
            if (isLocationMode(this) != Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                locationModeDialog();
            } else {
                // Clears the positions from any earlier walk before startRunning begins a new one.
                if (markerPoints != null && markerPoints.size() > 0) {
                    markerPoints.clear();
                }
                startRunning();
            }
        }
        startWalkAnalytics();
    }

    /**
     * Ends the session either way. With stopsave true it copies time, calories and speed into
     * SESSION_* keys and hands the stored distance to takeSnapShot; with false, the speed-limit
     * case, it posts a notification and drops the session's metres and start point. Every counter
     * and label is reset afterwards.
     */
    private void stopWalking(boolean stopsave) {
        SharedData.saveDouble(DummyActivity.this, "CAPPING_SPEED", 0.0);
        if (indoor_move_out.getVisibility() == View.VISIBLE) {
            indoor_move_out.setVisibility(View.GONE);
        }
        if (gps_spoofing.getVisibility() == View.VISIBLE) {
            gps_spoofing.setVisibility(View.GONE);
        }
        if (stopWatch != null) {
            stopWatch.stop();
        }
        // Clearing walkStarted stops the location callback from counting any further fixes.
        walkStarted = false;
        stop_walking.setEnabled(true);
        SharedData.saveBool(DummyActivity.this, "WALK_STARTED", false);
        // The last fix becomes the stop position; without any fix, the earlier STOP_LAT and
        // STOP_LNG values stay as they were.
        if (mLastLocation != null) {
            double lati = mLastLocation.getLatitude();
            double longi = mLastLocation.getLongitude();
            SharedData.saveDouble(DummyActivity.this, "STOP_LAT", lati);
            SharedData.saveDouble(DummyActivity.this, "STOP_LNG", longi);
        }
        bottom_layout_sheet.setVisibility(View.GONE);
        stop_walking.setVisibility(View.GONE);
        start_walking.setVisibility(View.VISIBLE);
        back_view.setVisibility(View.VISIBLE);
        textanim.setVisibility(View.VISIBLE);
        textanim.animateText(introText);
        textanimStop.setVisibility(View.GONE);
        if (stopsave) {
            // Time is taken from the label, which already holds the combined total when a saved
            // session was resumed.
            String time = timer_textview.getText().toString().trim();
            String distance = SharedData.getString(DummyActivity.this, "SESSION_DISTANCE");
            String calorie = caloriesText.getText().toString().trim();
            String velocity = speedText.getText().toString().trim();
            SharedData.saveInt(DummyActivity.this, "SESSION_POINTS", currentPoints);
            SharedData.saveString(DummyActivity.this, "SESSION_TIME", time);
            SharedData.saveString(DummyActivity.this, "SESSION_CALORIE", calorie);
            SharedData.saveString(DummyActivity.this, "SESSION_SPEED", velocity);

            takeSnapShot(distance);
        } else {
            vibrate();
            sendNotification("Your speed limit exceeded! You walk haven't saved. Please walk rather than running/riding/driving vehicle.");
            SharedData.saveString(getApplicationContext(), "SESSION_TIME", "");
            SharedData.saveString(this, "INCREASE_SCORE_POINT", "0");
            SharedData.saveInt(DummyActivity.this, "LAST_SAVED_POINTS", 0);
            SharedData.saveDouble(this, "START_LAT", 0.0);
            SharedData.saveDouble(this, "START_LNG", 0.0);
            // Shows the cached total again, without the discarded metres.
            outdoorPoints = SharedData.getInt(DummyActivity.this, "LAST_OUTDOOR_POINTS");
            reward_point.setText(String.valueOf(outdoorPoints));
            resetAll();
        }
        reward_point.setEnabled(true);
        timer_textview.setText("00:00:00");
        distance_text.setText("0.0");
        caloriesText.setText("0.0");
        speedText.setText("0.0");
        currentSeconds = 0;
        speedLimit = 0;
        currentPoints = 0;
        newDistance = 0.0;
        newResult = 0.0;
        finalPoint = "";
        pointAdd = 0;
        NewpointAdd = 0;
        stopWalkAnalytics();
    }

    /**
     * Saves only when INCREASE_SCORE_POINT holds non-zero metres; with nothing pending it resets
     * and, for a back-press stop, leaves at once. showLoading here is paired with hideLoading in
     * the save callbacks, and offline the pending metres stay stored and only a toast is shown.
     */
    private void takeSnapShot(String distance) {
        SharedData.saveDouble(DummyActivity.this, "CAPPING_SPEED", 0.0);
        String pointAdd = SharedData.getString(this, "INCREASE_SCORE_POINT");
        if (pointAdd == null || pointAdd.equalsIgnoreCase("") || pointAdd.equalsIgnoreCase("0")) {
            resetAll();
            hideLoading();
            if (isFromBack) {
                openActivity(DummyActivity.this, MainNewActivity.class, false, true);
                slideRightToLeft();
            }
        } else {
            if (mUserID == null || mUserID.equalsIgnoreCase("")) {
                if (isNetworkConnected()) {
                    mCount++;
                    showLoading("");
                    guestUserAddWalk();
                } else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
                }
            } else {
                if (isNetworkConnected()) {
                    mCount++;
                    showLoading("");
                    currentSession();
                } else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
                }
            }
        }
    }

    /**
     * Posts the speed-limit message as a high-priority notification whose tap opens
     * MainNewActivity.
     */
    private void sendNotification(String body) {

        Intent intent = new Intent(DummyActivity.this, MainNewActivity.class);

        PendingIntent pendingIntent = PendingIntent.getActivity(DummyActivity.this, 0, intent, 0);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(DummyActivity.this, channelId)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                        .setSmallIcon(R.mipmap.wblue)
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setAutoCancel(true)
                        .setContentText(body)
                        .setSound(defaultSoundUri)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentIntent(pendingIntent);

        // Notification id 0 is used every time, so a new warning replaces the previous one instead
        // of stacking.
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, a notification needs a channel; creating it again with the same
            // id does not add a second channel.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        if (notificationManager != null) {
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        }
    }


    /**
     * Marks the walk as active, which the location callback checks before counting any distance,
     * records the start point when a fix exists, resets the labels and starts a new stopwatch.
     */
    private void startRunning() {
        walkStarted = true;
        SharedData.saveBool(DummyActivity.this, "WALK_STARTED", true);
        // With no fix yet, the location callback fills START_LAT and START_LNG from the first fix,
        // because it treats 0 as unset.
        if (mLastLocation != null) {
            double lati = mLastLocation.getLatitude();
            double longi = mLastLocation.getLongitude();
            SharedData.saveDouble(DummyActivity.this, "START_LAT", lati);
            SharedData.saveDouble(DummyActivity.this, "START_LNG", longi);
            startLocation = new Location("Start");
            startLocation.setLatitude(lati);
            startLocation.setLongitude(longi);
        }
        timer_textview.setText("00:00:00");
        distance_text.setText("0.0");
        caloriesText.setText("0.0");
        speedText.setText("0.0");
        speedLimit = 0.0;
        currentPoints = 0;
        if (stopWatch != null) {
            stopWatch.stop();
        }
        stopWatch = new Stopwatch();
        stopWatch.start();
        // SESSION_TIME is read once, before the listener runs, so each tick adds the fresh
        // stopwatch time to the same saved base rather than to a total already increased.
        String sessionTime = SharedData.getString(getApplicationContext(), "SESSION_TIME");
        stopWatch.setListener(time -> {
            String actualTime = time;
            if (sessionTime != null && !sessionTime.equalsIgnoreCase("") && !sessionTime.equalsIgnoreCase("00:00:00")) {
                actualTime = getActualTime(sessionTime, time);
            }
            timer_textview.setText(actualTime);
            // Saved on every tick, so a session restarted from onResume continues from this time.
            SharedData.saveString(getApplicationContext(), "SESSION_TIME", actualTime);
            if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
                // speed in m/s converted to km/h
                if (mLastLocation != null && (mLastLocation.getSpeed() * 3.6) > 1.5) {
                    // Minutes come from the raw stopwatch time, not the resumed total, and ignore
                    // seconds: "01:25:40" gives 60 + 25 = 85 minutes. Calories update only for
                    // logged-in users moving faster than 1.5 km/h.
                    String[] mTime = time.split(":");
                    double hh = Double.parseDouble(mTime[0]);
                    hh *= 60;
                    double mm = Double.parseDouble(mTime[1]);
                    minutes = hh + mm;
                    caloriesText.setText(precision.format(calculateCalories(mLastLocation, minutes)));
                }
            }
        });
        bottom_layout_sheet.setVisibility(View.GONE);
        stop_walking.setVisibility(View.VISIBLE);
        start_walking.setVisibility(View.GONE);
        back_view.setVisibility(View.GONE);
        textanim.setVisibility(View.GONE);
        textanimStop.setVisibility(View.VISIBLE);
        textanimStop.animateText(introTextStop);
        reward_point.setEnabled(false);
    }

    /**
     * Adds two "h:m:s" strings field by field, carrying once from seconds and once from minutes.
     * Example: "00:10:50" plus "00:00:15" gives seconds 65, so 5 with a carry, minutes 11, hours
     * 0, returned as "0:11:5" because the numbers are not padded. A string with fewer than three
     * colon-separated fields throws.
     */
    private String getActualTime(String sessionTime, String time) {
        StringTokenizer st = new StringTokenizer(sessionTime, ":");
        int hh = Integer.parseInt(st.nextToken());
        int mm = Integer.parseInt(st.nextToken());
        int ss = Integer.parseInt(st.nextToken());

        StringTokenizer st1 = new StringTokenizer(time, ":");
        int hh1 = Integer.parseInt(st1.nextToken());
        int mm1 = Integer.parseInt(st1.nextToken());
        // Seconds from both strings are added here, before the carry into minutes is decided.
        int ss1 = ss + Integer.parseInt(st1.nextToken());

        if (ss1 >= 60) {
            mm = (mm + mm1) + 1;
            ss1 = ss1 - 60;
        } else {
            mm = mm + mm1;
        }

        // A single carry into hours is applied when the summed minutes reach 60.
        if (mm >= 60) {
            hh1 = (hh + hh1) + 1;
            mm = mm - 60;
        } else {
            hh1 = hh + hh1;
        }

        return hh1 + ":" + (mm) + ":" + (ss1);
    }


    private void showLocationDialogOK() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DummyActivity.this);
        alertDialog.setMessage(getResources().getString(R.string.location_not_found));
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(getResources().getString(R.string.ok),
                (dialog, which) -> {
                    dialog.cancel();
                    Intent i = new Intent(DummyActivity.this, DummyActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    openActivity(DummyActivity.this, MainNewActivity.class, false, true);
                    slideBottomToTop();
                });
        alertDialog.setNegativeButton(getResources().getString(R.string.later),
                (dialog, which) -> dialog.cancel());
        AlertDialog al = alertDialog.create();
        if (!al.isShowing())
            al.show();
    }

    /**
     * Background login check used on resume: only a 200 with a body reaches loginStatusChecked;
     * other HTTP codes are ignored, and a network failure shows an error toast.
     */
    private void checkLoginStatus() {
        IsLogginMainRequest request = new IsLogginMainRequest();
        ApiHelper apiService =
                ApiClient.getClient(this).create(ApiHelper.class);
        try {
            request.setImei(SharedData.getString(this, "IMEI"));
            request.setUserid(SharedData.getString(DummyActivity.this, "USER_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> call = apiService.doServerIsUserLoggedInApiCall(request);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            IsLogginMainResponse mainResponse = gson.fromJson(response.body(), IsLogginMainResponse.class);
                            loginStatusChecked(mainResponse);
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
     * A status other than "true", including a missing one, clears every stored preference and
     * sends the user to SplashActivity.
     */
    private void loginStatusChecked(IsLogginMainResponse mainResponse) {
        try {
            if (mainResponse.getStatus() == null || !mainResponse.getStatus().equalsIgnoreCase("true")) {
                SharedData.clearSharedPreference(DummyActivity.this);
                Constant.showErrorToast(mainResponse.getMessage(), DummyActivity.this);
                openActivity(DummyActivity.this, SplashActivity.class, false, true);
                slideTopToBottom();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the login before a logged-in start. Any answer that cannot be used, such as a non-200
     * code, an empty body or a parse error, still starts the walk; only a network failure or an
     * explicit status other than "true" prevents it.
     */
    private void startWalkingLoginStatus() {
        showLoading("");
        IsLogginMainRequest request = new IsLogginMainRequest();
        ApiHelper apiService =
                ApiClient.getClient(this).create(ApiHelper.class);
        try {
            request.setImei(SharedData.getString(this, "IMEI"));
            request.setUserid(SharedData.getString(DummyActivity.this, "USER_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> call = apiService.doServerIsUserLoggedInApiCall(request);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            IsLogginMainResponse mainResponse = gson.fromJson(response.body(), IsLogginMainResponse.class);
                            startWalkingStatusChecked(mainResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                            startWalking();
                        }
                    } else {
                        startWalking();
                    }
                } else {
                    startWalking();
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
     * Only an explicit "true" starts walking; any other status logs the user out, and an exception
     * while handling the response falls back to starting.
     */
    private void startWalkingStatusChecked(IsLogginMainResponse mainResponse) {
        try {
            if (mainResponse.getStatus() != null && mainResponse.getStatus().equalsIgnoreCase("true")) {
                startWalking();
            } else {
                SharedData.clearSharedPreference(DummyActivity.this);
                Constant.showErrorToast(mainResponse.getMessage(), DummyActivity.this);
                openActivity(DummyActivity.this, SplashActivity.class, false, true);
                slideTopToBottom();
            }
        } catch (Exception e) {
            e.printStackTrace();
            startWalking();
        }
    }

    /**
     * Sign-up prompt shown when a guest taps the refer button.
     */
    private void OpenDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DummyActivity.this);
        alertDialog.setMessage("Please Sign up or Login");
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(getResources().getString(R.string.ok),
                (dialog, which) -> {
                    dialog.cancel();
                });

        AlertDialog al = alertDialog.create();
        if (!al.isShowing())
            al.show();
    }

    /**
     * Asks in one request, with code 111, only for whichever of fine location and external storage
     * is missing; when both are already granted no request is made and onRequestPermissionsResult
     * is not called.
     */
    private void checkAndRequestPermissions() {
        int locationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int storagePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List listPermissionsNeeded = new ArrayList<>();

        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, (String[]) listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MULTIPLE_PERMISSION_REQUEST_CODE) {

            // The map starts with both permissions marked granted, so one left out of the request
            // because it was already granted still counts. Example: only storage was requested and
            // granted, so both entries read granted and updates start.
            Map<String, Integer> perms = new HashMap<>();

            // Initialize the map with both permissions
            perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            // Fill with actual results from user
            if (grantResults.length > 0) {
                // An empty result array, as when the request is interrupted, leaves everything
                // unchanged and starts nothing.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                if (perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates();
                } else {
                    // If the system would still show a rationale, the dialog explains and asks
                    // again; otherwise further requests will not prompt, so only the app settings
                    // screen can grant the permission.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showDialogOK(getResources().getString(R.string.some_req_permissions));
                    } else {
                        explain(getResources().getString(R.string.open_settings));
                    }
                }
            }
        }
    }

    /**
     * OK repeats the permission request; Cancel just closes the dialog.
     */
    private void showDialogOK(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.ok), (dialogInterface, i) -> {
            checkAndRequestPermissions();
            dialogInterface.cancel();
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.cancel());
        AlertDialog al = builder.create();
        if (!al.isShowing()) {
            al.show();
        }
    }

    /**
     * Opens the app's details screen in system settings, then finishAffinity closes this activity
     * and those below it in the task.
     */
    private void explain(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes),
                        (dialog, id) -> {
                            dialog.cancel();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(uri);
                            startActivity(intent);
                            finishAffinity();

                        });
        AlertDialog alert = builder.create();
        if (!alert.isShowing()) {
            alert.show();
        }
    }

    private void showFABMenu() {
        isFABOpen = true;
        back_view.setEnabled(false);
        SharedData.getString(this, "USER_ID");
        coming_soon.setVisibility(View.GONE);
        start_walking.setVisibility(View.GONE);
    }

    /**
     * Re-enables the back view that opening the menu disabled.
     */
    private void closeFABMenu() {
        isFABOpen = false;
        back_view.setEnabled(true);
    }

    private double calculateStepCalories(double factor) {
        double calories;
        try {
            String mWeight = "";
            if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
                weight = SharedData.getString(DummyActivity.this, "PROFILE_WEIGHT");
                Height = SharedData.getString(DummyActivity.this, "PROFILE_HEIGHT");
                if (weight.contains(" kg")) {
                    mWeight = weight.replace(" kg", "");
                }
            } else {
                mWeight = "60.0";
            }
            calWeight = (Double.valueOf(mWeight) * 0.035);
            double heightFactor = 2.25 / Double.valueOf(Height) * 0.029 * Double.valueOf(mWeight);
            calories = (calWeight + heightFactor) * factor;
        } catch (Exception e) {
            e.printStackTrace();
            calories = 0.0;
        }
        return calories;
    }

    /**
     * Receives the result posted by LocationAddress: message code 1 carries the address in the
     * "address" bundle entry, and any other code means no address. A non-empty address is sent to
     * the server when online.
     */
    private class GeocoderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            String locationAddress;
            switch (message.what) {
                case 1:
                    Bundle bundle = message.getData();
                    locationAddress = bundle.getString("address");
                    break;
                default:
                    locationAddress = null;
            }
            if (locationAddress != null && !locationAddress.equalsIgnoreCase("")) {
                if (isNetworkConnected()) {
                    updateAddressWS(locationAddress);
                }
            }
        }
    }

    /**
     * Sends the address with the user id and the current position; both callbacks ignore the
     * outcome. mLastLocation is read when this runs, so it is the newest fix, not necessarily the
     * one that was geocoded.
     */
    private void updateAddressWS(String locationAddress) {
        AddressRequest request = new AddressRequest();
        ApiHelper apiService =
                ApiClient.getClient(this).create(ApiHelper.class);

        try {
            request.setLat(String.valueOf(mLastLocation.getLatitude()));
            request.setLng(String.valueOf(mLastLocation.getLongitude()));
            request.setAddress(locationAddress);
            request.setUserid(mUserID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> call = apiService.doUpdateAddressUser(request);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }

    /**
     * True from a successful settings check until removal completes; stopLocationUpdates does
     * nothing while it is false.
     */
    private boolean mRequestingLocationUpdates = false;
    /**
     * Passed as 1 to startResolutionForResult and matched in onActivityResult.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Newest fix from the callback; null until the first one arrives, and read by startRunning,
     * stopWalking, the stopwatch listener and updateAddressWS.
     */
    private Location mLastLocation;
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    private LocationSettingsRequest mLocationSettingsRequest;

    /**
     * Builds the callback that handles every fix. While a walk runs, real fixes accurate enough
     * for the ACCURACY setting add the metres between the two latest accepted positions to
     * LAST_SAVED_POINTS and INCREASE_SCORE_POINT, and a speed at or above SPEED_LIMIT starts the
     * warning that ends the walk unsaved. Outside a walk it only manages banners, the one-time
     * geocoding and the start point.
     */
    private void createLocationCallback() {
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                mLastLocation = locationResult.getLastLocation();
                // Each fix rechecks the location mode; locationModeDialog returns early while its
                // dialog is showing, so repeated fixes do not stack dialogs.
                if (isLocationMode(getApplicationContext()) != Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                    locationModeDialog();
                }
                try {
                    if (mLastLocation != null) {
                        if (walkStarted) {
                            // Mock-provider fixes are never counted; they show the spoofing banner
                            // instead.
                            if (!mLastLocation.isFromMockProvider()) {
                                if (gps_spoofing.getVisibility() == View.VISIBLE) {
                                    gps_spoofing.setVisibility(View.GONE);
                                }
                                // ACCURACY is compared with the fix's accuracy radius in metres; a
                                // fix less accurate than that shows the low-accuracy banner and
                                // adds nothing.
                                int check = SharedData.getInt(getApplicationContext(), "ACCURACY");
                                // SPEED_RAKHNA_HAI selects the counting mode: 0 counts every
                                // accurate fix and vibrates on speeding, 1 counts only fixes
                                // reporting a non-zero speed, does not vibrate and falls back to 1
                                // m only above 50 m accuracy. Any other value counts nothing.
                                int speed = SharedData.getInt(getApplicationContext(), "SPEED_RAKHNA_HAI");
                                if (mLastLocation.getAccuracy() > check) {
                                    indoor_move_out.setText("GPS accuracy low! Keep Walking, we are trying to get more accurate location.");
                                    if (indoor_move_out.getVisibility() == View.GONE) {
                                        indoor_move_out.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    if (speed == 0) {
                                        if (indoor_move_out.getVisibility() == View.VISIBLE) {
                                            indoor_move_out.setVisibility(View.GONE);
                                        }
                                        LatLng latLng = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                                        // markerPoints keeps each distinct visited position once;
                                        // it is not used for the distance sum.
                                        if (markerPoints != null && markerPoints.size() > 0) {
                                            if (!markerPoints.contains(latLng))
                                                markerPoints.add(latLng);
                                        } else {
                                            markerPoints.add(latLng);
                                        }
                                        speedLimit = mLastLocation.getSpeed();
                                        SharedData.saveDouble(getApplicationContext(), "CAPPING_SPEED", speedLimit);
                                        speedText.setText(String.format("%.1f", speedLimit));
                                        int speeding = SharedData.getInt(getApplicationContext(), "SPEED_LIMIT");
                                        // The raw m/s speed is compared directly with SPEED_LIMIT:
                                        // a speed of 3.2 against a limit of 3 starts the warning,
                                        // and that fix adds no distance.
                                        if (speedLimit >= speeding) {
                                            DummyActivity.this.vibrateLong();
                                            DummyActivity.this.speedLimitWarning();
                                        } else {
                                            double cappedSpeed = SharedData.getDouble(getApplicationContext(), "CAPPING_SPEED");
                                            try {
                                                if (cappedSpeed >= speeding) {
                                                    DummyActivity.this.vibrateLong();
                                                    DummyActivity.this.speedLimitWarning();
                                                } else {
                                                    // The first accepted fix only fills index 0 and adds
                                                    // nothing; each later fix goes to index 1, the gap
                                                    // between the two is measured, and the window
                                                    // shrinks to the newer position, which becomes the
                                                    // next index 0.
                                                    if (markerPointsDistance != null && markerPointsDistance.size() > 0) {

                                                        if (!markerPointsDistance.contains(mLastLocation.getLatitude()) && !markerPointsDistance.contains(mLastLocation.getLongitude())) {
                                                            LatLngPosition latLngPosition = new LatLngPosition();
                                                            latLngPosition.setmLat(mLastLocation.getLatitude());
                                                            latLngPosition.setmLng(mLastLocation.getLongitude());
                                                            markerPointsDistance.add(1, latLngPosition);
                                                        }
                                                        LatLngPosition destLatLngDistance;
                                                        if (markerPointsDistance.size() == 2) {
                                                            destLatLngDistance = markerPointsDistance.get(1);
                                                            double lat1 = markerPointsDistance.get(0).getmLat();
                                                            double lng1 = markerPointsDistance.get(0).getmLng();
                                                            double lat2 = markerPointsDistance.get(1).getmLat();
                                                            double lng2 = markerPointsDistance.get(1).getmLng();
                                                            float[] result = new float[1];
                                                            // Location.distanceBetween writes the distance in
                                                            // metres into result[0].
                                                            Location.distanceBetween(lat1, lng1, lat2, lng2, result);
                                                            if (markerPointsDistance != null && markerPointsDistance.size() > 0)
                                                                markerPointsDistance.clear();
                                                            markerPointsDistance.add(destLatLngDistance);
                                                            loc2 = new Location("");
                                                            loc2.setLatitude(lat2);
                                                            loc2.setLongitude(lng2);
                                                            int savedPoints = SharedData.getInt(getApplicationContext(), "LAST_SAVED_POINTS");
                                                            // A fix less accurate than 25 m adds a flat 1 m
                                                            // instead of the measured gap. Example: 120 m saved
                                                            // and a measured 7.6 m gap give 127.6; at 30 m
                                                            // accuracy the same fix gives 121.
                                                            if (mLastLocation.getAccuracy() > 25.0) {
                                                                newDistance = (double) savedPoints + 1;
                                                            } else {
                                                                newDistance = (double) savedPoints + result[0];
                                                            }
                                                            // Truncation drops the fraction on every fix, so
                                                            // 127.6 is stored as 127, and a gap under 1 m, e.g.
                                                            // 0.8, adds nothing at all.
                                                            int newPoint = (int) newDistance;
                                                            SharedData.saveInt(getApplicationContext(), "LAST_SAVED_POINTS", newPoint);
                                                            int outdoorPoints = SharedData.getInt(getApplicationContext(), "LAST_OUTDOOR_POINTS");
                                                            // The same metres go to INCREASE_SCORE_POINT, which
                                                            // save, resume and onDestroy test to see whether a
                                                            // session is still pending.
                                                            SharedData.saveString(DummyActivity.this, "INCREASE_SCORE_POINT", String.valueOf(newPoint));
                                                            distance_text.setText(String.valueOf(newPoint));
                                                            // The local outdoorPoints read from storage shadows
                                                            // the field; the label shows that total plus the
                                                            // session metres.
                                                            reward_point.setText(String.valueOf(outdoorPoints + newPoint));
                                                        }
                                                    } else {
                                                        LatLngPosition latLngPosition = new LatLngPosition();
                                                        latLngPosition.setmLat(mLastLocation.getLatitude());
                                                        latLngPosition.setmLng(mLastLocation.getLongitude());
                                                        markerPointsDistance.add(0, latLngPosition);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (speed == 1) {
                                        // In this mode a fix reporting exactly zero speed is
                                        // skipped completely, with no distance and no banner
                                        // change.
                                        if (mLastLocation.getSpeed() != 0) {
                                            if (indoor_move_out.getVisibility() == View.VISIBLE) {
                                                indoor_move_out.setVisibility(View.GONE);
                                            }
                                            LatLng latLng = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                                            if (markerPoints != null && markerPoints.size() > 0) {
                                                if (!markerPoints.contains(latLng))
                                                    markerPoints.add(latLng);
                                            } else {
                                                markerPoints.add(latLng);
                                            }
                                            speedLimit = mLastLocation.getSpeed();
                                            SharedData.saveDouble(getApplicationContext(), "CAPPING_SPEED", speedLimit);
                                            speedText.setText(String.format("%.1f", speedLimit));
                                            int speeding = SharedData.getInt(getApplicationContext(), "SPEED_LIMIT");
                                            if (speedLimit >= speeding) {
                                                DummyActivity.this.speedLimitWarning();
                                            } else {
                                                double cappedSpeed = SharedData.getDouble(getApplicationContext(), "CAPPING_SPEED");
                                                try {
                                                    if (cappedSpeed >= speeding) {
                                                        DummyActivity.this.speedLimitWarning();
                                                    } else {
                                                        if (markerPointsDistance != null && markerPointsDistance.size() > 0) {
                                                            if (!markerPointsDistance.contains(mLastLocation.getLatitude()) && !markerPointsDistance.contains(mLastLocation.getLongitude())) {
                                                                LatLngPosition latLngPosition = new LatLngPosition();
                                                                latLngPosition.setmLat(mLastLocation.getLatitude());
                                                                latLngPosition.setmLng(mLastLocation.getLongitude());
                                                                markerPointsDistance.add(1, latLngPosition);
                                                            }
                                                            LatLngPosition destLatLngDistance;

                                                            if (markerPointsDistance.size() == 2) {
                                                                destLatLngDistance = markerPointsDistance.get(1);
                                                                double lat1 = markerPointsDistance.get(0).getmLat();
                                                                double lng1 = markerPointsDistance.get(0).getmLng();
                                                                double lat2 = markerPointsDistance.get(1).getmLat();
                                                                double lng2 = markerPointsDistance.get(1).getmLng();
                                                                float[] result = new float[1];
                                                                Location.distanceBetween(lat1, lng1, lat2, lng2, result);
                                                                if (markerPointsDistance != null && markerPointsDistance.size() > 0)
                                                                    markerPointsDistance.clear();
                                                                markerPointsDistance.add(destLatLngDistance);
                                                                loc2 = new Location("");
                                                                loc2.setLatitude(lat2);
                                                                loc2.setLongitude(lng2);
                                                                int savedPoints = SharedData.getInt(getApplicationContext(), "LAST_SAVED_POINTS");
                                                                // Looser cut-off than mode 0: only fixes less
                                                                // accurate than 50 m fall back to a flat 1 m.
                                                                if (mLastLocation.getAccuracy() > 50.0) {
                                                                    newDistance = (double) savedPoints + 1;
                                                                } else {
                                                                    newDistance = (double) savedPoints + result[0];
                                                                }
                                                                int newPoint = (int) newDistance;
                                                                SharedData.saveInt(getApplicationContext(), "LAST_SAVED_POINTS", newPoint);
                                                                int outdoorPoints = SharedData.getInt(getApplicationContext(), "LAST_OUTDOOR_POINTS");
                                                                SharedData.saveString(DummyActivity.this, "INCREASE_SCORE_POINT", String.valueOf(newPoint));
                                                                distance_text.setText(String.valueOf(newPoint));
                                                                reward_point.setText(String.valueOf(outdoorPoints + newPoint));
                                                            }
                                                        } else {
                                                            LatLngPosition latLngPosition = new LatLngPosition();
                                                            latLngPosition.setmLat(mLastLocation.getLatitude());
                                                            latLngPosition.setmLng(mLastLocation.getLongitude());
                                                            markerPointsDistance.add(0, latLngPosition);
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Spoofed fixes replace the low-accuracy banner with the spoofing
                                // one.
                                if (gps_spoofing.getVisibility() == View.GONE) {
                                    gps_spoofing.setVisibility(View.VISIBLE);
                                }
                                if (indoor_move_out.getVisibility() == View.VISIBLE) {
                                    indoor_move_out.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // With no walk running, neither banner stays on screen.
                            if (indoor_move_out.getVisibility() == View.VISIBLE) {
                                indoor_move_out.setVisibility(View.GONE);
                            }
                            if (gps_spoofing.getVisibility() == View.VISIBLE) {
                                gps_spoofing.setVisibility(View.GONE);
                            }
                        }
                        // isZoomed limits reverse geocoding to the first fix after the activity is
                        // created; the address comes back through GeocoderHandler.
                        if (!isZoomed) {
                            isZoomed = true;
                            LocationAddress locationAddress = new LocationAddress();
                            locationAddress.getAddressFromLocation(mLastLocation.getLatitude(), mLastLocation.getLongitude(),
                                    getApplicationContext(), new GeocoderHandler());
                        }
                        // A START_LAT of 0 counts as unset, so the first fix after a reset fills
                        // the start point even when no walk is running.
                        double lat = 0.0;
                        lat = SharedData.getDouble(getApplicationContext(), "START_LAT");
                        if (lat == 0) {
                            lat = mLastLocation.getLatitude();
                            double longi = mLastLocation.getLongitude();
                            SharedData.saveDouble(getApplicationContext(), "START_LAT", lat);
                            SharedData.saveDouble(getApplicationContext(), "START_LNG", longi);
                            startLocation = new Location("Start");
                            startLocation.setLatitude(lat);
                            startLocation.setLongitude(longi);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Only the interval and the fastest interval are set on the request.
     */
    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
    }

    /**
     * Must run after createLocationRequest; startLocationUpdates checks the device's settings
     * against this request.
     */
    private void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    private double getDistance(double lata, double lnga, double latb, double lngb) {

        double earthRadius = 6371000;

        double latDiff = latb - lata;
        double lngDiff = lngb - lnga;
        double a = Math.sin(latDiff / 2) * Math.sin(latDiff / 2) +
                Math.cos(lata) * Math.cos(latb) *
                        Math.sin(lngDiff / 2) * Math.sin(lngDiff / 2);

        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));

        return earthRadius * c;
    }

    Location loc2;
    /**
     * Shows the warning and disables Stop. Only one timer exists at a time, so further fast fixes
     * within the two seconds do not restart it. When it ends the walk is stopped without saving if
     * online; offline the walk continues, and the next fast fix starts a new timer because the
     * field is null again.
     */
    private void speedLimitWarning() {
        warning.setVisibility(View.VISIBLE);
        stop_walking.setEnabled(false);
        if (showWarning == null) {
            showWarning = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    warning.setVisibility(View.GONE);
                    if (isNetworkConnected()) {
                        stopWalking(false);
                    } else {
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
                    }
                    if (showWarning != null) {
                        showWarning.cancel();
                        showWarning = null;
                    }
                }
            }.start();
        }
    }

    /**
     * Pending speed-limit timer, or null when none is running; onDestroy and the timer's own
     * onFinish clear it.
     */
    private CountDownTimer showWarning = null;
    String introText = "Please tap on 'Start' button and start walking and earn points.";
    String introTextStop = "Tap on 'Stop' button to save your walk and earn points.";

    /**
     * refreshedToken is filled by the Firebase callback in onCreate and sent by guest saves;
     * imeiStr is the stored device id that AuthWS sends.
     */
    private String refreshedToken = "", imeiStr = "";
    /**
     * Defaults that stay in place until a logged-in calorie calculation overwrites them from the
     * profile.
     */
    String weight="60.0", Height="1.65";

    double calWeight = 0.0;

    /**
     * Gates distance counting in the location callback and decides whether Back asks before
     * leaving; mirrored to WALK_STARTED in SharedData.
     */
    private boolean walkStarted = false;

    /**
     * Distinct positions visited in the current walk, cleared on start and reset.
     */
    ArrayList<LatLng> markerPoints = new ArrayList<LatLng>();

    boolean whichDIalog = false;
    /**
     * Becomes true after the first fix, so the address is looked up once per activity instance.
     */
    private boolean isZoomed = false;

    int points = 0;
    boolean isInn = false;
    /**
     * Shows a scratch card with the bonus from a successful history save; a bonus of 0 is shown as
     * 1. The user cannot dismiss the dialog; it closes itself 4 s after the card is revealed,
     * which happens once 60% of it is scratched.
     */
    public void showBonusDialog(int points) {
        isInn = false;
        this.points = 0;
        this.points = points;
        if (points == 0) {
            this.points = 1;
        }
        Dialog dialog = new Dialog(DummyActivity.this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.scratch_card_dialog);
        ScratchCardLayout scratchCardLayout = dialog.findViewById(R.id.scratchCardLayout);
        AppCompatTextView earned_points = dialog.findViewById(R.id.earned_points);
        KonfettiView konfettiView = dialog.findViewById(R.id.konfettiView);
        earned_points.setText(this.points + "\n" + "Bonus Points");
        scratchCardLayout.setScratchDrawable(getResources().getDrawable(R.drawable.scratch));
        scratchCardLayout.setScratchListener(new ScratchListener() {
            @Override
            public void onScratchStarted() {

            }

            @Override
            public void onScratchProgress(ScratchCardLayout scratchCardLayout, int i) {
            }

            @Override
            public void onScratchComplete() {
                // isInn makes the confetti burst and the close timer run only once, even if
                // completion is reported again.
                if (!isInn) {
                    isInn = true;
                    konfettiView.build()
                            .addColors(Color.YELLOW, Color.GREEN, Color.WHITE)
                            .setDirection(0.0, 359.0)
                            .setSpeed(1f, 5f)
                            .setFadeOutEnabled(true)
                            .setTimeToLive(2000L)
                            .addShapes(Shape.RECT, Shape.CIRCLE)
                            .addSizes(new Size(12, 5f))
                            .setPosition(konfettiView.getX() + konfettiView.getWidth() / 2, konfettiView.getY() + konfettiView.getHeight() / 3)
                            .burst(80);
                    new CountDownTimer(4000, 500) {
                        @Override
                        public void onTick(long l) {
                        }

                        @Override
                        public void onFinish() {
                            dialog.cancel();
                        }
                    }.start();
                }
            }
        });
        // Scratch stroke width is 40 dp, converted to pixels for this device.
        scratchCardLayout.setScratchWidthDip(ScratchCardUtils.dipToPx(getApplicationContext(), 40));
        scratchCardLayout.setRevealFullAtPercent(60);
        scratchCardLayout.setScratchEnabled(true);
        scratchCardLayout.resetScratch();
        dialog.show();
    }

    /**
     * Stores today's date as "yyyy-MM-dd" under TODAYS_DATE when the refer or profile dialog is
     * closed.
     */
    private void settodayDate() {
        Date c1 = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = df.format(c1);
        SharedData.saveString(DummyActivity.this, "TODAYS_DATE", strDate);
    }

    private String todayDate() {
        Date c1 = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = df.format(c1);
        return strDate;
    }

    /**
     * Non-cancelable refer dialog: both buttons close it and record today's date, and the refer
     * button also asks guests to sign up or log in.
     */
    public void showReferDialog() {
        Dialog dialogOrder = new Dialog(DummyActivity.this);
        dialogOrder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogOrder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOrder.setCancelable(false);
        dialogOrder.setCanceledOnTouchOutside(false);
        dialogOrder.setContentView(R.layout.refer_dialog);
        AppCompatTextView refer_and_earn = dialogOrder.findViewById(R.id.refer_and_earn);
        AppCompatTextView close_refer = dialogOrder.findViewById(R.id.close_refer);

        close_refer.setOnClickListener(v -> {
            dialogOrder.cancel();
            settodayDate();
        });

        refer_and_earn.setOnClickListener(v -> {
            dialogOrder.cancel();
            settodayDate();
            if (mUserID == null || mUserID.equalsIgnoreCase("")) {
                OpenDialog();
            }
        });
        dialogOrder.show();
    }

    /**
     * Static content that closes on Back or an outside tap.
     */
    public void showPointsConversionDialog() {
        Dialog dialogOrder = new Dialog(DummyActivity.this);
        dialogOrder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogOrder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOrder.setCancelable(true);
        dialogOrder.setCanceledOnTouchOutside(true);
        dialogOrder.setContentView(R.layout.points_conversion_dialog);
        dialogOrder.show();
    }

    /**
     * Non-cancelable profile prompt: both buttons record today's date, and the action button opens
     * ProfileActivity.
     */
    public void showProfileDialog() {
        Dialog dialogOrder = new Dialog(DummyActivity.this);
        dialogOrder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogOrder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogOrder.setCancelable(false);
        dialogOrder.setCanceledOnTouchOutside(false);
        dialogOrder.setContentView(R.layout.profile_dialog);
        AppCompatTextView refer_and_earn = dialogOrder.findViewById(R.id.refer_and_earn);
        AppCompatTextView close_refer = dialogOrder.findViewById(R.id.close_refer);

        close_refer.setOnClickListener(v -> {
            dialogOrder.cancel();
            settodayDate();
        });

        refer_and_earn.setOnClickListener(v -> {
            dialogOrder.cancel();
            settodayDate();
            openActivity(getApplicationContext(), ProfileActivity.class, true, false);
            slideLeftToRight();
        });
        dialogOrder.show();
    }

    /**
     * Reads the GPS provider state from this activity's LocationManager.
     */
    public boolean isGPSEnabled(Context mContext) {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Returns the secure LOCATION_MODE setting, or 0, the value of LOCATION_MODE_OFF, when it
     * cannot be read, which every caller treats as not high accuracy.
     */
    public int isLocationMode(Context context){
        int mode = 0;
        try {
            mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return mode;
    }

    /**
     * The last mode dialog created, kept so that a second one is not opened while it is showing.
     */
    private AlertDialog locationModeAlert;

    /**
     * Tapping OK opens the location source settings with request code 15, and onActivityResult
     * checks the mode again when the user returns.
     */
    private void locationModeDialog() {
        if (locationModeAlert != null && locationModeAlert.isShowing()) {
            return;
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DummyActivity.this);
        alertDialog.setMessage("Please set Location mode to 'High Accuracy' for better and seamless performance.");
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(getResources().getString(R.string.ok),
                (dialog, which) -> {
                    dialog.cancel();
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 15);
                });
        AlertDialog al = alertDialog.create();
        locationModeAlert = al;
        if (!al.isShowing()) {
            al.show();
        }
    }
}

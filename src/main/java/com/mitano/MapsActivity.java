/*
 * Runs the outdoor walk screen. It follows the device on a map, turns movement during a walk into
 * a distance total and points, and sends the finished walk to the server. Fixes arrive two ways:
 * through the fused-location callback, and as broadcasts from the bound SageLocationService that
 * MyReceiver handles. Both update mLastLocation, the route list and the running totals. Start goes
 * through startWalking and startRunning, saving goes from stopWalking through takeSnapShot,
 * currentSession and historyResponse, and stopnow returns everything to idle. Detected-activity
 * preferences set currentScene, which decides whether a broadcast fix earns points or ends the
 * walk for speed.
 */
package com.mitano;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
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
import com.mitano.model.history.HistoryMainResponse;
import com.mitano.model.history.HistoryRequestMain;
import com.mitano.model.logout.IsLogginMainRequest;
import com.mitano.model.logout.IsLogginMainResponse;
import com.mitano.model.logout.LogoutMainRequest;
import com.mitano.model.logout.LogoutMainResponse;
import com.mitano.model.map.LatLngPosition;
import com.mitano.model.walkwarning.WalkWarningRequest;
import com.mitano.profile.ProfileActivity;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.services.DetectedActivitiesIntentService;
import com.mitano.services.NotificationService;
import com.mitano.services.SageLocationService;
import com.mitano.services.StickyService;
import com.mitano.splash.SplashActivity;
import com.mitano.utils.Constant;
import com.mitano.utils.LocationAddress;
import com.mitano.utils.SharedData;
import com.mitano.utils.Stopwatch;
import com.mitano.utils.Utils;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

import in.codeshuffle.scratchcardlayout.listener.ScratchListener;
import in.codeshuffle.scratchcardlayout.ui.ScratchCardLayout;
import in.codeshuffle.scratchcardlayout.util.ScratchCardUtils;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.SharingHelper;
import io.branch.referral.util.LinkProperties;
import io.branch.referral.util.ShareSheetStyle;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapsActivity extends BaseActivity implements OnMapReadyCallback,
        SensorEventListener,
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Fastest rate at which fused updates are accepted, in milliseconds. createLocationRequest
     * pairs it with the 2000 ms regular interval declared below.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 1000L;
    /**
     * Request code passed to requestPermissions and checked again in onRequestPermissionsResult.
     * Only fine location is ever requested under it.
     */
    private static final int MULTIPLE_PERMISSION_REQUEST_CODE = 111;
    /**
     * Request code for the settings-resolution dialog started in startLocationUpdates.
     * onActivityResult either retries the check or shows locationModeDialog, depending on the
     * result. The separate literal 15 is used for the system location settings screen.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 1;
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 2000L;

    /**
     * The annotated views are injected by ButterKnife.bind in onCreate. They are null until that
     * call, so code that touches them has to run after the layout has been bound.
     */
    @BindView(R.id.stop_walking)
    AppCompatImageView stop_walking;


    @BindView(R.id.main_user_sheet)
    LinearLayoutCompat main_user_sheet;

    @BindView(R.id.location_indicator)
    AppCompatImageView location_indicator;


    /**
     * Banner shown during a walk when a fix's accuracy radius is larger than the ACCURACY
     * preference. It is hidden again when accuracy recovers, when a fix is mocked, or when no walk
     * is running.
     */
    @BindView(R.id.indoor_move_out)
    AppCompatTextView indoor_move_out;
    @BindView(R.id.bottom_layout_sheet)
    RelativeLayout bottom_layout_sheet;

    @BindView(R.id.timer_textview)
    AppCompatTextView timer_textview;

    /**
     * Banner shown while a walk runs and the current fix comes from a mock provider. Such fixes
     * add nothing to the route or to the distance.
     */
    @BindView(R.id.gps_spoofing)
    AppCompatTextView gps_spoofing;
    @BindView(R.id.distance_text)
    AppCompatTextView distance_text;

    @BindView(R.id.caloriesText)
    AppCompatTextView caloriesText;

    @BindView(R.id.speedText)
    AppCompatTextView speedText;
    /**
     * Shows LAST_OUTDOOR_POINTS plus the points earned in the current walk. When a walk is
     * discarded or its save fails, it returns to LAST_OUTDOOR_POINTS alone.
     */
    @BindView(R.id.reward_point)
    AppCompatTextView reward_point;
    @BindView(R.id.gif_iv)
    AppCompatImageView gif_iv;
    @BindView(R.id.textanim)
    TyperTextView textanim;
    @BindView(R.id.coming_soon)
    AppCompatImageView coming_soon;
    @BindView(R.id.back_view)
    AppCompatImageView back_view;
    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;
    @BindView(R.id.start_walking)
    AppCompatImageView start_walking;

    @BindView(R.id.warning_image)
    AppCompatImageView warning_image;

    @BindView(R.id.warning)
    RelativeLayout warning;

    @BindView(R.id.calorie_layout)
    LinearLayout calorie_layout;

    private ActivityRecognitionClient mActivityRecognitionClient;
    private FusedLocationProviderClient mFusedLocationClient;
    private GoogleMap mGoogleMap;
    private Location mLastLocation;
    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private SettingsClient mSettingsClient;
    /**
     * Set on the first updateActivities call, which also blanks currentScene. As a result, the
     * first activity classification after the screen is created is ignored.
     */
    private boolean isFirst = false;
    /**
     * Scene label written by updateActivities: still, onfoot, walking, running, bicycle, vehicle,
     * tilting, unknown, or empty. MyReceiver uses it to decide on points and speed checks, and the
     * speed popups use it for their wording.
     */
    private String currentScene = "";
    /**
     * Speed of the latest fix seen by the fused callback, in metres per second. It is also saved
     * as CAPPING_SPEED and compared with the SPEED_LIMIT preference.
     */
    private double speedLimit = 0;
    private String guestUserScore = "";
    private Location startLocation = null;
    private int currentPoints = 0;
    private int currentSeconds = 0;
    /**
     * Created in startRunning and stopped in stopnow. Its listener writes timer_textview, whose
     * text becomes SESSION_TIME when a walk is saved.
     */
    private Stopwatch stopWatch = null;
    Polyline route;

    /**
     * Holds at most two points: the last counted position at index 0 and the newest fix at index
     * 1. Once both are present, the gap between them is measured and the list is cut back to the
     * newest point alone.
     */
    ArrayList<LatLngPosition> markerPointsDistance = new ArrayList<>();
    /**
     * Running distance shown in distance_text. It grows by the same amounts as newDistance and is
     * zeroed in stopnow.
     */
    double newResult = 0;
    private String finalPoint = "";

    /**
     * Whole-number part of newDistance, which is the number of points earned so far in this walk.
     * It is also stored as INCREASE_SCORE_POINT, which takeSnapShot and currentSession read.
     */
    int NewpointAdd = 0;
    double minutes = 0;
    /**
     * Two-decimal format for step distance and calories, so 0.429 is stored as 0.43.
     */
    DecimalFormat precision = new DecimalFormat("0.00");
    /**
     * Set when the user chooses to save from the back-press dialog. The save paths then leave for
     * MainNewActivity once saving finishes or fails.
     */
    private boolean isFromBack = false;

    String someLongText = "You closed the app without pressing STOP button so we were not able to save your walk!";

    private MyReceiver myReceiver;
    private String getVer = "";
    private String versionName = "";
    /**
     * True while the floating menu is open. While it is true, the back key only closes the menu.
     */
    boolean isFABOpen = false;
    String isTab = "";

    String mUserID = "";


    /**
     * Pending two-second speed-warning timer. It is non-null while one is running, which stops
     * speedLimitWarning and speedLimitWarningBike from starting a second one.
     */
    private CountDownTimer showWarning = null;
    /**
     * Last location-mode dialog created. locationModeDialog is called on every fix, and checking
     * whether this one is still showing keeps dialogs from stacking.
     */
    private AlertDialog locationModeAlert = null;

    String introText = "Please tap on 'Start' button and start walking and earn points.";
    /**
     * Becomes true on the first fix that finds the map ready. Map setup, the zoom to 17 and the
     * tutorial address lookup therefore run once per activity instance.
     */
    private boolean isZoomed = false;
    /**
     * Set to true after checkLocationSettings succeeds. stopLocationUpdates does nothing while
     * this is false.
     */
    private boolean mRequestingLocationUpdates = false;
    private LatLng startLatLng = null;
    private String refreshedToken = "";
    private String imeiStr = "";
    /**
     * Weight and height strings read by calculateStepCalories. For logged-in users they are
     * overwritten from PROFILE_WEIGHT and PROFILE_HEIGHT; guests keep whatever Height holds,
     * initially 1.65.
     */
    String weight = "60.0";
    double calWeight = 0;
    String Height = "1.65";
    double newDistance;
    /**
     * True between startRunning and stopnow. Only while it is true do fixes add route points or
     * distance, or run speed checks.
     */
    private boolean walkStarted = false;


    SensorManager sensorManager;
    Sensor sensor;
    /**
     * Route drawn as the white polyline. A coordinate is appended only if it is not already in the
     * list, and the list is cleared at walk start and in resetAll.
     */
    ArrayList<LatLng> markerPoints = new ArrayList<>();
    boolean whichDIalog = false;
    /**
     * Counts fixes at or above SPEED_LIMIT in the fused callback. The warning fires only when the
     * count reaches exactly 2, so later excesses do not repeat it until Start or stopnow resets
     * the count.
     */
    private int speedwarningcount = 0;
    /**
     * First three speeds above 6 m/s that MyReceiver records in a walk. The next such speed
     * triggers the vehicle warning. All three are reset to 0.0 when Start is pressed.
     */
    private double firstSpeed = 0.0;
    private double secondSpeed = 0.0;
    private double thirdSpeed = 0.0;
    /**
     * Multiplier applied to every measured gap in maroofAddPoints. It is read from the
     * STREET_METER_POINTS preference in onCreate.
     */
    private int STREET_METER_POINTS = 1;
    // A reference to the service used to get location updates.
    private SageLocationService mService = null;
    /**
     * Set only in onServiceConnected. onStop unbinds only when it is true.
     */
    private boolean mBound = false;
    /**
     * Bonus value shown on the scratch card. isInn makes the completion effect run only once per
     * card.
     */
    int points = 0;
    boolean isInn = false;

    @Override
    protected void onStart() {
        super.onStart();

        // Binding is asynchronous, so mService is usually still null right after this call. The
        // branches below handle that case.
        bindService(new Intent(this, SageLocationService.class), mServiceConnection,
                Context.BIND_AUTO_CREATE);

        // Without fine location permission, the system request is shown instead.
        // onRequestPermissionsResult makes the same service request once permission is granted.
        if (!checkLocationPermission(this)) {
            checkAndRequestPermissions();
        } else {
            if (mService != null) {
                mService.requestLocationUpdates();
            } else {
                // Retries once after 2000 ms, giving onServiceConnected time to set mService. If
                // the service is still unbound at that point, no request is made from here.
                new CountDownTimer(2000, 500) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        if (mService != null) {
                            mService.requestLocationUpdates();
                        }

                    }
                }.start();

            }

        }
    }

    public void onResume() {
        super.onResume();
        SharedData.saveBool(this, "APP_BACKGROUND", false);
        // Unregistering first means repeated resumes keep a single registration of myReceiver
        // instead of adding another one on each resume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver,
                new IntentFilter("com.google.android.gms.location.sample.locationupdatesforegroundservice.broadcast"));

        // The session check runs only when no walk is active, the user is logged in, and a
        // connection exists. checkLoginStatus logs the user out only when the server reports the
        // session invalid.
        if (!walkStarted) {
            if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
                if (isNetworkConnected()) {
                    checkLoginStatus();
                }
            }
        }


        // Listen for changes to the detected activities.
        PreferenceManager.getDefaultSharedPreferences(this)
                .registerOnSharedPreferenceChangeListener(this);

    }

    /**
     * While the walk screen is not in front, warnings are shown as plain dialogs
     * (APP_BACKGROUND), since no fragment can be committed then.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SharedData.saveBool(this, "APP_BACKGROUND", true);
    }

    @Override
    protected void onStop() {
        // mBound becomes true only after onServiceConnected, so a bind that has not completed is
        // not unbound here.
        if (mBound) {
            unbindService(mServiceConnection);
            mBound = false;
        }
        super.onStop();
    }

    // Monitors the state of the connection to the service.
    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes SageLocationService's local binder, which is handed over only
            // within the same process.
            SageLocationService.LocalBinder binder = (SageLocationService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
            mBound = false;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
        // Stops the service's location updates before the activity goes away, then removes the
        // preference listener and the activity-recognition updates.
        if (mService != null) {
            mService.removeLocationUpdates();
        }
        PreferenceManager.getDefaultSharedPreferences(this)
                .unregisterOnSharedPreferenceChangeListener(this);
        removeActivityUpdatesButtonHandler();
        // Zeroes the stored start point and the pending points, so no later screen sees a walk
        // left over from this instance.
        SharedData.saveDouble(getApplicationContext(), "START_LAT", 0);
        SharedData.saveDouble(getApplicationContext(), "START_LNG", 0);
        SharedData.saveString(getApplicationContext(), "INCREASE_SCORE_POINT", "0");
        stopLocationUpdates();
        // Cancels a pending speed warning, so its onFinish does not run against the views of a
        // destroyed activity.
        if (showWarning != null) {
            showWarning.cancel();
            showWarning = null;
        }


    }

    private void outdoorConfirmPopup() {
        // The message comes from STREET_POPUP_MESSAGE and is shown after a leading blank line. The
        // dialog can only be closed with OK.
        String message = SharedData.getString(this, "STREET_POPUP_MESSAGE");
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("Street Points");
        builder.setMessage("\n" + message);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
            dialog.cancel();

        });

        AlertDialog alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myReceiver = new MyReceiver();
        setContentView(R.layout.activity_maps);
        // Force the screen to stay on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Binds the annotated view fields. Glide, textanim and reward_point below depend on this
        // call having already run.
        ButterKnife.bind(this);
        // Starts App Center analytics and crash reporting for the whole application.
        AppCenter.start(getApplication(), "YOUR_APP_CENTER_SECRET",
                Analytics.class, Crashes.class);
        // Installs an empty VmPolicy, which replaces any VM policy set earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        mUserID = SharedData.getString(this, "USER_ID");
        imeiStr = SharedData.getString(this, "IMEI");

        // Per-metre multiplier later used by maroofAddPoints.
        STREET_METER_POINTS = SharedData.getInt(this, "STREET_METER_POINTS");

        mActivityRecognitionClient = new ActivityRecognitionClient(this);
        Random random = new Random();
        whichDIalog = random.nextBoolean();

        // Clears pending points and the SESSION_* values, so nothing from an earlier walk is sent
        // with the next one.
        SharedData.saveString(this, "INCREASE_SCORE_POINT", "0");
        SharedData.saveString(this, "SESSION_TIME", "");
        SharedData.saveString(this, "SESSION_DISTANCE", "");
        SharedData.saveString(this, "SESSION_CALORIE", "");
        SharedData.saveString(this, "SESSION_SPEED", "");
        SharedData.saveString(this, "SESSION_POINTS", "");

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Kick off the process of building the SettingsRequest object.
        mSettingsClient = LocationServices.getSettingsClient(this);

        speedwarningcount = 0;

        // Order matters here: buildLocationSettingsRequest adds mLocationRequest, so
        // createLocationRequest must run before it.
        createLocationCallback();
        createLocationRequest();
        buildLocationSettingsRequest();


        // With permission, the map is set up first. The location-mode checks then choose between
        // starting updates and showing the mode dialog. In the GPS-off branch the settings check
        // is started directly, so it can raise its resolution dialog.
        if (checkLocationPermission(this)) {
            initializeMap();
            if (isGPSEnabled(this)) {
                // In modes other than high accuracy no updates are
                // requested until the settings dialog returns via request code 15.
                if (isLocationMode(this) == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                    startLocationUpdates();
                    if (mService != null) {
                        mService.requestLocationUpdates();
                    } else {
                        new CountDownTimer(2000, 500) {
                            public void onTick(long millisUntilFinished) {
                            }

                            public void onFinish() {
                                if (mService != null) {
                                    mService.requestLocationUpdates();
                                }

                            }
                        }.start();

                    }
                } else {
                    locationModeDialog();
                }
            } else {
                startLocationUpdates();
                if (mService != null) {
                    mService.requestLocationUpdates();
                } else {
                    new CountDownTimer(2000, 500) {
                        public void onTick(long millisUntilFinished) {
                        }

                        public void onFinish() {
                            if (mService != null) {
                                mService.requestLocationUpdates();
                            }

                        }
                    }.start();

                }
            }
        } else {
            checkAndRequestPermissions();
        }

        // Resets the last recorded speed, so a new walk does not start out marked as over the
        // limit.
        SharedData.saveDouble(this, "CAPPING_SPEED", 0);


        isTab = SharedData.getString(this, "ISTAB");
        Glide.with(this).load(R.drawable.walk).into(gif_iv);
        Glide.with(this).load(R.drawable.warning_img).into(warning_image);


        // Fetches the Firebase instance token asynchronously and stores it as REFRESHED_TOKEN when
        // it arrives. A synchronous exception is only logged.
        try {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(this, instanceIdResult -> {
                        refreshedToken = instanceIdResult.getToken();
                        SharedData.saveString(MapsActivity.this, "REFRESHED_TOKEN", refreshedToken);
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


        // With no stored device id, getPhoneImei reads one and then requests AUTH_KEY itself. With
        // an id already stored, AUTH_KEY is requested only when it is missing and a connection
        // exists.
        if (imeiStr == null || imeiStr.equalsIgnoreCase("")) {
            getPhoneImei();
        } else {
            if (isNetworkConnected()) {
                String authKey = SharedData.getString(this, "AUTH_KEY");
                if (authKey == null || authKey.equalsIgnoreCase("")) {
                    AuthWS();
                }
            } else {
                Constant.showErrorToast(MapsActivity.this.
                        getResources().getString(R.string.internet_available), MapsActivity.this);
            }
        }
        // Defaults ORGANISATION_ID to 0 as text, because currentSession passes this value to
        // Integer.parseInt.
        String organisationId = SharedData.getString(this, "ORGANISATION_ID");
        if (organisationId == null || organisationId.equalsIgnoreCase("")) {
            SharedData.saveString(this, "ORGANISATION_ID", "0");
        }

        // Shows the server total from the last saved walk until a new walk adds to it.
        int lastOutdoorPoints = SharedData.getInt(this, "LAST_OUTDOOR_POINTS");
        reward_point.setText(String.valueOf(lastOutdoorPoints));


        startService(new Intent(MapsActivity.this, StickyService.class));
        walkStarted = false;
        checkNotification();
        // When SET_OUTDOOR is 0 and SET_OUTDOOR_TEXT is not empty, Start and Stop are hidden and a
        // blocking alert leads back to MainNewActivity. In every other case the intro text
        // animates.
        if (SharedData.getInt(this, "SET_OUTDOOR") == 0) {
            String outdoorText = SharedData.getString(this, "SET_OUTDOOR_TEXT");
            if (outdoorText == null || outdoorText.equalsIgnoreCase("")) {
                textanim.animateText(introText);
            } else {
                start_walking.setVisibility(View.GONE);
                stop_walking.setVisibility(View.GONE);

                addNoOutdoorAlert(outdoorText);
            }
        } else {
            textanim.animateText(introText);

        }
        // The street-points popup is shown on every creation, stacked after whichever dialogs
        // above were opened.
        outdoorConfirmPopup();


    }

    private void addNoOutdoorAlert(String outdoorText) {
        AlertDialog.Builder builder
                = new AlertDialog.Builder(this);
        builder.setMessage(outdoorText);
        builder.setTitle("Warning");
        // The dialog is not cancelable, so the only way out is Okay, which leaves for
        // MainNewActivity.
        builder.setCancelable(false);
        builder
                .setPositiveButton(
                        "Okay",
                        new DialogInterface
                                .OnClickListener() {

                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {

                                dialog.cancel();
                                openActivity(getApplicationContext(), MainNewActivity.class, false, true);
                                slideRightToLeft();


                            }
                        });


        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    private void initializeMap() {
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().
                findFragmentById(R.id.map_view);
        // The map fragment comes from the layout. getMapAsync later calls onMapReady, and
        // setRetainInstance keeps the fragment across configuration changes.
        if (supportMapFragment != null) {
            supportMapFragment.setRetainInstance(true);
            supportMapFragment.getMapAsync(this);
        } else {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Objects.requireNonNull(supportMapFragment);
            fragmentTransaction.add(R.id.map_view, supportMapFragment);
            fragmentTransaction.commit();
        }

    }

    private void AuthWS() {
        showLoading("");
        // Sends the device id as dt and keeps the loading indicator up until either callback runs.
        AuthRequest authRequest = new AuthRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);

        try {
            authRequest.setDt(imeiStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiHelper.doServerAPIAuthInfoApiCall(authRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                hideLoading();
                int statusCode = response.code();
                // Only a 200 response with a body is parsed, and parse errors are only logged. Any
                // other status vibrates and shows the server's message.
                if (statusCode == 200) {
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
                    Constant.showErrorToast(response.message(), getApplicationContext());
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                Constant.showErrorToast(MapsActivity.this.getResources()
                        .getString(R.string.something_went_wrong), getApplicationContext());
                hideLoading();
                vibrate();
            }
        });
    }

    private void authResponse(AuthResponse authResponse) {

        try {
            // A status of true means the returned value is encrypted through Authentication and
            // stored as AUTH_KEY. That stops onCreate and getPhoneImei from requesting it again.
            // Any other status shows the server message.
            if (authResponse.getStatus() != null && authResponse.getStatus().equalsIgnoreCase("true")) {
                Authentication authentication = new Authentication();
                String Auth = authentication.encryptPlainText(
                        authResponse.getResponse(), "YOUR_ENCRYPTION_KEY",
                        "YOUR_ENCRYPTION_IV");
                SharedData.saveString(this, "AUTH_KEY", Auth);
            } else {
                Constant.showErrorToast(authResponse.getMsg(), this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getPhoneImei() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE the method returns with imeiStr unchanged, so no AUTH_KEY
            // request is started from here.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // From API 26, getImei is used and a SecurityException falls back to the ANDROID_ID
            // secure setting. Older releases use getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    imeiStr = telephonyManager.getImei();
                } catch (SecurityException e) {
                    imeiStr = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                }

            } else {
                imeiStr = telephonyManager.getDeviceId();

            }

            // The id is saved as IMEI only when it is non-empty, so a later onCreate can skip this
            // lookup.
            if (imeiStr != null && !imeiStr.equalsIgnoreCase("")) {
                if (isNetworkConnected()) {
                    String authKey = SharedData.getString(this, "AUTH_KEY");
                    if (authKey == null || authKey.equalsIgnoreCase("")) {
                        AuthWS();
                    }
                } else {
                    Constant.showErrorToast(MapsActivity.this.getResources()
                            .getString(R.string.internet_available), MapsActivity.this);
                }
                SharedData.saveString(this, "IMEI", imeiStr);

            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        // Sets the desired interval for active location updates.
        // This interval is inexact. You may not receive updates at all
        // if no location sources are available, or you may receive them
        // slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a
        // faster interval.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        // Sets the fastest rate for active location updates. This interval is exact, and your application will never
        // receive updates faster than this value.
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        // High accuracy priority matches the high-accuracy location mode that locationModeDialog
        // asks the user to choose.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }


    /**
     * Wraps mLocationRequest for checkLocationSettings in startLocationUpdates, so
     * mLocationRequest must already exist when this runs.
     */
    private void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    private void updateAddressWS(String address) {
        AddressRequest addressRequest = new AddressRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);

        // Reads mLastLocation. If it is null, the exception is only logged and the request is
        // still sent with whatever fields were set before it.
        try {
            addressRequest.setLat(String.valueOf(mLastLocation.getLatitude()));
            addressRequest.setLng(String.valueOf(mLastLocation.getLongitude()));
            addressRequest.setAddress(address);
            addressRequest.setUserid(mUserID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request is sent without waiting: neither callback acts on the outcome.
        apiHelper.doUpdateAddressUser(addressRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {


            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {


            }
        });
    }


    private void createLocationCallback() {
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // Every fix replaces mLastLocation, which Start, stopnow, the recentre button and
                // the address upload all read.
                mLastLocation = locationResult.getLastLocation();
                // Any mode other than high accuracy shows
                // the settings dialog, and this check runs again on every fix.
                if (isLocationMode(getApplicationContext()) == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {

                } else {
                    locationModeDialog();
                }
                // These key names must stay identical to those in onMapReady, which reads
                // LAST_LATITUDE and LAST_LAONGITUDE to centre the map at startup.
                SharedData.saveDouble(getApplicationContext(), "LAST_LATITUDE",
                        mLastLocation.getLatitude());
                SharedData.saveDouble(getApplicationContext(), "LAST_LAONGITUDE",
                        mLastLocation.getLongitude());


                try {
                    // On the first fix that finds a ready map, the location dot is enabled, the
                    // built-in controls are hidden, the style is applied and the camera zooms to
                    // 17. isZoomed makes this happen once.
                    if (mGoogleMap != null && !isZoomed) {
                        isZoomed = true;
                        mGoogleMap.setMyLocationEnabled(true);

                        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
                        mGoogleMap.getUiSettings().setCompassEnabled(false);
                        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
                        mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(MapsActivity.this,
                                R.raw.mapstyle));
                        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude()), 17f));


                        // If TUTORIAL_LOGIN is true, both tutorial flags are reset and the fix is
                        // geocoded, and GeocoderHandler then sends the address through
                        // updateAddressWS. Otherwise TUTORIAL_SKIP is set to false only when it
                        // has no value yet.
                        String value = SharedData.getString(getApplicationContext(), "TUTORIAL_LOGIN");
                        String value1 = SharedData.getString(getApplicationContext(), "TUTORIAL_SKIP");
                        if (value != null && value.equalsIgnoreCase("true")) {
                            SharedData.saveString(getApplicationContext(), "TUTORIAL_SKIP", "false");
                            SharedData.saveString(getApplicationContext(), "TUTORIAL_LOGIN", "false");
                            LocationAddress locationAddress = new LocationAddress();
                            locationAddress.getAddressFromLocation(mLastLocation.getLatitude(),
                                    mLastLocation.getLongitude(),
                                    getApplicationContext(), new GeocoderHandler());

                        } else {
                            if (value1 == null || value1.equalsIgnoreCase("")) {
                                SharedData.saveString(getApplicationContext(), "TUTORIAL_SKIP", "false");

                            }
                        }

                    }
                    // Accuracy limit in metres, compared below with the fix's accuracy radius.
                    int accuracy = SharedData.getInt(getApplicationContext(), "ACCURACY");
                    if (mLastLocation != null) {
                        if (walkStarted) {

                            // Mocked fixes only show the spoofing banner. They add no route point,
                            // no distance and no speed check.
                            if (mLastLocation.isFromMockProvider()) {
                                if (gps_spoofing.getVisibility() == View.GONE) {
                                    gps_spoofing.setVisibility(View.VISIBLE);
                                }
                                if (indoor_move_out.getVisibility() == View.VISIBLE) {
                                    indoor_move_out.setVisibility(View.GONE);
                                }


                            } else {
                                if (gps_spoofing.getVisibility() == View.VISIBLE) {
                                    gps_spoofing.setVisibility(View.GONE);
                                }


                                // While online, a new polyline over all of markerPoints is added
                                // on each fix. resetAll removes all of them at once through
                                // mGoogleMap.clear.
                                if (isNetworkConnected()) {
                                    try {
                                        route = mGoogleMap.addPolyline(new PolylineOptions().
                                                width(10).color(Color.WHITE).geodesic(false).addAll(markerPoints).zIndex(3f));
                                        route.setPoints(markerPoints);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                // Fixes slower than MIN_SPEED are skipped entirely: no route
                                // point, no distance and no speed check.
                                double minSpeed = SharedData.getDouble(getApplicationContext(), "MIN_SPEED");
                                if (mLastLocation.getSpeed() >= minSpeed) {
                                    // Low accuracy only shows the banner; the fix is still used by
                                    // the steps that follow.
                                    if (mLastLocation.getAccuracy() > accuracy) {
                                        indoor_move_out.setText("GPS accuracy low! " +
                                                "Keep Walking, we are trying to get more accurate location.");
                                        if (indoor_move_out.getVisibility() == View.GONE) {
                                            indoor_move_out.setVisibility(View.VISIBLE);
                                        }

                                    } else {
                                        if (indoor_move_out.getVisibility() == View.VISIBLE) {
                                            indoor_move_out.setVisibility(View.GONE);
                                        }
                                    }
                                    double latitude;
                                    double longitude;
                                    LatLng coordinate;
                                    latitude = mLastLocation.getLatitude();
                                    longitude = mLastLocation.getLongitude();
                                    coordinate = new LatLng(latitude, longitude);
                                    // LatLng compares by value, so a fix exactly equal to an
                                    // earlier route point is not added again.
                                    if (markerPoints != null && markerPoints.size() > 0) {
                                        if (!markerPoints.contains(coordinate)) {
                                            markerPoints.add(coordinate);
                                        }

                                    } else {
                                        Objects.requireNonNull(markerPoints).add(coordinate);
                                    }

                                    speedLimit = mLastLocation.getSpeed();
                                    SharedData.saveDouble(getApplicationContext(), "CAPPING_SPEED", speedLimit);
                                    int speed_limit = SharedData.getInt(getApplicationContext(), "SPEED_LIMIT");
                                    // Example: with SPEED_LIMIT 3, fixes of 3.5 and then 4.0 m/s
                                    // raise speedwarningcount to 1 and then 2. The second fix
                                    // vibrates and starts speedLimitWarning, which ends the walk
                                    // without saving.
                                    if (speedLimit >= speed_limit) {
                                        speedwarningcount = speedwarningcount + 1;
                                        if (speedwarningcount == 2) {
                                            vibrateLong();
                                            speedLimitWarning();
                                        }

                                    } else {

                                        double speedCapping = SharedData.getDouble(getApplicationContext(), "CAPPING_SPEED");
                                        try {
                                            if (speedCapping >= speed_limit) {
                                                speedwarningcount = speedwarningcount + 1;
                                                if (speedwarningcount == 2) {
                                                    vibrateLong();
                                                    speedLimitWarning();
                                                }

                                            } else {
                                                // The first usable fix of a walk only seeds index 0
                                                // in the else branch. Each later fix goes in at
                                                // index 1, so that it can be compared with the
                                                // previous point.
                                                if (markerPointsDistance != null && markerPointsDistance.size() > 0) {

                                                    if (!markerPointsDistance.contains(mLastLocation.getLatitude()) &&
                                                            !markerPointsDistance.contains(mLastLocation.getLongitude())) {
                                                        LatLngPosition position = new LatLngPosition();
                                                        position.setmLat(mLastLocation.getLatitude());
                                                        position.setmLng(mLastLocation.getLongitude());
                                                        markerPointsDistance.add(1, position);
                                                    }
                                                    // With both points present, the straight-line gap
                                                    // between them is measured. The list is then reset
                                                    // to hold only the new point, which becomes the
                                                    // start of the next gap.
                                                    if (markerPointsDistance.size() == 2) {
                                                        LatLngPosition position = markerPointsDistance.get(1);
                                                        double lat1 = markerPointsDistance.get(0).getmLat();
                                                        double lng1 = markerPointsDistance.get(0).getmLng();
                                                        double lat2 = markerPointsDistance.get(1).getmLat();
                                                        double lng2 = markerPointsDistance.get(1).getmLng();

                                                        float[] results = new float[1];
                                                        Location.distanceBetween(lat1, lng1, lat2, lng2, results);
                                                        if (markerPointsDistance != null && markerPointsDistance.size() > 0) {
                                                            markerPointsDistance.clear();
                                                        }
                                                        Objects.requireNonNull(markerPointsDistance).add(0, position);
                                                        // Each gap adds at most 1. For example, a 5 m jump
                                                        // adds 1, a 2.4 m step adds 2.4, and a running total
                                                        // of 7.9 later counts as 7 points.
                                                        if (results[0] >= 3) {

                                                            newResult = newResult + 1;
                                                            newDistance = newDistance + 1;
                                                        } else {
                                                            newResult = newResult + results[0];
                                                            newDistance = newDistance + results[0];
                                                        }

                                                        distance_text.setText(String.format("%.1f",
                                                                newResult));
                                                        if (isNetworkConnected()) {
                                                            zoomRouteNew(markerPoints);

                                                        }

                                                        // The displayed points are LAST_OUTDOOR_POINTS plus
                                                        // the truncated newDistance, for example 120 + 7 =
                                                        // 127. The walk's own points are kept in
                                                        // INCREASE_SCORE_POINT for takeSnapShot.
                                                        double distance = newDistance;
                                                        NewpointAdd = (int) distance;
                                                        int pointsFromWS = SharedData.getInt(getApplicationContext(), "LAST_OUTDOOR_POINTS");
                                                        SharedData.saveString(MapsActivity.this, "INCREASE_SCORE_POINT",
                                                                String.valueOf(NewpointAdd));
                                                        int finalPointAddOnUI = pointsFromWS + NewpointAdd;
                                                        reward_point.setText(String.valueOf(finalPointAddOnUI));
                                                    }


                                                } else {
                                                    LatLngPosition position = new LatLngPosition();
                                                    position.setmLat(mLastLocation.getLatitude());
                                                    position.setmLng(mLastLocation.getLongitude());
                                                    markerPointsDistance.add(0, position);

                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                    }
                                }


                            }

                        } else {

                            // Outside a walk, both banners are hidden on every fix.
                            if (indoor_move_out.getVisibility() == View.VISIBLE) {
                                indoor_move_out.setVisibility(View.GONE);
                            }

                            if (gps_spoofing.getVisibility() == View.VISIBLE) {
                                gps_spoofing.setVisibility(View.GONE);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
    }


    /**
     * Plain dialog shown after speedLimitWarning ends a walk. OK only closes it.
     */
    private void speedPopup() {

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("Speed Limit");
        builder.setMessage("Seems like you exceed the speed limit capping. Please make sure to walk not run.");
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.okay), (dialog, which) -> {
            dialog.cancel();

        });

        AlertDialog alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }
    /**
     * Same as speedPopup, with wording for riding or driving. It is shown by
     * speedLimitWarningBike.
     */
    private void speedPopupBike() {

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("Speed Limit");
        builder.setMessage("Seems like you exceed the speed limit capping. Please make sure to walk not ride or drive?");
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.okay), (dialog, which) -> {
            dialog.cancel();

        });

        AlertDialog alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }
    /**
     * Used while the app is in the background. The message names the activity taken from
     * currentScene: running, bicycle, or vehicle for every other value, including empty.
     */
    private void speedPopupBackground() {
        String walk = "running";
        if (currentScene != null && !currentScene.equalsIgnoreCase("")) {
            if (currentScene.equalsIgnoreCase("running")) {
                walk = "running";
            } else {
                if (currentScene.equalsIgnoreCase("bicycle")) {
                    walk = "using bicycle";
                } else {
                    walk = "using vehicle";
                }
            }

        } else {
            walk = "using vehicle";
        }

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("Speed Limit");
        builder.setMessage("Seems like you exceed the speed limit capping. " +
                "Please make sure to walk not " + walk);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.okay), (dialog, which) -> {
            dialog.cancel();

        });

        AlertDialog alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }
    /**
     * Shows the warning overlay at once. Two seconds later the timer hides it, ends the walk
     * without saving, and explains why. While a timer is pending, further calls only show the
     * overlay again.
     */
    private void speedLimitWarning() {

        warning.setVisibility(View.VISIBLE);
        if (showWarning == null) {
            showWarning = new CountDownTimer(2000, 1000) {

                public void onTick(long millisUntilFinished) {
                }

                // stopWalking(false) discards the walk's points. showWarning is then cleared, so a
                // later excess can start a new timer.
                public void onFinish() {
                    warning.setVisibility(View.GONE);
                    stopWalking(false);
                    if (showWarning != null) {
                        showWarning.cancel();
                        showWarning = null;
                    }
                    speedPopup();
                }
            }.start();
        }
    }

    /**
     * Twin of speedLimitWarning that ends with speedPopupBike. It shares showWarning, so only one
     * of the two timers can be pending at a time.
     */
    private void speedLimitWarningBike() {

        warning.setVisibility(View.VISIBLE);
        if (showWarning == null) {
            showWarning = new CountDownTimer(2000, 1000) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    warning.setVisibility(View.GONE);
                    stopWalking(false);
                    if (showWarning != null) {
                        showWarning.cancel();
                        showWarning = null;
                    }
                    speedPopupBike();
                }
            }.start();
        }
    }


    /**
     * Fits the camera around every route point, with padding of 20 percent of the screen height,
     * for example 400 px on a 2000 px tall screen. Callers invoke it only while online, and it
     * does nothing for a null or empty list.
     */
    private void zoomRouteNew(List<LatLng> lstLatLngRoute) {
        if (lstLatLngRoute != null && !lstLatLngRoute.isEmpty()) {
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (LatLng latLngPoint : lstLatLngRoute)
                boundsBuilder.include(latLngPoint);

            LatLngBounds latLngBounds = boundsBuilder.build();
            int width = getResources().getDisplayMetrics().widthPixels;

            mGoogleMap.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                            latLngBounds,
                            (int) (getResources().getDisplayMetrics().heightPixels * 0.20)
                    )
            );
        }
    }

    /**
     * Adds start and end icons at the two given positions. The map must already be ready, because
     * mGoogleMap is used directly.
     */
    public void drawMarker(LatLng sourcePosition, LatLng destPosition) {
        BitmapDescriptor sourceBitmap = BitmapDescriptorFactory.fromResource(R.drawable.source);
        BitmapDescriptor destBitmap = BitmapDescriptorFactory.fromResource(R.drawable.destination);

        MarkerOptions sourceOption = new MarkerOptions().position(sourcePosition).icon(sourceBitmap);
        mGoogleMap.addMarker(sourceOption);
        MarkerOptions destOption = new MarkerOptions().position(destPosition).icon(destBitmap);
        mGoogleMap.addMarker(destOption);
    }


    /**
     * Decides whether a stopped walk needs a server save. With route points and a positive
     * INCREASE_SCORE_POINT it calls currentSession when online. Otherwise it resets locally
     * through stopnow and, after a back-press save, leaves for MainNewActivity.
     */
    private void takeSnapShot(String distanceKM) {

        SharedData.saveDouble(this, "CAPPING_SPEED", (double) 0);
        if (markerPoints != null && markerPoints.size() > 0) {
            String stringValue = SharedData.getString(MapsActivity.this, "INCREASE_SCORE_POINT");
            // An empty value means nothing was earned, so the walk ends locally without a server
            // call and the camera returns to the current fix.
            if (stringValue == null || stringValue.equalsIgnoreCase("")) {
                stopnow();
                hideLoading();
                if (isFromBack) {
                    if (mService != null) {
                        mService.removeLocationUpdates();
                    }
                    openActivity(this, MainNewActivity.class, false, true);
                    slideRightToLeft();
                }
                if (mLastLocation != null) {
                    LatLng coordinate = new LatLng(mLastLocation.getLatitude(),
                            mLastLocation.getLongitude());
                    mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                            coordinate, 17f));
                }

            } else {
                // The value is written only with String.valueOf of an int in this class, so it
                // parses back to that int.
                int intValue = Integer.parseInt(stringValue);
                if (intValue > 0) {
                    if (isNetworkConnected()) {
                        currentSession();
                    } else {
                        // When offline with points, stopnow is not called, so the walk keeps
                        // running and the user can press Stop again once connected.
                        vibrate();
                        Constant.showErrorToast(MapsActivity.this.getResources().
                                getString(R.string.internet_available), getApplicationContext());
                    }

                } else {
                    stopnow();
                    hideLoading();
                    if (isFromBack) {
                        if (mService != null) {
                            mService.removeLocationUpdates();
                        }
                        openActivity(this, MainNewActivity.class, false, true);
                        slideRightToLeft();
                    }
                    if (mLastLocation != null) {
                        LatLng coordinate = new LatLng(mLastLocation.getLatitude(),
                                mLastLocation.getLongitude());
                        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                coordinate, 17f));
                    }
                }
            }
        } else {
            // With no route at all, the walk resets without moving the camera.
            stopnow();
            hideLoading();
            if (isFromBack) {
                if (mService != null) {
                    mService.removeLocationUpdates();
                }
                openActivity(this, MainNewActivity.class, false, true);
                slideRightToLeft();
            }

        }
    }

    /**
     * mGoogleMap.clear removes every polyline and marker. stopnow zeroes these same counters again
     * right after calling this.
     */
    private void resetAll() {

        if (mGoogleMap != null) {
            mGoogleMap.clear();
        }
        timer_textview.setText("00:00:00");
        distance_text.setText("0.0");
        caloriesText.setText("0.0");
        speedText.setText("0.0");
        speedLimit = 0;
        currentPoints = 0;
        if (markerPoints != null && markerPoints.size() > 0) {
            markerPoints.clear();
        }
    }

    /**
     * Crops the bitmap so that it's dimensions are a square
     *
     * @param bitmap Original bitmap
     * @return Bitmap cropped to a square
     */
    private Bitmap centerCropBitmap(Bitmap bitmap) {
        // Cuts out the centre square. For example, a 400x300 image gives an x offset of 200 - 150
        // = 50 and a 300x300 result.
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            bitmap = Bitmap.createBitmap(
                    bitmap,
                    bitmap.getWidth() / 2 - bitmap.getHeight() / 2,
                    0,
                    bitmap.getHeight(),
                    bitmap.getHeight()
            );
        } else {
            bitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    bitmap.getHeight() / 2 - bitmap.getWidth() / 2,
                    bitmap.getWidth(),
                    bitmap.getWidth()
            );
        }

        return bitmap;
    }

    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,
                                   boolean filter) {
        // Taking the smaller ratio keeps the aspect ratio and fits both sides within maxImageSize.
        // For example, 400x200 with a limit of 100 gives a ratio of 0.25 and a 100x50 result.
        // Images already smaller than the limit are scaled up.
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
     * Starts NotificationService as a foreground service only on API 26 and later. On older
     * releases nothing is started.
     */
    public void startBackgroundTask() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent serviceIntent = new Intent(this, NotificationService.class);
            startForegroundService(serviceIntent);

        }
    }


    /**
     * Checks the device location settings and asks the user to resolve them if needed.
     */
    @SuppressWarnings("MissingPermission")
    private void startLocationUpdates() {
        // Begin by checking if the device has the necessary location settings.
        mSettingsClient
                .checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        // Success only sets mRequestingLocationUpdates, which stopLocationUpdates
                        // checks before removing the callback.
                        mRequestingLocationUpdates = true;
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // RESOLUTION_REQUIRED opens the system dialog, whose answer arrives in
                        // onActivityResult under REQUEST_CHECK_SETTINGS.
                        // SETTINGS_CHANGE_UNAVAILABLE only clears the flag.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    // Show the dialog by calling startResolutionForResult(), and check the
                                    // result in onActivityResult().
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    rae.startResolutionForResult(MapsActivity.this,
                                            REQUEST_CHECK_SETTINGS);
                                } catch (IntentSender.SendIntentException sie) {
                                    sie.printStackTrace();
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                try {
                                    mRequestingLocationUpdates = false;
                                } catch (Exception er) {
                                    er.printStackTrace();
                                }

                        }
                    }
                });
    }


    /**
     * Skipped unless a settings check has succeeded. The flag is cleared only after the removal
     * task completes.
     */
    private void stopLocationUpdates() {
        if (!mRequestingLocationUpdates) {
            return;
        }

        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        mRequestingLocationUpdates = false;
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Check for the integer request code originally supplied to startResolutionForResult().
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    // If the settings were accepted, updates continue only in high-accuracy mode;
                    // otherwise the user is asked to change the mode.
                    case Activity.RESULT_OK:

                        if (isLocationMode(this) == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                            startLocationUpdates();
                        } else {
                            locationModeDialog();
                        }
                        break;
                    // A declined dialog runs the settings check again, so the dialog comes back
                    // while the settings are still unresolved.
                    case Activity.RESULT_CANCELED:
                        startLocationUpdates();
                        break;
                }
                break;
            // 15 is the request code that locationModeDialog uses for the system location settings
            // screen. Its result is handled the same way as REQUEST_CHECK_SETTINGS.
            case 15:
                if (resultCode == Activity.RESULT_OK) {
                    if (isLocationMode(this) == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                        startLocationUpdates();
                    } else {
                        locationModeDialog();
                    }
                } else {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        startLocationUpdates();
                    }
                }

                break;
        }
    }

    public void printAllSensors() {
        PackageManager manager = this.getPackageManager();
        SensorManager sensorService = (SensorManager) this.getSystemService(SENSOR_SERVICE);
        List<Sensor> sensorList = sensorService.getSensorList(Sensor.TYPE_ALL);
        for (Sensor s : sensorList) {
            s.getName();

        }

    }

    /********************************** Facebook Analytics ****************************************/

    public void startWalkAnalytics() {
        // This method and each one after it logs a single fixed event name through a new
        // AppEventsLogger.
        AppEventsLogger.newLogger(this).logEvent("ClickOnStart");
    }

    public void stopWalkAnalytics() {
        AppEventsLogger.newLogger(this).logEvent("ClickOnStop");
    }

    public void clickOnGPSAnalytics() {
        AppEventsLogger.newLogger(this).logEvent("ClickOnGPS");
    }

    public void clickOnWalletAnalytics() {
        AppEventsLogger.newLogger(this).logEvent("ClickOnWallet");
    }

    public void clickOnRewardAnalytics() {
        AppEventsLogger.newLogger(this).logEvent("ClickOnRewards");
    }

    public void clickOnLeaderboardAnalytics() {
        AppEventsLogger.newLogger(this).logEvent("ClickOnLeaderboard");
    }

    public void clickOnMyWalkAnalytics() {
        AppEventsLogger.newLogger(this).logEvent("ClickOnMyWalk");
    }

    public void clickOnPedometerAnalytics() {
        AppEventsLogger.newLogger(this).logEvent("ClickOnPedometer");
    }

    public void clickOnInfoAnalytics() {
        AppEventsLogger.newLogger(this).logEvent("ClickOnInfo");
    }

    public void ClickOnLogOutAnalytics() {
        AppEventsLogger.newLogger(this).logEvent("ClickOnLogOut");
    }

    public void ClickOnWhatsAppChatAnalytics() {
        AppEventsLogger.newLogger(this).logEvent("ClickOnWhatsAppChat");
    }

    public void ClickOnPointConversionChatAnalytics() {
        AppEventsLogger.newLogger(this).logEvent("ClickOnPointConversion");
    }


    /**
     * This is the implementation of the controls when the user goes back. There is a condition:
     * <p>
     * If the menu is opened, then close it first before leaving the screen
     */
    @Override
    public void onBackPressed() {
        // With the menu open, back only closes it. With no walk, service updates stop and the app
        // goes to MainNewActivity. During a walk, the user is asked whether to save.
        if (isFABOpen) {
            closeFABMenu();
        } else {
            if (!walkStarted) {
                if (mService != null) {
                    mService.removeLocationUpdates();
                }
                openActivity(this, MainNewActivity.class, false, true);
                slideRightToLeft();
            } else {
                exitSession();


            }

        }
    }

    private void exitSession() {
        AlertDialog.Builder builder
                = new AlertDialog.Builder(this);
        builder.setMessage("Your session is currently active." +
                " Do you want to stop session now? Your data will be saved if you tap on 'YES'");
        builder.setCancelable(true);
        builder
                .setPositiveButton(
                        "Yes",
                        (dialog, which) -> {

                            dialog.cancel();
                            // isFromBack makes the save paths navigate away once saving ends. The
                            // save itself needs a connection; offline the walk continues.
                            isFromBack = true;
                            if (isNetworkConnected()) {
                                showLoading("");
                                stopWalking(true);

                            } else {
                                vibrate();
                                Constant.showErrorToast(MapsActivity.this.getResources().
                                        getString(R.string.internet_available), getApplicationContext());
                            }
                        });
        builder
                .setNegativeButton(
                        "No",
                        (dialog, which) -> {

                            // No leaves without saving: the service stops updating and the walk's
                            // points are never sent.
                            dialog.cancel();
                            if (mService != null) {
                                mService.removeLocationUpdates();
                            }
                            openActivity(this, MainNewActivity.class, false, true);
                            slideRightToLeft();

                        });

        AlertDialog alertD = builder.create();
        alertD.show();
    }

    @OnClick({R.id.join_back_view, R.id.start_walking, R.id.coming_soon,
            R.id.location_indicator, R.id.reward_point,
            R.id.stop_walking, R.id.back_view})
    public void onClick(View view) {
        switch (view.getId()) {


            // Both back controls leave the screen. join_back_view is hidden while a walk runs, so
            // during a walk only back_view can be tapped.
            case R.id.back_view:
            case R.id.join_back_view:
                if (mService != null) {
                    mService.removeLocationUpdates();
                }
                openActivity(this, MainNewActivity.class, false, true);
                slideRightToLeft();

                break;


            // With a fix, the camera recentres at zoom 17. Without one, the problem is reported
            // and this screen is reopened on top.
            case R.id.location_indicator:
                clickOnGPSAnalytics();
                if (mLastLocation != null) {
                    LatLng coordinate = new LatLng(mLastLocation.getLatitude(),
                            mLastLocation.getLongitude());
                    mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                            coordinate, 17f));
                } else {
                    Constant.showErrorToast(MapsActivity.this.
                            getResources().getString(R.string.location_not_found), MapsActivity.this);
                    openActivity(this, MapsActivity.class, true, false);
                    slideTopToBottom();
                }


                break;

            case R.id.start_walking:

                // Start needs a known fix, because startRunning and stopnow read mLastLocation
                // directly.
                if (mLastLocation != null) {
                    // The speed samples and the scene are cleared, so the vehicle checks in
                    // MyReceiver start fresh. Activity updates begin ten seconds after this.
                    firstSpeed = 0.0;
                    secondSpeed = 0.0;
                    thirdSpeed = 0.0;
                    currentScene = "";
                    setActivityUpdatesTimer();
                    // Logged-in users get a four-column sheet that includes calories, and a server
                    // session check runs before the walk starts. Guests get three columns and
                    // start at once.
                    if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
                        main_user_sheet.setWeightSum(4f);
                        calorie_layout.setVisibility(View.VISIBLE);
                        if (isNetworkConnected()) {
                            startWalkingLoginStatus();
                        } else {
                            vibrate();
                            Constant.showErrorToast(MapsActivity.this.getResources().
                                    getString(R.string.internet_available), MapsActivity.this);


                        }

                    } else {
                        main_user_sheet.setWeightSum(3f);
                        calorie_layout.setVisibility(View.GONE);
                        startWalking();
                    }


                } else {
                    vibrate();
                    Constant.showErrorToast(MapsActivity.this.
                            getResources().getString(R.string.location_not_found), getApplicationContext());
                }

                break;

            case R.id.stop_walking:

                // Saving needs a connection; offline, the walk keeps running.
                if (isNetworkConnected()) {
                    showLoading("");
                    stopWalking(true);
                } else {
                    vibrate();
                    Constant.showErrorToast(MapsActivity.this.getResources().
                            getString(R.string.internet_available), getApplicationContext());
                }

                break;

            default:
                break;


        }

    }


    /**
     * Waits 10 s after Start before requesting activity updates. Until the first classification
     * arrives, currentScene stays empty and MyReceiver treats fixes as unclassified.
     */
    private void setActivityUpdatesTimer() {
        new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                requestActivityUpdatesButtonHandler();
                this.cancel();

            }
        }.start();
    }


    /**
     * Opens a chat link with ACTION_VIEW and lets the system choose the app that handles it.
     */
    private void openWhatsapp() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://api.whatsapp.com/send?phone=10000000000"));
        startActivity(i);
    }

    private void noPedometer() {
        AlertDialog.Builder builder
                = new AlertDialog.Builder(this);
        builder.setMessage("You do not have pedometer, but Mitano gives you point based on your activities.");
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> dialog.cancel());

        AlertDialog alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }


    /**
     * Sends the finished walk to the history endpoint. SESSION_TIME and SESSION_DISTANCE must
     * already have been stored by stopWalking(true), because they are read from preferences here.
     */
    private void currentSession() {
        // The timestamp uses the device's default locale and time zone. It is stored as DATE and
        // then read back into the request.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date());
        SharedData.saveString(this, "DATE", currentDate);
        finalPoint = SharedData.getString(MapsActivity.this, "INCREASE_SCORE_POINT");
        if (finalPoint == null || finalPoint.equalsIgnoreCase("")) {
            finalPoint = "0";

        }
        HistoryRequestMain historyRequest = new HistoryRequestMain();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);

        // A parse failure in PARENT_ID, ORGANISATION_ID or the points stops filling fields at that
        // point. The exception is logged and the request is still sent.
        try {
            historyRequest.setDate(SharedData.getString(this, "DATE"));
            historyRequest.setDistance(SharedData.getString(this, "SESSION_DISTANCE"));
            historyRequest.setUserid(SharedData.getString(this, "USER_ID"));
            historyRequest.setWalkTime(SharedData.getString(this, "SESSION_TIME"));
            historyRequest.setParentId(Integer.parseInt(SharedData.getString(this, "PARENT_ID")));
            historyRequest.setOrganisationId(Integer.parseInt(SharedData.getString(this, "ORGANISATION_ID")));
            historyRequest.setImei(SharedData.getString(this, "IMEI"));
            historyRequest.setWalkPoints(Integer.parseInt(finalPoint));

        } catch (Exception e) {
            e.printStackTrace();
        }
        apiHelper.doServerHistoryApiCall(historyRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {

                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            HistoryMainResponse historyRequestMain = gson.fromJson(response.body(), HistoryMainResponse.class);
                            historyResponse(historyRequestMain);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // For a non-200 status, the walk's points are dropped, the display returns to
                    // LAST_OUTDOOR_POINTS, and the walk is reset through stopnow.
                    vibrate();
                    Constant.showErrorToast(response.message(), getApplicationContext());
                    int lastOutdoorPoints = SharedData.getInt(getApplicationContext(), "LAST_OUTDOOR_POINTS");
                    reward_point.setText(String.valueOf(lastOutdoorPoints));

                    SharedData.saveString(getApplicationContext(), "INCREASE_SCORE_POINT", "0");
                    stopnow();
                    SharedData.saveString(getApplicationContext(), "SESSION_TIME", "");
                    if (isFromBack) {
                        if (mService != null) {
                            mService.removeLocationUpdates();
                        }
                        openActivity(getApplicationContext(), MainNewActivity.class, false, true);
                        slideRightToLeft();
                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {

                // On a network failure, the user is told the save is uncertain, and the walk is
                // reset the same way as for an error status.
                hideLoading();
                vibrate();
                exitWithoutNetMessage("Seems like your data may or may not be" +
                        " saved, due to loss of internet connectivity. Please check your connection.");

                int lastOutdoorPoints = SharedData.getInt(getApplicationContext(), "LAST_OUTDOOR_POINTS");
                reward_point.setText(String.valueOf(lastOutdoorPoints));

                SharedData.saveString(getApplicationContext(), "INCREASE_SCORE_POINT", "0");
                stopnow();
                SharedData.saveString(getApplicationContext(), "SESSION_TIME", "");

                if (isFromBack) {
                    if (mService != null) {
                        mService.removeLocationUpdates();
                    }
                    openActivity(getApplicationContext(), MainNewActivity.class, false, true);
                    slideRightToLeft();
                }
            }
        });
    }

    private void historyResponse(HistoryMainResponse historyRequestMain) {
        try {
            if (historyRequestMain.getStatus() != null
                    && historyRequestMain.getStatus().equalsIgnoreCase("true")) {
                // On success, the server's new outdoor total replaces LAST_OUTDOOR_POINTS and the
                // display, and the global points are stored as SCORE_POINT.
                SharedData.saveString(this, "INCREASE_SCORE_POINT", "0");
                int pointAddOnWs = historyRequestMain.getResponse().getOutdoorpoint();
                SharedData.saveInt(this, "LAST_OUTDOOR_POINTS", pointAddOnWs);
                Constant.showSuccessToast(MapsActivity.this.
                        getResources().getString(R.string.walked_saved), MapsActivity.this);
                reward_point.setText(String.valueOf(pointAddOnWs));
                SharedData.saveString(this, "SCORE_POINT", String.valueOf(historyRequestMain.getResponse()
                        .getGlobalPoints()));
                stopnow();
                SharedData.saveString(getApplicationContext(), "SESSION_TIME", "");

                // When a reward is granted, navigation after a back-press save waits until the
                // scratch card finishes in showBonusDialog.
                if (historyRequestMain.getResponse().getReward() != null
                        && historyRequestMain.getResponse().getReward().equalsIgnoreCase("true")) {
                    showBonusDialog(historyRequestMain.getResponse().getRewardPoint());
                } else {

                    if (isFromBack) {
                        if (mService != null) {
                            mService.removeLocationUpdates();
                        }
                        openActivity(this, MainNewActivity.class, false, true);
                        slideRightToLeft();
                    }
                }


            } else {
                // On a failure status, the error dialog's OK button runs stopnow, so the walk
                // stays on screen until the user confirms.
                vibrate();
                SharedData.saveString(this, "SESSION_TIME", "");
                showErrorMessage(historyRequestMain.getMsg());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not cancelable. OK resets the walk and, after a back-press save, leaves the screen.
     */
    private void showErrorMessage(String message) {

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {

            stopnow();
            if (isFromBack) {
                if (mService != null) {
                    mService.removeLocationUpdates();
                }
                openActivity(this, MainNewActivity.class, false, true);
                slideRightToLeft();
            }

        });

        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }


    /**
     * Not cancelable; OK only closes it. The caller handles the walk reset itself.
     */
    private void exitWithoutNetMessage(String someLongText) {

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setMessage(someLongText);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> dialog.cancel());

        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    private void startWalking() {

        // Clears the start point and the speed-warning count for the new walk.
        startLatLng = null;

        speedwarningcount = 0;

        if (mLastLocation != null) {

            // The old route is cleared before the new start point is fixed.
            if (markerPoints != null && markerPoints.size() > 0) {
                markerPoints.clear();
            }
            startLatLng = new LatLng(mLastLocation.getLatitude(),
                    mLastLocation.getLongitude());
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    startLatLng, 17f));
            // Gestures stay off while walking, so the camera keeps following the route.
            // stopWalking(false) turns them back on.
            mGoogleMap.getUiSettings().setAllGesturesEnabled(false);
            startRunning();

        } else {
            // Without a fix the walk does not start. The Start event below is still logged.
            showLocationDialogOK();
        }
        startWalkAnalytics();
    }

    private void stopWalking(boolean save) {

        // The SESSION_* values are cleared first. A save then refills time and distance from the
        // on-screen texts before takeSnapShot reads them.
        SharedData.saveString(this, "SESSION_TIME", "");
        SharedData.saveString(this, "SESSION_DISTANCE", "");
        SharedData.saveString(this, "SESSION_CALORIE", "");
        SharedData.saveString(this, "SESSION_SPEED", "");
        if (save) {
            String timeString = timer_textview.getText().toString().trim();
            String distanceString = distance_text.getText().toString().trim();


            SharedData.saveInt(this, "SESSION_POINTS", currentPoints);
            SharedData.saveString(this, "SESSION_TIME", timeString);
            SharedData.saveString(this, "SESSION_DISTANCE", distanceString);

            takeSnapShot(distanceString);
        } else {
            // This discard path is used by the speed warnings: the points are dropped and the
            // display returns to the last saved total.
            SharedData.saveString(this, "INCREASE_SCORE_POINT", "0");
            int lastOutdoorPoints = SharedData.getInt(this, "LAST_OUTDOOR_POINTS");
            reward_point.setText(String.valueOf(lastOutdoorPoints));
            stopnow();
            hideLoading();

            if (mGoogleMap != null) {
                // Returns the camera to the walk's start point.
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        startLatLng, 17f));
                mGoogleMap.getUiSettings().setAllGesturesEnabled(true);


            }

        }
    }

    /**
     * Resets all walk state and UI to idle. It reads mLastLocation for STOP_LAT and STOP_LNG, so
     * it relies on a fix existing, which Start checks before any walk begins.
     */
    private void stopnow() {
        if (indoor_move_out.getVisibility() == View.VISIBLE) {
            indoor_move_out.setVisibility(View.GONE);
        }

        if (gps_spoofing.getVisibility() == View.VISIBLE) {
            gps_spoofing.setVisibility(View.GONE);
        }
        if (stopWatch != null) {
            stopWatch.stop();

        }
        walkStarted = false;

        SharedData.saveBool(MapsActivity.this, "WALK_STARTED", false);

        SharedData.saveDouble(MapsActivity.this, "STOP_LAT",
                mLastLocation.getLatitude());

        SharedData.saveDouble(MapsActivity.this, "STOP_LNG",
                mLastLocation.getLongitude());

        bottom_layout_sheet.setVisibility(View.GONE);
        stop_walking.setVisibility(View.GONE);
        start_walking.setVisibility(View.VISIBLE);
        location_indicator.setVisibility(View.VISIBLE);
        join_back_view.setVisibility(View.VISIBLE);
        speedwarningcount = 0;
        textanim.setVisibility(View.VISIBLE);
        textanim.animateText(introText);
        // resetAll clears the map and the route. The assignments after it zero the distance and
        // point counters.
        resetAll();

        reward_point.setEnabled(true);
        timer_textview.setText("00:00:00");
        distance_text.setText("0.0");
        caloriesText.setText("0.0");
        speedText.setText("0.0");
        currentSeconds = 0;
        speedLimit = 0;
        currentPoints = 0;
        newDistance = 0;
        newResult = 0;
        finalPoint = "";
        NewpointAdd = 0;
        stopWalkAnalytics();
        // Activity updates stop with the walk; the next Start requests them again.
        removeActivityUpdatesButtonHandler();
    }


    private void startRunning() {
        walkStarted = true;
        SharedData.saveBool(MapsActivity.this, "WALK_STARTED", true);
        double lat = mLastLocation.getLatitude();
        double lng = mLastLocation.getLongitude();

        // The start point is saved for other components and also kept as startLocation.
        SharedData.saveDouble(MapsActivity.this, "START_LAT", lat);

        SharedData.saveDouble(MapsActivity.this, "START_LNG", lng);
        startLocation = new Location("Start");
        startLocation.setLatitude(lat);
        startLocation.setLongitude(lng);

        timer_textview.setText("00:00:00");
        distance_text.setText("0.0");
        caloriesText.setText("0.0");
        speedText.setText("0.0");
        speedLimit = 0;
        currentPoints = 0;

        // A new Stopwatch is created for each walk. Its listener writes the elapsed time string
        // into timer_textview.
        stopWatch = new Stopwatch();
        stopWatch.start();
        stopWatch.setListener(s -> {
            timer_textview.setText(s);
        });
        // Walking layout: Stop is visible; Start, recentre, back and the intro text are hidden;
        // reward_point is disabled.
        bottom_layout_sheet.setVisibility(View.GONE);
        stop_walking.setVisibility(View.VISIBLE);
        start_walking.setVisibility(View.GONE);
        location_indicator.setVisibility(View.GONE);
        join_back_view.setVisibility(View.GONE);
        textanim.setVisibility(View.GONE);
        reward_point.setEnabled(false);

    }


    private void showLocationDialogOK() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.location_not_found));
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {

            dialog.cancel();
            // OK restarts this activity in a new, cleared task. Later only closes the dialog.
            Intent newActivity = new Intent(MapsActivity.this, MapsActivity.class);
            newActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            newActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            newActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(newActivity);
            finish();
            slideBottomToTop();
        });
        builder.setNegativeButton(getResources().getString(R.string.later), (dialog, which) -> dialog.cancel());

        AlertDialog alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }


    /**
     * Background check on resume. A non-200 reply or an unparsable body is ignored; only a parsed
     * status other than true logs the user out, through loginStatusChecked.
     */
    private void checkLoginStatus() {
        IsLogginMainRequest isLogginMainRequest = new IsLogginMainRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);

        try {
            isLogginMainRequest.setImei(SharedData.getString(this, "IMEI"));
            isLogginMainRequest.setUserid(SharedData.getString(this, "USER_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiHelper.doServerIsUserLoggedInApiCall(isLogginMainRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {


                int statusCode = response.code();
                if (statusCode == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            IsLogginMainResponse isLogginMainResponse = gson.fromJson(response.body(),
                                    IsLogginMainResponse.class);
                            loginStatusChecked(isLogginMainResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }


            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                hideLoading();
                vibrate();
                Constant.showErrorToast(MapsActivity.this.getResources()
                        .getString(R.string.something_went_wrong), getApplicationContext());

            }
        });
    }

    /**
     * Clears every stored preference and returns to SplashActivity, showing the server's message.
     */
    private void loginStatusChecked(IsLogginMainResponse isLogginMainResponse) {
        try {
            if (isLogginMainResponse.getStatus() == null
                    || !isLogginMainResponse.getStatus().equalsIgnoreCase("true")) {

                SharedData.clearSharedPreference(MapsActivity.this);
                Constant.showErrorToast(isLogginMainResponse.getMessage(), MapsActivity.this);
                openActivity(MapsActivity.this, SplashActivity.class, false, true);
                slideTopToBottom();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Check made before a logged-in walk. An error status, an empty body or a parse error still
     * starts the walk. Only a network failure, or a parsed status other than true, keeps it from
     * starting.
     */
    private void startWalkingLoginStatus() {
        showLoading("");

        IsLogginMainRequest isLogginMainRequest = new IsLogginMainRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            isLogginMainRequest.setImei(SharedData.getString(this, "IMEI"));
            isLogginMainRequest.setUserid(SharedData.getString(this, "USER_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiHelper.doServerIsUserLoggedInApiCall(isLogginMainRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                hideLoading();

                int statusCode = response.code();
                if (statusCode == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            IsLogginMainResponse isLogginMainResponse = gson.fromJson(response.body(),
                                    IsLogginMainResponse.class);
                            startWalkingStatusChecked(isLogginMainResponse);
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
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                hideLoading();
                vibrate();
                Constant.showErrorToast(MapsActivity.this.getResources()
                        .getString(R.string.something_went_wrong), getApplicationContext());

            }
        });
    }

    private void startWalkingStatusChecked(IsLogginMainResponse isLogginMainResponse) {
        try {
            // A status of true starts the walk. Anything else clears stored data and returns to
            // SplashActivity.
            if (isLogginMainResponse.getStatus() != null
                    && isLogginMainResponse.getStatus().equalsIgnoreCase("true")) {
                startWalking();

            } else {
                SharedData.clearSharedPreference(MapsActivity.this);
                Constant.showErrorToast(isLogginMainResponse.getMessage(), MapsActivity.this);
                openActivity(MapsActivity.this, SplashActivity.class, false, true);
                slideTopToBottom();
            }
        } catch (Exception e) {
            e.printStackTrace();
            startWalking();

        }
    }

    /**
     * Sets the chat visitor's name, email and phone, then opens the chat screen with file sending
     * enabled.
     */
    private void openZendeskChat(String userName, String emailId, String contactNumber) {

        ZopimChat.setVisitorInfo(new VisitorInfo.Builder()
                .name(userName)
                .email(emailId)
                .phoneNumber(contactNumber).build());
        ZopimChatActivity.startActivity(this,
                new ZopimChat.SessionConfig()
                        .fileSending(true)
                        .department("The date"));

    }

    /**
     * Builds a shareable content object and link properties, using the stored referral as the
     * stage, then shows a share sheet. Only the link reported to onLinkShareResponse is kept, as
     * SHARED_LINK.
     */
    private void ShareApp() {
        BranchUniversalObject buo = new BranchUniversalObject()
                .setCanonicalIdentifier("item/12345")
                .setTitle(getResources().getString(R.string.app_name))
                .setContentDescription("Walk and Earn Rewards for your physical and mental health.")
                .setContentImageUrl("http://203.0.113.10:3000/ImagesFiles/ItunesArtwork@2x.png")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);

        String refferral = SharedData.getString(MapsActivity.this, "REFFEREL");
        LinkProperties lp = new LinkProperties()
                .setChannel("facebook")
                .setFeature("sharing")
                .addControlParameter("$ios_url", "https://itunes.apple.com/us/app/fit-india/id1453146216?ls=1&mt=8")
                .setStage(refferral)
                .addControlParameter("$android_url", "https://play.google.com/store/apps/details?id=com.mitano&hl=en");

        // The short-URL callback is empty, so the generated URL is not kept here.
        buo.generateShortUrl(this, lp, (url, error) -> {
        });

        buo.showShareSheet(MapsActivity.this, lp, new ShareSheetStyle(MapsActivity.this,
                getResources().getString(R.string.app_name), "Get 50 free Points on the Leaderboard when you sign up to " + getResources().getString(R.string.app_name)
                + " using this link:- ")
                .setMoreOptionStyle(getResources().getDrawable(android.R.drawable.ic_menu_search), "Show more")
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.FACEBOOK)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.WHATS_APP)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.EMAIL), new Branch.BranchLinkShareListener() {
            @Override
            public void onShareLinkDialogLaunched() {
            }

            @Override
            public void onShareLinkDialogDismissed() {
            }

            @Override
            public void onLinkShareResponse(String sharedLink, String sharedChannel, BranchError error) {
                SharedData.saveString(getApplicationContext(), "SHARED_LINK", sharedLink);
            }

            @Override
            public void onChannelSelected(String channelName) {
            }
        });


    }


    private void OpenDialog() {

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setMessage("Please Sign up or Login");
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> dialog.cancel());

        AlertDialog alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }


    /**
     * Asks for confirmation first. The server logout then runs only when a connection exists.
     */
    private void logout() {

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure do you want to logout?");
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
            dialog.cancel();
            if (isNetworkConnected()) {
                logoutWs();
            } else {
                vibrate();
                Constant.showErrorToast(MapsActivity.this.
                        getResources().getString(R.string.internet_available), getApplicationContext());
            }
        });
        builder.setNegativeButton(
                getResources().getString(R.string.cancel),
                (dialog, which) ->
                        dialog.cancel());

        AlertDialog alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }

    }

    private void logoutWs() {
        showLoading("");
        LogoutMainRequest logoutMainRequest = new LogoutMainRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            // USER_ID must parse as an int. If it does not, the exception is logged and the
            // request is sent without the user id or the device id.
            logoutMainRequest.setUserid(Integer.parseInt(SharedData.getString(this, "USER_ID")));
            logoutMainRequest.setImei(SharedData.getString(this, "IMEI"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiHelper.doServerLogoutApiCall(logoutMainRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                hideLoading();
                int statusCode = response.code();
                if (statusCode == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            LogoutMainResponse logoutMainResponse = gson.fromJson(response.body(), LogoutMainResponse.class);
                            logoutResponse(logoutMainResponse);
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
                Constant.showErrorToast(MapsActivity.this.getResources()
                        .getString(R.string.something_went_wrong), getApplicationContext());
                hideLoading();
                vibrate();
            }
        });
    }

    /**
     * Success clears all stored preferences and returns to SplashActivity. Failure shows the
     * server's message.
     */
    private void logoutResponse(LogoutMainResponse logoutMainResponse) {

        try {
            if (logoutMainResponse.getStatus() != null
                    && logoutMainResponse.getStatus().equalsIgnoreCase("true")) {
                Constant.showSuccessToast("Logout successfully", MapsActivity.this);
                SharedData.clearSharedPreference(MapsActivity.this);
                openActivity(MapsActivity.this, SplashActivity.class, false, true);
                slideBottomToTop();
            } else {
                vibrate();
                Constant.showErrorToast(logoutMainResponse.getMsg(), MapsActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests only ACCESS_FINE_LOCATION, and only when it is not yet granted. The answer arrives
     * in onRequestPermissionsResult.
     */
    private void checkAndRequestPermissions() {
        int loc = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (loc != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    listPermissionsNeeded.toArray(new String[0]),
                    MULTIPLE_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MULTIPLE_PERMISSION_REQUEST_CODE) {

            // An empty grantResults array, as from an interrupted request, skips every branch
            // below and leaves the state unchanged.
            Map<String, Integer> perms = new HashMap<>();
            perms.put(Manifest.permission.ACCESS_FINE_LOCATION, 0);
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                final boolean fine_location = Objects.equals(perms.get(Manifest.permission.ACCESS_FINE_LOCATION),
                        PackageManager.PERMISSION_GRANTED);


                // When granted, the map is set up and the service's updates start, with one retry
                // after 2 s if the service is not yet bound.
                if (fine_location) {
                    initializeMap();
                    if (mService != null) {
                        mService.requestLocationUpdates();
                    } else {
                        new CountDownTimer(2000, 500) {
                            public void onTick(long millisUntilFinished) {
                            }

                            public void onFinish() {
                                if (mService != null) {
                                    mService.requestLocationUpdates();
                                }

                            }
                        }.start();

                    }


                } else {
                    // If denied and the system still allows a rationale, the reason is explained
                    // and the user is asked again. If denied permanently, the app settings screen
                    // is offered.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        showDialogOK(getResources().getString(R.string.some_req_permissions));

                    } else {
                        // permission is denied (and never ask again is checked)
                        String yes = (getResources().getString(R.string.open_settings));
                        explain(yes);
                    }
                }
            }
        }
    }


    /**
     * OK repeats the permission request. Cancel leaves the screen running without location.
     */
    private void showDialogOK(String message) {
        AlertDialog.Builder builder
                = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder
                .setPositiveButton(
                        getResources().getString(R.string.ok),
                        (dialog, which) -> {
                            checkAndRequestPermissions();
                            dialog.cancel();

                        });

        builder
                .setNegativeButton(
                        getResources().getString(R.string.cancel),
                        (dialog, which) -> dialog.cancel());

        AlertDialog alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Yes opens this app's details screen in system settings, and finishAffinity then closes this
     * task's activities.
     */
    private void explain(String msg) {
        AlertDialog.Builder builder
                = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder
                .setPositiveButton(
                        getResources().getString(R.string.yes),
                        (dialog, which) -> {
                            dialog.cancel();

                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(uri);
                            startActivity(intent);
                            finishAffinity();

                        });

        AlertDialog alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Marks the menu open, disables recentring, and hides coming_soon and Start. closeFABMenu
     * resets only the flag and the recentre button.
     */
    private void showFABMenu() {
        isFABOpen = true;
        location_indicator.setEnabled(false);
        String userId = SharedData.getString(this, "USER_ID");


        coming_soon.setVisibility(View.GONE);

        start_walking.setVisibility(View.GONE);

    }

    private void closeFABMenu() {
        isFABOpen = false;
        location_indicator.setEnabled(true);


    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        if (mGoogleMap != null) {
            // Returns early when neither fine nor coarse location is granted, leaving the map
            // unstyled and without the location layer.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // A missing style resource is ignored, and the default map style is kept.
            try {
                mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this,
                        R.raw.mapstyle));
            } catch (Resources.NotFoundException ignored) {
            }
            mGoogleMap.setMyLocationEnabled(true);

            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
            mGoogleMap.getUiSettings().setCompassEnabled(false);
            mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
            double lastLocationLat = SharedData.getDouble(this, "LAST_LATITUDE");
            double lastLocationLng = SharedData.getDouble(this, "LAST_LAONGITUDE");
            // A zero in either stored coordinate is treated as no saved position, so the camera is
            // not moved.
            if (lastLocationLat != 0 && lastLocationLng != 0) {
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom
                        (new LatLng(lastLocationLat, lastLocationLng), 17f));

            }
        }
    }


    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // values[0] is read as a cumulative step total. INSTALLED_STEP_COUNT holds the baseline
        // from which new steps are counted.
        int steps = (int) sensorEvent.values[0];
        String mainStepsString = SharedData.getString(this, "INSTALLED_STEP_COUNT");
        // With no baseline yet, this reading becomes the baseline, and its full distance and
        // calories are stored in the INSTALLED_STEP_* keys.
        if (mainStepsString == null || mainStepsString.equalsIgnoreCase("") ||
                mainStepsString.equalsIgnoreCase("0")) {
            // Each step counts as 0.715 m, converted to km, and every 60 steps count as one
            // minute. For example, 1200 steps give 0.858 km, stored as 0.86, and 20 minutes.
            double distance = (double) steps * 0.715 / 1000;
            double calories = calculateStepCalories((double) steps / 60);
            SharedData.saveString(this, "INSTALLED_STEP_CALORIES", String.valueOf(precision.format(calories)));
            SharedData.saveString(this, "INSTALLED_STEP_DISTANCE", String.valueOf(precision.format(distance)));
            SharedData.saveString(this, "INSTALLED_STEP_COUNT", String.valueOf(steps));

        } else {
            int installedSteps = Integer.parseInt(mainStepsString);
            // Example: a baseline of 5000 and a reading of 5600 give 600 new steps, 0.43 km and 10
            // minutes for the calorie formula.
            int stepNew = steps - installedSteps;
            // A negative difference means the counter restarted below the baseline. The last
            // stored STEP_CALORIE and STEP_DISTANCE are then copied into the INSTALLED_* keys,
            // this reading becomes the baseline, and nothing new is counted for this event.
            if (stepNew < 0) {
                String stepCalorie = SharedData.getString(this, "STEP_CALORIE");
                String stepDistance = SharedData.getString(this, "STEP_DISTANCE");
                SharedData.saveString(this, "INSTALLED_STEP_CALORIES", stepCalorie);
                SharedData.saveString(this, "INSTALLED_STEP_DISTANCE", stepDistance);
                SharedData.saveString(this, "INSTALLED_STEP_COUNT", String.valueOf(steps));

            } else {
                SharedData.saveString(this, "STEP_COUNT", String.valueOf(stepNew));
                double minutes = (double) stepNew / 60;
                double calories = calculateStepCalories(minutes);
                SharedData.saveString(this, "STEP_CALORIE", String.valueOf(precision.format(calories)));
                double distanceTravelledNew = (double) stepNew * 0.715 / 1000;
                SharedData.saveString(this, "STEP_DISTANCE", String.valueOf(precision.format(distanceTravelledNew)));
            }
        }

    }

    /**
     * The per-minute rate is weight times 0.035 plus 2.25 divided by height, times 0.029, times
     * weight; it is multiplied by period. For 60 kg and 1.65 m the rate is 2.1 + about 2.37, about
     * 4.47, so 10 minutes give about 44.7.
     */
    private double calculateStepCalories(double period) {
        double exerciseCals = 0;

        try {
            // Weight in kg without unit; stays empty when the stored weight has no " kg" suffix
            String weightValue = "";
            // Logged-in users take PROFILE_WEIGHT and PROFILE_HEIGHT. Guests use 60 kg and
            // whatever height the Height field currently holds.
            if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
                weight = SharedData.getString(this, "PROFILE_WEIGHT");
                Height = SharedData.getString(this, "PROFILE_HEIGHT");
                if (weight.contains(" kg")) {
                    weightValue = weight.replace(" kg", "");
                }
            } else {
                weightValue = "60.0";
            }

            calWeight = Double.valueOf(weightValue) * 0.035;
            double input = 2.25 / Double.valueOf(Height) * 0.029 * Double.valueOf(weightValue);
            exerciseCals = (calWeight + input) * period;
        } catch (Exception e) {
            // Any parse failure, such as an empty weight or a non-numeric height, leaves
            // exerciseCals at 0, which is returned.
            e.printStackTrace();
        }

        return exerciseCals;
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    // Receives the geocoded address for the current location
    @SuppressLint("HandlerLeak")
    private class GeocoderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            String locationAddress = null;
            // Only a message with what equal to 1 carries an address, in the address extra. Any
            // other message, or an empty address, sends nothing.
            switch (message.what) {
                case 1:
                    Bundle bundle = message.getData();
                    locationAddress = bundle.getString("address");
                    break;
            }

            if (locationAddress == null || locationAddress.equalsIgnoreCase("")) {

            } else {
                if (isNetworkConnected()) {
                    updateAddressWS(locationAddress);
                }
            }
        }
    }

    /**
     * Stores today's date as TODAYS_DATE in yyyy-MM-dd form. The refer and profile dialogs call it
     * when closed either way.
     */
    private void settodayDate() {
        Date newDate = new Date();
        String todayDate = new SimpleDateFormat("yyyy-MM-dd").format(newDate);
        SharedData.saveString(this, "TODAYS_DATE", todayDate);
    }

    private String todayDate() {
        Date newDate = new Date();
        return new SimpleDateFormat("yyyy-MM-dd").format(newDate);
    }

    public void showReferDialog() {
        Dialog dialog = new Dialog(MapsActivity.this);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.refer_dialog);
        AppCompatTextView referAndEarn = dialog.findViewById(R.id.refer_and_earn);
        AppCompatTextView cancel = dialog.findViewById(R.id.close_refer);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                settodayDate();
            }
        });


        // Refer shares the app for logged-in users and otherwise asks the user to sign up. Both
        // buttons record today's date first.
        referAndEarn.setOnClickListener(v -> {
            dialog.cancel();
            settodayDate();
            if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
                ShareApp();

            } else {
                OpenDialog();
            }
        });
        dialog.show();
    }


    /**
     * Cancelable dialog that only shows its layout; it has no listeners of its own.
     */
    public void showPointsConversionDialog() {
        Dialog dialog = new Dialog(MapsActivity.this);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.points_conversion_dialog);


        dialog.show();
    }

    /**
     * Same shape as showReferDialog, except that its action button opens ProfileActivity.
     */
    public void showProfileDialog() {
        Dialog dialog = new Dialog(MapsActivity.this);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.profile_dialog);
        AppCompatTextView referAndEarn = dialog.findViewById(R.id.refer_and_earn);
        AppCompatTextView cancel = dialog.findViewById(R.id.close_refer);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                settodayDate();
            }
        });


        referAndEarn.setOnClickListener(v -> {
            dialog.cancel();
            settodayDate();
            openActivity(getApplicationContext(), ProfileActivity.class, true, false);
            slideLeftToRight();

        });
        dialog.show();
    }

    /**
     * Checks only the GPS provider through the system LocationManager; the context argument is not
     * used.
     */
    public boolean isGPSEnabled(Context mContext) {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Reads the secure LOCATION_MODE setting. If the setting is missing, 0 is returned; that
     * equals LOCATION_MODE_OFF and so fails every high-accuracy check.
     */
    public int isLocationMode(Context mContext) {
        int locationMode = 0;

        try {
            locationMode = Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return locationMode;
    }


    private void locationModeDialog() {
        // Called on every fix, so an already showing dialog makes this return and keeps dialogs
        // from stacking.
        if (locationModeAlert != null && locationModeAlert.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please set Location mode to 'High Accuracy' for better and seamless performance.");
        builder.setCancelable(false);
        // OK opens the system location settings with request code 15, whose result
        // onActivityResult handles.
        builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {

            dialog.cancel();
            // Open location settings
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 15);
        });

        AlertDialog alertDialog = builder.create();
        locationModeAlert = alertDialog;
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Receiver for location update broadcasts.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Fixes broadcast by SageLocationService under this extra key. The filter action
            // registered in onResume must match the sender's action.
            Location location = intent.getParcelableExtra(
                    "com.google.android.gms.location.sample.locationupdatesforegroundservice.location");
            if (location != null) {


                // Every broadcast fix replaces mLastLocation, just as the fused callback does.
                mLastLocation = location;


                if (isLocationMode(getApplicationContext()) == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {

                } else {
                    locationModeDialog();
                }
                SharedData.saveDouble(getApplicationContext(), "LAST_LATITUDE",
                        mLastLocation.getLatitude());
                SharedData.saveDouble(getApplicationContext(), "LAST_LAONGITUDE",
                        mLastLocation.getLongitude());


                try {
                    if (mGoogleMap != null && !isZoomed) {
                        isZoomed = true;
                        mGoogleMap.setMyLocationEnabled(true);

                        mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
                        mGoogleMap.getUiSettings().setCompassEnabled(false);
                        mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
                        mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(MapsActivity.this,
                                R.raw.mapstyle));
                        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude()), 17f));

                        String tutorialLogin = SharedData.getString(getApplicationContext(),
                                "TUTORIAL_LOGIN");
                        String tutorialSkip = SharedData.getString(getApplicationContext(),
                                "TUTORIAL_SKIP");
                        if (tutorialLogin != null && tutorialLogin.equalsIgnoreCase("true")) {
                            SharedData.saveString(getApplicationContext(), "TUTORIAL_SKIP", "false");
                            SharedData.saveString(getApplicationContext(), "TUTORIAL_LOGIN", "false");
                            LocationAddress locationAddress = new LocationAddress();
                            locationAddress.getAddressFromLocation(mLastLocation.getLatitude(),
                                    mLastLocation.getLongitude(),
                                    getApplicationContext(), new GeocoderHandler());

                        } else {
                            if (tutorialSkip == null || tutorialSkip.equalsIgnoreCase("")) {
                                SharedData.saveString(getApplicationContext(), "TUTORIAL_SKIP", "false");

                            }
                        }

                    }
                    int accuracy = SharedData.getInt(getApplicationContext(), "ACCURACY");
                    if (mLastLocation != null) {
                        if (walkStarted) {

                            if (mLastLocation.isFromMockProvider()) {
                                if (gps_spoofing.getVisibility() == View.GONE) {
                                    gps_spoofing.setVisibility(View.VISIBLE);
                                }
                                if (indoor_move_out.getVisibility() == View.VISIBLE) {
                                    indoor_move_out.setVisibility(View.GONE);
                                }


                            } else {
                                if (gps_spoofing.getVisibility() == View.VISIBLE) {
                                    gps_spoofing.setVisibility(View.GONE);
                                }

                                // The still scene skips everything except the banners. Tilting
                                // passes this test but matches no branch below, so it adds no
                                // points either.
                                if (currentScene == null || !(currentScene.equalsIgnoreCase("still"))) {
                                    if (mLastLocation.getAccuracy() > accuracy) {
                                        indoor_move_out.setText("GPS accuracy low! " +
                                                "Keep Walking, we are trying to get more accurate location.");
                                        if (indoor_move_out.getVisibility() == View.GONE) {
                                            indoor_move_out.setVisibility(View.VISIBLE);
                                        }

                                    } else {
                                        if (indoor_move_out.getVisibility() == View.VISIBLE) {
                                            indoor_move_out.setVisibility(View.GONE);
                                        }
                                    }
                                    if (currentScene != null && !currentScene.equalsIgnoreCase("")) {
                                        // On foot or walking, points are added and speeds above 6
                                        // m/s are sampled. The first three such speeds fill
                                        // firstSpeed, secondSpeed and thirdSpeed; the fourth and
                                        // every later one warn and report a vehicle.
                                        if (currentScene.equalsIgnoreCase("onfoot") || currentScene.equalsIgnoreCase("walking")) {
                                            maroofAddPoints();
                                            if (location.getSpeed() > 6) {
                                                if(firstSpeed == 0.0){
                                                    firstSpeed = location.getSpeed();
                                                }else if(secondSpeed == 0.0){
                                                    secondSpeed = location.getSpeed();
                                                }else if(thirdSpeed == 0.0){
                                                    thirdSpeed = location.getSpeed();
                                                }else{
                                                    // In the background a plain dialog is used; in
                                                    // front, the warning fragment is shown instead.
                                                    if (SharedData.getBool(getApplicationContext(), "APP_BACKGROUND")) {
                                                        speedPopupBackground();
                                                    } else {
                                                        maroofStop();
                                                    }
                                                    if (isNetworkConnected()) {
                                                        walkWarningWS("vehicle");
                                                    }
                                                }
                                            }
                                        } else if (!currentScene.equalsIgnoreCase("still") &&
                                                !currentScene.equalsIgnoreCase("tilting")) {
                                            // For running, bicycle, vehicle and unknown, a speed
                                            // above SPEED_LIMIT ends the walk without saving,
                                            // warns, and reports the scene. Otherwise points are
                                            // added as usual.
                                            int speed_limit = SharedData.getInt(getApplicationContext(), "SPEED_LIMIT");
                                            if (location.getSpeed() > speed_limit) {
                                                // walkStarted is cleared before stopWalking, so
                                                // fixes that arrive meanwhile are no longer counted.
                                                walkStarted = false;
                                                vibrateLong();
                                                showLoading("");
                                                stopWalking(false);
                                                if (SharedData.getBool(getApplicationContext(), "APP_BACKGROUND")) {
                                                    speedPopupBackground();
                                                } else {
                                                    maroofStop();
                                                }
                                                if (isNetworkConnected()) {
                                                    walkWarningWS(currentScene);
                                                }
                                            } else {
                                                maroofAddPoints();
                                            }
                                        }


                                    } else {
                                        // An empty scene, before the first classification or when
                                        // no activity passes its threshold, is handled like
                                        // walking, including the 6 m/s sampling.
                                        maroofAddPoints();
                                        if (location.getSpeed() > 6) {
                                            if(firstSpeed == 0.0){
                                                firstSpeed = location.getSpeed();
                                            }else if(secondSpeed == 0.0){
                                                secondSpeed = location.getSpeed();
                                            }else if(thirdSpeed == 0.0){
                                                thirdSpeed = location.getSpeed();
                                            }else{
                                                if (SharedData.getBool(getApplicationContext(), "APP_BACKGROUND")) {
                                                    speedPopupBackground();
                                                } else {
                                                    maroofStop();
                                                }
                                                if (isNetworkConnected()) {
                                                    walkWarningWS("vehicle");
                                                }
                                            }
                                        }
                                    }
                                }

                            }

                        } else {

                            if (indoor_move_out.getVisibility() == View.VISIBLE) {
                                indoor_move_out.setVisibility(View.GONE);
                            }

                            if (gps_spoofing.getVisibility() == View.VISIBLE) {
                                gps_spoofing.setVisibility(View.GONE);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
    }


    /**
     * Used by MyReceiver. It draws the route, appends the fix, and adds distance scaled by
     * STREET_METER_POINTS, keeping the same two-point list as the fused callback.
     */
    private void maroofAddPoints() {
        try {
            if (isNetworkConnected()) {
                try {
                    route = mGoogleMap.addPolyline(new PolylineOptions().
                            width(10).color(Color.WHITE).geodesic(false).addAll(markerPoints).zIndex(3f));
                    route.setPoints(markerPoints);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            LatLng coordinate;

            coordinate = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());

            if (markerPoints != null && markerPoints.size() > 0) {
                if (!markerPoints.contains(coordinate)) {
                    markerPoints.add(coordinate);
                }

            } else {
                Objects.requireNonNull(markerPoints).add(coordinate);
            }

            if (markerPointsDistance != null && markerPointsDistance.size() > 0) {

                if (!markerPointsDistance.contains(mLastLocation.getLatitude()) &&
                        !markerPointsDistance.contains(mLastLocation.getLongitude())) {
                    LatLngPosition position = new LatLngPosition();
                    position.setmLat(mLastLocation.getLatitude());
                    position.setmLng(mLastLocation.getLongitude());
                    markerPointsDistance.add(1, position);
                }
                if (markerPointsDistance.size() == 2) {
                    LatLngPosition position = markerPointsDistance.get(1);
                    double lat1 = markerPointsDistance.get(0).getmLat();
                    double lng1 = markerPointsDistance.get(0).getmLng();
                    double lat2 = markerPointsDistance.get(1).getmLat();
                    double lng2 = markerPointsDistance.get(1).getmLng();

                    float[] results = new float[1];
                    Location.distanceBetween(lat1, lng1, lat2, lng2, results);
                    if (markerPointsDistance != null && markerPointsDistance.size() > 0) {
                        markerPointsDistance.clear();
                    }
                    Objects.requireNonNull(markerPointsDistance).add(0, position);
                    // A gap of 2.5 m or more counts as 1.1 m; smaller gaps count in full. With
                    // STREET_METER_POINTS 2, a 4 m gap adds 2.2 and a 1.5 m gap adds 3.0.
                    if (results[0] >= 2.5) {

                        newResult = newResult + (1.1 * STREET_METER_POINTS);
                        newDistance = newDistance + (1.1 * STREET_METER_POINTS);
                    } else {
                        newResult = newResult + ((double) results[0] * STREET_METER_POINTS);
                        newDistance = newDistance + ((double) results[0] * STREET_METER_POINTS);
                    }

                    distance_text.setText(String.format("%.1f", newResult));
                    if (isNetworkConnected()) {
                        zoomRouteNew(markerPoints);

                    }

                    double distance = newDistance;
                    // Truncation turns 12.9 into 12 points. The display shows LAST_OUTDOOR_POINTS
                    // plus this value.
                    NewpointAdd = (int) distance;
                    int pointsFromWS = SharedData.getInt(getApplicationContext(), "LAST_OUTDOOR_POINTS");
                    SharedData.saveString(MapsActivity.this, "INCREASE_SCORE_POINT",
                            String.valueOf(NewpointAdd));

                    int finalPointAddOnUI = pointsFromWS + NewpointAdd;
                    reward_point.setText(String.valueOf(finalPointAddOnUI));
                }


            } else {
                // The first counted fix of a walk only seeds the comparison point and adds no
                // distance.
                LatLngPosition position = new LatLngPosition();
                position.setmLat(mLastLocation.getLatitude());
                position.setmLng(mLastLocation.getLongitude());
                markerPointsDistance.add(0, position);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows WarningWalkFragment, not cancelable, with a phrase derived from currentScene. It is
     * called only when APP_BACKGROUND is false.
     */
    private void maroofStop() {
        String walk = "running";
        if (currentScene != null && !currentScene.equalsIgnoreCase("")) {
            if (currentScene.equalsIgnoreCase("running")) {
                walk = "running";
            } else {
                if (currentScene.equalsIgnoreCase("bicycle")) {
                    walk = "using bicycle";
                } else {
                    walk = "using vehicle";
                }
            }

        } else {
            walk = "using vehicle";
        }

        Bundle bundle = new Bundle();
        bundle.putString("currentScene", walk);
        WarningWalkFragment fragment = WarningWalkFragment.newInstance();
        fragment.setCancelable(false);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "warningwalk");

    }

    /**
     * Reports the scene type that triggered a warning. The response is not used.
     */
    private void walkWarningWS(String currentScene) {
        WalkWarningRequest walkRequest = new WalkWarningRequest();
        ApiHelper apiHelper = ApiClient.getClient(MapsActivity.this).create(ApiHelper.class);


        try {

            walkRequest.setUserid(SharedData.getString(this, "USER_ID"));
            walkRequest.setType(currentScene);

        } catch (Exception e) {
            e.printStackTrace();
        }
        apiHelper.doServerWalkWarning(walkRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {

            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {


            }
        });
    }

    public void showBonusDialog(int pointsvv) {
        try {
            isInn = false;
            points = 0;
            points = pointsvv;

            // A server value of 0 is shown as 10, and 110 is shown as 100; every other value is
            // shown unchanged.
            if (points == 0) {
                points = 10;
            } else if (points == 110) {
                points = 100;
            }
            Dialog dialog = new Dialog(MapsActivity.this);
            Window window = dialog.getWindow();
            Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.scratch_card_dialog);
            ScratchCardLayout scratchCard = dialog.findViewById(R.id.scratchCardLayout);
            AppCompatTextView earnedPoints = dialog.findViewById(R.id.earned_points);
            KonfettiView konfettiView = dialog.findViewById(R.id.konfettiView);
            earnedPoints.setText(points + "\nBonus Points");

            scratchCard.setScratchDrawable(getResources().getDrawable(R.drawable.scratch));
            scratchCard.setScratchListener(new ScratchListener() {
                @Override
                public void onScratchProgress(ScratchCardLayout scratchCardLayout, int i) {

                }

                @Override
                public void onScratchStarted() {

                }

                @Override
                public void onScratchComplete() {
                    // isInn makes the confetti and the close timer start only once, even if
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
                                .setPosition(konfettiView.getX() + konfettiView.getWidth() / 2,
                                        konfettiView.getY() + konfettiView.getHeight() / 3)
                                .burst(80);
                        // After 4 s the dialog closes and, after a back-press save, the screen is
                        // left.
                        new CountDownTimer(4000, 500) {
                            public void onTick(long millisUntilFinished) {
                            }

                            public void onFinish() {
                                dialog.cancel();
                                if (isFromBack) {
                                    if (mService != null) {
                                        mService.removeLocationUpdates();
                                    }
                                    openActivity(getApplicationContext(), MainNewActivity.class, false, true);
                                    slideRightToLeft();
                                }
                            }
                        }.start();

                    }

                }
            });
            // Uses a 40 dp scratch brush, and the card reveals fully once 40 percent of it has
            // been scratched.
            scratchCard.setScratchWidthDip(ScratchCardUtils.dipToPx(getApplicationContext(), 40));
            scratchCard.setRevealFullAtPercent(40);
            scratchCard.setScratchEnabled(true);
            scratchCard.resetScratch();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests activity updates every 30000 ms, delivered to DetectedActivitiesIntentService. On
     * success the requested flag is recorded and the stored activity list is read at once.
     */
    public void requestActivityUpdatesButtonHandler() {
        Task<Void> task = mActivityRecognitionClient.requestActivityUpdates(
                30000,
                getActivityDetectionPendingIntent());
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                setUpdatesRequestedState(true);
                updateDetectedActivitiesList();
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                setUpdatesRequestedState(false);
            }
        });

    }

    /**
     * Removes activity recognition updates using
     * {@link com.google.android.gms.location.ActivityRecognitionClient#removeActivityUpdates(PendingIntent)}. Registers success and
     * failure callbacks.
     */
    public void removeActivityUpdatesButtonHandler() {
        Task<Void> task = mActivityRecognitionClient.removeActivityUpdates(
                getActivityDetectionPendingIntent());
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                setUpdatesRequestedState(false);

            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // A failed removal leaves updates running, so the flag stays true.
                setUpdatesRequestedState(true);
            }
        });
    }

    /**
     * Records in the default preferences whether activity updates are currently requested.
     */
    private void setUpdatesRequestedState(boolean requesting) {
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putBoolean("com.google.android.gms.location.activityrecognition.ACTIVITY_UPDATES_REQUESTED", requesting)
                .apply();
    }

    /**
     * The same intent and request code 0 are used every time, so removeActivityUpdates receives a
     * PendingIntent that matches the one used in the request.
     */
    private PendingIntent getActivityDetectionPendingIntent() {
        Intent intent = new Intent(this, DetectedActivitiesIntentService.class);
        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Reads the JSON list stored under DETECTED_ACTIVITIES, or an empty string if absent, and
     * reclassifies currentScene from it.
     */
    protected void updateDetectedActivitiesList() {
        ArrayList<DetectedActivity> detectedActivities = Utils.detectedActivitiesFromJson(
                PreferenceManager.getDefaultSharedPreferences(this)
                        .getString("com.google.android.gms.location.activityrecognition.DETECTED_ACTIVITIES", ""));

        updateActivities(detectedActivities);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Refresh the current scene when the detected activities list changes.
        if (key.equals("com.google.android.gms.location.activityrecognition.DETECTED_ACTIVITIES")) {
            updateDetectedActivitiesList();
        }
    }

    void updateActivities(ArrayList<DetectedActivity> detectedActivities) {
        HashMap<Integer, Integer> detectedActivitiesMap = new HashMap<>();
        for (DetectedActivity activity : detectedActivities) {
            detectedActivitiesMap.put(activity.getType(), activity.getConfidence());
        }
        // Confidence for every monitored activity, 0 when not detected.
        ArrayList<DetectedActivity> tempActivities = new ArrayList<>();
        for (int i = 0; i < Constant.MONITORED_ACTIVITIES.length; i++) {
            int confidence = detectedActivitiesMap.containsKey(Constant.MONITORED_ACTIVITIES[i]) ?
                    detectedActivitiesMap.get(Constant.MONITORED_ACTIVITIES[i]) : 0;
            tempActivities.add(new DetectedActivity(Constant.MONITORED_ACTIVITIES[i], confidence));

        }

        // Sorts by descending confidence. Collections.sort is stable, so ties keep the order of
        // Constant.MONITORED_ACTIVITIES.
        Collections.sort(tempActivities, (detectedActivity, t1) -> Integer.compare(t1.getConfidence(), detectedActivity.getConfidence()));
        DetectedActivity detectedActivity = tempActivities.get(0);
        // Only the top activity counts, and it must beat its own threshold: still above 60; on
        // foot or walking above 50; running, bicycle and vehicle above 75; tilting and unknown
        // above 70. For example, walking on top at 45 gives an empty scene.
        if (detectedActivity.getType() == DetectedActivity.STILL
                && detectedActivity.getConfidence() > 60) {
            currentScene = "still";

        } else if (detectedActivity.getType() == DetectedActivity.ON_FOOT
                && detectedActivity.getConfidence() > 50) {
            currentScene = "onfoot";
        } else if (detectedActivity.getType() == DetectedActivity.WALKING
                && detectedActivity.getConfidence() > 50) {
            currentScene = "walking";
        } else if (detectedActivity.getType() == DetectedActivity.RUNNING
                && detectedActivity.getConfidence() > 75) {
            currentScene = "running";
        } else if (detectedActivity.getType() == DetectedActivity.ON_BICYCLE
                && detectedActivity.getConfidence() > 75) {
            currentScene = "bicycle";
        } else if (detectedActivity.getType() == DetectedActivity.IN_VEHICLE
                && detectedActivity.getConfidence() > 75) {
            currentScene = "vehicle";
        } else if (detectedActivity.getType() == DetectedActivity.TILTING
                && detectedActivity.getConfidence() > 70) {
            currentScene = "tilting";
        } else if (detectedActivity.getType() == DetectedActivity.UNKNOWN
                && detectedActivity.getConfidence() > 70) {
            currentScene = "unknown";
        } else {
            currentScene = "";
        }

        // The first classification after creation is discarded, leaving the scene empty.
        if (!isFirst) {
            isFirst = true;
            currentScene = "";
        }


    }

    /**
     * When notifications are off, Okay opens this app's notification settings and finishes this
     * activity. Not Now only closes the dialog.
     */
    private void checkNotification() {
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            AlertDialog.Builder builder
                    = new AlertDialog.Builder(this);
            builder.setMessage("You disabled the notifications for Mitano.\n\n" +
                    "Please allow otherwise your walk will not run in background or " +
                    "you will face walk saving issue.");
            builder.setTitle("Warning");
            builder.setCancelable(false);
            builder
                    .setPositiveButton(
                            "Okay",
                            new DialogInterface
                                    .OnClickListener() {

                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {

                                    // Open the app's notification settings
                                    dialog.cancel();
                                    Intent intent = new Intent();
                                    // The settings component name and the app_package and app_uid
                                    // extras address the system screen for this app's
                                    // notifications. startActivity succeeds only if that component
                                    // exists on the device.
                                    intent.setClassName("com.android.settings"
                                            , "com.android.settings.Settings$AppNotificationSettingsActivity");
                                    intent.putExtra("app_package", getPackageName());
                                    intent.putExtra("app_uid", getApplicationInfo().uid);
                                    startActivity(intent);
                                    finish();


                                }
                            });


            builder
                    .setNegativeButton(
                            "Not Now",
                            new DialogInterface
                                    .OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog,
                                        int which) {

                                    dialog.cancel();
                                }
                            });

            AlertDialog alertD = builder.create();
            alertD.show();

        }
    }
}

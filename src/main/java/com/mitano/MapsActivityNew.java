package com.mitano;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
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
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.mitano.authentication.Authentication;
import com.mitano.base.BaseActivity;
import com.mitano.faq.FAQActivity;
import com.mitano.googlefit.GoogleFitActivity;
import com.mitano.history.HistoryActivity;
import com.mitano.htextview.TyperTextView;
import com.mitano.leaderboard.LeaderboardActivity;
import com.mitano.login.LoginNewActivity;
import com.mitano.maintenance.MaintenanceActivity;
import com.mitano.model.address.AddressRequest;
import com.mitano.model.auth.AuthRequest;
import com.mitano.model.auth.AuthResponse;
import com.mitano.model.getuserpoint.GuestUserScoreRequest;
import com.mitano.model.getuserpoint.GuesttUserMainResponse;
import com.mitano.model.guestuserwalk.AddGuestUserWalkMainReq;
import com.mitano.model.guestuserwalk.AddGuestWalkMainRes;
import com.mitano.model.history.HistoryMainResponse;
import com.mitano.model.history.HistoryRequestMain;
import com.mitano.model.logout.IsLogginMainRequest;
import com.mitano.model.logout.IsLogginMainResponse;
import com.mitano.model.logout.LogoutMainRequest;
import com.mitano.model.logout.LogoutMainResponse;
import com.mitano.model.map.LatLngPosition;
import com.mitano.model.stepcount.guestuser.StepCountGuestUserMainResponse;
import com.mitano.model.stepcount.guestuser.StepCountGuestUserRequest;
import com.mitano.model.stepcount.mainuser.StepCountUserMainResponse;
import com.mitano.model.stepcount.mainuser.StepCountUserRequest;
import com.mitano.model.userpoint.GetUserPointRequestMain;
import com.mitano.model.userpoint.UserPointResponse;
import com.mitano.profile.ProfileActivity;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.reward.RewardActivity;
import com.mitano.services.StickyService;
import com.mitano.stepcount.StepCountActivity;
import com.mitano.toplist.MenuListCallBack;
import com.mitano.toplist.MenuListData;
import com.mitano.toplist.TopMenuListAdapter;
import com.mitano.tutorial.TutorialActivity;
import com.mitano.utils.Constant;
import com.mitano.utils.LocationAddress;
import com.mitano.utils.SharedData;
import com.mitano.utils.Stopwatch;
import com.mitano.wallet.WalletActivity;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.SharingHelper;
import io.branch.referral.util.LinkProperties;
import io.branch.referral.util.ShareSheetStyle;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * The single activity instance keeps all walk state in the fields below. As the map callback it
 * receives the GoogleMap, as the sensor listener it receives step events, as the drawer listener
 * it receives navigation taps, and it also serves as the top menu list's callback target. Location
 * fixes arrive through mLocationCallback rather than through an interface on the class.
 */
public class MapsActivityNew extends BaseActivity implements OnMapReadyCallback, SensorEventListener, NavigationView.OnNavigationItemSelectedListener, MenuListCallBack {

    /**
     * Passed to GoogleSignIn.requestPermissions in historyGoogleFit. onActivityResult matches this
     * code and starts the three Google Fit history reads only when the result is RESULT_OK.
     */
    private static final int REQUEST_OAUTH_REQUEST_CODE = 4097;
    public static final String TAG = "StepCounter";
    /**
     * Route of the current walk in arrival order. A fix is appended only if an equal LatLng is not
     * already in the list. The list feeds the polyline and the camera bounds, is cleared in
     * startWalking and resetAll, and takeSnapShot treats an empty list as "nothing to save".
     */
    ArrayList<LatLng> markerPoints = new ArrayList<>();
    DrawerLayout drawer;
    Sensor sensor;
    /**
     * Holds the polyline added by the latest accepted fix. Each fix adds a fresh polyline carrying
     * the whole markerPoints list instead of reusing this one, and mGoogleMap.clear in resetAll
     * removes them all.
     */
    Polyline route;
    /**
     * Assigned only in onCreate, and only when Google Fit is not reported and IS_SENSOR is true.
     * While it stays null, onResume registers no step listener and onPause has nothing to
     * unregister.
     */
    SensorManager sensorManager;
    @BindView(R.id.caloriesText)
    AppCompatTextView caloriesText;

    @BindView(R.id.calorie_layout)
    LinearLayout calorie_layout;

    @BindView(R.id.footstep)
    AppCompatImageView footstep;

    @BindView(R.id.sync_googlefit)
    AppCompatImageView sync_googlefit;

    @BindView(R.id.ic_menu)
    AppCompatImageView ic_menu;

    @BindView(R.id.wallet_icon)
    AppCompatImageView wallet_icon;

    @BindView(R.id.version_text)
    AppCompatTextView version_text;

    @BindView(R.id.share_layout)
    LinearLayout share_layout;

    @BindView(R.id.profile)
    AppCompatImageView profile;

    @BindView(R.id.reward)
    AppCompatImageView reward;

    @BindView(R.id.fab3)
    AppCompatImageView fab3;

    @BindView(R.id.fab5)
    AppCompatImageView fab5;

    @BindView(R.id.fab6)
    AppCompatImageView fab6;

    @BindView(R.id.fab7)
    AppCompatImageView fab7;

    @BindView(R.id.text_logout)
    AppCompatTextView text_logout;

    @BindView(R.id.distance_text)
    AppCompatTextView distance_text;

    @BindView(R.id.profile_layout)
    LinearLayout profile_layout;

    @BindView(R.id.reward_layout)
    LinearLayout reward_layout;

    @BindView(R.id.history_layout)
    LinearLayout history_layout;

    @BindView(R.id.logout_button)
    LinearLayout logout_button;

    @BindView(R.id.supportlayout)
    LinearLayout supportlayout;

    @BindView(R.id.textanim)
    TyperTextView textanim;

    @BindView(R.id.gif_iv)
    AppCompatImageView gif_iv;

    @BindView(R.id.leader_layout)
    LinearLayout leader_layout;

    @BindView(R.id.history_iv)
    AppCompatImageView history_iv;

    @BindView(R.id.warning_image)
    AppCompatImageView warning_image;

    @BindView(R.id.start_walking)
    AppCompatTextView start_walking;

    @BindView(R.id.stop_walking)
    AppCompatTextView stop_walking;

    @BindView(R.id.timer_textview)
    AppCompatTextView timer_textview;

    @BindView(R.id.gps_spoofing)
    AppCompatTextView gps_spoofing;

    @BindView(R.id.indoor_move_out)
    AppCompatTextView indoor_move_out;

    @BindView(R.id.speedText)
    AppCompatTextView speedText;

    @BindView(R.id.reward_point)
    AppCompatTextView reward_point;

    @BindView(R.id.flaoting_sheet)
    RelativeLayout flaoting_sheet;

    @BindView(R.id.warning)
    RelativeLayout warning;

    @BindView(R.id.bottom_layout_sheet)
    RelativeLayout bottom_layout_sheet;

    @BindView(R.id.fabBGLayout)
    View fabBGLayout;

    @BindView(R.id.menu_icon)
    AppCompatImageView menu_icon;

    @BindView(R.id.winners_icon)
    AppCompatImageView winners_icon;

    @BindView(R.id.location_indicator)
    AppCompatImageView location_indicator;

    @BindView(R.id.menu_list)
    RecyclerView menu_list;

    @BindView(R.id.main_user_sheet)
    LinearLayoutCompat main_user_sheet;

    private GoogleMap mGoogleMap;
    /**
     * Speed of the latest accepted fix in metres per second, as Location.getSpeed reports it. A
     * value of 5 or more (18 km/h) triggers speedLimitWarning. Reset to 0 when a walk starts or
     * stops.
     */
    private double speedLimit = 0.0;
    /**
     * Main user's cached score, reread from SCORE_POINT on each distance update so the live total
     * is built on the latest server value.
     */
    private String mainUserScore = "";
    /**
     * Guest's cached score, reread from GUEST_SCORE_POINT on each distance update.
     */
    private String guestUserScore = "";
    private Location startLocation = null;
    private int currentPoints = 0;
    private int currentSeconds = 0;
    private Stopwatch stopWatch = null;
    /**
     * Two-slot buffer for measuring segments. Index 0 holds the previous fix and index 1 the
     * newest. Once both are filled, the distance between them is added and the newest fix moves to
     * index 0 for the next segment.
     */
    ArrayList<LatLngPosition> markerPointsDistance = new ArrayList<>();
    /**
     * Total metres walked in this session, summing every measured segment including long jumps.
     * Shown in distance_text and saved as SESSION_DISTANCE when the walk stops.
     */
    double newResult = 0.0;
    /**
     * Walk points read back from INCREASE_SCORE_POINT before an upload. Defaults to "0" when
     * nothing was earned.
     */
    private String finalPoint = "";
    /**
     * Score stored before this walk. The number shown during a walk is this value plus
     * NewpointAdd.
     */
    int pointAdd = 0;
    /**
     * Points earned in the current walk: one per full 5 metres of newDistance.
     */
    int NewpointAdd  = 0;

    /**
     * Whole minutes of elapsed walk time from the latest stopwatch tick that passed the speed
     * test. Seconds are dropped.
     */
    double minutes = 0.0;
    /**
     * Formats calories and distances with exactly two decimals, for example 0.858 as "0.86".
     */
    DecimalFormat precision = new DecimalFormat("0.00");
    /**
     * Set when the user confirms stopping from the back-button dialog. Once the walk is saved, or
     * found to be empty, the activity then finishes instead of staying on the map.
     */
    private boolean isFromBack = false;
    String someLongText = "You closed the app without pressing STOP button so we were not able to save your walk!";
    private String getVer = "";
    private String versionName = "";
    /**
     * Tracks whether the floating action menu is expanded. The close animation checks it before
     * hiding views, so a menu reopened mid-animation stays visible.
     */
    boolean isFABOpen = false;

    /**
     * ISTAB preference. "true" selects the larger tablet offsets when the floating menu slides
     * open.
     */
    String isTab = "";

    String mUserID = "";
    /**
     * Attempt counter for saving a main user's walk. takeSnapShot sets it to 1 and
     * currentSession's failure handler raises it, giving up when it reaches 3.
     */
    private int mCount = 0;
    /**
     * Google Fit totals added up by dumpDataSet across the step, distance and calorie reads. They
     * are never reset within one activity instance.
     */
    private int totalSteps = 0;
    private double totalCalories = 0.0;
    private double totalDistance = 0.0;
    /**
     * Single five-second timer that delays saving the Google Fit totals so more read results can
     * be added first. While it is non-null no second timer starts.
     */
    private CountDownTimer countDownTimer = null;
    /**
     * Three-second timer started by speedLimitWarning. While it is non-null, further over-speed
     * fixes do not restart the countdown.
     */
    private CountDownTimer showWarning = null;
    String introText = "Please tap on 'Start Now' and walk.";

    /**
     * Set on the first fix that arrives after the map is ready. From then on the one-time map
     * styling, zoom, tutorial and dialog logic in the location callback is skipped.
     */
    private boolean isZoomed = false;

    /**
     * True once location updates have been requested. stopLocationUpdates returns early while it
     * is false.
     */
    private boolean mRequestingLocationUpdates = false;

    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Position where the walk began. stopWalking recentres the camera on it.
     */
    private LatLng startLatLng = null;
    /**
     * Newest fix from the fused provider. Starting, stopping and recentring all read it, and
     * startWalking refuses to begin while it is null.
     */
    private Location mLastLocation;

    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;

    /**
     * Request code for the location-settings resolution dialog, handled in onActivityResult the
     * same way as the code 15 used for the system settings screen.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 1;

    private SettingsClient mSettingsClient;
    private LocationSettingsRequest mLocationSettingsRequest;

    /**
     * The fused provider is asked for fixes about every 1000 ms. The fastest interval is half of
     * that, 500 ms, so fixes requested by other apps can arrive at up to twice that rate.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 1000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    /**
     * Request code shared by checkAndRequestPermissions and onRequestPermissionsResult.
     */
    private static final int MULTIPLE_PERMISSION_REQUEST_CODE = 111;

    /**
     * Firebase instance ID token, filled asynchronously in onCreate. guestUserAddWalk sends it as
     * the device token, so it may still be empty if the walk is saved before the token arrives.
     */
    private String refreshedToken = "";
    /**
     * Device identifier: IMEI, device ID or ANDROID_ID, depending on the path taken in
     * getPhoneImei. It identifies guests and is sent with most requests.
     */
    private String imeiStr = "";
    /**
     * Profile weight as stored, expected in the form "NN kg". The calorie methods overwrite it
     * from PROFILE_WEIGHT for logged-in users.
     */
    String weight = "60.0";
    /**
     * Resting share of the calorie rate: 0.035 times body weight in kg, for example 2.1 for 60 kg.
     */
    double calWeight = 0.0;

    /**
     * Height in metres as text. Guests keep 1.65, logged-in users get PROFILE_HEIGHT.
     * calculateStepCalories divides by it.
     */
    String Height = "1.65";

    /**
     * True between startRunning and stopWalking. It gates route and distance tracking in the
     * location callback, the score refresh in onResume and the confirm dialog on back press.
     */
    private boolean walkStarted = false;

    /**
     * Armed by the first back press while no walk is running. A second press within two seconds
     * exits; otherwise exitAppTimer disarms it.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private CountDownTimer exitAppTimer = null;

    /**
     * Chosen at random once per onCreate. It picks whether the daily popup is the profile dialog
     * (true) or the refer dialog (false).
     */
    boolean whichDIalog  = false;

    /**
     * Builds the horizontal top menu from three parallel arrays. Entry i takes the name, icon and
     * target class at index i of each array.
     */
    private void setMenuAdapter() {
        List<MenuListData> menuListValues = null;
        menuListValues = new ArrayList<MenuListData>();

        // Its length drives the loop below, so the icon and class arrays must have at least as
        // many entries, in the same order.
        String[] flotingListItemName = {
                "Google\nFit",
                "Wallet",
                "Winners",
                "Profile",
                "Reward",
                "Refer &\nEarn",
                "Chat with\nMitano",
                "Info",
                "Logout"
        };

        // Icons in the same order as the names.
        Drawable[] flotingListItemIcon = {
                getResources().getDrawable(R.drawable.ic_google_fit),
                getResources().getDrawable(R.drawable.ic_wallet),
                getResources().getDrawable(R.drawable.ic_winner),
                getResources().getDrawable(R.drawable.ic_profile),
                getResources().getDrawable(R.drawable.ic_rupee),
                getResources().getDrawable(R.drawable.ic_collaboration),
                getResources().getDrawable(R.drawable.ic_support),
                getResources().getDrawable(R.drawable.ic_info_new),
                getResources().getDrawable(R.drawable.ic_exit)
        };

        // Target classes in the same order. Refer, chat and logout are mapped to HistoryActivity
        // here; what the adapter does with them is decided by TopMenuListAdapter.
        Class[] flotingClassesName = {GoogleFitActivity.class,
                WalletActivity.class,
                LeaderboardActivity.class,
                ProfileActivity.class,
                RewardActivity.class,
                HistoryActivity.class,
                HistoryActivity.class,
                FAQActivity.class,
                HistoryActivity.class};

        // One MenuListData per name. An icon or class array shorter than the names would throw
        // ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < flotingListItemName.length; i++) {
            MenuListData menuListData = new MenuListData();
            menuListData.setClasses(flotingClassesName[i]);
            menuListData.setMenu_list_icon(flotingListItemIcon[i]);
            menuListData.setMenu_list_item(flotingListItemName[i]);
            menuListValues.add(menuListData);
        }


        // The adapter receives this activity both as a context and as its callback. setClasses is
        // the callback method and has an empty body in this class.
        TopMenuListAdapter itemAdapter = new TopMenuListAdapter(this, menuListValues, MapsActivityNew.this);
        itemAdapter.setMenuListCallBack(this);

        // Horizontal and not reversed, so items appear left to right in array order.
        menu_list.setLayoutManager(new LinearLayoutManager(MapsActivityNew.this, LinearLayoutManager.HORIZONTAL, false));
        menu_list.setAdapter(itemAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the screen and starts the network and location work. Views must be bound before
        // any of the code below touches them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uber);
        // Keeps the display awake while this activity is visible, so a walk in progress does not
        // turn the screen off.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Binds every @BindView field and @OnClick handler. Field views are null until this runs.
        ButterKnife.bind(this);

        // Starts App Center with its Analytics and Crashes modules for the whole application.
        AppCenter.start(getApplication(), "YOUR_APP_CENTER_SECRET",
                Analytics.class, Crashes.class);

        // A fresh VmPolicy.Builder with no detect flags. The VM policy installed here therefore
        // detects nothing, replacing any stricter policy set earlier.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle gets no toolbar (null), so it only listens to drawer events and syncs state;
        // the drawer is opened from ic_menu instead.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        drawer.setBackgroundTintList(null);
        toggle.syncState();

        // Locked closed, so swiping cannot open it. onClick for ic_menu opens it programmatically.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        setMenuAdapter();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);
        // The header view at index 0 holds the version label.
        AppCompatTextView nav_version = (AppCompatTextView) navigationView.getHeaderView(0).findViewById(R.id.version_name);


        nav_version.setText(String.format("Version %s", "0.1.95"));
        version_text.setText(String.format("Version %s", "0.1.95"));


        // An empty or missing USER_ID means the app runs as a guest. Many branches below and in
        // the click handlers test this the same way.
        mUserID = SharedData.getString(MapsActivityNew.this, "USER_ID");

        imeiStr = SharedData.getString(MapsActivityNew.this, "IMEI");

        // Random per launch, so over several days users see a mix of the profile and refer popups.
        whichDIalog  = new Random().nextBoolean();

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);


        // Order matters: the settings request is built from mLocationRequest, and
        // startLocationUpdates below uses all three objects.
        createLocationCallback();
        createLocationRequest();
        buildLocationSettingsRequest();

        // IS_SENSOR: whether the phone counts steps itself (step counter or detector).
        SensorManager stepSensors = (SensorManager) getSystemService(SENSOR_SERVICE);
        SharedData.saveBool(MapsActivityNew.this, "IS_SENSOR", stepSensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null
                || stepSensors.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) != null);

        // With Google Fit reported, the Google Fit sync icon replaces the footstep icon and no
        // sensor manager is kept, so hardware step events are never registered on this path.
        if (Constant.checkGoogleFitInstalled(MapsActivityNew.this)) {
            sync_googlefit.setVisibility(View.VISIBLE);
            footstep.setVisibility(View.GONE);
        } else {
            sync_googlefit.setVisibility(View.GONE);
            footstep.setVisibility(View.VISIBLE);

            // Reads the flag saved just above, so it reflects this device's sensors.
            if (SharedData.getBool(MapsActivityNew.this, "IS_SENSOR")) {
                sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            }
        }

        // Location permission decides whether the map and updates start now or only after
        // onRequestPermissionsResult grants it.
        if (checkLocationPermission(MapsActivityNew.this)) {
            initializeMap();
            if (isGPSEnabled(MapsActivityNew.this)) {
                // isLocationMode returns 0 when the setting cannot be read, which fails this test
                // and shows the high-accuracy dialog.
                if (isLocationMode(MapsActivityNew.this) == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                    startLocationUpdates();
                } else {
                    locationModeDialog();
                }
            } else {
                // With GPS off, the settings check inside startLocationUpdates can ask the user to
                // turn location on.
                startLocationUpdates();
            }
        } else {
            // The map is not initialised here; onRequestPermissionsResult does that once both
            // permissions are granted.
            checkAndRequestPermissions();
        }
        // clear preference of capping speed
        SharedData.saveDouble(MapsActivityNew.this, "CAPPING_SPEED", 0.0);

        // Read once here. showFABMenu uses it to choose between tablet and phone offsets.
        isTab = SharedData.getString(MapsActivityNew.this,"ISTAB");

        // Glide loads the walking animation and the warning image into their views.
        Glide.with(MapsActivityNew.this).load(R.drawable.walk).into(gif_iv);

        Glide.with(MapsActivityNew.this).load(R.drawable.warning_img).into(warning_image);

        // Starts the typing animation of the intro hint. stopWalking restarts it.
        textanim.animateText(introText);


        try {
            // The token arrives asynchronously and is stored both in refreshedToken and in
            // REFRESHED_TOKEN, which stepCountGuestUser reads.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(MapsActivityNew.this, new OnSuccessListener<InstanceIdResult>() {
                        @Override
                        public void onSuccess(InstanceIdResult instanceIdResult) {
                            refreshedToken = instanceIdResult.getToken();
                            SharedData.saveString(MapsActivityNew.this, "REFRESHED_TOKEN", refreshedToken);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A device ID that was saved on an earlier run lets authentication start at once;
        // otherwise getPhoneImei tries to read it now. AuthWS runs only while no AUTH_KEY is
        // stored.
        if (imeiStr != null && !imeiStr.equalsIgnoreCase("")) {
            if (isNetworkConnected()) {
                String authKey = SharedData.getString(MapsActivityNew.this, "AUTH_KEY");
                if (authKey == null || authKey.equalsIgnoreCase("")) {
                    AuthWS();
                }
            } else {
                Constant.showErrorToast(getResources().getString(R.string.internet_available), MapsActivityNew.this);
            }
        } else {
            getPhoneImei();
        }

        // Missing organisations are stored as "0" so later Integer.valueOf and parseInt calls on
        // ORGANISATION_ID have a number to parse.
        String organisationId = SharedData.getString(MapsActivityNew.this,"ORGANISATION_ID");


        if (organisationId  == null || organisationId.equalsIgnoreCase(""))
        {
            SharedData.saveString(MapsActivityNew.this,"ORGANISATION_ID", "0");
        }


        if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
            calorie_layout.setVisibility(View.VISIBLE);
            // Tests the value read before the default was saved, so a null read skips the score
            // fetch on this launch even though "0" is now stored.
            if(organisationId  != null)
            {
                if (isNetworkConnected()) {
                    getUserPointWS();
                } else {
                    // Offline, the score cached by the last successful fetch is shown.
                    String score_point = SharedData.getString(MapsActivityNew.this, "SCORE_POINT");
                    if (score_point != null && !score_point.equalsIgnoreCase("")) {
                        reward_point.setText(score_point);
                    }
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), MapsActivityNew.this);
                }
            }

        } else {
            // Guests need a device ID for the score request; without one nothing is fetched.
            if (imeiStr != null && !imeiStr.equalsIgnoreCase("")) {
                if (isNetworkConnected()) {
                    GetGuestUserPointWS();
                } else {
                    String guest_score_point = SharedData.getString(MapsActivityNew.this, "GUEST_SCORE_POINT");
                    if (guest_score_point != null && !guest_score_point.equalsIgnoreCase("")) {
                        reward_point.setText(guest_score_point);
                    }
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), MapsActivityNew.this);
                }
            }
            calorie_layout.setVisibility(View.GONE);
        }

        /**************************START STICKY SERVICE********************************************/


        Intent serviceIntent = new Intent(this, StickyService.class);
        // Starts StickyService with a plain startService call on every creation.
        this.startService(serviceIntent);


        // A new activity instance never resumes a walk, even if the WALK_STARTED preference was
        // left true.
        walkStarted = false;

        /**************************ON CREATION CHECK FOR UPDATE********************************************/

        if (isNetworkConnected()) {
            // Runs on the thread pool executor, so the Play Store page fetch does not wait behind
            // other AsyncTasks.
            new FetchAppVersionFromGooglePlayStore().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.navi, menu);
        // Returning true makes the inflated navi menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed with no action; other ids go to the superclass.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Clearing checkable and checked keeps the drawer from leaving a highlight on the tapped
        // item.
        item.setCheckable(false);
        item.setChecked(false);

        if (id == R.id.nav_profile) {
            openActivity(MapsActivityNew.this, ProfileActivity.class, true, false);
            slideLeftToRight();
        }
        else if (id == R.id.nav_leaderboard) {
            clickOnLeaderboardAnalytics();
            openActivity(MapsActivityNew.this, LeaderboardActivity.class, true, false);
            slideLeftToRight();
        } else if (id == R.id.nav_reward) {
            clickOnRewardAnalytics();
            openActivity(MapsActivityNew.this, RewardActivity.class, true, false);
            slideLeftToRight();
        } else if (id == R.id.nav_refer) {
            ShareApp();
        } else if (id == R.id.nav_info) {
            clickOnInfoAnalytics();
            openActivity(MapsActivityNew.this, FAQActivity.class, false, false);
            slideLeftToRight();
        } else if (id == R.id.nav_exit) {
            logout();
        }

        // Closes the drawer after any item, including the ones that only open dialogs.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Requests Google Fit write access for step deltas if it is missing; the result returns
     * through onActivityResult with REQUEST_OAUTH_REQUEST_CODE. Already-granted access starts the
     * three history reads at once.
     */
    private void historyGoogleFit() {

        FitnessOptions fitnessOptions =
                FitnessOptions.builder()
                        .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_WRITE)
                        .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_WRITE)
                        .build();

        // Checks against the last signed-in Google account, which may be null when nobody has
        // signed in.
        if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(MapsActivityNew.this), fitnessOptions)) {
            GoogleSignIn.requestPermissions(
                    MapsActivityNew.this,
                    REQUEST_OAUTH_REQUEST_CODE,
                    GoogleSignIn.getLastSignedInAccount(MapsActivityNew.this),
                    fitnessOptions);
        } else {
            // The three reads run in parallel and all feed dumpDataSet, which adds into the shared
            // totals.
            readHistoryStepsData();
            readHistoryDistanceData();
            readHistoryCaloriesData();
        }


    }

    /**
     * Builds the step query over the window stored in GOOGLE_FIT_START_TIME and
     * GOOGLE_FIT_END_TIME. UserScoreResponse sets the end time; the start time is only read here.
     */
    public DataReadRequest queryStepCountData() {
        long startTime = SharedData.getLong(MapsActivityNew.this, "GOOGLE_FIT_START_TIME");
        long endTime = SharedData.getLong(MapsActivityNew.this, "GOOGLE_FIT_END_TIME");
        return queryStepCount(startTime, endTime);
    }

    /**
     * Aggregates step deltas into one-day buckets between the two times in milliseconds. A window
     * spanning three calendar days yields up to three buckets.
     */
    static DataReadRequest queryStepCount(long startTime, long endTime) {

        return new DataReadRequest.Builder()
                .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();
    }


    /**
     * Reads step history for the stored window and passes the response to printDataSteps.
     */
    private Task<DataReadResponse> readHistoryStepsData() {
        DataReadRequest readRequest = queryStepCountData();

        // requireNonNull throws NullPointerException here when no Google account is signed in,
        // before any request is made.
        return Fitness.getHistoryClient(MapsActivityNew.this, Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(MapsActivityNew.this)))
                .readData(readRequest)
                .addOnSuccessListener(new OnSuccessListener<DataReadResponse>() {
                    @Override
                    public void onSuccess(DataReadResponse dataReadResponse) {
                        printDataSteps(dataReadResponse);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    // Failures are ignored, so steps simply do not add to the totals.
                    @Override
                    public void onFailure(@NonNull Exception e) {

                    }
                });
    }


    /**
     * Prefers bucketed results; falls back to un-bucketed data sets only when there are no
     * buckets. Every data set goes to dumpDataSet.
     */
    public void printDataSteps(DataReadResponse dataReadResult) {
        if (dataReadResult.getBuckets().size() > 0) {
            for (Bucket bucket : dataReadResult.getBuckets()) {
                List<DataSet> dataSets = bucket.getDataSets();
                for (DataSet dataSet : dataSets) {
                    dumpDataSet(dataSet);
                }
            }
        } else if (dataReadResult.getDataSets().size() > 0) {
            for (DataSet dataSet : dataReadResult.getDataSets()) {
                dumpDataSet(dataSet);
            }
        }
    }


    /**
     * Adds each data point's steps, calories or distance field into the matching total. On the
     * first point it starts a five-second timer that later stores the totals and uploads them.
     */
    private void dumpDataSet(DataSet dataSet) {
        for (DataPoint dp : dataSet.getDataPoints()) {
            dp.getDataSource().getDataType();
            // Dispatches on the field name, which lets steps, distance and calorie responses all
            // share this method.
            for (Field field : dp.getDataType().getFields()) {
                if (field.getName().equalsIgnoreCase("steps")) {
                    // Step values are integers; calories and distance are read as floats and
                    // widened into the double totals.
                    totalSteps = totalSteps + dp.getValue(field).asInt();



                } else if (field.getName().equalsIgnoreCase("calories")) {
                    totalCalories = totalCalories + dp.getValue(field).asFloat();

                } else if (field.getName().equalsIgnoreCase("distance")) {
                    totalDistance = totalDistance + dp.getValue(field).asFloat();


                }
            }

            // Only one pending timer at a time. Points from reads that finish within the five
            // seconds are counted in the save; points arriving later still add to the totals, and
            // a new timer starts only after this one has finished.
            if (countDownTimer == null) {
                countDownTimer = new CountDownTimer(5000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // Clearing the field lets a later data point start a fresh timer.
                        countDownTimer.cancel();
                        countDownTimer = null;

                        try {
                            String stepCount = SharedData.getString(getApplicationContext(), "STEP_COUNT");

                            String stepCalories = SharedData.getString(getApplicationContext(), "STEP_CALORIE");


                            String stepDistance = SharedData.getString(getApplicationContext(), "STEP_DISTANCE");

                            // Each stored value is replaced only when the new total is larger. For
                            // example, a stored STEP_COUNT of "3000" stays when totalSteps is
                            // 2800, but becomes "3200" when totalSteps is 3200.
                            if (stepCount != null && !stepCount.equalsIgnoreCase("")) {
                                int stepCountTemp = Integer.parseInt(stepCount);
                                if (stepCountTemp < totalSteps) {
                                    SharedData.saveString(getApplicationContext(), "STEP_COUNT", String.valueOf(totalSteps));
                                }
                            } else {
                                SharedData.saveString(getApplicationContext(), "STEP_COUNT", String.valueOf(totalSteps));

                            }

                            if (stepCalories != null && !stepCalories.equalsIgnoreCase("")) {
                                double stepCalorieTemp = Double.parseDouble(stepCalories);
                                if (stepCalorieTemp < totalCalories) {
                                    SharedData.saveString(getApplicationContext(), "STEP_CALORIE", String.valueOf(totalCalories));
                                }
                            } else {
                                SharedData.saveString(getApplicationContext(), "STEP_CALORIE", String.valueOf(totalCalories));
                            }

                            if (stepDistance != null && !stepDistance.equalsIgnoreCase("")) {
                                double stepDistanceTemp = Double.parseDouble(stepDistance);
                                if (stepDistanceTemp < totalDistance) {
                                    SharedData.saveString(getApplicationContext(), "STEP_DISTANCE", String.valueOf(totalDistance));

                                }
                            } else {
                                SharedData.saveString(getApplicationContext(), "STEP_DISTANCE", String.valueOf(totalDistance));

                            }
                            // Sends the stored step, calorie and distance values to the server
                            // through googleFitUser, only when online.
                            if (isNetworkConnected()) {
                                googleFitUser();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                };
                countDownTimer.start();
            }
        }
    }




    private Task<DataReadResponse> readHistoryDistanceData() {
        DataReadRequest readRequest = queryDistanceData();

        return Fitness.getHistoryClient(MapsActivityNew.this, Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(MapsActivityNew.this)))
                .readData(readRequest)
                .addOnSuccessListener(new OnSuccessListener<DataReadResponse>() {
                    @Override
                    public void onSuccess(DataReadResponse dataReadResponse) {
                        printDataDistance(dataReadResponse);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                    }
                });

    }




    public DataReadRequest queryDistanceData() {
        long startTime = SharedData.getLong(MapsActivityNew.this, "GOOGLE_FIT_START_TIME");
        long endTime = SharedData.getLong(MapsActivityNew.this, "GOOGLE_FIT_END_TIME");
        return queryDistance(startTime, endTime);
    }

    static DataReadRequest queryDistance(long startTime, long endTime) {

        return new DataReadRequest.Builder()
                .aggregate(DataType.TYPE_DISTANCE_DELTA, DataType.AGGREGATE_DISTANCE_DELTA)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();
    }

    public void printDataDistance(DataReadResponse dataReadResult) {
        if (dataReadResult.getBuckets().size() > 0) {
            for (Bucket bucket : dataReadResult.getBuckets()) {
                List<DataSet> dataSets = bucket.getDataSets();
                for (DataSet dataSet : dataSets) {
                    dumpDataSet(dataSet);
                }
            }
        } else if (dataReadResult.getDataSets().size() > 0) {
            for (DataSet dataSet : dataReadResult.getDataSets()) {
                dumpDataSet(dataSet);
            }
        }
    }


    private Task<DataReadResponse> readHistoryCaloriesData() {
        DataReadRequest readRequest = queryCaloriesData();

        return Fitness.getHistoryClient(MapsActivityNew.this, Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(MapsActivityNew.this)))
                .readData(readRequest)
                .addOnSuccessListener(new OnSuccessListener<DataReadResponse>() {
                    @Override
                    public void onSuccess(DataReadResponse dataReadResponse) {
                        printDataCalories(dataReadResponse);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                    }
                });


    }


    public DataReadRequest queryCaloriesData() {
        long startTime = SharedData.getLong(MapsActivityNew.this, "GOOGLE_FIT_START_TIME");
        long endTime = SharedData.getLong(MapsActivityNew.this, "GOOGLE_FIT_END_TIME");
        return queryCalories(startTime, endTime);
    }

    static DataReadRequest queryCalories(long startTime, long endTime) {

        return new DataReadRequest.Builder()
                .aggregate(DataType.TYPE_CALORIES_EXPENDED, DataType.AGGREGATE_CALORIES_EXPENDED)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();
    }

    public void printDataCalories(DataReadResponse dataReadResult) {
        if (dataReadResult.getBuckets().size() > 0) {
            for (Bucket bucket : dataReadResult.getBuckets()) {
                List<DataSet> dataSets = bucket.getDataSets();
                for (DataSet dataSet : dataSets) {
                    dumpDataSet(dataSet);
                }
            }
        } else if (dataReadResult.getDataSets().size() > 0) {
            for (DataSet dataSet : dataReadResult.getDataSets()) {
                dumpDataSet(dataSet);
            }
        }
    }


    /**
     * Uploads the Google Fit figures for a logged-in user. The step count sent is STEP_COUNT_OLD
     * plus STEP_COUNT, and missing values are sent as "0".
     */
    private void googleFitUser() {

        String stepCount = SharedData.getString(MapsActivityNew.this, "STEP_COUNT");

        String stepCalorie = SharedData.getString(MapsActivityNew.this, "STEP_CALORIE");


        String stepDistance = SharedData.getString(MapsActivityNew.this, "STEP_DISTANCE");


        final StepCountUserRequest stepCountUserRequest = new StepCountUserRequest();
        ApiHelper apiService = ApiClient.getClient(MapsActivityNew.this).create(ApiHelper.class);

        try {
            stepCountUserRequest.setImei(SharedData.getString(MapsActivityNew.this, "IMEI"));
            // A non-numeric ORGANISATION_ID throws here. The catch then skips every field set
            // after this line, but the request is still sent.
            stepCountUserRequest.setOrganisationId(Integer.valueOf(SharedData.getString(MapsActivityNew.this, "ORGANISATION_ID")));

            if (stepCount != null && !stepCount.equalsIgnoreCase("")) {

                String oldStepCount = SharedData.getString(MapsActivityNew.this, "STEP_COUNT_OLD");
                if (oldStepCount != null && !oldStepCount.equalsIgnoreCase("")) {
                    // Adds the server baseline to the local count, for example "5000" plus "1200"
                    // sends "6200".
                    stepCountUserRequest.setStepscount(String.valueOf(Integer.parseInt(oldStepCount) + Integer.parseInt(stepCount)));
                } else {
                    stepCountUserRequest.setStepscount(String.valueOf(stepCount));
                }


            } else {
                // Without a local count the baseline alone is sent, or "0" when neither value
                // exists.
                String oldStepCount = SharedData.getString(MapsActivityNew.this, "STEP_COUNT_OLD");
                if (oldStepCount != null && !oldStepCount.equalsIgnoreCase("")) {
                    stepCountUserRequest.setStepscount(String.valueOf(oldStepCount));
                } else {
                    stepCountUserRequest.setStepscount(String.valueOf("0"));
                }
            }

            if (stepCalorie != null && !stepCalorie.equalsIgnoreCase("")) {
                stepCountUserRequest.setTotalCalorie(String.valueOf(stepCalorie));
            } else {
                stepCountUserRequest.setTotalCalorie(String.valueOf("0"));
            }


            if (stepDistance != null && !stepDistance.equalsIgnoreCase("")) {
                stepCountUserRequest.setTotalDistance(String.valueOf(stepDistance));
            } else {
                stepCountUserRequest.setTotalDistance(String.valueOf("0"));
            }

            stepCountUserRequest.setUserid(SharedData.getString(MapsActivityNew.this, "USER_ID"));


        } catch (Exception e) {
            e.printStackTrace();
        }

        Call apiCall = apiService.doServerStepCountUser(stepCountUserRequest);
        apiCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A 200 with a parsable body reaches stepCountUserResponse, which clears the
                // stored walk seconds. Other status codes vibrate and show the server's message.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            StepCountUserMainResponse historyResponse = gson.fromJson(response.body(), StepCountUserMainResponse.class);
                            stepCountUserResponse(historyResponse);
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


    /**
     * Asks the map fragment for its GoogleMap; onMapReady receives it asynchronously.
     */
    private void initializeMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_view);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        } else {
            // Reached only when the fragment lookup returned null, and requireNonNull throws
            // NullPointerException on that null.
            getSupportFragmentManager().beginTransaction().add(R.id.map_view, Objects.requireNonNull(mapFragment)).commit();
        }
    }


    /**
     * Returns calories burned over the given minutes. The per-minute rate is (0.035 + 0.029) times
     * body weight in kg. For 60 kg that is 2.1 + 1.74 = 3.84, so 12 minutes gives 46.08.
     * locationNow is not read.
     */
    private double calculateCalories(Location locationNow, double minutes) {

        String weightValue = "";


        // Logged-in users use the profile weight, which must contain " kg". Without that suffix
        // weightValue stays empty and Double.valueOf below throws NumberFormatException, which the
        // stopwatch listener catches, leaving the displayed calories unchanged.
        if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
            weight = SharedData.getString(MapsActivityNew.this, "PROFILE_WEIGHT");

            Height = SharedData.getString(MapsActivityNew.this, "PROFILE_HEIGHT");

            if (weight.contains(" kg")) {
                weightValue = weight.replace(" kg", "");
            }
        } else {
            // Guests always count as 60 kg.
            weightValue = "60.0";
        }

        calWeight = 0.035 * Double.valueOf(weightValue);


        double stride = 2.25;


        try {
            stride = (Double.valueOf(Height).doubleValue()) / stride;
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Walking share of the per-minute rate: 0.029 times weight, 1.74 for 60 kg.
        double walkCal =
                0.029 * Double.valueOf(weightValue);

        double calinBurn = calWeight + walkCal;
        // Minutes come in as whole minutes, so the result grows in one-minute steps.
        double burn = calinBurn * minutes;
        return burn;
    }

    /**
     * Exchanges the device ID for an auth response. A loading indicator is shown until a response
     * or failure arrives.
     */
    private void AuthWS() {
        showLoading("");
        final AuthRequest authRequest = new AuthRequest();
        ApiHelper apiService = ApiClient.getClient(MapsActivityNew.this).create(ApiHelper.class);

        try {
            // The request carries only the device ID.
            authRequest.setDt(imeiStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call apiCall = apiService.doServerAPIAuthInfoApiCall(authRequest);
        apiCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // The loading indicator is hidden on every outcome, including non-200 codes and
                // network failures.
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            AuthResponse authInfoResponse = gson.fromJson(response.body(), AuthResponse.class);
                            authResponse(authInfoResponse);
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
     * On status "true", encrypts the returned value with Authentication and stores it as AUTH_KEY;
     * its presence stops later launches from calling AuthWS. Other statuses show the server's
     * message.
     */
    private void authResponse(AuthResponse authInfoResponse) {
        try {
            if ((authInfoResponse.getStatus() != null) && authInfoResponse.getStatus().equalsIgnoreCase("true")) {
                Authentication authentication = new Authentication();
                String authToken = authentication.encryptPlainText(authInfoResponse.getResponse(), "YOUR_ENCRYPTION_KEY", "YOUR_INIT_VECTOR");
                SharedData.saveString(MapsActivityNew.this, "AUTH_KEY", authToken);
            } else {
                Constant.showErrorToast(authInfoResponse.getMsg(), MapsActivityNew.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the logged-in user's score and step baseline; UserScoreResponse handles the result.
     */
    private void getUserPointWS() {
        showLoading("");
        final GetUserPointRequestMain userPointRequest = new GetUserPointRequestMain();

        ApiHelper apiService = ApiClient.getClient(MapsActivityNew.this).create(ApiHelper.class);
        try {
            userPointRequest.setOrganisationId(SharedData.getString(MapsActivityNew.this, "ORGANISATION_ID"));
            userPointRequest.setUserid(SharedData.getString(MapsActivityNew.this, "USER_ID"));
            userPointRequest.setImei(SharedData.getString(MapsActivityNew.this, "IMEI"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call apiCall = apiService.doServerUserPointApiCall(userPointRequest);
        apiCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            UserPointResponse userPointResponse = gson.fromJson(response.body(), UserPointResponse.class);
                            UserScoreResponse(userPointResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Constant.showErrorToast(response.message(), getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                hideLoading();
            }
        });

    }

    /**
     * Shows and caches the global score, seeds the local step baseline once, then starts the step
     * upload that matches this device.
     */
    private void UserScoreResponse(UserPointResponse userPointResponse) {
        try {

            if ((userPointResponse.getStatus() != null) && userPointResponse.getStatus().equalsIgnoreCase("true")) {
                // %d formats the points as a whole number; the same value is cached as SCORE_POINT
                // for offline display.
                reward_point.setText(String.format("%d", userPointResponse.getResponse().getGlobalPoints()));
                SharedData.saveString(MapsActivityNew.this, "SCORE_POINT", String.valueOf(userPointResponse.getResponse().getGlobalPoints()));

                String oldStepCount = SharedData.getString(MapsActivityNew.this, "STEP_COUNT_OLD");
                // Server step totals become the local baseline only when none is stored. After
                // that the app keeps its own STEP_COUNT_OLD and never overwrites it from this
                // response.
                if (userPointResponse.getResponse().getStepsInfo() != null) {
                    if (oldStepCount == null || oldStepCount.equalsIgnoreCase("")) {
                        SharedData.saveString(MapsActivityNew.this, "STEP_COUNT_OLD", String.valueOf(userPointResponse.getResponse().getStepsInfo().getStepscount()));
                        SharedData.saveString(MapsActivityNew.this, "STEP_CALORIE", userPointResponse.getResponse().getStepsInfo().getTotalCalorie());
                        SharedData.saveString(MapsActivityNew.this, "STEP_DISTANCE", userPointResponse.getResponse().getStepsInfo().getTotalDistance());

                    }
                }

                // Without Google Fit: sensor devices upload counted steps, devices without a
                // sensor upload walked seconds. With Google Fit, history is read only on a launch
                // where APP_LAUNCH is true, and the flag is cleared first so later score fetches
                // skip it.
                if (isNetworkConnected()) {
                    if (!Constant.checkGoogleFitInstalled(MapsActivityNew.this)) {
                        if (SharedData.getBool(MapsActivityNew.this, "IS_SENSOR")) {
                            stepCountUser();
                        } else {
                            noPedometerCountUser();
                        }
                    } else {
                        boolean isFirst = SharedData.getBool(MapsActivityNew.this, "APP_LAUNCH");
                        if (isFirst) {
                            SharedData.saveBool(MapsActivityNew.this, "APP_LAUNCH", false);
                            Calendar endCal = Calendar.getInstance();
                            endCal.setTime(new Date());
                            // The query window ends now; its start comes from
                            // GOOGLE_FIT_START_TIME as already stored.
                            SharedData.saveLong(MapsActivityNew.this, "GOOGLE_FIT_END_TIME", endCal.getTimeInMillis());
                            historyGoogleFit();
                        }
                    }
                }


            }
        } catch (Exception e) {
            // Any exception, such as a null response object, falls back to the cached score text.
            reward_point.setText(SharedData.getString(MapsActivityNew.this, "SCORE_POINT"));
            e.printStackTrace();
        }
    }

    /**
     * Guest version of the score fetch, keyed only by device ID.
     */
    private void GetGuestUserPointWS() {
        showLoading("");
        final GuestUserScoreRequest guestUserPointRequest = new GuestUserScoreRequest();

        ApiHelper apiService = ApiClient.getClient(MapsActivityNew.this).create(ApiHelper.class);
        try {
            guestUserPointRequest.setImei(SharedData.getString(MapsActivityNew.this, "IMEI"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call apiCall = apiService.doServerGuestUserScorePointInApiCall(guestUserPointRequest);
        apiCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            GuesttUserMainResponse guestUserPointResponse = gson.fromJson(response.body(), GuesttUserMainResponse.class);
                            GuestUserScoreResponse(guestUserPointResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Constant.showErrorToast(response.message(), getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                hideLoading();
            }
        });


    }

    /**
     * Shows and caches the guest score, seeds the step baseline the same way as for logged-in
     * users, then uploads steps or walked seconds. Unlike the main-user path it does not check for
     * network or Google Fit first.
     */
    private void GuestUserScoreResponse(GuesttUserMainResponse guessUserPointResponse) {
        try {
            if ((guessUserPointResponse.getStatus() != null) && guessUserPointResponse.getStatus().equalsIgnoreCase("true")) {
                reward_point.setText(String.format("%d", guessUserPointResponse.getResponse().getGlobalPoints()));
                SharedData.saveString(MapsActivityNew.this, "GUEST_SCORE_POINT", String.valueOf(guessUserPointResponse.getResponse().getGlobalPoints()));

                String oldStepCount = SharedData.getString(MapsActivityNew.this, "STEP_COUNT_OLD");

                if (guessUserPointResponse.getResponse().getStepsInfo() != null) {
                    if (oldStepCount == null || oldStepCount.equalsIgnoreCase("")) {
                        SharedData.saveString(MapsActivityNew.this, "STEP_COUNT_OLD", String.valueOf(guessUserPointResponse.getResponse().getStepsInfo().getStepscount()));
                        SharedData.saveString(MapsActivityNew.this, "STEP_CALORIE", guessUserPointResponse.getResponse().getStepsInfo().getTotalCalorie());
                        SharedData.saveString(MapsActivityNew.this, "STEP_DISTANCE", guessUserPointResponse.getResponse().getStepsInfo().getTotalDistance());

                    }
                }

                if (SharedData.getBool(MapsActivityNew.this, "IS_SENSOR")) {
                    stepCountGuestUser();
                } else {
                    noPedometerCountUser();
                }
            }
        } catch (Exception e) {
            // Falls back to the cached guest score on any exception.
            reward_point.setText(SharedData.getString(MapsActivityNew.this, "GUEST_SCORE_POINT"));
            e.printStackTrace();
        }
    }

    /**
     * Reads a device identifier, saves it as IMEI, and starts authentication when online and not
     * yet authorised. Without READ_PHONE_STATE it returns at once and saves nothing.
     */
    private void getPhoneImei() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) MapsActivityNew.this.getSystemService(Context.TELEPHONY_SERVICE);
            if (ActivityCompat.checkSelfPermission(MapsActivityNew.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }


            // API 26 and later use getImei. A SecurityException there falls back to the ANDROID_ID
            // setting; older versions use getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    imeiStr = telephonyManager.getImei();
                } catch (SecurityException e) {
                    imeiStr = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            } else {
                imeiStr = telephonyManager.getDeviceId();
            }


            // Authentication runs before saving, but AuthWS reads the imeiStr field, so the order
            // does not change what it sends.
            if (imeiStr != null && !imeiStr.equalsIgnoreCase("")) {

                if (isNetworkConnected()) {

                    String authKey = SharedData.getString(MapsActivityNew.this, "AUTH_KEY");
                    if (authKey == null || authKey.equalsIgnoreCase("")) {
                        AuthWS();
                    }
                } else {
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), MapsActivityNew.this);
                }

                SharedData.saveString(MapsActivityNew.this, "IMEI", imeiStr);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sets up the location request with a 1 second update interval and a
     * 0.5 second fastest interval.
     */
    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();

        // Sets the desired interval for active location updates. This interval is
        // inexact.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);

        // Sets the fastest rate for active location updates.
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
    }


    /**
     * Wraps mLocationRequest so checkLocationSettings can test whether the device settings satisfy
     * it. Requires createLocationRequest to have run first.
     */
    private void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }


    /**
     * Sends the geocoded address with the coordinates of mLastLocation at the moment the address
     * arrives. Responses and failures are both ignored.
     */
    private void updateAddressWS(String address) {

        final AddressRequest addressRequest = new AddressRequest();

        ApiHelper apiService = ApiClient.getClient(MapsActivityNew.this).create(ApiHelper.class);

        try {

            // A null mLastLocation throws here; the catch skips the remaining fields and the
            // request is still sent.
            addressRequest.setLat(String.valueOf(mLastLocation.getLatitude()));
            addressRequest.setLng(String.valueOf(mLastLocation.getLongitude()));
            addressRequest.setAddress(String.valueOf(address));
            addressRequest.setUserid(mUserID);

        } catch (Exception e) {
            e.printStackTrace();
        }


        Call apiCall = apiService.doUpdateAddressUser(addressRequest);
        apiCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });

    }


    /**
     * Builds the callback that handles every fused location fix. It saves the fix, performs the
     * one-time map setup, and while a walk runs, checks quality, extends the route, measures
     * distance and updates points.
     */
    private void createLocationCallback() {
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // The newest fix in the batch is the only one used; earlier ones in the same
                // result are dropped.
                mLastLocation = locationResult.getLastLocation();
                // Stored so onMapReady can centre the camera on the last known position at the
                // next launch.
                SharedData.saveDouble(getApplicationContext(), "LAST_LATITUDE", mLastLocation.getLatitude());
                SharedData.saveDouble(getApplicationContext(), "LAST_LAONGITUDE", mLastLocation.getLongitude());
                try {
                    // Setup waits for the map; fixes that arrive earlier do not set isZoomed, so
                    // the first fix after onMapReady performs it.
                    if (mGoogleMap != null) {
                        if (!isZoomed) {
                            isZoomed = true;
                            mGoogleMap.setMyLocationEnabled(true);
                            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
                            mGoogleMap.getUiSettings().setCompassEnabled(false);
                            mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
                            // Reapplies the raw-resource map style, which onMapReady also sets.
                            mGoogleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(MapsActivityNew.this, R.raw.mapstyle));
                            // Zoom level 17, the same level used when recentring elsewhere in this
                            // class.
                            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude()), 17));

                            String tutorial_login = SharedData.getString(getApplicationContext(),"TUTORIAL_LOGIN");
                            String tutorial_skip = SharedData.getString(getApplicationContext(),"TUTORIAL_SKIP");


                            // A login that flagged the tutorial resets both tutorial flags to
                            // "false", geocodes the current position for the address upload, and
                            // opens the tutorial.
                            if (tutorial_login != null && tutorial_login.equalsIgnoreCase("true")) {

                                SharedData.saveString(getApplicationContext(), "TUTORIAL_SKIP", "false");
                                SharedData.saveString(getApplicationContext(), "TUTORIAL_LOGIN", "false");

                                LocationAddress locationAddress = new LocationAddress();
                                // The address comes back asynchronously through GeocoderHandler on
                                // this thread.
                                locationAddress.getAddressFromLocation(mLastLocation.getLatitude(),
                                        mLastLocation.getLongitude(), getApplicationContext(),
                                        new GeocoderHandler());

                                openActivity(getApplicationContext(),TutorialActivity.class, false, false);
                            }else if(tutorial_skip != null && !tutorial_skip.equalsIgnoreCase("")){

                                // TODAYS_DATE is written when a popup is dismissed, so the popup
                                // appears at most once per calendar day after a dismissal. Before
                                // any dismissal it appears on every launch.
                                String todays_date = SharedData.getString(getApplicationContext(),"TODAYS_DATE");

                                if(todays_date != null && !todays_date.equalsIgnoreCase(""))
                                {
                                    // Compares "yyyy-MM-dd" strings, so a popup dismissed late one
                                    // evening shows again after midnight.
                                    if(!todays_date.equalsIgnoreCase(todayDate()))
                                    {
                                        if (mUserID != null && !mUserID.equalsIgnoreCase("")) {

                                            if(whichDIalog){
                                                showProfileDialog();
                                            }else{
                                                showReferDialog();
                                            }

                                        }
                                    }
                                    }else {
                                    if (mUserID != null && !mUserID.equalsIgnoreCase("")) {

                                        if(whichDIalog){
                                            showProfileDialog();
                                        }else{
                                            showReferDialog();
                                        }

                                    }
                                }

                            }else {
                                // No tutorial state stored yet: the skip flag is marked and the
                                // tutorial opens.
                                SharedData.saveString(getApplicationContext(), "TUTORIAL_SKIP", "false");
                                openActivity(getApplicationContext(),TutorialActivity.class, false, false);
                            }


                        }
                    }

                    // Tracking and warnings apply only while walking. Outside a walk, the else
                    // branch below hides both warnings.
                    if (mLastLocation != null) {
                        if (walkStarted) {
                            // Mock fixes show the spoofing warning and add nothing to the route or
                            // distance.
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

                                // Fixes with an accuracy radius above 25 metres are ignored for
                                // tracking, and a hint to keep walking is shown instead. Devices
                                // without a step sensor get the activities variant of the text.
                                if (mLastLocation.getAccuracy() > 25) {
                                    if (SharedData.getBool(getApplicationContext(), "IS_SENSOR")) {
                                        indoor_move_out.setText(getResources().getString(R.string.keep_walking));
                                    } else {
                                        indoor_move_out.setText(getResources().getString(R.string.keep_walking_activities));
                                    }
                                    if (indoor_move_out.getVisibility() == View.GONE) {
                                        indoor_move_out.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // A speed of exactly 0 is skipped, so standing still adds no
                                    // route point or distance.
                                    if (mLastLocation.getSpeed() != 0.0) {

                                        if (indoor_move_out.getVisibility() == View.VISIBLE) {
                                            indoor_move_out.setVisibility(View.GONE);
                                        }

                                        LatLng mLatLgn = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                                        // An equal LatLng already in the route is not added again.
                                        if (markerPoints != null && markerPoints.size() > 0) {
                                            if (!markerPoints.contains(mLatLgn)) {
                                                markerPoints.add(mLatLgn);
                                            }
                                        } else {
                                            Objects.requireNonNull(markerPoints).add(mLatLgn);
                                        }

                                        // Adds a new white polyline with z-index 3 on every
                                        // accepted fix and sets it to the whole route.
                                        route = mGoogleMap.addPolyline(new PolylineOptions()
                                                .width(10)
                                                .color(Color.WHITE)
                                                .geodesic(false)
                                                .zIndex(3));
                                        route.setPoints(markerPoints);

                                        double cappingSpeed;

                                        // Metres per second; 5 m/s is 18 km/h.
                                        double currentSpeed = mLastLocation.getSpeed();

                                        speedLimit = currentSpeed;

                                        // Saved so stopWalking and the next onCreate can reset it
                                        // to 0.0.
                                        SharedData.saveDouble(getApplicationContext(), "CAPPING_SPEED", speedLimit);


                                        // Shown with one decimal, in metres per second.
                                        speedText.setText(String.format("%.1f", currentSpeed));


                                        // Over the limit, the warning starts and the walk stops
                                        // after three seconds. This fix is not measured.
                                        if (speedLimit >= 5) {
                                            speedLimitWarning();

                                        } else {

                                            // Reads back the speed just saved above.
                                            cappingSpeed = SharedData.getDouble(getApplicationContext(), "CAPPING_SPEED");
                                            try {
                                                if (cappingSpeed >= 5.0) {
                                                    speedLimitWarning();
                                                } else {
                                                    // Before the buffer has a previous fix, the else
                                                    // branch stores this fix at index 0 and nothing is
                                                    // measured.
                                                    if (markerPointsDistance != null && markerPointsDistance.size() > 0) {
                                                        if (!markerPointsDistance.contains(mLastLocation.getLatitude()) && !markerPointsDistance.contains(mLastLocation.getLongitude())) {
                                                            LatLngPosition mLatLgnDis = new LatLngPosition();
                                                            mLatLgnDis.setmLat(mLastLocation.getLatitude());
                                                            mLatLgnDis.setmLng(mLastLocation.getLongitude());
                                                            // Inserting at index 1 puts the new fix after the
                                                            // previous one, giving exactly two entries when the
                                                            // buffer held one.
                                                            markerPointsDistance.add(1, mLatLgnDis);
                                                        }


                                                        // Measures the segment from the previous fix to the
                                                        // newest one. Afterwards the buffer is emptied and
                                                        // refilled with only the newest fix, which becomes
                                                        // the start of the next segment.
                                                        if (markerPointsDistance.size() == 2) {
                                                            LatLngPosition mLatLgnDis = markerPointsDistance.get(1);
                                                            double lat1 = markerPointsDistance.get(0).getmLat();
                                                            double long1 = markerPointsDistance.get(0).getmLng();
                                                            double lat2 = markerPointsDistance.get(1).getmLat();
                                                            double long2 = markerPointsDistance.get(1).getmLng();
                                                            float[] results = new float[1];
                                                            // distanceBetween writes the distance in metres into
                                                            // results[0].
                                                            Location.distanceBetween(lat1, long1, lat2, long2, results);
                                                            if (markerPointsDistance != null && markerPointsDistance.size() > 0) {
                                                                markerPointsDistance.clear();

                                                            }
                                                            Objects.requireNonNull(markerPointsDistance).add(0, mLatLgnDis);
                                                            // Every segment counts toward the displayed
                                                            // distance, whatever its length.
                                                            newResult = newResult + results[0];
                                                            // Only segments of 30 metres or less earn points.
                                                            // For example, a 45-metre jump adds 45 to the
                                                            // displayed distance but nothing to newDistance.
                                                            if (results[0] <= 30) {
                                                                newDistance = newDistance + results[0];
                                                            }
                                                            // Shows total metres with one decimal, for example
                                                            // 123.46 as "123.5".
                                                            distance_text.setText(String.format("%.1f", newResult));
                                                            // Refits the camera so the whole route stays in
                                                            // view.
                                                            zoomRouteNew(markerPoints);


                                                            mainUserScore = SharedData.getString(MapsActivityNew.this, "SCORE_POINT");

                                                            guestUserScore = SharedData.getString(MapsActivityNew.this, "GUEST_SCORE_POINT");

                                                            // The base score comes from the main or guest cache.
                                                            // If the cache is empty, pointAdd keeps its previous
                                                            // value, which is 0 right after a walk stops.
                                                            if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
                                                                if (mainUserScore != null && !mainUserScore.equalsIgnoreCase("")) {
                                                                    pointAdd = Integer.parseInt(mainUserScore);
                                                                }
                                                            } else {
                                                                if (guestUserScore != null && !guestUserScore.equalsIgnoreCase("")) {
                                                                    pointAdd = Integer.parseInt(guestUserScore);
                                                                }
                                                            }


                                                            // No points are shown until the point-earning
                                                            // distance exceeds 5 metres. Then every full 5
                                                            // metres is one point: 23.7 m gives (int)(23.7 / 5)
                                                            // = 4, so a stored score of 120 shows 124.
                                                            if (newDistance > 5.0) {
                                                                int points_earned = (int) (newDistance / 5);

                                                                NewpointAdd = points_earned;
                                                                // Saved for currentSession or guestUserAddWalk to
                                                                // send as this walk's points when it stops.
                                                                SharedData.saveString(MapsActivityNew.this, "INCREASE_SCORE_POINT", String.valueOf(NewpointAdd));
                                                                int final_points = pointAdd + NewpointAdd;
                                                                reward_point.setText(String.valueOf(final_points));
                                                            }
                                                        }


                                                    } else {
                                                        LatLngPosition mLatLgnDis = new LatLngPosition();
                                                        mLatLgnDis.setmLat(mLastLocation.getLatitude());
                                                        mLatLgnDis.setmLng(mLastLocation.getLongitude());
                                                        markerPointsDistance.add(0, mLatLgnDis);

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
                            // Outside a walk neither warning applies, so both are hidden.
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
     * Shows the speed warning and stops the walk three seconds later, unless a countdown is
     * already running.
     */
    private void speedLimitWarning() {

        warning.setVisibility(View.VISIBLE);
        // A running countdown is left alone, so repeated over-limit fixes do not push back the
        // stop.
        if (showWarning == null) {
            showWarning = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    warning.setVisibility(View.GONE);
                    // Stops and saves the walk like the stop button does, then clears the timer so
                    // a later walk can warn again.
                    stopWalking();
                    if (showWarning != null) {
                        showWarning.cancel();
                        showWarning = null;
                    }
                }
            }.start();
        }

    }

    /**
     * Metres this walk from segments of 30 m or less. Points are derived from it, and stopWalking
     * resets it to 0.
     */
    double newDistance;

    /**
     * Animates the camera to fit every route point. An empty or null list returns without moving.
     */
    private void zoomRouteNew(List<LatLng> lstLatLngRoute) {
        if (lstLatLngRoute == null || lstLatLngRoute.isEmpty()) return;
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

        for (LatLng latLngPoint : lstLatLngRoute)
            boundsBuilder.include (latLngPoint);

        LatLngBounds latLngBounds = boundsBuilder.build();

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Padding is 20 percent of the screen height in pixels, for example 384 px on a 1920 px
        // tall screen.
        int percent = (int) (height * 0.20);

        mGoogleMap.animateCamera( CameraUpdateFactory.newLatLngBounds(latLngBounds, percent));
    }

    /**
     * Places the source icon at the start point and the destination icon at the end point.
     */
    public void drawMarker(LatLng startPoint, LatLng endPoint) {
        BitmapDescriptor bitmapDescriptor
                = BitmapDescriptorFactory.fromResource(R.drawable.source);

        MarkerOptions markerOptions = new MarkerOptions().position(startPoint).icon(bitmapDescriptor);

        mGoogleMap.addMarker(markerOptions);


        BitmapDescriptor bitmapDescriptor1
                = BitmapDescriptorFactory.fromResource(R.drawable.destination);

        MarkerOptions markerOptions1 = new MarkerOptions().position(endPoint).icon(bitmapDescriptor1);

        mGoogleMap.addMarker(markerOptions1);
    }


    /**
     * Decides whether the stopped walk is worth uploading. A walk with route points and a
     * displayed distance other than "0.0" is sent to the server; otherwise the map is reset.
     */
    private void takeSnapShot(String distance) {

        // clear preference of capping speed

        SharedData.saveDouble(MapsActivityNew.this, "CAPPING_SPEED", 0.0);

        if (markerPoints != null && markerPoints.size() > 0) {
            // The distance is the text from distance_text, so any walk shown as "0.0" (under 0.05
            // m) counts as empty.
            if (distance != null && !distance.equalsIgnoreCase("0.0")) {
                if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
                    if (isNetworkConnected()) {
                        // Starts the attempt count at 1; currentSession retries until it reaches
                        // 3.
                        mCount = 1;

                        showLoading("");

                        currentSession();
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
                    }
                } else {
                    if (isNetworkConnected()) {
                        mCount = mCount + 1;
                        showLoading("");

                        guestUserAddWalk();
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
                    }
                }
            } else {
                // Empty walk: the map is cleared at once, and a back-button stop finishes here
                // because no upload callback will do it.
                resetAll();
                hideLoading();
                if (isFromBack) {
                    finish();
                }
                // Recentres on the current fix after the map has been cleared.
                if (mLastLocation != null) {
                    LatLng mLatLagn = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                    mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLagn, 17));
                }
            }
        } else {
            resetAll();
            hideLoading();
            if (isFromBack) {
                finish();
            }
        }
    }

    /**
     * Clears every marker and polyline and zeroes the session read-outs and route.
     * markerPointsDistance and the distance totals are not touched here.
     */
    private void resetAll() {
        if (mGoogleMap != null) {
            mGoogleMap.clear();
        }
        timer_textview.setText("00:00:00");
        distance_text.setText("0.0");
        caloriesText.setText("0.0");
        speedText.setText("0.0");
        speedLimit = 0.0;
        currentPoints = 0;

        if (markerPoints != null && markerPoints.size() > 0) {
            markerPoints.clear();
        }
    }


    /**
     * Crops the largest centred square. A 400x300 bitmap starts at x = 200 - 150 = 50 and gives
     * 300x300; a 300x400 one starts at y = 50.
     */
    private Bitmap centerCropBitmap(Bitmap source) {
        return source.getWidth() >= source.getHeight() ?
                Bitmap.createBitmap(
                        source,
                        source.getWidth() / 2 - source.getHeight() / 2,
                        0,
                        source.getHeight(),
                        source.getHeight()
                ) :

                Bitmap.createBitmap(
                        source,
                        0,
                        source.getHeight() / 2 - source.getWidth() / 2,
                        source.getWidth(),
                        source.getWidth()
                );
    }

    /**
     * Scales to fit inside a square of maxImageSize while keeping the aspect ratio. A 1000x500
     * image with maxImageSize 200 gets ratio min(0.2, 0.4) = 0.2, giving 200x100; images smaller
     * than the box are scaled up.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize, boolean filter) {
        float ratio = Math.min(
                (float) maxImageSize / realImage.getWidth(),
                (float) maxImageSize / realImage.getHeight());
        int width = Math.round((float) ratio * realImage.getWidth());
        int height = Math.round((float) ratio * realImage.getHeight());

        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,
                height, filter);
        return newBitmap;
    }


    /**
     * Checks the device settings against the request first. Success starts updates on the calling
     * thread's looper; a resolvable failure shows the system dialog, whose answer arrives in
     * onActivityResult.
     */
    @SuppressWarnings("MissingPermission")
    private void startLocationUpdates() {
        // Begin by checking if the device has the necessary location settings.
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(MapsActivityNew.this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        try {
                            // Without fine or coarse permission the listener returns before
                            // requesting updates, so mRequestingLocationUpdates stays false.
                            if (ActivityCompat.checkSelfPermission(MapsActivityNew.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MapsActivityNew.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            // Looper.myLooper is this thread's looper, the main thread for
                            // listeners attached to the activity, so the callback can touch views
                            // directly.
                            mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                                    mLocationCallback, Looper.myLooper());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        mRequestingLocationUpdates = true;
                    }


                })
                .addOnFailureListener(MapsActivityNew.this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // The cast assumes the failure is an ApiException; other exception types
                        // would throw ClassCastException here.
                        int statusCode = ((ApiException) e).getStatusCode();
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    // Show the dialog by calling startResolutionForResult(), and check the
                                    // result in onActivityResult().
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    rae.startResolutionForResult(MapsActivityNew.this, REQUEST_CHECK_SETTINGS);
                                } catch (IntentSender.SendIntentException sie) {
                                    sie.printStackTrace();
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                try {
                                    // No dialog can fix the settings in this case, so updates are
                                    // marked as not requested.
                                    mRequestingLocationUpdates = false;
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                        }
                    }
                });


    }


    /**
     * Removes location updates from the FusedLocationApi.
     */
    private void stopLocationUpdates() {
        if (!mRequestingLocationUpdates) {
            return;
        }
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(MapsActivityNew.this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // The flag clears only once removal completes, asynchronously.
                        mRequestingLocationUpdates = false;
                    }
                });
    }

    /**
     * Restarts location work after a settings dialog or the settings screen returns, and starts
     * the Google Fit reads once access is granted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Accepted settings still need high-accuracy mode; otherwise the mode dialog shows
            // again. A cancel calls startLocationUpdates, which checks the settings again and may
            // show the resolution dialog once more.
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (isLocationMode(MapsActivityNew.this) == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                            startLocationUpdates();
                        } else {
                            locationModeDialog();
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        startLocationUpdates();
                        break;

                }
                break;

            // Code 15 comes from locationModeDialog opening the system location settings and is
            // handled the same way as the settings dialog.
            case 15:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (isLocationMode(MapsActivityNew.this) == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                            startLocationUpdates();
                        } else {
                            locationModeDialog();
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        startLocationUpdates();
                        break;

                }
                break;
            // Reads run only after the user grants Google Fit access.
            case REQUEST_OAUTH_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    readHistoryStepsData();
                    readHistoryDistanceData();
                    readHistoryCaloriesData();
                }

                break;
        }
    }


    /**
     * Refreshes the score display and login check when idle, and registers for step events when a
     * sensor manager exists.
     */
    @Override
    public void onResume() {
        super.onResume();

        // During a walk the live total stays on screen instead of the cached score.
        if (!walkStarted) {
            if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
                reward_point.setText(SharedData.getString(MapsActivityNew.this, "SCORE_POINT"));
                // Online logged-in users are checked against the server; a rejected session clears
                // data and returns to login.
                if (isNetworkConnected()) {
                   checkLoginStatus();
                }

            } else {
                reward_point.setText(SharedData.getString(MapsActivityNew.this, "GUEST_SCORE_POINT"));
            }
        }


        if (SharedData.getBool(MapsActivityNew.this, "IS_SENSOR")) {
            if (sensorManager != null) {
                // Prefers the cumulative step counter. The per-step detector is used only when no
                // counter exists.
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);

                if (sensor != null)
                    sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
                else {
                    sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
                    if (sensor != null) {
                        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
                    }
                }
            }
        }
    }

    /**
     * Unregisters every sensor this activity registered, so no steps are counted while it is
     * paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public void printAllSensors() {
        PackageManager packMan = getPackageManager();

        SensorManager msensormgr = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        List<Sensor> listSense = msensormgr.getSensorList(Sensor.TYPE_ALL);
        String name = "";

        for (Sensor s : listSense) {
            name = s.getName();

        }
    }

    /**
     * Logs one named App Events event through a new AppEventsLogger, like the other analytics
     * methods after it.
     */
    public void startWalkAnalytics() {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("ClickOnStart");

    }

    public void stopWalkAnalytics() {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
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

    /**
     * Stops location updates and cancels the timers so none of their callbacks touch views or stop
     * a walk after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocationUpdates();

        if (showWarning != null) {
            showWarning.cancel();
            showWarning = null;
        }


        if (exitAppTimer != null) {
            exitAppTimer.cancel();
            exitAppTimer = null;
        }


        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Closes an open drawer first. During a walk it asks before stopping. Otherwise a second press
     * within two seconds exits.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (walkStarted) {
            exitSession();
        } else {
            // Exits only when the previous press armed the flag and the timer has not yet cleared
            // it.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.doubleBackToExitPressedOnce = true;

            Constant.showWarningToast(getResources().getString(R.string.press_back_to_exit), MapsActivityNew.this);

            // Disarms the exit after 2000 ms; the 1000 ms tick does nothing.
            exitAppTimer = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    doubleBackToExitPressedOnce = false;

                }
            };
            exitAppTimer.start();
        }
    }

    /**
     * Asks whether to stop the running walk. Cancelable, so back or tapping outside keeps walking.
     */
    @SuppressWarnings("deprecation")
    private void exitSession() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MapsActivityNew.this);
        alertDialogBuilder
                .setMessage("Your session is currently active. Do you want to stop session now? Your data will be saved if you tap on 'YES'");
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton("Yes",
                (dialog, id) -> {
                    dialog.cancel();
                    // Set before stopWalking so the save path finishes the activity once the walk
                    // is stored or judged empty.
                    isFromBack = true;
                    stopWalking();
                });

        alertDialogBuilder.setNegativeButton("No",
                (dialog, id) -> {
                    dialog.cancel();
                    // Closes the app's activities without saving the walk.
                    finishAffinity();
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Handles every bound button, floating menu row and icon on the map screen.
     */
    @OnClick({R.id.footstep, R.id.ic_menu, R.id.sync_googlefit, R.id.wallet_icon, R.id.share_layout, R.id.supportlayout,
            R.id.reward_point, R.id.profile, R.id.reward_layout, R.id.profile_layout, R.id.history_layout, R.id.leader_layout, R.id.history_iv, R.id.menu_icon, R.id.start_walking, R.id.stop_walking, R.id.logout_button, R.id.winners_icon, R.id.location_indicator})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the score opens the leaderboard.
            case R.id.reward_point:

                clickOnLeaderboardAnalytics();

                openActivity(MapsActivityNew.this, LeaderboardActivity.class, true, false);
                slideLeftToRight();

                break;

            // Starts a chat session with the user's stored name, email and phone, or with fixed
            // guest details when nobody is logged in.
            case R.id.supportlayout:
                closeFABMenu();
                if (mUserID != null && !mUserID.equalsIgnoreCase("")) {

                    String username = SharedData.getString(MapsActivityNew.this, "USERNAME");
                    String email = SharedData.getString(MapsActivityNew.this, "EMAIL");
                    String mobile = SharedData.getString(MapsActivityNew.this, "PHONE_NUMBER");
                    openZendeskChat(username, email, mobile);

                } else {
                    openZendeskChat("Guest User", "guest@mail.example", "+910000000000");
                }

                break;
            // Guests are asked to sign up instead of opening the profile.
            case R.id.profile_layout:
                closeFABMenu();
                if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
                    openActivity(MapsActivityNew.this, ProfileActivity.class, true, false);
                    slideLeftToRight();
                } else {
                    OpenDialog();
                }

                break;

            case R.id.history_layout:
                clickOnMyWalkAnalytics();

                closeFABMenu();
                openActivity(MapsActivityNew.this, HistoryActivity.class, true, false);
                slideLeftToRight();
                break;


            // The same row logs out a user or, for a guest, opens the login screen.
            case R.id.logout_button:
                if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
                    logout();
                } else {
                    openActivity(MapsActivityNew.this, LoginNewActivity.class, false, true);
                    slideBottomToTop();
                }

                break;

            // Logged-in users get the calorie column and a server login check before walking;
            // guests start immediately without calories.
            case R.id.start_walking:

                if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
                    // A weight sum of 4 leaves room for the calorie column; guests use 3.
                    main_user_sheet.setWeightSum(4.0f);
                    calorie_layout.setVisibility(View.VISIBLE);

                    if (isNetworkConnected())
                    {
                        startWalkingLoginStatus();
                    }
                    else
                    {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), MapsActivityNew.this);
                    }



                } else {
                    main_user_sheet.setWeightSum(3.0f);
                    calorie_layout.setVisibility(View.GONE);
                    startWalking();
                }
                break;

            // The stop button saves and resets through stopWalking.
            case R.id.stop_walking:
                stopWalking();
                break;

            // Only logged-in users can share a referral link.
            case R.id.share_layout:
                if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
                    ShareApp();
                } else {
                    OpenDialog();
                }

                break;
            case R.id.reward_layout:

                clickOnRewardAnalytics();

                closeFABMenu();
                openActivity(MapsActivityNew.this, RewardActivity.class, true, false);
                slideLeftToRight();
                break;

            // The wallet needs a logged-in user.
            case R.id.wallet_icon:
                clickOnWalletAnalytics();

                if (mUserID != null && !mUserID.equalsIgnoreCase("")) {

                    openActivity(MapsActivityNew.this, WalletActivity.class, true, false);
                    slideLeftToRight();

                } else {
                    OpenDialog();
                }


                break;

            // Toggles the floating menu according to isFABOpen.
            case R.id.menu_icon:
                if (!isFABOpen)
                    showFABMenu();
                else
                    closeFABMenu();
                break;

            case R.id.leader_layout:
                clickOnLeaderboardAnalytics();

                closeFABMenu();
                openActivity(MapsActivityNew.this, LeaderboardActivity.class, true, false);
                slideLeftToRight();
                break;



            // With a step sensor the step count screen opens; without one a dialog explains that
            // activity earns points instead.
            case R.id.footstep:
                clickOnPedometerAnalytics();

                if (SharedData.getBool(MapsActivityNew.this, "IS_SENSOR")) {
                    openActivity(MapsActivityNew.this, StepCountActivity.class, true, false);
                    slideLeftToRight();
                } else {
                    noPedometer();
                }
                break;


            // Opens the Google Fit screen; this icon is visible only when Google Fit is reported.
            case R.id.sync_googlefit:
                clickOnPedometerAnalytics();

                openActivity(MapsActivityNew.this, GoogleFitActivity.class, true, false);
                slideLeftToRight();
                break;
            // Opens the locked drawer from code.
            case R.id.ic_menu:

                clickOnInfoAnalytics();

                drawer.openDrawer(GravityCompat.START);

                break;

            // Opens the leaderboard on its winners view and finishes this activity, unlike the
            // other leaderboard entries.
            case R.id.winners_icon:
                clickOnLeaderboardAnalytics();

                Intent i = new Intent(MapsActivityNew.this, LeaderboardActivity.class);
                i.putExtra("WINNERS", true);
                startActivity(i);
                finish();
                slideLeftToRight();
                break;

            // Recentres on the last fix. With no fix yet it shows an error and opens MapsActivity.
            case R.id.location_indicator:
                clickOnGPSAnalytics();

                if (mLastLocation != null) {
                    LatLng mLatLagn = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                    mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLagn, 17));
                } else {
                    Constant.showErrorToast(getResources().getString(R.string.location_not_found), MapsActivityNew.this);
                    openActivity(MapsActivityNew.this, MapsActivity.class, false, true);
                    slideTopToBottom();
                }
                break;
        }
    }

    /**
     * Non-cancelable notice for devices without a step sensor; OK just closes it.
     */
    private void noPedometer() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MapsActivityNew.this);
        alertDialogBuilder
                .setMessage("You do not have pedometer, but Mitano gives you point based on your activities.");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok),
                (dialog, id) -> dialog.cancel());


        AlertDialog alertDialog = alertDialogBuilder.create();
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Uploads a logged-in user's finished walk from the SESSION_* values saved by stopWalking. A
     * network failure retries until three attempts have been made.
     */
    private void currentSession() {

        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = new Date();

        String newDate = s.format(date);

        // DATE is rewritten on each attempt, so a retried walk carries the time of its latest
        // attempt.
        SharedData.saveString(MapsActivityNew.this, "DATE", newDate);

        // Read again on every attempt; it is only cleared after a response or the final failure,
        // so retries send the same points.
        finalPoint = SharedData.getString(MapsActivityNew.this, "INCREASE_SCORE_POINT");

        if (finalPoint == null || finalPoint.equalsIgnoreCase("")) {
            finalPoint = "0";
        }

        final HistoryRequestMain historyRequest = new HistoryRequestMain();

        ApiHelper apiService = ApiClient.getClient(MapsActivityNew.this).create(ApiHelper.class);
        // If any parse below throws, such as PARENT_ID missing, the catch skips the fields after
        // it and the request is still sent.
        try {
            historyRequest.setCalories(SharedData.getString(MapsActivityNew.this, "SESSION_CALORIE"));
            historyRequest.setCalorieUnit("Kcal");
            historyRequest.setDate(SharedData.getString(MapsActivityNew.this, "DATE"));
            historyRequest.setDistance(SharedData.getString(MapsActivityNew.this, "SESSION_DISTANCE"));
            historyRequest.setDistanceUnit("m");
            historyRequest.setImg("");
            historyRequest.setUserid(SharedData.getString(MapsActivityNew.this, "USER_ID"));
            historyRequest.setWalkTime(SharedData.getString(MapsActivityNew.this, "SESSION_TIME"));
            historyRequest.setParentId(Integer.parseInt(SharedData.getString(MapsActivityNew.this, "PARENT_ID")));
            historyRequest.setOrganisationId(Integer.parseInt(SharedData.getString(MapsActivityNew.this, "ORGANISATION_ID")));
            historyRequest.setFromLat(String.valueOf(SharedData.getDouble(MapsActivityNew.this, "START_LAT")));
            historyRequest.setFromLng(String.valueOf(SharedData.getDouble(MapsActivityNew.this, "START_LNG")));
            historyRequest.setToLat(String.valueOf(SharedData.getDouble(MapsActivityNew.this, "STOP_LAT")));
            historyRequest.setToLng(String.valueOf(SharedData.getDouble(MapsActivityNew.this, "STOP_LNG")));
            historyRequest.setImei(SharedData.getString(MapsActivityNew.this, "IMEI"));
            // Walk points come from the distance-based count saved during the walk.
            historyRequest.setWalkPoints(Integer.parseInt(finalPoint));

        } catch (Exception e) {
            e.printStackTrace();
        }

        Call apiCall = apiService.doServerHistoryApiCall(historyRequest);
        apiCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Any server response ends the attempts and clears the stored walk points.
                hideLoading();

                /*************clear shared for future**************/

                SharedData.saveString(MapsActivityNew.this, "INCREASE_SCORE_POINT", "");
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            HistoryMainResponse historyResponse = gson.fromJson(response.body(), HistoryMainResponse.class);
                            historyResponse(historyResponse);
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
                // With mCount starting at 1, failures raise it to 2 and then 3 with a retry each
                // time, so there are three attempts. A failure at 3 clears the points and opens
                // the maintenance screen. Going offline between attempts stops early.
                if (mCount != 3) {
                    mCount = mCount + 1;
                    if (isNetworkConnected()) {
                        currentSession();
                    } else {
                        hideLoading();
                        SharedData.saveString(MapsActivityNew.this, "INCREASE_SCORE_POINT", "");
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
                    }
                } else {
                    SharedData.saveString(MapsActivityNew.this, "INCREASE_SCORE_POINT", "");
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                    openActivity(getApplicationContext(), MaintenanceActivity.class, false, true);
                    slideBottomToTop();
                }
            }
        });

    }

    /**
     * On status "true", confirms the save and shows and caches the new global score; otherwise
     * shows the server's message. Either way a back-button stop then finishes the activity.
     */
    private void historyResponse(HistoryMainResponse historyResponse) {
        try {


            if ((historyResponse.getStatus() != null) && historyResponse.getStatus().equalsIgnoreCase("true")) {


                Constant.showSuccessToast(getResources().getString(R.string.walked_saved), MapsActivityNew.this);

                reward_point.setText(String.format("%d", historyResponse.getResponse().getGlobalPoints()));
                SharedData.saveString(MapsActivityNew.this, "SCORE_POINT", String.valueOf(historyResponse.getResponse().getGlobalPoints()));
            } else {
                Constant.showErrorToast(historyResponse.getMsg(), MapsActivityNew.this);

            }

            if (isFromBack) {
                finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uploads a guest's walk from the SESSION_* values, the walk points and the referral code.
     * There is no retry.
     */
    private void guestUserAddWalk() {

        finalPoint = SharedData.getString(MapsActivityNew.this, "INCREASE_SCORE_POINT");

        if (finalPoint == null || finalPoint.equalsIgnoreCase("")) {
            finalPoint = "0";
        }


        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = new Date();

        String newDate = s.format(date);

        SharedData.saveString(MapsActivityNew.this, "DATE", newDate);

        final AddGuestUserWalkMainReq guestUserWalkMainReq = new AddGuestUserWalkMainReq();

        ApiHelper apiService = ApiClient.getClient(MapsActivityNew.this).create(ApiHelper.class);
        try {


            guestUserWalkMainReq.setDate(SharedData.getString(MapsActivityNew.this, "DATE"));
            guestUserWalkMainReq.setDistance(SharedData.getString(MapsActivityNew.this, "SESSION_DISTANCE"));
            guestUserWalkMainReq.setDistanceUnit("m");
            guestUserWalkMainReq.setImg(SharedData.getString(MapsActivityNew.this, "MAP_IMAGE"));
            guestUserWalkMainReq.setWalkTime(SharedData.getString(MapsActivityNew.this, "SESSION_TIME"));
            guestUserWalkMainReq.setFromLat(String.valueOf(SharedData.getDouble(MapsActivityNew.this, "START_LAT")));
            guestUserWalkMainReq.setFromLng(String.valueOf(SharedData.getDouble(MapsActivityNew.this, "START_LNG")));
            guestUserWalkMainReq.setToLat(String.valueOf(SharedData.getDouble(MapsActivityNew.this, "STOP_LAT")));
            guestUserWalkMainReq.setToLng(String.valueOf(SharedData.getDouble(MapsActivityNew.this, "STOP_LNG")));
            guestUserWalkMainReq.setImei(SharedData.getString(MapsActivityNew.this, "IMEI"));
            guestUserWalkMainReq.setVelocity(SharedData.getString(MapsActivityNew.this, "SESSION_SPEED"));
            guestUserWalkMainReq.setDeviceType("Android");
            guestUserWalkMainReq.setDeviceToken(refreshedToken);
            guestUserWalkMainReq.setWalkPoints(finalPoint);

            /*************clear shared for future**************/

            SharedData.saveString(MapsActivityNew.this, "INCREASE_SCORE_POINT", "");

            // The referral code is sent when stored, otherwise an empty string.
            if (SharedData.getString(MapsActivityNew.this, "REFFEREL") != null && !SharedData.getString(MapsActivityNew.this, "REFFEREL").equalsIgnoreCase("")) {
                guestUserWalkMainReq.setReferralCode(SharedData.getString(MapsActivityNew.this, "REFFEREL"));
            } else {
                guestUserWalkMainReq.setReferralCode("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Call apiCall = apiService.doServerAddGuestWalkApiCall(guestUserWalkMainReq);
        apiCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            AddGuestWalkMainRes addGuestWalkMainRes = gson.fromJson(response.body(), AddGuestWalkMainRes.class);
                            addGuestWalkResponse(addGuestWalkMainRes);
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
     * Guest counterpart of historyResponse; updates GUEST_SCORE_POINT instead of SCORE_POINT.
     */
    private void addGuestWalkResponse(AddGuestWalkMainRes addGuestWalkMainRes) {
        try {
            if ((addGuestWalkMainRes.getStatus() != null) && addGuestWalkMainRes.getStatus().equalsIgnoreCase("true")) {


                Constant.showSuccessToast(getResources().getString(R.string.walked_saved), MapsActivityNew.this);

                reward_point.setText(String.format("%d", addGuestWalkMainRes.getResponse().getGlobalPoints()));
                SharedData.saveString(MapsActivityNew.this, "GUEST_SCORE_POINT", String.valueOf(addGuestWalkMainRes.getResponse().getGlobalPoints()));

            } else {
                Constant.showErrorToast(addGuestWalkMainRes.getMsg(), MapsActivityNew.this);
            }

            if (isFromBack) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts a walk from the current fix, or asks the user to retry when there is none. The start
     * event is logged in either case.
     */
    private void startWalking() {
        startLatLng = null;

        if (mLastLocation != null) {
            // Clears the previous walk's route so only this walk's points are drawn and measured.
            if (markerPoints != null && markerPoints.size() > 0) {
                markerPoints.clear();
            }

            startLatLng = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());

            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(startLatLng, 17));
            // Map gestures are disabled during the walk so the user cannot move the camera while
            // the route draws.
            mGoogleMap.getUiSettings().setAllGesturesEnabled(false);
            startRunning();
        } else {

            // With no fix yet, the walk does not start.
            showLocationDialogOK();

        }

        startWalkAnalytics();


    }

    /**
     * Ends the walk: stops the clock, restores the idle UI, saves the session read-outs to
     * SharedData, hands off to takeSnapShot for upload, then zeroes every live counter.
     */
    private void stopWalking() {

        if (indoor_move_out.getVisibility() == View.VISIBLE) {
            indoor_move_out.setVisibility(View.GONE);
        }

        if (gps_spoofing.getVisibility() == View.VISIBLE) {
            gps_spoofing.setVisibility(View.GONE);
        }

        // stopWatch is null if no walk has started since creation.
        if (stopWatch != null) {
            stopWatch.stop();
        }

        showLoading("");

        // Cleared first so fixes arriving from now on skip tracking.
        walkStarted = false;

        SharedData.saveBool(MapsActivityNew.this, "WALK_STARTED", false);

        // Requires mLastLocation; the stop position is sent as the walk's end point.
        SharedData.saveDouble(MapsActivityNew.this, "STOP_LAT", mLastLocation.getLatitude());
        SharedData.saveDouble(MapsActivityNew.this, "STOP_LNG", mLastLocation.getLongitude());

        bottom_layout_sheet.setVisibility(View.GONE);

        stop_walking.setVisibility(View.GONE);

        start_walking.setVisibility(View.VISIBLE);
        location_indicator.setVisibility(View.VISIBLE);

        if (Constant.checkGoogleFitInstalled(MapsActivityNew.this)) {
            sync_googlefit.setVisibility(View.VISIBLE);
            footstep.setVisibility(View.GONE);
        } else {
            sync_googlefit.setVisibility(View.GONE);
            footstep.setVisibility(View.VISIBLE);
        }
        wallet_icon.setVisibility(View.VISIBLE);
        winners_icon.setVisibility(View.VISIBLE);
        ic_menu.setVisibility(View.VISIBLE);
        textanim.setVisibility(View.VISIBLE);
        textanim.animateText(introText);

        // Recentres on the walk's start point and gives back map gestures.
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(startLatLng, 17));
        mGoogleMap.getUiSettings().setAllGesturesEnabled(true);


        // Captured before the views are reset below; the uploads read these saved values rather
        // than the views.
        String session_time = timer_textview.getText().toString().trim();
        String session_distance = distance_text.getText().toString().trim();
        String session_calories = caloriesText.getText().toString().trim();
        String session_speed = speedText.getText().toString().trim();


        // Saved before takeSnapShot because currentSession and guestUserAddWalk read these keys.
        SharedData.saveInt(MapsActivityNew.this, "SESSION_POINTS", currentPoints);
        SharedData.saveString(MapsActivityNew.this, "SESSION_TIME", session_time);
        // Without a step sensor the phone's activity is counted in time: the walks' seconds add up
        // in FINAL_SECONDS (TOTAL_SECONDS as text) until noPedometerCountUser uploads them.
        String[] walkedTime = session_time.split(":");
        if (!SharedData.getBool(MapsActivityNew.this, "IS_SENSOR") && walkedTime.length == 3) {
            // For example, a session of "00:12:40" adds 0*3600 + 12*60 + 40 = 760 seconds; with
            // 300 already stored, TOTAL_SECONDS becomes "1060", which passes the 900 threshold in
            // noPedometerCountUser.
            double walkedSeconds = SharedData.getDouble(MapsActivityNew.this, "FINAL_SECONDS")
                    + Integer.parseInt(walkedTime[0]) * 3600 + Integer.parseInt(walkedTime[1]) * 60 + Integer.parseInt(walkedTime[2]);
            SharedData.saveDouble(MapsActivityNew.this, "FINAL_SECONDS", walkedSeconds);
            SharedData.saveString(MapsActivityNew.this, "TOTAL_SECONDS", String.valueOf((int) walkedSeconds));
        }
        SharedData.saveString(MapsActivityNew.this, "SESSION_DISTANCE", session_distance);
        SharedData.saveString(MapsActivityNew.this, "SESSION_CALORIE", session_calories);
        SharedData.saveString(MapsActivityNew.this, "SESSION_SPEED", session_speed);


        reward_point.setEnabled(true);
        // Called while markerPoints still holds the route, because an empty route counts as
        // nothing to save.
        takeSnapShot(session_distance);

        // The live counters reset only after the snapshot so the next walk starts at zero.
        timer_textview.setText("00:00:00");
        distance_text.setText("0.0");
        caloriesText.setText("0.0");
        speedText.setText("0.0");
        currentSeconds = 0;
        speedLimit = 0.0;
        currentPoints = 0;

        // Resets the distance totals and points so they do not carry into the next walk.
        newDistance = 0.0;
        newResult = 0.0;

        finalPoint = "";

        pointAdd = 0;
        NewpointAdd = 0;

        stopWalkAnalytics();
    }

    /**
     * Marks the walk as running, stores its start point, starts a new stopwatch and switches the
     * UI to walk mode.
     */
    private void startRunning() {
        walkStarted = true;
        SharedData.saveBool(MapsActivityNew.this, "WALK_STARTED", true);

        // mLastLocation is non-null here because startWalking checks it before calling.
        double startLat = mLastLocation.getLatitude();
        double startLng = mLastLocation.getLongitude();


        SharedData.saveDouble(MapsActivityNew.this, "START_LAT", startLat);
        SharedData.saveDouble(MapsActivityNew.this, "START_LNG", startLng);

        startLocation = new Location("Start");
        startLocation.setLatitude(startLat);
        startLocation.setLongitude(startLng);


        timer_textview.setText("00:00:00");
        distance_text.setText("0.0");
        caloriesText.setText("0.0");
        speedText.setText("0.0");
        speedLimit = 0.0;
        currentPoints = 0;


        // A fresh stopwatch per walk. stopWalking stops it, and its listener updates the timer and
        // calories.
        stopWatch = new Stopwatch();
        stopWatch.start();
        // The listener receives the elapsed time already formatted.
        stopWatch.setListener(time -> {
            // elapsed time as "HH:MM:SS"
            timer_textview.setText(time);

            if (mUserID != null && !mUserID.equalsIgnoreCase("")) {

                // Converts m/s to km/h; calories update only above 1.5 km/h, so the number freezes
                // while standing.
                double currentSpeed = mLastLocation.getSpeed() * 3.6;
                if (currentSpeed > 1.5) {
                    String[] splitptTime = time.split(":");
                    // Whole minutes: "01:05:30" gives 1*60 + 5 = 65, and seconds are dropped.
                    double min = Double.parseDouble(splitptTime[0]) * 60 +
                            Double.parseDouble(splitptTime[1]);
                    minutes = min;
                    try {
                        double totalCalories = calculateCalories(mLastLocation, min);
                        caloriesText.setText(precision.format(totalCalories));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });


        // Walk mode shows the bottom read-out sheet and stop button and hides every navigation
        // icon.
        bottom_layout_sheet.setVisibility(View.VISIBLE);

        stop_walking.setVisibility(View.VISIBLE);
        start_walking.setVisibility(View.GONE);
        location_indicator.setVisibility(View.GONE);
        footstep.setVisibility(View.GONE);
        sync_googlefit.setVisibility(View.GONE);
        wallet_icon.setVisibility(View.GONE);
        ic_menu.setVisibility(View.GONE);
        winners_icon.setVisibility(View.GONE);
        textanim.setVisibility(View.GONE);
        // The score cannot be tapped during a walk; stopWalking enables it again.
        reward_point.setEnabled(false);

    }

    /**
     * Non-cancelable prompt when no fix exists. OK replaces the whole task with MapsActivity;
     * Later just closes it.
     */
    private void showLocationDialogOK() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivityNew.this);
        builder.setMessage(getResources().getString(R.string.location_not_found));
        builder.setCancelable(false);
        builder.setPositiveButton(
                getResources().getString(R.string.ok),
                (dialog, id) -> {
                    dialog.cancel();
                    Intent i = new Intent(MapsActivityNew.this, MapsActivity.class);
                    // CLEAR_TASK with NEW_TASK makes MapsActivity the only activity in a new task.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    finish();
                    slideBottomToTop();
                });

        builder.setNegativeButton(getResources().getString(R.string.later),
                (dialog, id) -> {
                    dialog.cancel();
                });

        AlertDialog alert11 = builder.create();
        if (alert11 != null) {
            if (!alert11.isShowing())
                alert11.show();
        }
    }


    /**
     * Asks the server whether this user and device are still logged in. Non-200 replies are
     * ignored; only a parsed non-"true" status logs out.
     */
    private void checkLoginStatus() {


        final IsLogginMainRequest isLogginMainRequest = new IsLogginMainRequest();

        ApiHelper apiService = ApiClient.getClient(MapsActivityNew.this).create(ApiHelper.class);

        try {

            isLogginMainRequest.setImei(SharedData.getString(MapsActivityNew.this, "IMEI"));
            isLogginMainRequest.setUserid(SharedData.getString(MapsActivityNew.this, "USER_ID"));

        } catch (Exception e) {
            e.printStackTrace();
        }


        Call apiCall = apiService.doServerIsUserLoggedInApiCall(isLogginMainRequest);
        apiCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            IsLogginMainResponse isLogginMainResponse = gson.fromJson(response.body(), IsLogginMainResponse.class);
                            loginStatusChecked(isLogginMainResponse);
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
     * Clears all stored data and opens login when the status is not "true"; a "true" status
     * changes nothing.
     */
    private void loginStatusChecked(IsLogginMainResponse isLogginMainResponse) {
        try {

            if ((isLogginMainResponse.getStatus() != null) && isLogginMainResponse.getStatus().equalsIgnoreCase("true")) {

            }else
            {
                SharedData.clearSharedPreference(MapsActivityNew.this);
                Constant.showErrorToast(isLogginMainResponse.getMessage(), MapsActivityNew.this);
                openActivity(MapsActivityNew.this, LoginNewActivity.class, false, true);
                slideTopToBottom();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Checks the login before starting a walk. Non-200 codes, an empty body or a parse error still
     * start the walk; a network failure only shows an error.
     */
    private void startWalkingLoginStatus() {
        showLoading("");

        final IsLogginMainRequest isLogginMainRequest = new IsLogginMainRequest();

        ApiHelper apiService = ApiClient.getClient(MapsActivityNew.this).create(ApiHelper.class);

        try {

            isLogginMainRequest.setImei(SharedData.getString(MapsActivityNew.this, "IMEI"));
            isLogginMainRequest.setUserid(SharedData.getString(MapsActivityNew.this, "USER_ID"));

        } catch (Exception e) {
            e.printStackTrace();
        }


        Call apiCall = apiService.doServerIsUserLoggedInApiCall(isLogginMainRequest);
        apiCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // Only a parsed status decides; anything unparsable falls through to startWalking.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            IsLogginMainResponse isLogginMainResponse = gson.fromJson(response.body(), IsLogginMainResponse.class);
                            startWalkingStatusChecked(isLogginMainResponse);
                        } catch (Exception e) {
                            e.printStackTrace();

                            startWalking();
                        }

                    }else
                    {
                        startWalking();
                    }
                }else
                {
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
     * Starts the walk when the status is "true". Any other status clears stored data and opens
     * login; an exception starts the walk anyway.
     */
    private void startWalkingStatusChecked(IsLogginMainResponse isLogginMainResponse) {
        try {

            if ((isLogginMainResponse.getStatus() != null) && isLogginMainResponse.getStatus().equalsIgnoreCase("true")) {
                startWalking();
            }else
            {
                SharedData.clearSharedPreference(MapsActivityNew.this);
                Constant.showErrorToast(isLogginMainResponse.getMessage(), MapsActivityNew.this);
                openActivity(MapsActivityNew.this, LoginNewActivity.class, false, true);
                slideTopToBottom();
            }

        } catch (Exception e) {
            e.printStackTrace();
            startWalking();
        }
    }



    /**
     * Sets the chat visitor details and opens the Zopim chat screen with file sending enabled.
     */
    private void openZendeskChat(String username, String email, String mobile) {
        ZopimChat.setVisitorInfo(new VisitorInfo.Builder()
                .name(username)
                .email(email)
                .phoneNumber(mobile)
                .build());


        ZopimChatActivity.startActivity(this,
                new ZopimChat.SessionConfig()
                        .fileSending(true)
                        .department("The date"));
    }

    /**
     * Builds a Branch link whose stage is the stored referral code and opens Branch's share sheet.
     * The link shared is saved as SHARED_LINK.
     */
    private void ShareApp() {

        BranchUniversalObject buo = new BranchUniversalObject()
                .setCanonicalIdentifier("item/12345") //Where ever it is shared it will access to same page (Deep linking functionallity ) .
                .setTitle(getResources().getString(R.string.app_name))
                .setContentDescription("Walk and Earn Rewards for your physical and mental health.")
                .setContentImageUrl("http://203.0.113.10:3000/ImagesFiles/ItunesArtwork@2x.png")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);

        String referral = SharedData.getString(MapsActivityNew.this, "REFFEREL");
        // The referral code travels as the link's stage, so signups through this link can be
        // matched to the sharer.
        LinkProperties lp = new LinkProperties()
                .setChannel("facebook")
                .setFeature("sharing")
                .addControlParameter("$ios_url", "https://itunes.apple.com/us/app/fit-india/id1453146216?ls=1&mt=8")
                .setStage(referral)
                .addControlParameter("$android_url", "https://play.google.com/store/apps/details?id=com.mitano&hl=en");

        //Generating Short URL
        buo.generateShortUrl(MapsActivityNew.this, lp, new Branch.BranchLinkCreateListener() {
            @Override
            public void onLinkCreate(String url, BranchError error) {

            }
        });

        // Facebook, WhatsApp and email are offered first; more options sit behind "Show more".
        buo.showShareSheet(MapsActivityNew.this, lp,
                new ShareSheetStyle(MapsActivityNew.this, getResources().getString(R.string.app_name), "Get 50 free Points on the Leaderboard when you sign up to " + getResources().getString(R.string.app_name) + " using this link:- ")
                        .setMoreOptionStyle(getResources().getDrawable(android.R.drawable.ic_menu_search), "Show more")
                        .addPreferredSharingOption(SharingHelper.SHARE_WITH.FACEBOOK)
                        .addPreferredSharingOption(SharingHelper.SHARE_WITH.WHATS_APP)
                        .addPreferredSharingOption(SharingHelper.SHARE_WITH.EMAIL),
                new Branch.BranchLinkShareListener() {
                    @Override
                    public void onShareLinkDialogLaunched() {
                    }

                    @Override
                    public void onShareLinkDialogDismissed() {
                    }

                    @Override
                    public void onLinkShareResponse(String sharedLink, String sharedChannel, BranchError error) {
                        // Saves whatever link Branch reports, including null if sharing failed.
                        SharedData.saveString(getApplicationContext(), "SHARED_LINK", sharedLink);
                    }

                    @Override
                    public void onChannelSelected(String channelName) {
                    }
                });

    }

    /**
     * Non-cancelable prompt shown to guests for features that need an account.
     */
    private void OpenDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MapsActivityNew.this);
        alertDialogBuilder
                .setMessage("Please Sign up or Login");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok),
                (dialog, id) -> dialog.cancel());

        AlertDialog alertDialog = alertDialogBuilder.create();
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.show();
        }
    }


    /**
     * Confirms before logging out; the request runs only when online.
     */
    private void logout() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MapsActivityNew.this);
        alertDialogBuilder
                .setMessage("Are you sure do you want to logout?");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok),
                (dialog, id) -> {
                    dialog.cancel();
                    if (isNetworkConnected()) {
                        logoutWs();
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
                    }
                });
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel),
                (dialog, id) -> dialog.cancel());

        AlertDialog alertDialog = alertDialogBuilder.create();
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.show();
        }

    }


    /**
     * Sends the logout request; logoutResponse clears local data on success.
     */
    private void logoutWs() {
        showLoading("");
        final LogoutMainRequest logoutRequest = new LogoutMainRequest();

        ApiHelper apiService = ApiClient.getClient(MapsActivityNew.this).create(ApiHelper.class);
        try {
            // A non-numeric USER_ID throws here, so the device ID is not set, but the request is
            // still sent.
            logoutRequest.setUserid(Integer.parseInt(SharedData.getString(MapsActivityNew.this, "USER_ID")));
            logoutRequest.setImei(SharedData.getString(MapsActivityNew.this, "IMEI"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call apiCall = apiService.doServerLogoutApiCall(logoutRequest);
        apiCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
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
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                hideLoading();
                vibrate();
            }
        });
    }

    /**
     * Clears all SharedData and opens login only when the server confirms; any other status keeps
     * the user logged in and shows the message.
     */
    private void logoutResponse(LogoutMainResponse logoutMainResponse) {
        try {
            if ((logoutMainResponse.getStatus() != null) && logoutMainResponse.getStatus().equalsIgnoreCase("true")) {
                Constant.showSuccessToast("Logout successfully", MapsActivityNew.this);

                SharedData.clearSharedPreference(MapsActivityNew.this);
                openActivity(MapsActivityNew.this, LoginNewActivity.class, false, true);
                slideBottomToTop();

            } else {
                vibrate();
                Constant.showErrorToast(logoutMainResponse.getMsg(), MapsActivityNew.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests fine location and storage write together, listing only the ones not yet granted.
     */
    private void checkAndRequestPermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(MapsActivityNew.this,
                ACCESS_FINE_LOCATION);
        int storagePermission = ContextCompat.checkSelfPermission(MapsActivityNew.this,
                WRITE_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();


        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(ACCESS_FINE_LOCATION);
        }

        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(WRITE_EXTERNAL_STORAGE);
        }

        // With both already granted no request is made, so onRequestPermissionsResult is not
        // called.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(MapsActivityNew.this, listPermissionsNeeded.toArray
                    (new String[0]), MULTIPLE_PERMISSION_REQUEST_CODE);
        }
    }


    /**
     * Starts the map and location once both permissions are granted; otherwise explains and asks
     * again, or sends the user to settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == MULTIPLE_PERMISSION_REQUEST_CODE) {
            // Both start as granted, and only permissions in this request are overwritten, so one
            // granted earlier and not asked for again counts as granted.
            Map<String, Integer> perms = new HashMap<>();
            perms.put(ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
            perms.put(WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            // An empty result, as when the request is interrupted, leaves everything as it was.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);


                if (perms.get(ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && perms.get(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    initializeMap();
                    startLocationUpdates();

                } else {
                    // While a rationale can still be shown, the user is asked again; otherwise the
                    // denial is permanent and only app settings can change it.
                    if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) MapsActivityNew.this, ACCESS_FINE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale((Activity) MapsActivityNew.this, WRITE_EXTERNAL_STORAGE)) {
                        showDialogOK(getResources().getString(R.string.some_req_permissions));
                    } else {

                        explain(getResources().getString(R.string.open_settings));
                    }
                }
            }
        }
    }


    /**
     * Rationale dialog whose OK repeats the permission request; Cancel only closes it.
     */
    private void showDialogOK(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivityNew.this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.ok),
                (dialog, id) -> {
                    checkAndRequestPermissions();
                    dialog.cancel();
                });

        builder.setNegativeButton(getResources().getString(R.string.cancel),
                (dialog, id) -> {

                    dialog.cancel();

                });

        AlertDialog alert11 = builder.create();
        if (alert11 != null) {
            if (!alert11.isShowing())
                alert11.show();
        }

    }

    /**
     * Opens this app's system settings page and closes the app's activities, so permissions are
     * rechecked on the next start.
     */
    private void explain(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivityNew.this);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes),
                (dialog, id) -> {
                    dialog.cancel();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(uri);
                    startActivity(intent);
                    finishAffinity();
                });

        AlertDialog alert11 = builder.create();
        if (alert11 != null) {
            if (!alert11.isShowing())
                alert11.show();
        }
    }


    /**
     * Expands the floating menu: shows the rows, hides the start button and slides each row up to
     * its own offset.
     */
    private void showFABMenu() {

        version_text.setVisibility(View.VISIBLE);
        isFABOpen = true;
        location_indicator.setEnabled(false);
        // Only a null USER_ID shows "Login"; an empty string still shows "Logout".
        if (SharedData.getString(MapsActivityNew.this, "USER_ID") == null) {
            text_logout.setText("Login");
            fab7.setImageResource(R.drawable.login);
        } else {
            text_logout.setText("Logout");
            fab7.setImageResource(R.drawable.logout_iv);
        }

        profile_layout.setVisibility(View.VISIBLE);

        history_layout.setVisibility(View.GONE);
        leader_layout.setVisibility(View.VISIBLE);
        reward_layout.setVisibility(View.VISIBLE);

        share_layout.setVisibility(View.VISIBLE);
        supportlayout.setVisibility(View.VISIBLE);
        logout_button.setVisibility(View.VISIBLE);

        fabBGLayout.setVisibility(View.VISIBLE);
        start_walking.setVisibility(View.GONE);

        // Tablets use the larger tabmargin offsets; both sets stack the rows upward in the same
        // order, logout lowest.
        if(isTab != null && isTab.equalsIgnoreCase("true"))
        {
            logout_button.animate().translationY(-getResources().getDimension(R.dimen.tabmargin100));
            profile_layout.animate().translationY(-getResources().getDimension(R.dimen.tabmargin160));
            leader_layout.animate().translationY(-getResources().getDimension(R.dimen.tabmargin220));
            reward_layout.animate().translationY(-getResources().getDimension(R.dimen.tabmargin280));
            share_layout.animate().translationY(-getResources().getDimension(R.dimen.tabmargin340));
            supportlayout.animate().translationY(-getResources().getDimension(R.dimen.tabmargin400));
        }else{
            logout_button.animate().translationY(-getResources().getDimension(R.dimen.margin_55));
            profile_layout.animate().translationY(-getResources().getDimension(R.dimen.margin_100));
            leader_layout.animate().translationY(-getResources().getDimension(R.dimen.margin_145));
            reward_layout.animate().translationY(-getResources().getDimension(R.dimen.margin_195));
            share_layout.animate().translationY(-getResources().getDimension(R.dimen.margin_240));
            supportlayout.animate().translationY(-getResources().getDimension(R.dimen.margin_290));
        }

    }

    /**
     * Slides every row back to 0, then hides the rows and shows the start button when the
     * animation ends.
     */
    private void closeFABMenu() {

        version_text.setVisibility(View.GONE);
        isFABOpen = false;
        location_indicator.setEnabled(true);
        logout_button.animate().translationY(0);
        profile_layout.animate().translationY(0);
        history_layout.animate().translationY(0);
        leader_layout.animate().translationY(0);
        reward_layout.animate().translationY(0);
        share_layout.animate().translationY(0);
        // The listener stays attached to supportlayout's animator and also fires after later open
        // animations, which is why it checks isFABOpen.
        supportlayout.animate().translationY(0).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides only if the menu is still closed, so a reopen during the animation keeps
                // the rows visible.
                if (!isFABOpen) {

                    profile_layout.setVisibility(View.GONE);
                    history_layout.setVisibility(View.GONE);
                    leader_layout.setVisibility(View.GONE);
                    reward_layout.setVisibility(View.GONE);
                    share_layout.setVisibility(View.GONE);
                    supportlayout.setVisibility(View.GONE);
                    logout_button.setVisibility(View.GONE);

                    fabBGLayout.setVisibility(View.GONE);
                    start_walking.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Stores the map, styles it, turns on the my-location layer with its own UI hidden, and
     * centres on the last saved position.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        if (mGoogleMap != null) {
            // Without location permission the map is stored but left unstyled and uncentred.
            if (ActivityCompat.checkSelfPermission(MapsActivityNew.this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MapsActivityNew.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            try {
                // Customise the styling of the base map using a JSON object defined
                // in a raw resource file.
                mGoogleMap.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                                MapsActivityNew.this, R.raw.mapstyle));

            } catch (Resources.NotFoundException e) {
            }

            mGoogleMap.setMyLocationEnabled(true);
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(false);
            mGoogleMap.getUiSettings().setCompassEnabled(false);
            mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
            double lastLatitude = SharedData.getDouble(MapsActivityNew.this, "LAST_LATITUDE");
            double lastLongitude = SharedData.getDouble(MapsActivityNew.this, "LAST_LAONGITUDE");

            // 0.0 in either coordinate is treated as "no saved position".
            if(lastLatitude != 0.0 && lastLongitude != 0.0)
            {
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLatitude,lastLongitude), 17));
            }
        }


    }

    /**
     * Reads a stored count, treating null or empty as 0. Non-numeric text throws
     * NumberFormatException.
     */
    private int storedCount(String key) {
        String value = SharedData.getString(MapsActivityNew.this, key);
        return (value == null || value.equalsIgnoreCase("")) ? 0 : Integer.parseInt(value);
    }

    /**
     * Turns a step sensor reading into a count since a stored baseline and saves steps, calories
     * and distance. The first reading, or a counter below the baseline, sets a new baseline
     * instead.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // A step counter reports the total since boot; a step detector reports 1 for each step.
        int steps = (int) event.values[0];

        // A step detector reports each step alone, so add it to the running total.
        if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
            steps = storedCount("INSTALLED_STEP_COUNT") + storedCount("STEP_COUNT") + steps;
        }


        String installedStepCount = SharedData.getString(MapsActivityNew.this, "INSTALLED_STEP_COUNT");
        // Without a baseline, or with "0", the else branch below stores this reading as the
        // baseline.
        if (installedStepCount != null && !installedStepCount.equalsIgnoreCase("") && !installedStepCount.equalsIgnoreCase("0")) {

            // Steps since the baseline: with INSTALLED_STEP_COUNT 10000 and a reading of 11200,
            // 1200 steps.
            int finalStepCount = steps - Integer.parseInt(installedStepCount);

            // A reading below the baseline, for example 150 after a reboot against 10000, moves
            // the baseline to 150 and keeps the current calorie and distance figures. Later
            // readings count from there.
            if (finalStepCount < 0) {

                String stepCalories = SharedData.getString(MapsActivityNew.this, "STEP_CALORIE");


                String stepDistance = SharedData.getString(MapsActivityNew.this, "STEP_DISTANCE");

                SharedData.saveString(MapsActivityNew.this, "INSTALLED_STEP_CALORIES", stepCalories);
                SharedData.saveString(MapsActivityNew.this, "INSTALLED_STEP_DISTANCE", stepDistance);

                // old count now is for app installation

                SharedData.saveString(MapsActivityNew.this, "INSTALLED_STEP_COUNT", String.valueOf(steps));


            } else {
                // Replaces STEP_COUNT rather than adding to it, so it always equals the steps
                // since the baseline.
                SharedData.saveString(MapsActivityNew.this, "STEP_COUNT", String.valueOf(finalStepCount));
                // Steps divided by 60 stand in for minutes: 1200 steps gives 20, about 89.45 kcal
                // for a 60 kg, 1.65 m profile.
                double totalCalories = calculateStepCalories(finalStepCount / 60.0);

                SharedData.saveString(MapsActivityNew.this, "STEP_CALORIE", String.valueOf(precision.format(totalCalories)));

                // 0.715 m per step converted to km: 1200 steps gives 0.858, stored as "0.86".
                SharedData.saveString(MapsActivityNew.this, "STEP_DISTANCE", String.valueOf(precision.format((finalStepCount * 0.715) / 1000)));
            }
        } else {

            // Figures for the baseline reading, in the same units as above.
            double totalDistance = (steps * 0.715) / 1000;

            double totalCalories = calculateStepCalories(steps / 60.0);


            // old count now is for app installation

            SharedData.saveString(MapsActivityNew.this, "INSTALLED_STEP_CALORIES", String.valueOf(precision.format(totalCalories)));
            SharedData.saveString(MapsActivityNew.this, "INSTALLED_STEP_DISTANCE", String.valueOf(precision.format(totalDistance)));


            // The current reading becomes the baseline; later readings subtract it.
            SharedData.saveString(MapsActivityNew.this, "INSTALLED_STEP_COUNT", String.valueOf(steps));

        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    /**
     * Returns calories for the given pseudo-minutes. The rate is 0.035 times weight plus 2.25 /
     * height * 0.029 * weight, so 60 kg at 1.65 m gives 2.1 + 2.37 = 4.47 per minute. Any parse
     * failure returns 0.0.
     */
    private double calculateStepCalories(double minutes) {

        double totalCal = 0.0;
        try {
            String weightValue = "";

            if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
                weight = SharedData.getString(MapsActivityNew.this, "PROFILE_WEIGHT");

                Height = SharedData.getString(MapsActivityNew.this, "PROFILE_HEIGHT");

                // Weight must carry " kg"; without it weightValue stays empty and the parse below
                // throws, returning 0.0.
                if (weight.contains(" kg")) {
                    weightValue = weight.replace(" kg", "");
                }
            } else {
                weightValue = "60.0";
            }

            calWeight = 0.035 * Double.valueOf(weightValue);

            double stepGoal = 2.25;

            // A taller height lowers this term, as 2.25 is divided by it.
            stepGoal = stepGoal / (Double.valueOf(Height).doubleValue()) * 0.029 * Double.valueOf(weightValue);

            double calinBurn = calWeight + stepGoal;
            // Stored in totalCal only after every parse succeeds, so a failure returns the initial
            // 0.0.
            totalCal = calinBurn * minutes;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return totalCal;
    }

    /**
     * Shows a non-cancelable update prompt whose only button opens the store listing and closes
     * the app.
     */
    private void updateApp() {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(MapsActivityNew.this);
            alertDialog.setIcon(R.mipmap.ic_launcher);
            alertDialog.setTitle(getResources().getString(R.string.app_name));
            alertDialog.setMessage("Please update the app for improved user experience.");
            alertDialog.setPositiveButton("Update", (dialog, which) -> {
                dialog.cancel();
                String packageName = getPackageName();
                try {
                    // Tries the market scheme first; if no app handles it, the web listing opens
                    // instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (Exception anfe) {
                    anfe.printStackTrace();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mitano&hl=en")));
                }

                // Closes all of the app's activities after opening the store, so the old version
                // is not kept running.
                finishAffinity();
            });

            AlertDialog alertDialog1 = alertDialog.create();
            alertDialog1.setCanceledOnTouchOutside(false);
            alertDialog1.setCancelable(false);
            alertDialog1.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uploads hardware-counted steps for a logged-in user. The step count sent is STEP_COUNT_OLD
     * plus STEP_COUNT, as in googleFitUser.
     */
    private void stepCountUser() {

        String stepCount = SharedData.getString(MapsActivityNew.this, "STEP_COUNT");

        String stepCalorie = SharedData.getString(MapsActivityNew.this, "STEP_CALORIE");


        String stepDistance = SharedData.getString(MapsActivityNew.this, "STEP_DISTANCE");


        final StepCountUserRequest stepCountUserRequest = new StepCountUserRequest();
        ApiHelper apiService = ApiClient.getClient(MapsActivityNew.this).create(ApiHelper.class);

        try {
            stepCountUserRequest.setImei(SharedData.getString(MapsActivityNew.this, "IMEI"));
            stepCountUserRequest.setOrganisationId(Integer.valueOf(SharedData.getString(MapsActivityNew.this, "ORGANISATION_ID")));
            if (stepCount != null && !stepCount.equalsIgnoreCase("")) {

                String oldStepCount = SharedData.getString(MapsActivityNew.this, "STEP_COUNT_OLD");

                if (oldStepCount != null && !oldStepCount.equalsIgnoreCase("")) {
                    stepCountUserRequest.setStepscount(String.valueOf(Integer.parseInt(oldStepCount) + Integer.parseInt(stepCount)));
                } else {
                    stepCountUserRequest.setStepscount(String.valueOf(stepCount));
                }

            } else {
                String oldStepCount = SharedData.getString(MapsActivityNew.this, "STEP_COUNT_OLD");

                if (oldStepCount != null && !oldStepCount.equalsIgnoreCase("")) {
                    stepCountUserRequest.setStepscount(String.valueOf(oldStepCount));
                } else {
                    stepCountUserRequest.setStepscount(String.valueOf("0"));
                }
            }

            if (stepCalorie != null && !stepCalorie.equalsIgnoreCase("")) {
                stepCountUserRequest.setTotalCalorie(String.valueOf(stepCalorie));
            } else {
                stepCountUserRequest.setTotalCalorie(String.valueOf("0"));
            }


            if (stepDistance != null && !stepDistance.equalsIgnoreCase("")) {
                stepCountUserRequest.setTotalDistance(String.valueOf(stepDistance));
            } else {
                stepCountUserRequest.setTotalDistance(String.valueOf("0"));
            }

            stepCountUserRequest.setUserid(SharedData.getString(MapsActivityNew.this, "USER_ID"));


        } catch (Exception e) {
            e.printStackTrace();
        }

        Call apiCall = apiService.doServerStepCountUser(stepCountUserRequest);
        apiCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            StepCountUserMainResponse historyResponse = gson.fromJson(response.body(), StepCountUserMainResponse.class);
                            stepCountUserResponse(historyResponse);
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

    /**
     * Uploads walked seconds for devices without a step sensor, only once TOTAL_SECONDS reaches
     * 900 (15 minutes). An empty or smaller total sends nothing.
     */
    private void noPedometerCountUser() {
        String total_seconds = SharedData.getString(MapsActivityNew.this, "TOTAL_SECONDS");
        if (total_seconds != null && !total_seconds.equalsIgnoreCase("")) {

            // A non-numeric TOTAL_SECONDS throws here and is not caught in this method.
            if (Integer.parseInt(total_seconds) >= 900) {

                final StepCountUserRequest stepCountUserRequest = new StepCountUserRequest();
                ApiHelper apiService = ApiClient.getClient(MapsActivityNew.this).create(ApiHelper.class);

                try {
                    stepCountUserRequest.setImei(SharedData.getString(MapsActivityNew.this, "IMEI"));
                    stepCountUserRequest.setOrganisationId(Integer.valueOf(SharedData.getString(MapsActivityNew.this, "ORGANISATION_ID")));
                    // Sends seconds instead of steps; calories and distance go as "0".
                    stepCountUserRequest.setSeconds(total_seconds);
                    stepCountUserRequest.setTotalCalorie(String.valueOf("0"));
                    stepCountUserRequest.setTotalDistance(String.valueOf("0"));
                    stepCountUserRequest.setUserid(SharedData.getString(MapsActivityNew.this, "USER_ID"));


                } catch (Exception e) {
                    e.printStackTrace();
                }

                Call apiCall = apiService.doServerNonPedometerUser(stepCountUserRequest);
                apiCall.enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                Gson gson = new Gson();
                                try {
                                    StepCountUserMainResponse historyResponse = gson.fromJson(response.body(), StepCountUserMainResponse.class);
                                    stepCountUserResponse(historyResponse);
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

        }
    }


    /**
     * Clears the accumulated walk seconds after any parsed 200 response from the step or seconds
     * uploads, whatever status the body carries.
     */
    private void stepCountUserResponse(StepCountUserMainResponse mainResponse) {
        try {
            SharedData.saveString(MapsActivityNew.this, "TOTAL_SECONDS", "");
            SharedData.saveDouble(MapsActivityNew.this, "FINAL_SECONDS", 0.0);
        } catch (Exception e) {
            e.printStackTrace();
            reward_point.setText(SharedData.getString(MapsActivityNew.this, "SCORE_POINT"));
        }
    }

    /**
     * Uploads hardware-counted steps for a guest, with device token, device type and referral
     * code.
     */
    private void stepCountGuestUser() {

        String stepCount = SharedData.getString(MapsActivityNew.this, "STEP_COUNT");

        String stepCalorie = SharedData.getString(MapsActivityNew.this, "STEP_CALORIE");


        String stepDistance = SharedData.getString(MapsActivityNew.this, "STEP_DISTANCE");


        final StepCountGuestUserRequest stepCountGuestUserRequest = new StepCountGuestUserRequest();
        ApiHelper apiService = ApiClient.getClient(MapsActivityNew.this).create(ApiHelper.class);

        try {
            stepCountGuestUserRequest.setImei(SharedData.getString(MapsActivityNew.this, "IMEI"));
            stepCountGuestUserRequest.setDeviceToken(SharedData.getString(MapsActivityNew.this, "REFRESHED_TOKEN"));

            if (stepCount != null && !stepCount.equalsIgnoreCase("")) {

                String oldStepCount = SharedData.getString(MapsActivityNew.this, "STEP_COUNT_OLD");

                if (oldStepCount != null && !oldStepCount.equalsIgnoreCase("")) {
                    // Same baseline plus local sum as for logged-in users, for example "5000" plus
                    // "1200" sends "6200".
                    stepCountGuestUserRequest.setStepscount(String.valueOf(Integer.parseInt(oldStepCount) + Integer.parseInt(stepCount)));

                } else {
                    stepCountGuestUserRequest.setStepscount(String.valueOf(stepCount));
                }

            } else {
                String oldStepCount = SharedData.getString(MapsActivityNew.this, "STEP_COUNT_OLD");

                if (oldStepCount != null && !oldStepCount.equalsIgnoreCase("")) {
                    stepCountGuestUserRequest.setStepscount(String.valueOf(oldStepCount));
                } else {
                    stepCountGuestUserRequest.setStepscount(String.valueOf("0"));
                }
            }

            if (stepCalorie != null && !stepCalorie.equalsIgnoreCase("")) {
                stepCountGuestUserRequest.setTotalCalorie(stepCalorie);
            } else {
                stepCountGuestUserRequest.setTotalCalorie("0");
            }


            if (stepDistance != null && !stepDistance.equalsIgnoreCase("")) {
                stepCountGuestUserRequest.setTotalDistance(stepDistance);
            } else {
                stepCountGuestUserRequest.setTotalDistance("0");
            }

            stepCountGuestUserRequest.setDeviceType(SharedData.getString(MapsActivityNew.this, "DEVICE_TYPE"));
            stepCountGuestUserRequest.setReferralCode(SharedData.getString(MapsActivityNew.this, "REFFEREL"));


        } catch (Exception e) {
            e.printStackTrace();
        }

        Call apiCall = apiService.doServerStepCountGuestUser(stepCountGuestUserRequest);
        apiCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            StepCountGuestUserMainResponse stepCountGuestUserMainResponse = gson.fromJson(response.body(), StepCountGuestUserMainResponse.class);
                            stepCountGuestUserResponse(stepCountGuestUserMainResponse);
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
     * Updates the cached and displayed guest score when the status is "true"; an exception
     * restores the cached text.
     */
    private void stepCountGuestUserResponse(StepCountGuestUserMainResponse mainResponse) {
        try {
            if (mainResponse.getStatus() != null && mainResponse.getStatus().equalsIgnoreCase("true")) {
                SharedData.saveString(MapsActivityNew.this, "GUEST_SCORE_POINT", String.valueOf(mainResponse.getResponse().getGlobalPoints()));
                reward_point.setText(String.valueOf(mainResponse.getResponse().getGlobalPoints()));

            }
        } catch (Exception e) {
            reward_point.setText(SharedData.getString(MapsActivityNew.this, "GUEST_SCORE_POINT"));
            e.printStackTrace();
        }
    }

    /**
     * Fetches the app's Play Store page with Jsoup in the background and prompts for an update
     * when the listed version differs from this build's version string.
     */
    class FetchAppVersionFromGooglePlayStore extends AsyncTask<String, Document, Document> {

        private Document document;

        @Override
        protected Document doInBackground(String... params) {
            try {
                // Waits up to 30000 ms and sends a desktop browser user agent.
                document = Jsoup
                        .connect("https://play.google.com/store/apps/details?id=com.mitano&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows NT 6.3; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36")
                        .get();

            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // Returns null if the fetch threw, which onPostExecute's catch absorbs.
            return document;
        }

        @Override
        protected void onPostExecute(Document document) {
            try {

                // Finds the div whose own text is exactly "Current Version" and reads the first
                // span under its parent. If the page lacks it, first() returns null and the catch
                // skips the prompt.
                Element versionNameTemp = document.select("div:matchesOwn(^Current Version$)").first().parent()
                        .select("span").first();
                getVer = versionNameTemp.text();
                versionName = "0.1.95";

                // Any non-empty version that differs from this build's, older or newer, shows the
                // update prompt.
                if (getVer != null && !getVer.equalsIgnoreCase("") && !getVer.equalsIgnoreCase(versionName)) {
                    updateApp();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Stores today's date as "yyyy-MM-dd" in local time; the location callback compares it with
     * todayDate.
     */
    private void settodayDate() {

        Date date = new Date();
        String newDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        SharedData.saveString(MapsActivityNew.this, "TODAYS_DATE", newDate);
    }

    /**
     * Today's date in the same "yyyy-MM-dd" format as TODAYS_DATE.
     */
    private String todayDate() {
        Date date = new Date();
        String newDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        return newDate;
    }

    /**
     * Non-cancelable popup with refer and close buttons. Either button records today's date, which
     * suppresses the popup for the rest of the day.
     */
    public void showReferDialog() {

        final Dialog refer_dialog = new Dialog(MapsActivityNew.this);
        Objects.requireNonNull(refer_dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        refer_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        refer_dialog.setCancelable(false);
        refer_dialog.setCanceledOnTouchOutside(false);
        refer_dialog.setContentView(R.layout.refer_dialog);

        final AppCompatTextView refer_and_earn = (AppCompatTextView) refer_dialog.findViewById(R.id.refer_and_earn);

        final AppCompatTextView close_refer = (AppCompatTextView) refer_dialog.findViewById(R.id.close_refer);


        close_refer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                refer_dialog.cancel();
                settodayDate();
            }
        });


        refer_and_earn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                refer_dialog.cancel();
                settodayDate();


                // Guests who choose refer get the sign-up prompt instead of the share sheet.
                if (mUserID != null && !mUserID.equalsIgnoreCase("")) {
                    ShareApp();
                } else {
                    OpenDialog();
                }


            }
        });

        refer_dialog.show();
    }

    /**
     * Same daily popup as the refer dialog, but its action button opens the profile screen.
     */
    public void showProfileDialog() {

        final Dialog refer_dialog = new Dialog(MapsActivityNew.this);
        Objects.requireNonNull(refer_dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        refer_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        refer_dialog.setCancelable(false);
        refer_dialog.setCanceledOnTouchOutside(false);
        refer_dialog.setContentView(R.layout.profile_dialog);

        final AppCompatTextView refer_and_earn = (AppCompatTextView) refer_dialog.findViewById(R.id.refer_and_earn);

        final AppCompatTextView close_refer = (AppCompatTextView) refer_dialog.findViewById(R.id.close_refer);


        close_refer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                refer_dialog.cancel();
                settodayDate();
            }
        });


        refer_and_earn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                refer_dialog.cancel();
                settodayDate();
                openActivity(getApplicationContext(), ProfileActivity.class, true, false);
                slideLeftToRight();

            }
        });

        refer_dialog.show();
    }

    /**
     * Reports whether the GPS provider is on; the context argument is not used.
     */
    public boolean isGPSEnabled(Context mContext){
        LocationManager locationManager = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);
        return locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Reads the system location mode setting. A missing setting returns 0, the value of
     * LOCATION_MODE_OFF, which makes callers show the mode dialog.
     */
    public  int isLocationMode(Context context) {
        String MODE = "location_mode";
        int mode = 0;
        try {
            mode = Settings.Secure.getInt(context.getContentResolver(), MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return mode;
    }


    /**
     * Non-cancelable prompt to switch to high accuracy. OK opens the system location settings with
     * request code 15.
     */
    private void locationModeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MapsActivityNew.this);
        builder.setMessage("Please set Location mode to 'High Accuracy' for better and seamless performance.");
        builder.setCancelable(false);
        builder.setPositiveButton(
                getResources().getString(R.string.ok),
                (dialog, id) -> {
                    dialog.cancel();
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Code 15 returns to onActivityResult, which checks the mode again.
                    startActivityForResult(intent, 15);
                });

        AlertDialog alert11 = builder.create();
        if (alert11 != null) {
            if (!alert11.isShowing())
                alert11.show();
        }
    }

    /**
     * Menu list callback required by MenuListCallBack; it does nothing here.
     */
    @Override
    public void setClasses(String className, Class classOfDistnation) {
    }

    /**
     * Receives the geocoder result on the main thread and uploads the address when one arrived and
     * the device is online.
     */
    private class GeocoderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            String locationAddress;
            // Only what == 1 carries an address, under the "address" key; every other code is
            // treated as no address.
            switch (message.what) {
                case 1:
                    Bundle bundle = message.getData();
                    locationAddress = bundle.getString("address");
                    break;
                default:
                    locationAddress = null;
            }

            // An empty or null address is not uploaded.
            if (locationAddress != null && !locationAddress.equalsIgnoreCase("")) {
                if (isNetworkConnected()) {
                    updateAddressWS(locationAddress);
                }
            }
        }
    }

}

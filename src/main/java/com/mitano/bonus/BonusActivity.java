/*
 * Screen that lists bonus ways to earn points (third-party survey walls, a server-hosted web
 * survey and a scratch-card video reward) and keeps the shown bonus balance in step with the
 * server. onCreate reads counters from the launching intent and sets up the survey SDKs with a
 * user id ending in "2021". Each onResume fetches the video totals and asks the server which
 * survey entries to show; those flags are saved in SharedData and read back by addAllSurveys to
 * build the list. Taps come back through openBonusClick by type string. SDK reward callbacks post
 * credits whose server reply replaces bonusPoints. isFound, surveyTimer, videobonus, points and
 * isInn are shared between the async callbacks.
 */
package com.mitano.bonus;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.obrirex.surveysdk.Survey;
import com.obrirex.surveysdk.SurveyManager;
import com.obrirex.surveysdk.SurveyResponse;
import com.pollfish.classes.SurveyInfo;
import com.pollfish.constants.Position;
import com.pollfish.constants.SurveyFormat;
import com.pollfish.constants.UserProperties;
import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishCompletedSurveyListener;
import com.pollfish.interfaces.PollfishOpenedListener;
import com.pollfish.interfaces.PollfishReceivedSurveyListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishUserNotEligibleListener;
import com.pollfish.interfaces.PollfishUserRejectedSurveyListener;
import com.pollfish.main.PollFish;
import com.tapr.sdk.PlacementListener;
import com.tapr.sdk.RewardListener;
import com.tapr.sdk.TRPlacement;
import com.tapr.sdk.TRReward;
import com.tapr.sdk.TapResearch;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.bonus.model.AllowSurveyResponse;
import com.mitano.bonus.model.NewSurveyResponse;
import com.mitano.callbacks.CallbackBonusClick;
import com.mitano.model.bonus.VideoAdData;
import com.mitano.model.bonus.VideoAdResponse;
import com.mitano.model.home.HomeRequest;
import com.mitano.model.servertime.ServerTimeRequest;
import com.mitano.model.servertime.ServerTimeResponse;
import com.mitano.model.survey.BonusPointsRequest;
import com.mitano.model.survey.BonusPointsResponse;
import com.mitano.paytmsurvey.SurveyActivity;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import in.codeshuffle.scratchcardlayout.listener.ScratchListener;
import in.codeshuffle.scratchcardlayout.ui.ScratchCardLayout;
import in.codeshuffle.scratchcardlayout.util.ScratchCardUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.StringTokenizer;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import theoremreach.com.theoremreach.TheoremReach;
import theoremreach.com.theoremreach.TheoremReachRewardListener;
import theoremreach.com.theoremreach.TheoremReachSurveyAvailableListener;
import theoremreach.com.theoremreach.TheoremReachSurveyListener;

/**
 * Implements the adapter's click callback and the Pollfish and TheoremReach listener interfaces,
 * so the SDKs call back into this instance once it is registered in onCreate and definePollfish.
 */
public class BonusActivity extends BaseActivity implements CallbackBonusClick, PollfishCompletedSurveyListener,PollfishOpenedListener,
        PollfishClosedListener, PollfishReceivedSurveyListener, PollfishSurveyNotAvailableListener,
        PollfishUserNotEligibleListener, PollfishUserRejectedSurveyListener, TheoremReachRewardListener,TheoremReachSurveyListener,TheoremReachSurveyAvailableListener {

    @BindView(R.id.header_text)
    AppCompatTextView header_text;
    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.bonus_points)
    AppCompatTextView bonus_points;

    /**
     * Built only in addAllSurveys, and only when at least one survey entry is enabled.
     */
    BonusListAdapter bonusListAdapter = null;
    /**
     * Rows for the bonus list. The list is cleared and refilled on every addAllSurveys call, so
     * the row order always follows the fixed order of the flag checks there.
     */
    List<BonusModel> challengesModelList = new ArrayList<>();

    /**
     * Balance shown in bonus_points. Server replies overwrite it rather than add to it, so it
     * always mirrors the last successful response.
     */
    private int bonusPoints = 0;
    PollFish.ParamsBuilder paramsBuilder = null;
    /**
     * videoCount is replaced from each video response. A dailymaxvideolimit of 0 means no daily
     * cap is checked in openBonusClick.
     */
    private int videoCount = 0, dailymaxvideolimit = 0;
    /**
     * Used only as the amounts in the list labels; the credit values sent to the server are fixed
     * strings elsewhere.
     */
    int videodigit = 0, surveydigit = 0;
    int delhisurveydigit = 0;
    /**
     * Survey entries gathered by marketlyticsSurvey for BonusSurveyActivity; emptied in onResume,
     * so each return to this screen starts from an empty list.
     */
    private  ArrayList<CustomSurvey> surveyList = new ArrayList<>();
    /**
     * Set by onPollfishSurveyReceived and read when the 15-second survey timer ends, to decide
     * whether to show the not-available toast.
     */
    private boolean isFound = false;

    /**
     * Kept only after TapResearch reports a usable placement; it stays null until then, and
     * openBonusClick checks for null before opening the wall.
     */
    private TRPlacement mPlacement = null;
    /**
     * Created once in onCreate, then attached in onResume and detached in onPause, so TapResearch
     * rewards are only handled while this screen is in front.
     */
    RewardListener rewardListener;
    /**
     * At most one survey timer runs at a time; a new tap cancels the old one, and onDestroy
     * cancels the last one.
     */
    private CountDownTimer surveyTimer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bouns);
        ButterKnife.bind(this);
        header_text.setText("Bonus");
        recycler_list.setNestedScrollingEnabled(false);
        if (challengesModelList !=null && challengesModelList.size()>0)
        {
            challengesModelList.clear();
        }
        // The same suffixed id is given to all three SDKs, so rewards they report map to one user
        // identity.
        String userId = SharedData.getString(this, "USER_ID");
        TheoremReach.initWithApiKeyAndUserIdAndActivityContext("YOUR_THEOREMREACH_API_KEY", userId+"2021", this);
        TapResearch.getInstance().setUniqueUserIdentifier(userId+"2021");
        surveyManager = new SurveyManager.Builder(this, "YOUR_OBRIREX_API_KEY").setUserId(userId+"2021").build();
        Intent intent = getIntent();
        // Every extra is read only when BONUS_POINTS is present. Without it all counters keep
        // their 0 initializers, and the defaults below (10, 2000, 4000) are not applied.
        if (intent != null && intent.hasExtra("BONUS_POINTS")) {
            bonusPoints = intent.getIntExtra("BONUS_POINTS", 0);
            videoCount = intent.getIntExtra("VIDEO_COUNT", 0);
            videodigit = intent.getIntExtra("VIDEO_DIGIT", 10);
            surveydigit = intent.getIntExtra("SURVEY_DIGIT", 2000);
            delhisurveydigit = intent.getIntExtra("DELHI_SURVEY_DIGIT", 4000);
            dailymaxvideolimit = intent.getIntExtra("DAILY_MAX_LIMIT", 0);
        }
        // A zero balance triggers a refresh here; onResume, which follows onCreate, also calls
        // addVideoPoints(0), so a first launch with 0 sends two refresh requests.
        if (bonusPoints ==0)
        {
            if (isNetworkConnected()) {
                addVideoPoints(0);
            } else {
                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.internet_available), BonusActivity.this);
            }
        }
        bonus_points.setText(String.valueOf(bonusPoints));
        // Pollfish must be set up before any "survey" tap, because openBonusClick calls
        // PollFish.show() and relies on the listeners this registers.
        definePollfish();
        TheoremReach.getInstance().setTheoremReachRewardListener(this);
        TheoremReach.getInstance().setTheoremReachSurveyListener(this);
        TheoremReach.getInstance().setTheoremReachSurveyAvailableListener(this);
        defineTapResearchRewards();
    }

    private void defineTapResearchRewards() {
        // A TapResearch reward credits a fixed reward value of "4000" with no SurveyInfo, so
        // addBonusPoints sends "survey" as both the reward name and CPA.
        rewardListener = new RewardListener() {
            @Override
            public void onDidReceiveReward(TRReward trReward) {
                if (isNetworkConnected()) {
                    addBonusPoints(null,"4000");
                } else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing here stops survey entries from an earlier marketlyticsSurvey call being sent
        // again after the user returns from BonusSurveyActivity.
        if (surveyList != null && surveyList.size()>0)
        {
            surveyList.clear();
        }
        TheoremReach.getInstance().onResume(this);
        // The placement is requested again on every resume; a result is kept only when its code is
        // not -1, so mPlacement may still hold an earlier placement.
        TapResearch.getInstance().initPlacement("YOUR_TAPRESEARCH_PLACEMENT_ID", new PlacementListener() {
            @Override
            public void onPlacementReady(TRPlacement trPlacement) {
                if(trPlacement.getPlacementCode() != -1 ) {
                    mPlacement = trPlacement;
                }
            }
        });
        // Refreshes videoCount and bonusPoints, so a reward credited on another screen is shown on
        // return.
        if (isNetworkConnected()) {
            addVideoPoints(0);
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), BonusActivity.this);
        }
        // Asks the server which survey entries are enabled; the list is only rebuilt when that
        // call succeeds.
        if (isNetworkConnected()) {
            surveyHideShowWS();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), BonusActivity.this);
        }
        // Attached after the placement request and removed again in onPause, so a reward that
        // arrives while paused is not credited by this listener.
        TapResearch.getInstance().setRewardListener(rewardListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors the TheoremReach onResume call so the SDK follows this activity's lifecycle.
        TheoremReach.getInstance().onPause();
        TapResearch.getInstance().setRewardListener(null);
    }

    @Override
    protected void onDestroy() {
        // Stops a pending survey timer so its onFinish does not run hideLoading or show a toast
        // after the activity is gone.
        if (surveyTimer != null) {
            surveyTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Puts the default toolbar in place as the action bar with an up arrow and no title; a missing
     * action bar makes requireNonNull throw, which is caught and only logged.
     */
    private void setAppBar() {
        Toolbar toolbar = findViewById(R.id.toolbar_default);
        setSupportActionBar(toolbar);
        try {
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick({R.id.join_back_view})
    public void onClick(View v) {
        // Both the header back view and the system back button close the screen with the same
        // slide animation.
        if (v.getId() == R.id.join_back_view) {
            finish();
            slideRightToLeft();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }

    @Override
    public void openBonusClick(String bonusType) {
        // Pollfish path: shows a spinner, resets isFound and shows the Pollfish panel.
        // onPollfishOpened or onPollfishSurveyReceived hide the spinner. If neither set isFound
        // within 15 seconds, the timer hides the spinner and reports no survey.
        if (bonusType.equalsIgnoreCase("survey")) {
            showLoading("");
            isFound = false;
            ClickOnSurvey();
            PollFish.show();
            if (surveyTimer != null) {
                surveyTimer.cancel();
            }
            // Ticks every second but only onFinish does anything; 15000 ms is the longest wait for
            // a Pollfish survey.
            surveyTimer = new CountDownTimer(15000, 1000) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    hideLoading();
                    if (!isFound)
                    {
                        Constant.showErrorToast("Survey not available!", getApplicationContext());
                    }
                }
            }.start();
        } else if (bonusType.equalsIgnoreCase("survey2")) {
            // Fetches the SurveyManager list; the spinner is hidden in marketlyticsSurvey's
            // success or error callback.
            ClickOnSurvey();
            showLoading("");
            marketlyticsSurvey();
        } else if (bonusType.equalsIgnoreCase("newsurvey"))
        {
            ClickOnSurvey();
            if (isNetworkConnected()) {
                newSurveyWS();
            } else {
                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.internet_available), BonusActivity.this);
            }
        }
        else if (bonusType.equalsIgnoreCase("theoremreach"))
        {
            ClickOnSurvey();
            // Opens the reward center only if TheoremReach reports a survey; a reward later
            // arrives through onReward.
            if (TheoremReach.getInstance().isSurveyAvailable()) {
                TheoremReach.getInstance().showRewardCenter();
            } else {
                Constant.showSuccessToast("No Survey Available", BonusActivity.this);
            }
        }
        else if (bonusType.equalsIgnoreCase("tapresearch"))
        {
            ClickOnSurvey();
            // mPlacement is null until onPlacementReady supplies one, so an early tap shows the
            // no-survey toast.
            if (mPlacement != null && mPlacement.isSurveyWallAvailable()) {
                mPlacement.showSurveyWall(null);
            } else {
                Constant.showSuccessToast("No Survey Available", BonusActivity.this);
            }
        }
        else if (bonusType.equalsIgnoreCase("video"))
        {
            // Three cases. With a cap and videoCount below it, only the analytics event is logged.
            // With no cap (0), the event is logged and serverTimeWS loads videobonus. Otherwise
            // the cap is reached: for example, with a cap of 5 and videoCount 5 the toast reads
            // "You already watched 5 video ads for today".
            if (dailymaxvideolimit !=0 && videoCount < dailymaxvideolimit)
            {
                ClickOnVideoAd();
            }
           else if (dailymaxvideolimit ==0)
            {
                ClickOnVideoAd();
                if (isNetworkConnected()) {
                    serverTimeWS();
                } else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), BonusActivity.this);
                }
            }
            else
            {
                vibrate();
                Constant.showErrorToast("You already watched "+dailymaxvideolimit+" video ads for today. Try again tomorrow!", BonusActivity.this);
            }
        }
    }

    /**
     * Posts a notification that reopens this activity when tapped. The later setContentTitle call
     * replaces the app-name title. The fixed id 123 makes each new notification replace the
     * previous one.
     */
    private void sendNotificationPaytm(String notification) {
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, BonusActivity.class), 0);
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                .setSmallIcon(R.mipmap.wblue)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification))
                .setAutoCancel(true).setContentTitle("Paytm Survey Available")
                .setContentText(notification)
                .setSound(defaultSoundUri)
                .setPriority(4)
                .setContentIntent(pendingIntent);

        // getSystemService may return null, so both the channel creation and notify are guarded.
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels are required from Android O onwards.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        if (notificationManager != null) {
            notificationManager.notify(123, mBuilder.build());
        }
    }

    /**
     * Records a named analytics event through the Facebook AppEventsLogger; ClickOnSurvey below
     * does the same with its own event name.
     */
    public void ClickOnVideoAd()
    {
        AppEventsLogger logger = AppEventsLogger.newLogger(BonusActivity.this);
        logger.logEvent("ClickOnVideoAd");
    }

  public void ClickOnSurvey()
    {
        AppEventsLogger logger = AppEventsLogger.newLogger(BonusActivity.this);
        logger.logEvent("ClickOnSurvey");
    }

    protected void definePollfish() {
        // Builds Pollfish user properties from stored profile values, then initialises Pollfish
        // hidden, so nothing appears until openBonusClick calls PollFish.show().
        String birthdate, gender;
        String doB = SharedData.getString(this, "DOB");
        String profileGender = SharedData.getString(this, "PROFILE_GENDER");
        // Takes the text before the first "-" as the year, for example "1995-04-12" gives "1995".
        // A missing or empty DOB falls back to "1990".
        if (doB != null && !doB.equalsIgnoreCase("")) {
            StringTokenizer st1 = new StringTokenizer(doB, "-");
            birthdate = st1.nextToken();
        } else {
            birthdate = "1990";
        }
        // A gender of "m" (any case) or a missing value maps to "2"; any other non-empty value
        // maps to "1".
        if (profileGender != null && !profileGender.equalsIgnoreCase("")) {
            if (profileGender.equalsIgnoreCase("m")) {
                gender = "2";
            } else {
                gender = "1";
            }
        } else {
            gender = "2";
        }
        // The stored username is sent as both the name and the surname.
        UserProperties userProperties = new UserProperties()
                .setGender(gender)
                .setYearOfBirth(birthdate)//The birth year in format yyyy
                .setEmail(SharedData.getString(this, "EMAIL"))
                .setPhone(SharedData.getString(this, "PHONE_NUMBER"))
                .setName(SharedData.getString(this, "USERNAME"))
                .setSurname(SharedData.getString(this, "USERNAME"));//Sets the surname of user
        // Reward and offerwall modes are on, and the indicator sits middle right with 50 padding;
        // surveys come in a random format.
        paramsBuilder = new PollFish.ParamsBuilder("YOUR_POLLFISH_API_KEY")
                .indicatorPadding(50)
                .indicatorPosition(Position.MIDDLE_RIGHT).surveyFormat(SurveyFormat.RANDOM)
                .rewardMode(true).offerWallMode(true).releaseMode(true)
                .userProperties(userProperties).build();
        PollFish.initWith(BonusActivity.this, paramsBuilder);
        // Hiding straight after initWith keeps the indicator off screen until a survey tap.
        PollFish.hide();
    }

    public void onPollfishClosed() {
    }

    @Override
    public void onPollfishOpened() {
        // Hides the spinner shown by openBonusClick once the Pollfish panel is on screen.
        hideLoading();
    }

    /**
     * Credits a fixed reward value of "2000" only when Pollfish supplies SurveyInfo; its reward
     * name and CPA go with the request.
     */
    public void onPollfishSurveyCompleted(com.pollfish.classes.SurveyInfo surveyInfo) {
        if (surveyInfo != null) {
            if (isNetworkConnected()) {
                addBonusPoints(surveyInfo,"2000");
            } else {
                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.internet_available), BonusActivity.this);
            }
        }
    }

    @Override
    public void onPollfishSurveyNotAvailable() {
    }

    public void onPollfishSurveyReceived(com.pollfish.classes.SurveyInfo surveyInfo) {
        // Tells the pending survey timer that a survey was found, so it ends without the
        // not-available toast.
        isFound = true;
        hideLoading();
    }

    @Override
    public void onUserNotEligible() {

    }

    public void onUserRejectedSurvey() {

    }

    /**
     * Posts one credit and shows a spinner for the call. SurveyInfo, when given, supplies the
     * reward name and CPA; otherwise both are "survey". On a 200 reply the body goes to
     * bonusPointsResponse, which may update the balance. Any other code shows the HTTP message.
     * The spinner is hidden on every path.
     */
    private void addBonusPoints(SurveyInfo surveyInfo,String points) {
        showLoading("");
        BonusPointsRequest bonusPointsRequest = new BonusPointsRequest();
        // Uses the device's default time zone and locale, so the date sent reflects the phone's
        // clock, not the server's.
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        ApiHelper apiService = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            bonusPointsRequest.setDate(timeStamp);
            bonusPointsRequest.setUserid(Integer.valueOf(SharedData.getString(this, "USER_ID")));
            bonusPointsRequest.setRewardValue(points);
            if (surveyInfo != null) {
                bonusPointsRequest.setRewardName(surveyInfo.getRewardName());
                bonusPointsRequest.setSurveyCPA(String.valueOf(surveyInfo.getSurveyCPA()));
            } else {
                bonusPointsRequest.setRewardName("survey");
                bonusPointsRequest.setSurveyCPA("survey");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiService.doServerBonusPointsUser(bonusPointsRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A 200 reply with a null body changes nothing but still hides the spinner below.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        BonusPointsResponse bonusPointsResponse;
                        try {
                            bonusPointsResponse = gson.fromJson(response.body(), BonusPointsResponse.class);
                            bonusPointsResponse(bonusPointsResponse);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), getApplicationContext());
                }
                hideLoading();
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
     * Credits a fixed reward value of "100", using the SDK transaction id as both reward name and
     * CPA. Unlike addBonusPoints it shows no spinner.
     */
    private void addBonusNewPoints(SurveyResponse surveyResponse) {
        BonusPointsRequest bonusPointsRequest = new BonusPointsRequest();
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        ApiHelper apiService = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            bonusPointsRequest.setDate(timeStamp);
            bonusPointsRequest.setUserid(Integer.valueOf(SharedData.getString(this, "USER_ID")));
            bonusPointsRequest.setRewardName(surveyResponse.getTransactionID());
            bonusPointsRequest.setRewardValue("100");
            bonusPointsRequest.setSurveyCPA(String.valueOf(surveyResponse.getTransactionID()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiService.doServerBonusPointsUser(bonusPointsRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        BonusPointsResponse bonusPointsResponse;
                        try {
                            bonusPointsResponse = gson.fromJson(response.body(), BonusPointsResponse.class);
                            bonusPointsResponse(bonusPointsResponse);
                        } catch (Exception ex) {
                            ex.printStackTrace();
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
     * Applies a credit reply. Only a status of "true" (any case) shows the server's survey message
     * and sets the balance to the returned total. Any other status is ignored without a message.
     */
    private void bonusPointsResponse(BonusPointsResponse bonusPointsResponse) {
        try {
            if (bonusPointsResponse.getStatus() != null && bonusPointsResponse.getStatus().equalsIgnoreCase("true")) {
                Constant.showSuccessToast(bonusPointsResponse.getSurvey(), BonusActivity.this);
                bonusPoints = bonusPointsResponse.getBonuspoint();
                bonus_points.setText(String.valueOf(bonusPoints));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a video credit of the given points through the advertisement endpoint. onCreate and
     * onResume pass 0 to load the current totals, and the scratch card passes its prize. The reply
     * is handled by videoResponse. This call shows no spinner of its own.
     */
    private void addVideoPoints(int points) {
        BonusPointsRequest bonusPointsRequest = new BonusPointsRequest();
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        ApiHelper apiService = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            bonusPointsRequest.setDate(timeStamp);
            bonusPointsRequest.setUserid(Integer.valueOf(SharedData.getString(this, "USER_ID")));
            bonusPointsRequest.setRewardName("video");
            bonusPointsRequest.setRewardValue("video");
            bonusPointsRequest.setSurveyCPA("video");
            bonusPointsRequest.setPoints(points);
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiService.doServerAdvBonusPointsUser(bonusPointsRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        VideoAdResponse videoAdResponse;
                        try {
                            videoAdResponse = gson.fromJson(response.body(), VideoAdResponse.class);
                            videoResponse(videoAdResponse);
                        } catch (Exception ex) {
                            ex.printStackTrace();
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

    private void videoResponse(VideoAdResponse videoAdResponse) {
        try {
            if (videoAdResponse.getStatus() != null && videoAdResponse.getStatus().equalsIgnoreCase("true")) {
                // Takes the totals from the first element of the result list; an empty list throws
                // inside the try and is only logged, leaving videoCount and bonusPoints unchanged.
                videoCount = ((VideoAdData) videoAdResponse.getResultTotal().get(0)).getVideocount();
                bonusPoints = ((VideoAdData) videoAdResponse.getResultTotal().get(0)).getBonuspoint();
                bonus_points.setText(String.valueOf(bonusPoints));
            }
            else
            {
                // Shows the server's own message when status is not "true".
                Constant.showErrorToast(videoAdResponse.getMessage(), BonusActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the server-set video bonus for the user and shows a spinner; serverResponse stores it
     * in videobonus for showReferDialog.
     */
    private void serverTimeWS() {
        showLoading("");
        ServerTimeRequest serverTimeRequest = new ServerTimeRequest();
        ApiHelper apiService = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            serverTimeRequest.setUserid(SharedData.getString(this, "USER_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiService.doServerTime(serverTimeRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        ServerTimeResponse serverTimeResponse;
                        try {
                            serverTimeResponse = gson.fromJson(response.body(), ServerTimeResponse.class);
                            serverResponse(serverTimeResponse);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    hideLoading();
                    vibrate();
                    Constant.showErrorToast(response.message(), getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideLoading();
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                vibrate();
            }
        });
    }

    private void serverResponse(ServerTimeResponse serverTimeResponse) {
        try {
            // A "true" status replaces videobonus with the server value; 0 makes showReferDialog
            // pick a random prize.
            if (serverTimeResponse.getStatus() != null && serverTimeResponse.getStatus().equalsIgnoreCase("true")) {
                videobonus = 0;
                videobonus = serverTimeResponse.getVideobonus();
            } else {
                vibrate();
                Constant.showErrorToast(serverTimeResponse.getMessage(), BonusActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built in onCreate, so it is set before any tap can reach marketlyticsSurvey.
     */
    private SurveyManager surveyManager;
    private void marketlyticsSurvey()
    {
        surveyManager.getSurveyList(new com.obrirex.surveysdk.Callback<List<Survey>>() {
            @Override
            public void onSuccess(List<Survey> surveys) {
                hideLoading();
                // Decision table. An empty or null list, or one survey that is neither registered
                // nor categorised, gives the no-survey toast. One registered survey without a
                // category opens its profile survey directly. Anything else is copied into
                // surveyList and shown in BonusSurveyActivity.
                if (surveys != null && surveys.size() > 0) {
                    if (surveys.size() == 1) {
                        if (!surveys.get(0).isRegister() && surveys.get(0).getCategory_name() == null) {
                            Constant.showSuccessToast("No Survey Available", getApplicationContext());
                        } else if (surveys.get(0).isRegister() && surveys.get(0).getCategory_name() == null) {
                            startProfileSurvey(surveys.get(0).getSurvey_id());
                        } else {
                            for (int i = 0; i < surveys.size(); i++) {
                                surveyList.add(new CustomSurvey(surveys.get(i).getCategory_name(), surveys.get(i).getSurvey_id()));
                            }
                            if (surveyList != null && surveyList.size() > 0) {
                                Intent intent = new Intent(getApplicationContext(), BonusSurveyActivity.class);
                                // The ArrayList is passed through the Serializable overload of
                                // putExtra, so CustomSurvey must be serializable for the extra to
                                // be delivered.
                                intent.putExtra("SURVEY_LIST", surveyList);
                                startActivity(intent);
                                slideLeftToRight();
                            }
                        }
                    } else {
                        for (int i = 0; i < surveys.size(); i++) {
                            surveyList.add(new CustomSurvey(surveys.get(i).getCategory_name(), surveys.get(i).getSurvey_id()));
                        }
                        if (surveyList != null && surveyList.size() > 0) {
                            Intent intent = new Intent(getApplicationContext(), BonusSurveyActivity.class);
                            intent.putExtra("SURVEY_LIST", surveyList);
                            startActivity(intent);
                            slideLeftToRight();
                        }
                    }
                } else {
                    Constant.showSuccessToast("No Survey Available", getApplicationContext());
                }
            }

            @Override
            public void onError(Throwable throwable,Integer code) {
                // Every SDK error, whatever its code, ends in the same no-survey toast after the
                // spinner is hidden.
                throwable.printStackTrace();
                hideLoading();
                Constant.showSuccessToast("No Survey Available", getApplicationContext());
            }
        });
    }

    /**
     * Opens SurveyActivity for a single survey, passing only its id under "surveyId".
     */
    private void startProfileSurvey(int surveyId) {
        //For Registered Users
        Intent intent = new Intent(this, SurveyActivity.class);
        intent.putExtra("surveyId", surveyId);
        startActivity(intent);
    }

    /**
     * videobonus comes from serverResponse. points holds the prize of the current scratch card,
     * read again when the scratch completes.
     */
    int videobonus = 0,points = 0;
    public void showReferDialog() {
        // Reset for each new card, so every dialog can credit once.
        isInn = false;
        if (videobonus == 0)
        {
            // nextInt(6) * 10 gives 0 to 50 in steps of 10, and 0 is raised to 10. The prize is
            // therefore 10, 20, 30, 40 or 50, with 10 twice as likely as each other value. A
            // non-zero videobonus replaces this random pick.
            Random random = new Random();
            points = random.nextInt(6) * 10;
            if (points == 0) {
                points = 10;
            } else if (points >= 60) {
                points = 50;
            }
        }
        else
        {
            points = videobonus;
        }

        final Dialog dialog = new Dialog(this);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be dismissed by back or outside touches; only the timer started after
        // scratching closes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.scratch_card_dialog);
        ScratchCardLayout scratchCardLayout = (ScratchCardLayout) dialog.findViewById(R.id.scratchCardLayout);
        AppCompatTextView earned_points = (AppCompatTextView) dialog.findViewById(R.id.earned_points);
        KonfettiView konfettiView = (KonfettiView) dialog.findViewById(R.id.konfettiView);
        earned_points.setText(points+" Points");
        scratchCardLayout.setScratchDrawable(getResources().getDrawable(R.drawable.scratch));
        scratchCardLayout.setScratchListener(new ScratchListener() {
            @Override public void onScratchStarted() {
            }

            @Override public void onScratchProgress(ScratchCardLayout scratchCardLayout, int i) {

            }

            @Override public void onScratchComplete() {
                // The library may report completion more than once; the isInn guard makes sure
                // points are credited and confetti fired only on the first report.
                if (!isInn)
                {
                    isInn = true;
                    if (isNetworkConnected()) {
                        // Sends the prize as video points; the reply updates videoCount and the
                        // shown balance through videoResponse.
                        addVideoPoints(points);
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
                    }
                    // Bursts 80 particles from the horizontal centre of the confetti view, a third
                    // of the way down, fading out within 2 seconds.
                    konfettiView.build()
                            .addColors(Color.YELLOW, Color.GREEN, Color.WHITE)
                            .setDirection(0.0, 359.0)
                            .setSpeed(1f, 5f)
                            .setFadeOutEnabled(true)
                            .setTimeToLive(2000L)
                            .addShapes(Shape.RECT, Shape.CIRCLE)
                            .addSizes(new Size(12, 5f))
                            .setPosition(konfettiView.getX() + konfettiView.getWidth() / 2, konfettiView.getY() +konfettiView.getHeight() / 3)
                            .burst(80);
                    // Closes the dialog 4 seconds after the reveal, leaving time for the confetti;
                    // the ticks do nothing.
                    new CountDownTimer(4000,500) {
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
        scratchCardLayout.setScratchWidthDip(ScratchCardUtils.dipToPx(getApplicationContext(), 40));
        // The whole card is revealed once 60 percent is scratched with a 40 dp brush; resetScratch
        // restores the cover before the dialog shows.
        scratchCardLayout.setRevealFullAtPercent(60);
        scratchCardLayout.setScratchEnabled(true);
        scratchCardLayout.resetScratch();

        dialog.show();
    }
    /**
     * Guard flag for the current scratch card; set on the first completion and cleared when
     * showReferDialog opens a new card.
     */
    boolean isInn = false;
    @Override
    public void onReward(int i) {
        if (isNetworkConnected()) {
            addBonusPoints(null,"3000");
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), BonusActivity.this);
        }
    }

    @Override
    public void onRewardCenterOpened() {

    }

    @Override
    public void onRewardCenterClosed() {

    }

    /**
     * Fetches the survey visibility flags with a spinner. Only a successful 200 reply with a body
     * reaches allowSurveyResponse and rebuilds the list. Non-200 replies and failures just hide
     * the spinner, leaving the list as it was.
     */
    private void surveyHideShowWS() {
        showLoading("");
        ApiHelper apiService = ApiClient.getClient(this).create(ApiHelper.class);
        apiService.doServerMitanoSurveyHideShow().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.code() == 200) {
                    if (response.body() != null && response.isSuccessful()) {
                        Gson gson = new Gson();
                        AllowSurveyResponse allowSurveyResponse;
                        try {
                            allowSurveyResponse = gson.fromJson(response.body(), AllowSurveyResponse.class);
                            allowSurveyResponse(allowSurveyResponse);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideLoading();
            }
        });
    }

    private void allowSurveyResponse(AllowSurveyResponse allowSurveyResponse) {
        // A "true" status saves all five values from the server. Any other status switches off the
        // three survey flags but leaves the outdoor settings as stored.
        if (allowSurveyResponse.getStatus() != null && allowSurveyResponse.getStatus().equalsIgnoreCase("true")) {
            SharedData.saveInt(this,"SHOW_PAYTM",allowSurveyResponse.getPaytm());
            SharedData.saveInt(this,"SHOW_POLLFISH",allowSurveyResponse.getPollfish());
            SharedData.saveInt(this,"SHOW_NEW_SURVEY",allowSurveyResponse.getNewsurvey());
            SharedData.saveInt(this,"SET_OUTDOOR",allowSurveyResponse.getOutdooractive());
            SharedData.saveString(this,"SET_OUTDOOR_TEXT",allowSurveyResponse.getOutdoortext());
        } else  {
            SharedData.saveInt(this,"SHOW_PAYTM",0);
            SharedData.saveInt(this,"SHOW_POLLFISH",0);
            SharedData.saveInt(this,"SHOW_NEW_SURVEY",0);
        }
        // Runs after the flags are saved, because addAllSurveys reads them back from SharedData.
        addAllSurveys();
    }

    void addAllSurveys() {
        if (challengesModelList != null && challengesModelList.size() > 0) {
            challengesModelList.clear();
        }

        // Only a flag value of exactly 1 adds an entry. The bonustype strings set here must match
        // the cases in openBonusClick for a tap to do anything.
        if (SharedData.getInt(this, "SHOW_PAYTM") == 1) {
            BonusModel bonusModel1 = new BonusModel();
            bonusModel1.setBonustext("Paytm cash");
            bonusModel1.setBonussubtext("Earn paytm cash");
            bonusModel1.setBonustype("survey2");
            bonusModel1.setBonusImage(R.drawable.paytm_icon);
            challengesModelList.add(bonusModel1);
        }
        if (SharedData.getInt(this, "SHOW_POLLFISH") == 1) {
            BonusModel bonusModel = new BonusModel();
            bonusModel.setBonustext(Constant.getFormatedAmount(surveydigit) + " Points Survey");
            bonusModel.setBonussubtext("Earn " + Constant.getFormatedAmount(surveydigit) + " points");
            bonusModel.setBonustype("survey");
            bonusModel.setBonusImage(R.drawable.survey_ad);
            challengesModelList.add(bonusModel);
        }
        if (SharedData.getInt(this, "SHOW_NEW_SURVEY") == 1) {
            BonusModel bonusModel2 = new BonusModel();
            bonusModel2.setBonustext(Constant.getFormatedAmount(delhisurveydigit) + " Points Survey");
            bonusModel2.setBonussubtext("Earn " + Constant.getFormatedAmount(delhisurveydigit) + " points");
            bonusModel2.setBonustype("newsurvey");
            bonusModel2.setBonusImage(R.drawable.survey_ad);
            challengesModelList.add(bonusModel2);
        }

        // When no flag is 1, the list stays empty and the adapter and layout manager already
        // attached are left untouched.
        if (challengesModelList != null && challengesModelList.size() > 0) {
            bonusListAdapter = new BonusListAdapter(this,challengesModelList);
            bonusListAdapter.setCallbackBonusClick(this);
            recycler_list.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
            recycler_list.setAdapter(bonusListAdapter);
            bonusListAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Asks the server for a web survey for this user, sending the stored IMEI and device type; the
     * reply goes to newSurveyResponse.
     */
    private void newSurveyWS() {
        showLoading("");
        HomeRequest homeRequest = new HomeRequest();
        ApiHelper apiService = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            homeRequest.setUserid(SharedData.getString(this, "USER_ID"));
            homeRequest.setImei(SharedData.getString(this, "IMEI"));
            homeRequest.setDevicetype("Android");
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiService.doServerMitanoNewSurvey(homeRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        NewSurveyResponse surveyHistoryResponse;
                        try {
                            surveyHistoryResponse = gson.fromJson(response.body(), NewSurveyResponse.class);
                            newSurveyResponse(surveyHistoryResponse);
                        } catch (Exception ex) {
                            ex.printStackTrace();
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

    private void newSurveyResponse(NewSurveyResponse surveyHistoryResponse) {
        try {
            if (surveyHistoryResponse.getStatus() != null && surveyHistoryResponse.getStatus().equalsIgnoreCase("true")) {
                // Opens the web view only when a non-empty URL is returned, passing the redirect
                // URL as is; a missing URL and a status other than "true" both show the same
                // toast.
                if (surveyHistoryResponse.getUrl() != null && !surveyHistoryResponse.getUrl().equalsIgnoreCase("")) {
                    Intent intent = new Intent(this,BonusSurveyWebviewActivity.class);
                    intent.putExtra("SURVEY_URL",surveyHistoryResponse.getUrl());
                    intent.putExtra("REDIRECT_SURVEY_URL",surveyHistoryResponse.getRedirectUrl());
                    startActivity(intent);
                    slideLeftToRight();
                } else {
                    vibrate();
                    Constant.showErrorToast("No Survey Available", BonusActivity.this);
                }
            } else {
                vibrate();
                Constant.showErrorToast("No Survey Available", BonusActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void theoremreachSurveyAvailable(boolean b) {

    }
}

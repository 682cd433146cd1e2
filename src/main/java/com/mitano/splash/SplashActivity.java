/*
 * Shows a splash screen, fetches league settings from the server and stores them in SharedData,
 * then after a delay routes the user to the next screen based on saved login state. onCreate sets
 * up analytics, a Branch session and an animation, and then either calls leagueDateWS or, when
 * offline, schedules routing directly. Every path that reaches routing calls initSplash to build
 * mSplashHandler and mSplashRunnable before it posts the runnable with mSplashTime, and that order
 * must be kept. mLeagueCall and the handler are kept in fields so onBackPressed can cancel them.
 * updateApp and onActivityResult handle an immediate in-app update and then continue the same way.
 */
package com.mitano.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.login.GoogleFitTutorialActivity;
import com.mitano.maintenance.MaintenanceActivity;
import com.mitano.model.leaguedate.LeagueDateMainResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.services.GoogleFitSyncService;
import com.mitano.services.InstalledAppsService;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;
import com.mitano.verifynumber.VerifyNumberActivity;

import io.branch.referral.Branch;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_icon)
    AppCompatImageView splash_icon;

    @BindView(R.id.version_name)
    AppCompatTextView version_name;

    /**
     * Created by initSplash and null until then, which is why callers run initSplash before
     * posting.
     */
    private Handler mSplashHandler;

    private Runnable mSplashRunnable;

    /**
     * Held so onBackPressed can cancel the request; onFailure returns early for a canceled call.
     */
    private Call<JsonElement> mLeagueCall;

    /**
     * Delay in milliseconds before the routing runnable runs, so 2000 means two seconds.
     */
    private int mSplashTime = 2000;
    /**
     * Filled from SharedData inside the runnable and empty until it runs.
     */
    private String userId = "";
    private String weight = "";
    /**
     * Passed to startUpdateFlowForResult and matched in onActivityResult.
     */
    private final int UPDATE_REQUEST_CODE = 202;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because the platform throws if a window feature is
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Starts App Center with the Analytics and Crashes modules for the whole application.
        AppCenter.start(getApplication(), "APP_CENTER_APP_SECRET",
                Analytics.class, Crashes.class);

        ButterKnife.bind(this);
        Branch.enableLogging();
        // Branch object
        Branch branch = Branch.getAutoInstance(this);
        // On a successful session each get call throws JSONException when its key is absent, so
        // the stage is stored under REFFEREL only if $og_title, $og_description and ~stage all
        // exist; errors are only logged.
        Branch.getInstance().initSession((referringParams, error) -> {
            if (error == null) {
                try {
                    String title = referringParams.get("$og_title").toString();
                    String description = referringParams.get("$og_description").toString();
                    String stage = referringParams.get("~stage").toString();
                    SharedData.saveString(getApplicationContext(),"REFFEREL",stage);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, this.getIntent().getData(), this);
        // The version label is a fixed string, not read from the package info.
        version_name.setText(String.format("Version : %s", "0.1.95"));
        // Written on every launch, so it overwrites any earlier ACCURACY value.
        SharedData.saveInt(this, "ACCURACY", 125);
        // A failing animation is logged and does not stop startup.
        try {
            YoYo.with(Techniques.Bounce)
                    .duration(700)
                    .playOn(splash_icon);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Default step cap. leagueDateResponse overwrites it with the server value when the league
        // call succeeds, so offline launches keep 30000.
        SharedData.saveInt(this, "MAX_STEP_POINTS", 30000);
        // Online, routing waits for the league call; offline, a toast is shown and routing is
        // scheduled directly.
        if (isNetworkConnected()) {
            leagueDateWS();
        } else {
            Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
            initSplash();
            mSplashHandler.postDelayed(mSplashRunnable, mSplashTime);
        }

    }

    /**
     * Builds a fresh Handler and the routing runnable but posts nothing, so every caller must post
     * mSplashRunnable itself afterwards.
     */
    private void initSplash() {
        try {

            mSplashHandler = new Handler();
            mSplashRunnable = () -> {
                try {
                    // Read when the runnable runs, not when it is built, so values saved during
                    // the delay are used.
                    userId = SharedData.getString(getApplicationContext(), "USER_ID");
                    weight = SharedData.getString(getApplicationContext(), "PROFILE_WEIGHT");
                    boolean signInStatus = SharedData.getBool(getApplicationContext(), "IS_GOOGLE_CONNECT");
                    boolean otpVerifiedStatus = SharedData.getBool(getApplicationContext(), "PHONE_VERIFIED");
                    SharedData.saveBool(SplashActivity.this, "APP_LAUNCH", true);
                    // Example: with USER_ID set, PROFILE_WEIGHT empty, PHONE_VERIFIED true,
                    // IS_GOOGLE_CONNECT false and Google Fit installed, the user goes to
                    // GoogleFitTutorialActivity; with PHONE_VERIFIED false the user goes to
                    // VerifyNumberActivity instead.
                    if (userId != null && !userId.equalsIgnoreCase("")) {
                        if (weight != null && !weight.equalsIgnoreCase("")) {
                            // Google-connected users start both background services before
                            // entering the main screen.
                            if (signInStatus) {
                                startService(new Intent(this, GoogleFitSyncService.class));
                                startService(new Intent(this, InstalledAppsService.class));
                                openActivity(getApplicationContext(), MainNewActivity.class, false, true);
                            } else {
                                if (!Constant.checkGoogleFitInstalled(this)) {
                                    openActivity(getApplicationContext(), MainNewActivity.class, false, true);
                                } else {
                                    openActivity(getApplicationContext(), GoogleFitTutorialActivity.class, false, true);
                                }
                            }
                        } else if (otpVerifiedStatus) {
                            if (signInStatus) {
                                // Only this branch, a user with no saved weight but a verified
                                // phone, resets INCREASE_SCORE_POINT to empty.
                                SharedData.saveString(SplashActivity.this, "INCREASE_SCORE_POINT", "");
                                startService(new Intent(this, GoogleFitSyncService.class));
                                startService(new Intent(this, InstalledAppsService.class));
                                openActivity(getApplicationContext(), MainNewActivity.class, false, true);
                            } else {
                                if (!Constant.checkGoogleFitInstalled(this)) {
                                    openActivity(getApplicationContext(), MainNewActivity.class, false, true);
                                } else {
                                    openActivity(getApplicationContext(), GoogleFitTutorialActivity.class, false, true);
                                }
                            }
                        } else {
                            openActivity(getApplicationContext(), VerifyNumberActivity.class, false, true);
                        }
                    } else {
                        // With no saved user id, VerifyNumberActivity opens with the flag pair
                        // true, false instead of the false, true pair used by the other branches.
                        openActivity(getApplicationContext(), VerifyNumberActivity.class, true, false);
                    }

                    // The transition runs after whichever activity was opened.
                    slideTopToBottom();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the pending routing and any league request still in flight, so neither opens a
        // screen after the user leaves.
        if (mSplashRunnable != null && mSplashHandler != null) {
            mSplashHandler.removeCallbacks(mSplashRunnable);
        }
        if (mLeagueCall != null) {
            mLeagueCall.cancel();
        }
        finish();
    }


    /**
     * Fetches league settings. Any response, including a non-200 code, an empty body or JSON that
     * cannot be parsed, still leads to routing after mSplashTime, while a network failure opens
     * MaintenanceActivity instead.
     */
    private void leagueDateWS() {
        mLeagueCall = ApiClient.getClient(this).create(ApiHelper.class)
                .doServerGetLeagueDateCall();
        mLeagueCall.enqueue(
                new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        // Example: a 500 reply skips parsing and goes straight to scheduling the
                        // routing.
                        if (response.code() == 200) {
                            if (response.body() != null && response.isSuccessful()) {
                                Gson gson = new Gson();
                                JsonElement jsonElement = response.body();
                                try {
                                    // A Gson parse error is caught below and falls back to
                                    // routing.
                                    LeagueDateMainResponse leagueContent = gson.fromJson(jsonElement, LeagueDateMainResponse.class);
                                    leagueDateResponse(leagueContent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    initSplash();
                                    mSplashHandler.postDelayed(mSplashRunnable, mSplashTime);
                                }
                            } else {
                                initSplash();
                                mSplashHandler.postDelayed(mSplashRunnable, mSplashTime);
                            }

                        } else {
                            initSplash();
                            mSplashHandler.postDelayed(mSplashRunnable, mSplashTime);
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        // A call canceled by onBackPressed also reports failure, and returning
                        // here keeps the maintenance screen from opening after the user has left.
                        if (call.isCanceled()) {
                            return;
                        }
                        openActivity(getApplicationContext(), MaintenanceActivity.class, false, true);
                        slideBottomToTop();
                    }
                });
    }

    /**
     * Copies the first data entry's dates and the top-level settings into SharedData; when
     * getData() is null, none of them are saved.
     */
    private void leagueDateResponse(LeagueDateMainResponse leagueContent) {

        try {
            // An empty data list leaves the dates as they were; the settings are still saved, and
            // routing proceeds.
            if (leagueContent.getData() != null) {
                if (!leagueContent.getData().isEmpty()) {
                    SharedData.saveString(this, "LAST_LEAGUE_DATE", leagueContent.getData().get(0).getPrevious());
                    SharedData.saveString(this, "CURRENT_DATE", leagueContent.getData().get(0).getCurrentDate());
                    SharedData.saveString(this, "CURRENT_TIME", leagueContent.getData().get(0).getCurrentTime());
                }
                // Replaces the 30000 default written in onCreate.
                SharedData.saveInt(this, "MAX_STEP_POINTS", leagueContent.getSteppoints());
                SharedData.saveDouble(this, "MIN_SPEED", leagueContent.getMinspeed());
                SharedData.saveInt(this, "CHALLENGE_ENABLE", leagueContent.getChallengeenable());
                SharedData.saveInt(this, "SCAN_ENABLE", leagueContent.getChallengeenable());
                SharedData.saveInt(this, "INVALID_STEPS_VALUE_SERVER", leagueContent.getInvalidSteps());
                SharedData.saveInt(this, "STREET_METER_POINTS", leagueContent.getStreetMeterPoints());
                SharedData.saveString(this, "STREET_POPUP_MESSAGE", leagueContent.getStreetPopupMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try block, so routing is scheduled even if a save throws.
        initSplash();
        mSplashHandler.postDelayed(mSplashRunnable, mSplashTime);
    }

    /**
     * Asks Play for update info. When an immediate update is available and allowed, it starts that
     * update with UPDATE_REQUEST_CODE, so the outcome arrives in onActivityResult. Otherwise, or
     * if starting throws, it continues as onCreate does: the league call when online, direct
     * routing when offline.
     */
    private void updateApp() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        // Task that resolves to the update info used to check for an update.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

// Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    // For a flexible update, use AppUpdateType.FLEXIBLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Request the update.
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, UPDATE_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (isNetworkConnected()) {
                        leagueDateWS();
                    } else {
                        initSplash();
                        mSplashHandler.postDelayed(mSplashRunnable, mSplashTime);
                    }
                }

            } else {
                if (isNetworkConnected()) {
                    leagueDateWS();
                } else {
                    initSplash();
                    mSplashHandler.postDelayed(mSplashRunnable, mSplashTime);
                }
            }
        });

        // Failing to get update info continues the same way as when no update is available.
        appUpdateInfoTask.addOnFailureListener(e -> {
            if (isNetworkConnected()) {
                leagueDateWS();
            } else {
                initSplash();
                mSplashHandler.postDelayed(mSplashRunnable, mSplashTime);
            }
        });
        // The complete listener runs on both success and failure and applies the same online or
        // offline choice.
        appUpdateInfoTask.addOnCompleteListener(task -> {
            if (isNetworkConnected()) {
                leagueDateWS();
            } else {
                initSplash();
                mSplashHandler.postDelayed(mSplashRunnable, mSplashTime);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel or failure calls updateApp again, which offers the update again if it is still
        // available. RESULT_OK continues to the league call or to offline routing, and other
        // result codes do nothing.
        if (requestCode == UPDATE_REQUEST_CODE) {
            if (resultCode == RESULT_CANCELED || resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                updateApp();
            } else if (resultCode == RESULT_OK) {
                if (isNetworkConnected()) {
                    leagueDateWS();
                } else {
                    initSplash();
                    mSplashHandler.postDelayed(mSplashRunnable, mSplashTime);
                }
            }
        }
    }

}

/*
 * Home screen. onCreate binds the views. Every onResume starts the weekly Google Fit sync when
 * connected and shows the stored name. When online, it fires three independent async calls: home
 * figures, incentive check and daily step limit. Their callbacks can finish in any order, and each
 * writes its own stored flag or its own views. The home reply fills homeResponse and homeData,
 * which showHome renders and openBonus reads later. Week step events reach the chart only between
 * onStart and onStop. One onClick switch routes every tile to another screen through open,
 * openHistory, openBonus or openWhatsapp.
 */
package com.mitano;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luseen.spacenavigation.SpaceNavigationView;
import com.mitano.base.BaseActivity;
import com.mitano.bonus.BonusActivity;
import com.mitano.challenges.ChallengesMainActivity;
import com.mitano.coinsdiamondhistory.CoinsDiamondHistoryActivity;
import com.mitano.coinsdiamondsconversion.CoinsDiamondsConversionActivity;
import com.mitano.ecommerce.EcommerceNewMainActivity;
import com.mitano.googlefit.GoogleFitActivity;
import com.mitano.historystepsoutdoor.HistoryStepsOutdoorActivity;
import com.mitano.incentive.QRCodeIncentiveActivity;
import com.mitano.leaderboard.LeaderboardNewActivity;
import com.mitano.model.dailystepslimit.DailyLimitStepsResponse;
import com.mitano.model.home.HomeData;
import com.mitano.model.home.HomeNewSubResponse;
import com.mitano.model.home.HomeRequest;
import com.mitano.model.incentive.CheckIncentiveUserRequest;
import com.mitano.model.wallet.WalletListMainRespomse;
import com.mitano.organisation.MitanoOrganisationActivity;
import com.mitano.personaltrainer.PersonalTrainerActivity;
import com.mitano.profile.ProfileActivity;
import com.mitano.refercode.ReferCodeActivity;
import com.mitano.restaurants.RestaurantsListActivity;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.services.WeekEventSteps;
import com.mitano.services.WeekGoogleFitSyncService;
import com.mitano.settings.SettingsActivity;
import com.mitano.shimmer.ShimmerTextView;
import com.mitano.utils.Constant;
import com.mitano.utils.MovableFloatingImageView;
import com.mitano.utils.SharedData;
import com.mitano.videotutorial.VideoTutorialActivity;
import com.mitano.howto.HowToNewActivity;
import com.mitano.wallet.WalletListActivity;
import com.mitano.winners.WinnersActivity;

import java.text.DecimalFormat;

import de.hdodenhof.circleimageview.CircleImageView;
import me.grantland.widget.AutofitTextView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import me.ithebk.barchart.BarChart;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uk.co.talnonia.android_fab.FloatingActionButton;

/**
 * Home screen. On every resume it loads the user's (or the guest device's) figures from the home
 * endpoint and shows points, rank, steps, coins, diamonds and rupees; its tiles open the other
 * screens.
 */
public class MainNewActivity extends BaseActivity {

    /**
     * Opened as an ACTION_VIEW URI by openWhatsapp; both the header icon and the support text lead
     * to it.
     */
    private static final String WHATSAPP_URL = "https://api.whatsapp.com/send?phone=15550100000";

    @BindView(R.id.spaceNavigationView)
    SpaceNavigationView spaceNavigationView;
    @BindView(R.id.user_image)
    CircleImageView user_image;
    @BindView(R.id.user_name)
    AutofitTextView user_name;
    @BindView(R.id.profile_rl)
    RelativeLayout profile_rl;
    @BindView(R.id.whats_app_icon)
    AppCompatImageView whats_app_icon;
    @BindView(R.id.settings_icon)
    AppCompatImageView settings_icon;
    @BindView(R.id.current_league_points)
    AutofitTextView current_league_points;
    @BindView(R.id.current_league_rank)
    AutofitTextView current_league_rank;
    @BindView(R.id.global_points)
    AutofitTextView global_points;
    @BindView(R.id.league_steps)
    AutofitTextView league_steps;
    @BindView(R.id.outdoor_points)
    AutofitTextView outdoor_points;
    @BindView(R.id.bonus_points)
    AutofitTextView bonus_points;
    @BindView(R.id.total_points)
    AutofitTextView total_points;
    @BindView(R.id.how_it_works)
    RelativeLayout how_it_works;
    @BindView(R.id.main_steps_layout)
    RelativeLayout main_steps_layout;
    @BindView(R.id.contact_mitano_support)
    AppCompatTextView contact_mitano_support;
    @BindView(R.id.steps_image)
    AppCompatImageView steps_image;
    @BindView(R.id.warning_image)
    AppCompatImageView warning_image;
    @BindView(R.id.get_outdoor)
    CardView get_outdoor;
    @BindView(R.id.get_bonus)
    CardView get_bonus;
    @BindView(R.id.bar_chart_vertical)
    BarChart bar_chart_vertical;
    @BindView(R.id.y_axes_recycler)
    RecyclerView y_axes_recycler;
    @BindView(R.id.league_rank)
    RelativeLayout league_rank;
    @BindView(R.id.rank_layout)
    LinearLayout rank_layout;
    @BindView(R.id.mitano_coins)
    AutofitTextView mitano_coins;
    @BindView(R.id.get_outdoor_text)
    ShimmerTextView get_outdoor_text;
    @BindView(R.id.convert_tv)
    ShimmerTextView convert_tv;
    @BindView(R.id.get_bonus_text)
    ShimmerTextView get_bonus_text;
    @BindView(R.id.bonus_points_text)
    ShimmerTextView bonus_points_text;
    @BindView(R.id.get_tutorials_text)
    ShimmerTextView get_tutorials_text;
    @BindView(R.id.hotels_recycler_view)
    RecyclerView hotels_recycler_view;
    @BindView(R.id.add_check_in)
    MovableFloatingImageView add_check_in;
    @BindView(R.id.global_rewards_ecommerce)
    RelativeLayout global_rewards_ecommerce;
    @BindView(R.id.watch_video)
    MovableFloatingImageView watch_video;
    @BindView(R.id.get_tutorials)
    CardView get_tutorials;
    @BindView(R.id.step_points_click)
    CardView step_points_click;
    @BindView(R.id.outdoor_points_click)
    CardView outdoor_points_click;
    @BindView(R.id.jumping_cardview)
    CardView jumping_cardview;
    @BindView(R.id.running_cardview)
    CardView running_cardview;
    @BindView(R.id.jogging_cradview)
    CardView jogging_cradview;
    @BindView(R.id.cycling_cardview)
    CardView cycling_cardview;
    @BindView(R.id.bonus_list)
    RecyclerView bonus_list;
    @BindView(R.id.mitano_rupees)
    AppCompatTextView mitano_rupees;
    @BindView(R.id.wallet_layout)
    RelativeLayout wallet_layout;
    @BindView(R.id.daily_limit_tv)
    AppCompatTextView daily_limit_tv;
    @BindView(R.id.moneywall_banner)
    AppCompatImageView moneywall_banner;
    @BindView(R.id.more_activity)
    LinearLayout more_activity;
    @BindView(R.id.organisation_click)
    CardView organisation_click;
    @BindView(R.id.less_activity)
    LinearLayout less_activity;
    @BindView(R.id.more_views)
    LinearLayout more_views;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.activity_layout)
    RelativeLayout activity_layout;
    @BindView(R.id.points_recycler_view)
    RecyclerView points_recycler_view;
    @BindView(R.id.mitano_diamonds)
    AutofitTextView mitano_diamonds;
    @BindView(R.id.mitano_rupee_icon)
    AppCompatImageView mitano_rupee_icon;

    /**
     * The last home reply, read as both models (the reply carries the keys of both). Null until the
     * first reply arrives; BonusActivity then gets no extras and uses its own defaults.
     */
    HomeNewSubResponse homeResponse;
    /**
     * Parsed right after homeResponse from the same data object; openBonus checks that both are
     * set before reading either.
     */
    HomeData homeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        // Must follow setContentView, because binding searches the content view. The click
        // listeners below must follow binding, because the fields are null until it runs.
        ButterKnife.bind(this);

        // "Show more" / "Show less" reveal and hide the second row of activity cards.
        more_activity.setOnClickListener(v -> showMoreActivities(true));
        less_activity.setOnClickListener(v -> showMoreActivities(false));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with onStop, so events are delivered only while the screen is
        // visible. EventBus rejects registering the same subscriber twice, which this pairing
        // avoids.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // Unregisters before super.onStop, mirroring the registration made after super.onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** The seven days of Google Fit steps that WeekGoogleFitSyncService posts, in the weekly chart. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeekSteps(WeekEventSteps event) {
        // ThreadMode.MAIN delivers this on the main thread, so the chart views can be updated
        // directly even when the event is posted from a worker thread.
        WeekStepsChart.show(bar_chart_vertical, y_axes_recycler, event.getWeekGoogleFitDataList());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen. Calling startService on a service that is already
        // running just delivers another start command.
        if (SharedData.getBool(this, "IS_GOOGLE_CONNECT")) {
            startService(new Intent(this, WeekGoogleFitSyncService.class));
        }
        String name = SharedData.getString(this, "USERNAME");
        // An empty or missing stored name leaves whatever text the name view already shows.
        if (name != null && !name.isEmpty()) {
            user_name.setText(name);
        }
        // Offline, nothing is refreshed and the figures from the last successful reply stay on
        // screen.
        if (isNetworkConnected()) {
            getHomeWs();
            checkIncentiveUserWs();
            getStepsLimitWs();
        } else {
            Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
        }
    }

    /**
     * INDIAN_USER (the SIM's country is India) picks the wallet's and the plans' currency and
     * payout; MCT_USER (the server enables the incentive for this user) opens the incentive card.
     */
    private void checkIncentiveUserWs() {
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // getSystemService can return null on devices without telephony, which counts as not
        // Indian. The SIM country is an ISO code such as "in", compared ignoring case.
        boolean indian = telephony != null && "in".equalsIgnoreCase(telephony.getSimCountryIso());
        // Saved before the USER_ID check, so guests get INDIAN_USER updated too, but they never
        // get the server's incentive check.
        SharedData.saveBool(this, "INDIAN_USER", indian);
        String userId = SharedData.getString(this, "USER_ID");
        if (userId == null || userId.isEmpty()) {
            return;
        }
        CheckIncentiveUserRequest request = new CheckIncentiveUserRequest();
        request.setUserid(userId);
        request.setImei(SharedData.getString(this, "IMEI"));
        // The server receives the flag as 1 or 0.
        request.setIndian(indian ? 1 : 0);
        ApiHelper api = ApiClient.getClient(this).create(ApiHelper.class);
        api.doServerCheckInsentiveUser(request).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Only a 200 reply with a body is parsed. A parse error is printed and MCT_USER
                // keeps its previous value.
                if (response.code() == 200 && response.body() != null) {
                    try {
                        WalletListMainRespomse reply = new Gson().fromJson(response.body(), WalletListMainRespomse.class);
                        if (reply.getStatus() != null && reply.getStatus().equalsIgnoreCase("true") && reply.getData() != null) {
                            // Only the exact string "1" stores true; any other value, including a
                            // null field, stores false, but only when status is "true" and data is
                            // present.
                            SharedData.saveBool(MainNewActivity.this, "MCT_USER", "1".equals(reply.getData().getIncentiveenable()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // The flag keeps its last value; home's own call reports the failure.
            }
        });
    }

    private void showMoreActivities(boolean more) {
        // Exactly one of the two toggles is visible at a time, and it always offers the opposite
        // of the current state.
        more_views.setVisibility(more ? View.VISIBLE : View.GONE);
        more_activity.setVisibility(more ? View.GONE : View.VISIBLE);
        less_activity.setVisibility(more ? View.VISIBLE : View.GONE);
    }

    /**
     * Signed-in users are looked up by USER_ID; a guest (no USER_ID) by the stored IMEI.
     */
    private void getHomeWs() {
        // The loader only covers the first load; later refreshes update the figures in place.
        if (homeResponse == null) {
            // homeResponse is assigned only by a successful reply, so after failed or non-"true"
            // replies the loader appears again on every resume until one succeeds.
            showLoading("");
        }
        HomeRequest request = new HomeRequest();
        String userId = SharedData.getString(this, "USER_ID");
        // A guest is sent an empty string rather than null; the IMEI is sent in both cases.
        request.setUserid(userId == null ? "" : userId);
        request.setImei(SharedData.getString(this, "IMEI"));
        request.setDevicetype("android");
        ApiHelper api = ApiClient.getClient(this).create(ApiHelper.class);
        api.doServerHomeUser(request).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Runs on every reply, including refreshes that showed no loader.
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            // getAsJsonObject throws if the body is not a JSON object. The catch
                            // below then leaves the figures unchanged.
                            homeResponse(response.body().getAsJsonObject());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // For a non-200 reply, the toast shows the HTTP reason phrase, not a server
                    // message.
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
     * The daily step limit of the user's plan, kept as STEPS_LIMIT for the push service's step
     * notification. A guest or a failed call leaves the stored limit as it was.
     */
    private void getStepsLimitWs() {
        String userId = SharedData.getString(this, "USER_ID");
        // Guests have no plan, so no call is made for them.
        if (userId == null || userId.isEmpty()) {
            return;
        }
        HomeRequest request = new HomeRequest();
        request.setUserid(userId);
        request.setImei(SharedData.getString(this, "IMEI"));
        request.setDevicetype("android");
        ApiHelper api = ApiClient.getClient(this).create(ApiHelper.class);
        api.doServerStepsLimit(request).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.code() == 200 && response.body() != null) {
                    DailyLimitStepsResponse limit = new Gson().fromJson(response.body(), DailyLimitStepsResponse.class);
                    // STEPS_LIMIT is written only when status is "true" and a limit is present. A
                    // reply without a limit keeps the previous stored value, so the null check
                    // also prevents unboxing null.
                    if ("true".equalsIgnoreCase(limit.getStatus()) && limit.getStepsLimit() != null) {
                        SharedData.saveInt(MainNewActivity.this, "STEPS_LIMIT", limit.getStepsLimit());
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
            }
        });
    }

    /**
     * status is the string "true" on success, with the figures under data; otherwise the server's
     * message is shown and the figures stay as they were.
     */
    private void homeResponse(JsonObject body) {
        // A missing or JSON-null status becomes "", which fails the check below. getAsString also
        // turns a JSON boolean true into "true", so both the string and the boolean pass.
        String status = body.has("status") && !body.get("status").isJsonNull() ? body.get("status").getAsString() : "";
        // data must be a JSON object; for example, {"status":"true","data":[]} takes this failure
        // path and shows only the message.
        if (!status.equalsIgnoreCase("true") || !body.has("data") || !body.get("data").isJsonObject()) {
            if (body.has("message") && !body.get("message").isJsonNull()) {
                String message = body.get("message").getAsString();
                // An empty message shows no toast at all, and the screen silently keeps its old
                // figures.
                if (!message.isEmpty()) {
                    Constant.showErrorToast(message, this);
                }
            }
            return;
        }
        Gson gson = new Gson();
        // The same data object is read into two models; each picks up only the keys it declares,
        // since Gson skips unknown ones.
        homeResponse = gson.fromJson(body.get("data"), HomeNewSubResponse.class);
        homeData = gson.fromJson(body.get("data"), HomeData.class);
        showHome();
    }

    private void showHome() {
        // text() shows a missing figure as "0" instead of "null".
        current_league_points.setText(text(homeData.getLeaguepoints()));
        current_league_rank.setText(text(homeData.getRank()));
        league_steps.setText(text(homeData.getLeaguestepscount()));
        global_points.setText(text(homeData.getGlobalpoint()));
        outdoor_points.setText(text(homeData.getOutdoorpoint()));
        bonus_points.setText(text(homeData.getBonuspoint()));
        total_points.setText(text(homeResponse.getTotalPoint()));

        Double coins = homeResponse.getWalkifycoin();
        // "#.##" keeps at most two decimals and drops trailing zeros: 7.126 shows "7.13", 3.0
        // shows "3" and a null coin count shows "0".
        mitano_coins.setText(new DecimalFormat("#.##").format(coins == null ? 0 : coins));
        String diamonds = homeResponse.getDiamondCoin();
        // Diamonds arrive as a string and are shown exactly as sent, with only null or empty
        // mapped to "0".
        mitano_diamonds.setText(diamonds == null || diamonds.isEmpty() ? "0" : diamonds);
        // R.string.Rs is a format string that takes the rupee value as its argument; a null rupee
        // figure is formatted as "0".
        mitano_rupees.setText(getString(R.string.Rs, text(homeResponse.getRupee())));

        Integer limitReach = homeResponse.getLimitreach();
        // Only the value 1 shows the message. Null or any other value hides it, so a message from
        // an earlier refresh disappears once the limit no longer applies.
        if (limitReach != null && limitReach == 1) {
            daily_limit_tv.setText(homeResponse.getLimitmessage());
            daily_limit_tv.setVisibility(View.VISIBLE);
        } else {
            daily_limit_tv.setVisibility(View.GONE);
        }

        // Speed limit of an outdoor walk, read by MapsActivity (same unit as Location.getSpeed()).
        if (homeResponse.getSpeedlimitandroid() != null) {
            // When the reply omits the speed limit, the previously stored value stays in force.
            SharedData.saveInt(this, "SPEED_LIMIT", homeResponse.getSpeedlimitandroid());
        }
    }

    private static String text(Integer value) {
        return String.valueOf(value(value));
    }

    /**
     * Null-safe unboxing: null becomes 0, so missing figures neither throw NullPointerException
     * nor leave an extra out.
     */
    private static int value(Integer value) {
        return value == null ? 0 : value;
    }

    @OnClick({R.id.profile_rl, R.id.whats_app_icon, R.id.settings_icon, R.id.how_it_works, R.id.main_steps_layout,
            R.id.contact_mitano_support, R.id.get_outdoor, R.id.get_bonus, R.id.rank_layout, R.id.add_check_in,
            R.id.global_rewards_ecommerce, R.id.watch_video, R.id.get_tutorials, R.id.step_points_click,
            R.id.outdoor_points_click, R.id.wallet_layout, R.id.moneywall_banner, R.id.organisation_click,
            R.id.activity_layout, R.id.bonus_layout, R.id.gamezop_image, R.id.get_restaurants, R.id.winner_list,
            R.id.refer_and_earn, R.id.personal_trainer, R.id.mitano_wall, R.id.points_conversion,
            R.id.scan_menu_button, R.id.gold_to_diamond_click})
    public void onClick(View view) {
        // Several ids share one destination. For example, whats_app_icon and
        // contact_mitano_support both open the support chat, and add_check_in and get_restaurants
        // both open the restaurant list.
        switch (view.getId()) {
            case R.id.profile_rl:
                open(ProfileActivity.class);
                break;
            case R.id.settings_icon:
                open(SettingsActivity.class);
                break;
            case R.id.whats_app_icon:
            case R.id.contact_mitano_support:
                openWhatsapp();
                break;
            case R.id.how_it_works:
                open(HowToNewActivity.class);
                break;
            case R.id.get_tutorials:
            case R.id.watch_video:
                open(VideoTutorialActivity.class);
                break;
            case R.id.main_steps_layout:
                open(GoogleFitActivity.class);
                break;
            case R.id.get_outdoor:
                open(MapsActivity.class);
                break;
            case R.id.get_bonus:
            case R.id.bonus_layout:
                openBonus();
                break;
            case R.id.rank_layout:
                open(LeaderboardNewActivity.class);
                break;
            case R.id.global_rewards_ecommerce:
                open(EcommerceNewMainActivity.class);
                break;
            case R.id.step_points_click:
                openHistory(0);
                break;
            case R.id.activity_layout:
                openHistory(1);
                break;
            case R.id.outdoor_points_click:
                openHistory(2);
                break;
            case R.id.wallet_layout:
                open(WalletListActivity.class);
                break;
            case R.id.moneywall_banner:
            case R.id.mitano_wall:
                open(ChallengesMainActivity.class);
                break;
            case R.id.organisation_click:
                open(MitanoOrganisationActivity.class);
                break;
            case R.id.add_check_in:
            case R.id.get_restaurants:
                open(RestaurantsListActivity.class);
                break;
            case R.id.scan_menu_button:
                open(QRCodeIncentiveActivity.class);
                break;
            case R.id.winner_list:
                open(WinnersActivity.class);
                break;
            case R.id.refer_and_earn:
                open(ReferCodeActivity.class);
                break;
            case R.id.personal_trainer:
                open(PersonalTrainerActivity.class);
                break;
            case R.id.gold_to_diamond_click:
                open(CoinsDiamondsConversionActivity.class);
                break;
            case R.id.points_conversion:
                // points_conversion opens the coins and diamonds history; the conversion screen
                // itself is opened by gold_to_diamond_click above.
                Intent history = new Intent(this, CoinsDiamondHistoryActivity.class);
                // 0 opens the Coins tab.
                history.putExtra("TAB", 0);
                startActivity(history);
                slideLeftToRight();
                break;
            default:
                break;
        }
    }

    /**
     * Home stays on the back stack, so back from the opened screen returns here.
     */
    private void open(Class<?> cls) {
        openActivity(this, cls, false, false);
        // Each in-app screen opened from onClick uses this same transition; the external chat in
        // openWhatsapp does not.
        slideLeftToRight();
    }

    /**
     * tab is the HistoryStepsOutdoorActivity page: 0 Walking, 1 Running, 2 Street (outdoor).
     */
    private void openHistory(int tab) {
        Intent intent = new Intent(this, HistoryStepsOutdoorActivity.class);
        // HistoryStepsOutdoorActivity reads the page from the "TAB" key.
        intent.putExtra("TAB", tab);
        startActivity(intent);
        slideLeftToRight();
    }

    /**
     * Passes the bonus figures of the last home reply; before the first reply BonusActivity is
     * opened without extras and fetches its own counts.
     */
    private void openBonus() {
        Intent intent = new Intent(this, BonusActivity.class);
        // Both models are read below, so both must be present. After a reply, value() turns a
        // missing count into 0, whereas before any reply the extras are left out entirely.
        if (homeResponse != null && homeData != null) {
            intent.putExtra("BONUS_POINTS", value(homeData.getBonuspoint()));
            intent.putExtra("VIDEO_COUNT", value(homeResponse.getVideocount()));
            intent.putExtra("VIDEO_DIGIT", value(homeResponse.getVideodigit()));
            intent.putExtra("SURVEY_DIGIT", value(homeResponse.getSurveydigit()));
            intent.putExtra("DELHI_SURVEY_DIGIT", value(homeResponse.getDelhisurveydigit()));
            intent.putExtra("DAILY_MAX_LIMIT", value(homeResponse.getDailymaxvideolimit()));
        }
        startActivity(intent);
        slideLeftToRight();
    }

    /**
     * Same support chat link as SettingsActivity; a toast when no app can open it.
     */
    private void openWhatsapp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(WHATSAPP_URL));
        // startActivity throws ActivityNotFoundException when no installed app handles the https
        // URI; the toast replaces a crash.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), this);
        }
    }
}

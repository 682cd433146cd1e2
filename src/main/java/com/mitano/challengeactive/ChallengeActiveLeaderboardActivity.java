/*
 * Shows the leaderboard for one challenge. onCreate reads the UpcomingChallengeData passed as the
 * "CHALLENGE" extra, loads its preview image, builds a two-tab pager and, when the device is
 * online, sends a leaderboard request. The reply is parsed with Gson and passed to
 * leaderChallengeResponse. That method fills the header texts and shows either the user's rank arc
 * or the remaining-videos layout. It then hands the leaderboard rows and the prize pool to the
 * pager's fragments as sticky EventBus events. The rules button opens ChallengeRulesActivity with
 * the challenge's rules string.
 */
package com.mitano.challengeactive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.challengeactive.adapter.ChallengeLeaderboardPagerAdapter;
import com.mitano.challengeactive.fragments.ActiveChallengeLeaderboardEvent;
import com.mitano.challengeactive.fragments.ActiveChallengePrixePoolEvent;
import com.mitano.challengerules.ChallengeRulesActivity;
import com.mitano.model.activechallenges.ActiveChallengeLeaderboardMainResponse;
import com.mitano.model.activechallenges.ActiveChallengeLeaderboardRequest;
import com.mitano.model.activechallenges.ActiveChallengeUserData;
import com.mitano.model.upcomingchallenges.UpcomingChallengeData;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.ProgressBarAnimation;
import com.mitano.utils.SharedData;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * all the leaderboard for challenges
 */
public class ChallengeActiveLeaderboardActivity extends BaseActivity {

    @BindView(R.id.challenge_tab_layout)
    TabLayout challenge_tab_layout;
    @BindView(R.id.challenge_view_pager)
    ViewPager challenge_view_pager;
    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;
    @BindView(R.id.leaderboard_date)
    AppCompatTextView leaderboard_date;
    @BindView(R.id.winner_review_text)
    AppCompatTextView winner_review_text;
    @BindView(R.id.challenge_background)
    AppCompatImageView challenge_background;
    @BindView(R.id.arc_progress)
    ArcProgress arc_progress;
    @BindView(R.id.rules_layout)
    RelativeLayout rules_layout;
    @BindView(R.id.full_rank_layout)
    LinearLayout full_rank_layout;
    @BindView(R.id.remaining_videos_layout)
    LinearLayout remaining_videos_layout;
    /**
     * Created in plotTabs with the number of tabs already added, so it is null until onCreate has
     * run plotTabs.
     */
    ChallengeLeaderboardPagerAdapter challengeLeaderboardPagerAdapter = null;
    /**
     * Stays null when the intent lacks the "CHALLENGE" extra or the extra is null; later uses of
     * it sit inside try blocks, so the resulting exception is printed rather than thrown.
     */
    UpcomingChallengeData challengesModel = null;
    /**
     * Static, so it is shared by every instance. It holds the reward of the last challenge opened
     * with a non-null extra, and is 0 before any such onCreate.
     */
    public static int challengeReward ;

    /**
     * Starts as "" so the rules screen gets a non-null "URL" extra even when no challenge was
     * passed.
     */
    private String rules = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_active_leaderboard);
        // Binding must come before plotTabs, the Glide load and the request, since all of them
        // touch the bound view fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // hasExtra guards the cast; without the key the screen still builds its tabs but has no
        // challenge data.
        if (intent != null && intent.hasExtra("CHALLENGE")) {
            challengesModel = (UpcomingChallengeData) intent.getSerializableExtra("CHALLENGE");
            if (challengesModel != null) {
                rules = challengesModel.getChallengeRules();
                challengeReward = challengesModel.getReward();
                Glide.with(this)
                        .load(challengesModel.getChallengeImagePreview())
                        .into(challenge_background);
            }
        }
        // Tabs and adapter exist before any reply arrives. Because the events are posted sticky,
        // fragments that register later still get the data.
        plotTabs(2);
        // Only sends the request when online; otherwise the user gets a vibration and a toast, and
        // the pager stays empty.
        if (isNetworkConnected()) {
            getCurrentChallengeWs();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
        }

    }

    /**
     * One handler serves both bound clicks, split by view id.
     */
    @OnClick({R.id.join_back_view, R.id.rules_layout})
    public void back_view(View view) {
        switch (view.getId()) {
            case R.id.join_back_view:
                finish();
                slideRightToLeft();
                break;
            case R.id.rules_layout:
                Intent intent = new Intent(this, ChallengeRulesActivity.class);
                // The "URL" extra carries the rules string taken from the challenge model, or ""
                // if none.
                intent.putExtra("URL", rules);
                startActivity(intent);
                slideLeftToRight();
                break;
        }
    }

    /**
     * Finishes with the same slide animation used by the back button, so both exit paths look the
     * same.
     */
    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }


    /**
     * Uses the rank both as the arc's maximum and as the animation target. For example, rank 7
     * gives max 7, animated from 0 to 7 over 1000 ms.
     */
    private void startArcProgress(ActiveChallengeUserData activeChallengeUserData) {
        arc_progress.setMax(activeChallengeUserData.getRank());
        ProgressBarAnimation anim = new ProgressBarAnimation(arc_progress, 0, activeChallengeUserData.getRank());
        anim.setDuration(1000);
        arc_progress.startAnimation(anim);
    }

    /**
     * Tabs are added before getTabCount is read, so the adapter and offscreen limit both see 2.
     * Adding a tab here means the adapter must supply a fragment for it.
     */
    private void plotTabs(int tabCount) {
        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Current Challenge"));
        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Prize Pool"));
        challenge_tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        challenge_tab_layout.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        challengeLeaderboardPagerAdapter = new ChallengeLeaderboardPagerAdapter(getSupportFragmentManager(), challenge_tab_layout.getTabCount());
        // An offscreen limit equal to the tab count keeps both fragments alive, so neither one is
        // recreated when the user swipes between tabs.
        challenge_view_pager.setOffscreenPageLimit(challenge_tab_layout.getTabCount());
        challenge_view_pager.setAdapter(challengeLeaderboardPagerAdapter);
        // Swipes move the tab indicator, and the listener below makes tab taps move the pager,
        // keeping the two in step both ways.
        challenge_view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(challenge_tab_layout));
        challenge_view_pager.setCurrentItem(0);
        challenge_tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                challenge_view_pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    /**
     * Current CHallengeLeaderboard Ws
     */

    private void getCurrentChallengeWs() {
        // The loader is hidden on both the response and failure paths, so every outcome clears it.
        showLoading("");
        ActiveChallengeLeaderboardRequest activeChallengeLeaderboardRequest = new ActiveChallengeLeaderboardRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            // If challengesModel is null, the exception is caught here and the request is still
            // sent with whatever fields were set.
            activeChallengeLeaderboardRequest.setChallengeId(String.valueOf(challengesModel.getChallengeId()));
            activeChallengeLeaderboardRequest.setUserid(SharedData.getString(this, "USER_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // enqueue runs the call off the main thread, and Retrofit on Android delivers onResponse
        // and onFailure back on the main thread, so the callbacks may touch views.
        apiHelper.doServerLeaderboardChallengeApiCall(activeChallengeLeaderboardRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Only HTTP 200 is parsed; any other code shows the response's status message. A
                // 200 reply with a null body shows nothing, but the loader is still hidden.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        ActiveChallengeLeaderboardMainResponse activeChallengeLeaderboardMainResponse = null;
                        try {
                            // Parsing from the JsonElement body can throw on a shape mismatch; the
                            // catch keeps the callback from crashing and leaves the screen as it
                            // was.
                            activeChallengeLeaderboardMainResponse = gson.fromJson(response.body(), ActiveChallengeLeaderboardMainResponse.class);
                            leaderChallengeResponse(activeChallengeLeaderboardMainResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), ChallengeActiveLeaderboardActivity.this.getApplicationContext());
                }
                // Runs for every HTTP code, after the success or error handling above.
                hideLoading();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideLoading();
                vibrate();
                // A network or conversion failure shows a generic error string instead of the
                // server's message.
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), ChallengeActiveLeaderboardActivity.this.getApplicationContext());
            }
        });
    }

    private void leaderChallengeResponse(ActiveChallengeLeaderboardMainResponse activeChallengeLeaderboardMainResponse) {
        try {
            // The status is compared as the text "true", ignoring case. A null status or any other
            // value takes the error branch and shows the server's message.
            if (activeChallengeLeaderboardMainResponse.getStatus() != null && activeChallengeLeaderboardMainResponse.getStatus().equalsIgnoreCase("true")) {
                leaderboard_date.setText(activeChallengeLeaderboardMainResponse.getChallengeLeaderboardMsg());
                winner_review_text.setText(activeChallengeLeaderboardMainResponse.getWinnerReview());
                // A non-empty userdata list means the user has a rank: only its first entry drives
                // the arc. An empty or missing list shows the remaining-videos layout instead.
                if (activeChallengeLeaderboardMainResponse.getUserdata() != null && activeChallengeLeaderboardMainResponse.getUserdata().size() > 0) {
                    remaining_videos_layout.setVisibility(View.GONE);
                    full_rank_layout.setVisibility(View.VISIBLE);
                    startArcProgress(activeChallengeLeaderboardMainResponse.getUserdata().get(0));
                } else {
                    remaining_videos_layout.setVisibility(View.VISIBLE);
                    full_rank_layout.setVisibility(View.GONE);

                }
                // Each event is posted only when its list is non-empty. postSticky keeps the last
                // event of that type for subscribers that register later, such as fragments built
                // after this reply.
                if (activeChallengeLeaderboardMainResponse.getData() != null && activeChallengeLeaderboardMainResponse.getData().size() > 0)
                    EventBus.getDefault().postSticky(new ActiveChallengeLeaderboardEvent(activeChallengeLeaderboardMainResponse.getData()));
                // Carries the pool list, the current pool price from the reply, and the money
                // value of the challenge passed in the intent.
                if (activeChallengeLeaderboardMainResponse.getCurrentWinningpool() != null && activeChallengeLeaderboardMainResponse.getCurrentWinningpool().size() > 0)
                    EventBus.getDefault().postSticky(new ActiveChallengePrixePoolEvent(activeChallengeLeaderboardMainResponse.getCurrentWinningpool(), activeChallengeLeaderboardMainResponse.getCurrentPoolprice(), challengesModel.getMoney()));


            } else {
                vibrate();
                Constant.showErrorToast(activeChallengeLeaderboardMainResponse.getMessage(), ChallengeActiveLeaderboardActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

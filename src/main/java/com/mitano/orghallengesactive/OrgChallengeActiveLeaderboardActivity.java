/*
 * Screen for an organisation challenge leaderboard with two tabs, "Current Challenge" and "Prize
 * Pool", shown in a ViewPager. onCreate reads the ORG_ID and MONEY extras into fields, builds the
 * tabs and pager, then, when online, sends the org id and stored USER_ID to the leaderboard
 * endpoint. The JSON reply is parsed with Gson and handed to leaderChallengeResponse. That method
 * fills the header text, switches between the rank view and the remaining-videos view, and
 * animates the rank arc. It then posts sticky EventBus events with the leaderboard and prize-pool
 * data, so a subscriber that registers after the reply arrives still receives it. The tabs are
 * built before the request, so the pager already exists when results come in.
 */
package com.mitano.orghallengesactive;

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

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.challengerules.ChallengeRulesActivity;
import com.mitano.model.ActiveOrgLeaderboardRequest;
import com.mitano.model.activechallenges.ActiveChallengeUserData;
import com.mitano.orghallengesactive.adapter.OrgChallengeLeaderboardPagerAdapter;
import com.mitano.orghallengesactive.fragments.ActiveOrgChallengeLeaderboardEvent;
import com.mitano.orghallengesactive.fragments.ActiveOrgChallengePrixePoolEvent;
import com.mitano.orghallengesactive.model.ActiveOrgLeaderboardMainResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.ProgressBarAnimation;
import com.mitano.utils.SharedData;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrgChallengeActiveLeaderboardActivity extends BaseActivity {

    @BindView(R.id.challenge_tab_layout)
    TabLayout challenge_tab_layout;
    @BindView(R.id.challenge_view_pager)
    ViewPager challenge_view_pager;
    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;
    @BindView(R.id.leaderboard_date)
    AppCompatTextView leaderboard_date;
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
     * Created in plotTabs with the tab count; stays null until onCreate has run that call.
     */
    OrgChallengeLeaderboardPagerAdapter challengeLeaderboardPagerAdapter = null;
    /**
     * Both fields keep these defaults when ORG_ID is absent. If ORG_ID is present but MONEY is
     * not, getStringExtra leaves money null.
     */
    private int orgID = 0;
    private String money = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_challenge_active_leaderboard);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Extras are read only when ORG_ID exists; otherwise the request is sent with org id "0".
        if (intent != null && intent.hasExtra("ORG_ID")) {
            orgID = intent.getIntExtra("ORG_ID", 0);
            money = intent.getStringExtra("MONEY");
        }
        plotTabs(2);
        // When offline, no request is made and the pages receive no data; the user gets a
        // vibration and an error toast instead.
        if (isNetworkConnected())
            getCurrentChallengeWs();
        else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), OrgChallengeActiveLeaderboardActivity.this);
        }
    }

    /**
     * One handler serves both bound views; it tells them apart by view id.
     */
    @OnClick({R.id.join_back_view, R.id.rules_layout})
    public void back_view(View view) {
        switch (view.getId()) {
            case R.id.join_back_view:
                finish();
                slideRightToLeft();
                break;
            case R.id.rules_layout:
                Intent intent1 = new Intent(OrgChallengeActiveLeaderboardActivity.this, ChallengeRulesActivity.class);
                // ChallengeRulesActivity receives the rules page address under the "URL" extra.
                intent1.putExtra("URL", "https://rules.example/rulesOrganisation.html");
                startActivity(intent1);
                slideLeftToRight();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }

    private void startArcProgress(ActiveChallengeUserData sharedValuesData) {
        // The max equals the rank, and the animation runs from 0 to that rank, so the arc always
        // ends full. For example, rank 5 gives max 5 and animates 0→5.
        arc_progress.setMax(sharedValuesData.getRank());
        ProgressBarAnimation anim = new ProgressBarAnimation(arc_progress, 0, sharedValuesData.getRank());
        anim.setDuration(1000);
        arc_progress.startAnimation(anim);
    }

    private void plotTabs(int leaderboardType) {
        // Tab order fixes positions 0 and 1. onTabSelected passes these positions straight to the
        // pager.
        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Current Challenge"));
        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Prize Pool"));
        challenge_tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        challenge_tab_layout.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        challengeLeaderboardPagerAdapter = new OrgChallengeLeaderboardPagerAdapter(getSupportFragmentManager(), challenge_tab_layout.getTabCount());
        // The offscreen limit equals the tab count (2), so both pages stay alive and can hold
        // posted data while hidden.
        challenge_view_pager.setOffscreenPageLimit(challenge_tab_layout.getTabCount());
        challenge_view_pager.setAdapter(challengeLeaderboardPagerAdapter);
        // Swipes update the selected tab, and the tab listener below moves the pager on taps,
        // keeping the two in step.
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

    private void getCurrentChallengeWs() {
        // Every callback path below calls hideLoading, so the loader closes on success, HTTP error
        // and failure alike.
        showLoading("");
        ActiveOrgLeaderboardRequest activeLeaderboardRequest = new ActiveOrgLeaderboardRequest();
        ApiHelper apiService = ApiClient.getClient(this).create(ApiHelper.class);
        // If reading USER_ID throws, the exception is printed and the request is still sent with
        // whatever fields were set.
        try {
            activeLeaderboardRequest.setOrgID(String.valueOf(orgID));
            activeLeaderboardRequest.setUserid(SharedData.getString(this, "USER_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiService.doServerLeaderboardOrgChallengeApiCall(activeLeaderboardRequest)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, final Response<JsonElement> response) {
                        // Only code 200 is parsed. Any other code shows the server's message. A
                        // 200 with a null body shows nothing.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                Gson gson = new Gson();
                                try {
                                    // A Gson parse error is caught and printed without any toast,
                                    // so the screen stays unfilled.
                                    ActiveOrgLeaderboardMainResponse mainResponse = gson.fromJson(response.body(), ActiveOrgLeaderboardMainResponse.class);
                                    leaderChallengeResponse(mainResponse);
                                } catch (Exception e) {
                                    e.printStackTrace();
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
                        // Transport-level failures, such as no connection, show a generic message
                        // instead of a server one.
                        hideLoading();
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                    }
                });
    }

    private void leaderChallengeResponse(ActiveOrgLeaderboardMainResponse body) {
        try {
            // Status is a string compared to "true" ignoring case. A null or other value shows the
            // body's message as an error.
            if (body.getStatus() != null && body.getStatus().equalsIgnoreCase("true")) {
                leaderboard_date.setText(body.getChallengeLeaderboardMsg());
                // Only the first userdata entry drives the arc. An empty or null list shows the
                // remaining-videos layout instead.
                if (body.getUserdata() != null && body.getUserdata().size() > 0) {
                    remaining_videos_layout.setVisibility(View.GONE);
                    full_rank_layout.setVisibility(View.VISIBLE);
                    startArcProgress(body.getUserdata().get(0));
                } else {
                    remaining_videos_layout.setVisibility(View.VISIBLE);
                    full_rank_layout.setVisibility(View.GONE);
                }
                // An event is posted only for a non-empty list. When none is posted, any sticky
                // event of that type posted earlier in the process stays the one delivered.
                if (body.getData() != null && body.getData().size() > 0)
                    EventBus.getDefault().postSticky(new ActiveOrgChallengeLeaderboardEvent(body.getData()));
                if (body.getCurrentWinningpool() != null && body.getCurrentWinningpool().size() > 0)
                    EventBus.getDefault().postSticky(new ActiveOrgChallengePrixePoolEvent(body.getCurrentWinningpool(), body.getCurrentPoolprice(), money));
            } else {
                vibrate();
                Constant.showErrorToast(body.getMessage(), this);
            }
        } catch (Exception e) {
            // Any exception is printed, and UI changes made before it stay in place.
            e.printStackTrace();
        }
    }
}

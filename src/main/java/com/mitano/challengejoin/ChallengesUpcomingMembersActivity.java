/*
 * Shows the members of one upcoming challenge in two tabs, "Participants" and "Winning Prize", and
 * fetches their data from the server. onCreate reads the challenge passed as the serializable
 * extra "CHALLENGE", fills the titles and builds the tabs and pager. If the device is online, it
 * then calls upcomingChallengesWS, which sends the user id and challenge id and passes the parsed
 * reply to upcomingMembersChecked. That method does not hand data to the pages directly; it posts
 * two sticky EventBus events, and pages that subscribe pick them up whenever they register. The
 * back view and the system back button both return to ChallengesMainActivity.
 */
package com.mitano.challengejoin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.challengejoin.adapter.UpChallengesMembersPagerAdapter;
import com.mitano.challengejoin.fragments.UpcomingMembersEvent;
import com.mitano.challengejoin.fragments.UpcomingWinningPrize;
import com.mitano.challenges.ChallengesMainActivity;
import com.mitano.model.upcomingchallengemembers.UpcomingChallengeMembersRequest;
import com.mitano.model.upcomingchallengemembers.UpcomingMembersMainRespons;
import com.mitano.model.upcomingchallenges.UpcomingChallengeData;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChallengesUpcomingMembersActivity extends BaseActivity {

    @BindView(R.id.header_text)
    AppCompatTextView header_text;
    @BindView(R.id.challenge_name)
    AppCompatTextView challenge_name;
    @BindView(R.id.percentage_text)
    AppCompatTextView percentage_text;
    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;
    /**
     * Stays null when the intent carries no "CHALLENGE" extra.
     */
    UpcomingChallengeData challengesModel = null;
    @BindView(R.id.challenge_tab_layout)
    TabLayout challenge_tab_layout;
    @BindView(R.id.challenge_view_pager)
    ViewPager challenge_view_pager;
    UpChallengesMembersPagerAdapter upChallengesMembersPagerAdapter;
    /**
     * Static, so the reward of the last challenge opened here is readable class-wide; it is
     * assigned only when a challenge was passed in.
     */
    public static int challengeReward;
    /**
     * Zero means no challenge was passed; upcomingChallengesWS closes the screen in that case.
     */
    int challengeID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_upcoming_members);
        // Must follow setContentView so the @BindView fields can be found in the inflated layout;
        // until then they are null.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("CHALLENGE")) {
                challengesModel = (UpcomingChallengeData) intent.getSerializableExtra("CHALLENGE");
            }
        }
        // Without a challenge the title falls back to "Challenges" and challengeID stays 0, so an
        // online start finishes the activity right away.
        if (challengesModel != null) {
            challengeID = challengesModel.getChallengeId();
            challenge_name.setText(challengesModel.getChallengeName());
            challengeReward = challengesModel.getReward();
        } else {
            challenge_name.setText("Challenges");
        }
        header_text.setText("Challenges");
        plotTabs(2);
        // Offline, no request is made, so the pages get no events from this screen and only a
        // vibration and toast are shown.
        if (isNetworkConnected()) {
            upcomingChallengesWS();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), ChallengesUpcomingMembersActivity.this);
        }
    }

    @OnClick({R.id.join_back_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.join_back_view:
                openActivity(ChallengesUpcomingMembersActivity.this, ChallengesMainActivity.class, true, false);
                slideRightToLeft();
                break;
        }
    }

    /**
     * super is not called, so back always reopens ChallengesMainActivity with the same slide used
     * by the back view.
     */
    @Override
    public void onBackPressed() {
        openActivity(ChallengesUpcomingMembersActivity.this, ChallengesMainActivity.class, true, false);
        slideRightToLeft();
    }

    /**
     * The pager adapter is sized from the tab count, 2. Two listeners keep the tabs and the pager
     * in step in both directions.
     */
    private void plotTabs(int count) {
        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Participants"));
        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Winning Prize"));
        challenge_tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        challenge_tab_layout.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        upChallengesMembersPagerAdapter = new UpChallengesMembersPagerAdapter(getSupportFragmentManager(), challenge_tab_layout.getTabCount());
        // The limit equals the page count, so both pages stay alive while the user switches tabs.
        challenge_view_pager.setOffscreenPageLimit(challenge_tab_layout.getTabCount());
        challenge_view_pager.setAdapter(upChallengesMembersPagerAdapter);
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

    private void upcomingChallengesWS() {
        if (challengeID == 0) {
            finish();
        } else {
            // The loader is hidden in both onResponse and onFailure, so every finished call clears
            // it.
            showLoading("");
            final UpcomingChallengeMembersRequest upcomingChallengeMembersRequest = new UpcomingChallengeMembersRequest();
            ApiHelper api = ApiClient.getClient(ChallengesUpcomingMembersActivity.this).create(ApiHelper.class);
            // If building the request throws, the error is only printed and the call is still sent
            // with whatever fields were set.
            try {
                upcomingChallengeMembersRequest.setUserid(SharedData.getString(ChallengesUpcomingMembersActivity.this, "USER_ID"));
                upcomingChallengeMembersRequest.setChallengeid(String.valueOf(challengeID));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Call<JsonElement> call = api.doUpcomingMembers(upcomingChallengeMembersRequest);
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    hideLoading();
                    // Only HTTP 200 with a body is parsed; a 200 with a null body just hides the
                    // loader, and any other code shows the HTTP message.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            Gson gson = new Gson();
                            UpcomingMembersMainRespons upcomingMembersMainRespons;
                            try {
                                // Parse errors are printed and swallowed, so the user sees no
                                // message for a malformed reply.
                                upcomingMembersMainRespons = gson.fromJson(response.body(), UpcomingMembersMainRespons.class);
                                upcomingMembersChecked(upcomingMembersMainRespons);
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
    }

    /**
     * Status is compared case-insensitively to "true", so "True" passes, while "false" or a
     * missing status shows the server's message as an error toast.
     */
    private void upcomingMembersChecked(UpcomingMembersMainRespons upcomingMembersMainRespons) {
        try {
            if (upcomingMembersMainRespons.getStatus() != null && upcomingMembersMainRespons.getStatus().equalsIgnoreCase("true")) {
                // A reward of 1 hides the percentage line; any other value shows the server's
                // percentage text.
                if (challengesModel.getReward() == 1) {
                    percentage_text.setVisibility(View.GONE);
                } else {
                    percentage_text.setText(upcomingMembersMainRespons.getPercentage_text());
                    percentage_text.setVisibility(View.VISIBLE);
                }
                // Sticky posts keep the latest event of each type, so fragments that register
                // after the reply still receive it.
                EventBus.getDefault().postSticky(new UpcomingMembersEvent(upcomingMembersMainRespons.getData()));
                // The pool price is turned into a String with String.valueOf before it goes into
                // the prize event.
                EventBus.getDefault().postSticky(new UpcomingWinningPrize(String.valueOf(upcomingMembersMainRespons.getActualPoolprice()), upcomingMembersMainRespons.getActualWinningpool()));
            } else {
                vibrate();
                Constant.showErrorToast(upcomingMembersMainRespons.getMessage(), ChallengesUpcomingMembersActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

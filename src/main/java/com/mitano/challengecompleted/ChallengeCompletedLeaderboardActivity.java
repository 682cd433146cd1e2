/*
 * Shows the results of one completed challenge in two tabs, participants and winning prize, filled
 * from a server leaderboard call. onCreate reads the challenge passed in the "CHALLENGE" extra,
 * sets the headers, builds the tabs and pager, and, when online, calls getCompletedChallengeWs.
 * The response is parsed with Gson, and leaderChallengeResponse hands the results to the tab
 * fragments as sticky EventBus events instead of calling them directly. The static challengeReward
 * holds the reward of the challenge last opened here.
 */
package com.mitano.challengecompleted;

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
import com.mitano.challengecompleted.adapter.CompChallengesLeaderPagerAdapter;
import com.mitano.challengecompleted.fragments.CompletedChallengeLeaderboardEvent;
import com.mitano.challengecompleted.fragments.CompletedWinningPrize;
import com.mitano.challenges.ChallengesMainActivity;
import com.mitano.model.activechallenges.ActiveChallengeLeaderboardRequest;
import com.mitano.model.completedchallenges.CompletedChallengesLeaderboardMainResponse;
import com.mitano.model.upcomingchallenges.UpcomingChallengeData;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChallengeCompletedLeaderboardActivity extends BaseActivity {

    @BindView(R.id.header_text)
    AppCompatTextView header_text;

    @BindView(R.id.challenge_name)
    AppCompatTextView challenge_name;

    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;

    @BindView(R.id.challenge_tab_layout)
    TabLayout challenge_tab_layout;

    @BindView(R.id.challenge_view_pager)
    ViewPager challenge_view_pager;
    /**
     * Static, so it outlives this activity and is overwritten each time a challenge extra is read.
     */
    public static int challengeReward = 0;

    CompChallengesLeaderPagerAdapter compChallengesLeaderPagerAdapter;
    UpcomingChallengeData challengesModel = null;

    int challengeID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_completed_leaderboard);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("CHALLENGE")) {
            challengesModel = (UpcomingChallengeData) intent.getSerializableExtra("CHALLENGE");
        }

        // Without the extra, the name falls back to "Challenges" and challengeID stays 0.
        if (challengesModel != null) {

            challengeID = challengesModel.getChallengeId();

            challenge_name.setText(challengesModel.getChallengeName());

            challengeReward = challengesModel.getReward();
        } else {
            challenge_name.setText("Challenges");
        }
        header_text.setText("Challenges");

        // Set up before the request starts; results are posted as sticky events, which stay
        // available to subscribers that register after the post.
        plotTabs(2);

        // When offline, no request is sent and the tabs get no data; the user gets a vibration and
        // an error toast.
        if (isNetworkConnected()) {

            getCompletedChallengeWs();

        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), ChallengeCompletedLeaderboardActivity.this);
        }


    }


    @OnClick(R.id.join_back_view)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.join_back_view:
                openActivity(ChallengeCompletedLeaderboardActivity.this, ChallengesMainActivity.class, true, false);
                slideRightToLeft();
                break;
        }

    }

    /**
     * super is not called, so default back handling is skipped and system back behaves like the
     * header arrow.
     */
    @Override
    public void onBackPressed() {
        openActivity(ChallengeCompletedLeaderboardActivity.this, ChallengesMainActivity.class, true, false);
        slideRightToLeft();
    }

    /**
     * Creates two tabs in page order, participants at position 0 and winning prize at 1, and sizes
     * the adapter from the tab count, so adding a tab here also changes the page count.
     */
    private void plotTabs(int size) {
        TabLayout.Tab tab1 = challenge_tab_layout.newTab();
        tab1.setText("Participants");

        TabLayout.Tab tab3 = challenge_tab_layout.newTab();
        tab3.setText("Winning Prize");

        challenge_tab_layout.addTab(tab1);
        challenge_tab_layout.addTab(tab3);
        challenge_tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        challenge_tab_layout.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        //Creating our pager adapter
        compChallengesLeaderPagerAdapter = new CompChallengesLeaderPagerAdapter(getSupportFragmentManager(), challenge_tab_layout.getTabCount());

        //Adding adapter to pager
        challenge_view_pager.setOffscreenPageLimit(challenge_tab_layout.getTabCount());
        // The offscreen limit set just above equals the tab count of 2, so neither page is
        // destroyed while the other is shown.
        challenge_view_pager.setAdapter(compChallengesLeaderPagerAdapter);

        // Swipes in the pager update the selected tab here, and the listener below moves the pager
        // when a tab is tapped, keeping the two in step.
        challenge_view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(challenge_tab_layout));
        challenge_view_pager.setCurrentItem(0);

        //Adding onTabSelectedListener to swipe views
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
     * Shows the loader and sends the challenge id as a string together with the stored USER_ID. On
     * a 200 with a body, it parses the JSON into CompletedChallengesLeaderboardMainResponse and
     * passes it to leaderChallengeResponse.
     */
    private void getCompletedChallengeWs() {
        showLoading("");
        ActiveChallengeLeaderboardRequest activeChallengeLeaderboardRequest = new ActiveChallengeLeaderboardRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);
        // If challengesModel is null, the first setter throws and the user id is never set; the
        // request is still sent because the exception is only printed.
        try {

            activeChallengeLeaderboardRequest.setChallengeId(String.valueOf(challengesModel.getChallengeId()));
            activeChallengeLeaderboardRequest.setUserid(SharedData.getString(this, "USER_ID"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        Call<JsonElement> apiGetStoreCategory = apiHelper.doServerLeaderboardCompletedChallengeApiCall(activeChallengeLeaderboardRequest);
        apiGetStoreCategory.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A 200 with a null body or with JSON that fails to parse shows nothing to the
                // user; only a non-200 code shows the HTTP status message.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        CompletedChallengesLeaderboardMainResponse challengeLeaderboardMainResponses;
                        Gson gson = new Gson();

                        try {
                            challengeLeaderboardMainResponses = gson.fromJson(response.body(), CompletedChallengesLeaderboardMainResponse.class);
                            leaderChallengeResponse(challengeLeaderboardMainResponses);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), getApplicationContext());


                }

                // This runs after both branches, so the loader is hidden for every response;
                // onFailure hides it itself.
                hideLoading();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideLoading();
                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
            }
        });
    }

    private void leaderChallengeResponse(CompletedChallengesLeaderboardMainResponse activeChallengesMainResponse) {
        try {
            // The status is a string and must equal "true", ignoring case; any other value shows
            // the server message instead.
            if (activeChallengesMainResponse.getStatus() != null && activeChallengesMainResponse.getStatus().equalsIgnoreCase("true")) {

                // Each event is posted only when its list is non-empty, so an empty participant
                // list still lets the prize tab be filled; both events carry
                // challengesModel.getMoney().
                if (activeChallengesMainResponse.getData() != null && activeChallengesMainResponse.getData().size() > 0) {

                    EventBus.getDefault().postSticky(new CompletedChallengeLeaderboardEvent(activeChallengesMainResponse.getData(), challengesModel.getMoney()));

                }

                if (activeChallengesMainResponse.getCurrentWinningpool() != null && activeChallengesMainResponse.getCurrentWinningpool().size() > 0) {

                    // The pool price goes through String.valueOf, so a price of 500 reaches the
                    // prize tab as "500".
                    EventBus.getDefault().postSticky(new CompletedWinningPrize(String.valueOf(activeChallengesMainResponse.getCurrentPoolprice()), activeChallengesMainResponse.getCurrentWinningpool(), challengesModel.getMoney()));

                }


            } else {
                vibrate();

                Constant.showErrorToast(activeChallengesMainResponse.getMessage(), ChallengeCompletedLeaderboardActivity.this);

            }
        } catch (Exception ex) {
            // A null challengesModel makes the money lookup throw before either post, so nothing
            // is posted and the error is only printed.
            ex.printStackTrace();
        }
    }

}

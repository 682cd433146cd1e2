/*
 * Shows a finished organisation challenge's results in two tabs, Participants and Winning Prize,
 * both fed from a single server call. onCreate reads the org id, name and money value from the
 * intent and binds the views. It then builds the tabs and pager and sends the request only when
 * the network is up. The JSON reply is parsed with Gson and handed to leaderChallengeResponse,
 * which passes data on as sticky EventBus events rather than direct calls. Sticky means a
 * subscriber that registers after the post still receives the latest event of that type. The money
 * string from the intent travels unchanged inside both events.
 */
package com.mitano.orgchallengecompleted;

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
import com.mitano.model.ActiveOrgLeaderboardRequest;
import com.mitano.orgchallengecompleted.adapter.CompOrgChallengesLeaderPagerAdapter;
import com.mitano.orgchallengecompleted.fragment.CompletedOrgChallengeLeaderboardEvent;
import com.mitano.orgchallengecompleted.fragment.CompletedOrgWinningPrize;
import com.mitano.orgchallengecompleted.model.OrgCompletedMainResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrgChallengeCompletedLeaderboardActivity extends BaseActivity {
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
    CompOrgChallengesLeaderPagerAdapter compChallengesLeaderPagerAdapter;
    /**
     * These defaults last only when the intent lacks ORG_ID; in that case the request is still
     * sent, with org id "0".
     */
    private int orgID = 0;
    String orgName = "";
    private String money = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_challenge_completed_leaderboard);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // ORG_ID alone gates reading all three extras; if it is present but ORG_NAME or MONEY is
        // absent, getStringExtra returns null and replaces the empty default.
        if (intent != null && intent.hasExtra("ORG_ID")) {
            orgID = intent.getIntExtra("ORG_ID", 0);
            orgName = intent.getStringExtra("ORG_NAME");
            money = intent.getStringExtra("MONEY");
        }
        challenge_name.setText(orgName);
        header_text.setText("Challenges");
        plotTabs(2);
        // Without a connection no request is made, so both tabs stay without data; only the
        // vibration and toast report it.
        if (isNetworkConnected()) {
            getCompletedChallengeWs();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), OrgChallengeCompletedLeaderboardActivity.this);
        }
    }

    @OnClick({R.id.join_back_view})
    public void onClick(View view) {
        if (view.getId() == R.id.join_back_view) {
            finish();
            slideRightToLeft();
        }
    }

    /**
     * Back press does what the back view does, finish followed by the same slide call, and never
     * calls super.
     */
    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }

    private void plotTabs(int position) {
        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Participants"));
        challenge_tab_layout.addTab(challenge_tab_layout.newTab().setText("Winning Prize"));
        challenge_tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        challenge_tab_layout.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        compChallengesLeaderPagerAdapter = new CompOrgChallengesLeaderPagerAdapter(getSupportFragmentManager(), challenge_tab_layout.getTabCount());
        // A limit equal to the tab count, here 2, keeps both pages alive, so swiping between them
        // never destroys either page.
        challenge_view_pager.setOffscreenPageLimit(challenge_tab_layout.getTabCount());
        challenge_view_pager.setAdapter(compChallengesLeaderPagerAdapter);
        // The page listener moves the tab indicator on swipe, and the tab listener below moves the
        // pager on tap; together they keep tabs and pages in step in both directions.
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

    private void getCompletedChallengeWs() {
        showLoading("");
        ActiveOrgLeaderboardRequest compOrgLeaderboardRequest = new ActiveOrgLeaderboardRequest();
        ApiHelper apiHelper = (ApiHelper) ApiClient.getClient(OrgChallengeCompletedLeaderboardActivity.this).create(ApiHelper.class);
        // If building the request body throws, the error is only printed and the request is still
        // sent with whatever fields were set before the failure.
        try {
            compOrgLeaderboardRequest.setOrgID(String.valueOf(orgID));
            compOrgLeaderboardRequest.setUserid(SharedData.getString(OrgChallengeCompletedLeaderboardActivity.this, "USER_ID"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        apiHelper.doServerLeaderboardCompletedOrgChallengeApiCall(compOrgLeaderboardRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Only an HTTP 200 with a non-null body gets parsed. A 200 with a null body, or a
                // parse error that is only printed, ends with the loader hidden and no message
                // shown.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            OrgCompletedMainResponse corporateResponse = gson.fromJson((JsonElement) response.body(), OrgCompletedMainResponse.class);
                            leaderChallengeResponse(corporateResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), OrgChallengeCompletedLeaderboardActivity.this.getApplicationContext());
                }
                // Runs on every onResponse path, including the non-200 and parse-failure paths, so
                // the loader never stays up after a reply.
                hideLoading();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideLoading();
                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), OrgChallengeCompletedLeaderboardActivity.this.getApplicationContext());
            }
        });

    }

    private void leaderChallengeResponse(OrgCompletedMainResponse corporateResponse) {
        try {
            // Status must be the string "true" in any letter case, so "TRUE" passes. A null or any
            // other value shows the server message and posts no events.
            if (corporateResponse.getStatus() == null || !corporateResponse.getStatus().equalsIgnoreCase("true")) {
                vibrate();
                Constant.showErrorToast(corporateResponse.getMessage(), this);
                return;
            }
            // Each event is posted only for a non-empty list. For an empty list nothing is posted,
            // so a subscriber may still receive an earlier sticky event of the same type.
            if (corporateResponse.getData() != null && corporateResponse.getData().size() > 0) {
                EventBus.getDefault().postSticky(new CompletedOrgChallengeLeaderboardEvent(corporateResponse.getData(),money));
            }
            if (corporateResponse.getCurrentWinningpool() != null && corporateResponse.getCurrentWinningpool().size() > 0) {
                EventBus.getDefault().postSticky(new CompletedOrgWinningPrize(String.valueOf(corporateResponse.getCurrentPoolprice()),corporateResponse.getCurrentWinningpool() ,money));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows a full-screen prompt for a challenge and records whether the user is interested. onCreate
 * reads a ChallengesModel from the "CHALLENGE" extra only to get its payout, which then feeds both
 * the analytics event names and the feedback request. Each of the two buttons first logs an event,
 * then, if online, sends "1" or "0" through challengeFeedbackWS; offline it vibrates and shows an
 * error instead. Once the server call returns or fails, the user is sent to MainNewActivity either
 * way.
 */
package com.mitano.challengejoin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.google.gson.JsonElement;
import com.manojbhadane.QButton;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.challenges.ChallengesModel;
import com.mitano.model.challengefeedback.ChallengeFeedbackRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChallengeViewActivity extends BaseActivity {
    @BindView(R.id.splash_icon)
    AppCompatImageView splash_icon;


    @BindView(R.id.not_now)
    QButton not_now;
    @BindView(R.id.install_now)
    QButton install_now;
    /**
     * Stays null when the intent has no "CHALLENGE" extra; payout then keeps its default of 0.
     */
    ChallengesModel challengesModel=null;
    int payout=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, which is why this comes
        // before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Window window = ChallengeViewActivity.this.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_challenges_not_available);

        // Binding after setContentView lets the lookups find splash_icon, not_now and install_now
        // in the new layout.
        ButterKnife.bind(this);



        // Intent carrying the selected challenge
        Intent i = getIntent();
        if (i != null && i.hasExtra("CHALLENGE")) {
            challengesModel = (ChallengesModel) i.getSerializableExtra("CHALLENGE");

        }
        if (challengesModel != null) {
            // Copied out once so later handlers use the int and never need the model again.
            payout=challengesModel.getPayout();
        }
    }

    /**
     * One handler serves both buttons, telling them apart by the clicked view's id.
     */
    @OnClick({R.id.not_now, R.id.install_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.not_now:
                // The analytics event is logged before the network check, so even an offline tap
                // is recorded.
                clickOnNotInterestedAnalytics();
                if (isNetworkConnected()) {
                    challengeFeedbackWS("0");
                } else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
                }
                break;
            case R.id.install_now:
                clickOnInterestedAnalytics();
                if (isNetworkConnected()) {
                    challengeFeedbackWS("1");
                } else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
                }
                break;
        }

    }

    public void clickOnInterestedAnalytics() {
        // The payout is appended to the event name, so with payout 50 the event is
        // "clickOnChallengeInterested50" and each payout value counts as a separate event.
        AppEventsLogger.newLogger(this).logEvent("clickOnChallengeInterested"+payout);
    }

    public void clickOnNotInterestedAnalytics() {
        AppEventsLogger.newLogger(this).logEvent("clickOnChallengeNotInterested"+payout);
    }

    @Override
    public void onBackPressed() {
        // Backing out closes the screen without sending any feedback.
        finish();
        slideRightToLeft();
    }

    /**
     * Sends the user's challenge feedback, then returns to the main screen.
     * @param isIntrested "1" if interested, "0" if not
     */
    private void challengeFeedbackWS(final String isIntrested) {
        showLoading("");
        final ChallengeFeedbackRequest challengeFeedbackRequest = new ChallengeFeedbackRequest();
        // A Retrofit service is created from the app's client on each call.
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);
        // A failure while filling the request is only printed; the call below is still enqueued
        // with whatever fields were set.
        try {
            challengeFeedbackRequest.setUserid(SharedData.getString(this, "USER_ID"));
            // Sent as text; it is "0" when the activity started without a challenge.
            challengeFeedbackRequest.setPayout(String.valueOf(payout));
            challengeFeedbackRequest.setInterested(isIntrested);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onResponse runs for any HTTP reply, including error status codes, so only a successful
        // reply shows the thank-you toast.
        apiHelper.doUpdateChallengeFeedback(challengeFeedbackRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.isSuccessful()) {
                    Constant.showSuccessToast("Thank you for your feedback", getApplicationContext());
                } else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                }
                // The user leaves for the main screen whether or not the server accepted the
                // feedback.
                openActivity(getApplicationContext(), MainNewActivity.class, false, true);
                slideLeftToRight();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                // Reached when no HTTP reply arrives at all, such as a network error, and ends on
                // the same main-screen navigation as onResponse.
                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                openActivity(getApplicationContext(), MainNewActivity.class, false, true);
                slideLeftToRight();
            }
        });
    }
}

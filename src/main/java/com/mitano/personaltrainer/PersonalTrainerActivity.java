/*
 * Shows a personal-trainer offer screen whose two buttons report the user's interest to the
 * server, and whose back view or back press closes it. A click on install_now or not_now passes
 * "1" or "0" to subInterestWS, but only after onClick's network check passes. subInterestWS builds
 * a request from the user id, phone and name kept in SharedData and enqueues it. A 200 reply is
 * parsed into a ShowSubscriptionResponse and handed to showSubResponse, which closes the screen
 * only when the status is "true". The loading indicator shown before the call is hidden in both
 * callback paths.
 */
package com.mitano.personaltrainer;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.personaltrainer.model.PersonalTrainerInterestRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.subscription.model.ShowSubscriptionResponse;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalTrainerActivity extends BaseActivity {

    @BindView(R.id.header_text)
    AppCompatTextView header_text;

    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;

    /*
     *
     * Activity method to initialize the xml property and layout
     *
     * */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_trainer);
        // ButterKnife.bind must follow setContentView so that header_text and join_back_view can
        // be found in the inflated layout before header_text is used below.
        ButterKnife.bind(this);

        /*
         *
         * Setting up the header text
         *
         * */

        header_text.setText("Personal Trainer");
    }

    @Override
    public void onBackPressed() {
        // Closes the screen and then calls slideRightToLeft, the same pair used by the back view
        // and by a successful server reply.
        finish();
        slideRightToLeft();
    }

    @OnClick({R.id.join_back_view, R.id.install_now, R.id.not_now})
    public void onClick(View view) {
        // The three ids match the @OnClick list above; any other view id reaching this method
        // matches no case and does nothing.
        switch (view.getId()) {
            case R.id.join_back_view:
                finish();
                slideRightToLeft();
                break;
            case R.id.install_now:
                // With no connection the user gets a vibration and an error toast, and no request
                // is sent.
                if (isNetworkConnected()) {
                    subInterestWS("1");
                } else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), PersonalTrainerActivity.this);
                }
                break;
            case R.id.not_now:
                if (isNetworkConnected()) {
                    subInterestWS("0");
                } else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), PersonalTrainerActivity.this);
                }
                break;
        }
    }


    /*
     *
     * Hitting the interest web service of subscription
     *
     * */
    private void subInterestWS(String isSubscr) {
        // The loading indicator opened here is hidden in onResponse and in onFailure, so every
        // finished call removes it.
        showLoading("");
        PersonalTrainerInterestRequest personalTrainerInterestRequest = new PersonalTrainerInterestRequest();
        ApiHelper apiHelper = ApiClient.getClient(PersonalTrainerActivity.this).create(ApiHelper.class);

        // If reading any stored value throws, the trace is printed and the request is still sent
        // with whichever fields were set before the failure.
        try {
            personalTrainerInterestRequest.setUserid(SharedData.getString(PersonalTrainerActivity.this, "USER_ID"));
            personalTrainerInterestRequest.setPhone(SharedData.getString(PersonalTrainerActivity.this, "PHONE_NUMBER"));
            personalTrainerInterestRequest.setName(SharedData.getString(PersonalTrainerActivity.this, "USERNAME"));
            personalTrainerInterestRequest.setInterested(isSubscr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> responseCall = apiHelper.doServerShowPersonalTrainerInterest(personalTrainerInterestRequest);
        // enqueue sends the request asynchronously, and Retrofit on Android delivers these
        // callbacks on the main thread, so the UI calls inside them run on that thread.
        responseCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // Only status code 200 is parsed; any other code shows the HTTP message and leaves
                // the screen open. A 200 reply with a null body only hides the loader.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            // A body that does not fit ShowSubscriptionResponse throws here; the
                            // trace is printed and the screen stays as it is.
                            ShowSubscriptionResponse sub = gson.fromJson(response.body(), ShowSubscriptionResponse.class);
                            showSubResponse(sub);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), PersonalTrainerActivity.this.getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Called when no HTTP reply arrives, for example on a connection error; the screen
                // stays open.
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), PersonalTrainerActivity.this.getApplicationContext());
                vibrate();
                hideLoading();
            }
        });
    }

    /*
     *
     * Show subsciprtion response respect to success and failure
     *
     * */
    private void showSubResponse(ShowSubscriptionResponse sub) {
        try {
            // The status is compared to "true" ignoring case, and a null status takes the else
            // branch. Both branches show the server message with the success toast, but only the
            // true case closes the screen.
            if (sub.getStatus() != null && sub.getStatus().equalsIgnoreCase("true")) {
                Constant.showSuccessToast(sub.getMessage(), PersonalTrainerActivity.this);
                finish();
                slideRightToLeft();
            } else {
                Constant.showSuccessToast(sub.getMessage(), PersonalTrainerActivity.this);
                vibrate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows one subscription plan received in the "subscribe_plan" intent extra and sends the user's
 * answer to the server. Both buttons go through onClick, which checks the network and then calls
 * subInterestWS with "0" for not now or "1" for install now. subInterestWS builds a request from
 * stored user values and the plan, then sends it asynchronously. The callback parses the body and
 * passes it to showSubResponse, which closes the screen on a "true" status and otherwise shows the
 * server's message as an error.
 */
package com.mitano.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.subscription.model.ShowSubscriptionRequest;
import com.mitano.subscription.model.ShowSubscriptionResponse;
import com.mitano.subscription.model.SubscriptionListResponseData;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionViewActivity extends BaseActivity {
    /**
     * Stays null when the extra is absent, yet subInterestWS reads the plan id and amounts from
     * it.
     */
    SubscriptionListResponseData subscriptionListResponseData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_view);
        // Binding must come after setContentView so that not_now and install_now exist when their
        // listeners are attached.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("subscribe_plan")) {
            subscriptionListResponseData = (SubscriptionListResponseData) intent.getSerializableExtra("subscribe_plan");
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen without telling the server anything.
        finish();
        slideRightToLeft();
    }

    @OnClick({R.id.not_now, R.id.install_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.not_now:
                // When offline, no request is sent; the device vibrates and the internet_available
                // string is shown as an error toast.
                if (isNetworkConnected()) {
                    subInterestWS("0");
                } else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
                }
                break;
            case R.id.install_now:
                if (isNetworkConnected()) {
                    subInterestWS("1");
                } else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
                }
                break;
        }
    }

    private void subInterestWS(String interest) {
        showLoading("");
        // Chooses the amount sent with the plan: true sends getPlanAmountINR, and false sends
        // getPlanAmountUSD.
        boolean isIndianUser = SharedData.getBool(SubscriptionViewActivity.this, "INDIAN_USER");
        ShowSubscriptionRequest showSubscriptionRequest = new ShowSubscriptionRequest();
        ApiHelper apiHelper = ApiClient.getClient(SubscriptionViewActivity.this).create(ApiHelper.class);
        // Any exception while filling the request, such as a null plan, is printed, and the call
        // is still made with the fields set up to that point.
        try {
            showSubscriptionRequest.setUserid(SharedData.getString(SubscriptionViewActivity.this, "USER_ID"));
            showSubscriptionRequest.setImei(SharedData.getString(SubscriptionViewActivity.this, "IMEI"));
            showSubscriptionRequest.setMobile(SharedData.getString(SubscriptionViewActivity.this, "PHONE_NUMBER"));
            showSubscriptionRequest.setName(SharedData.getString(SubscriptionViewActivity.this, "USERNAME"));
            showSubscriptionRequest.setIneterest(interest);
            if (isIndianUser) {
                showSubscriptionRequest.setPlanAmount(subscriptionListResponseData.getPlanAmountINR());
            } else {
                showSubscriptionRequest.setPlanAmount(subscriptionListResponseData.getPlanAmountUSD());
            }
            showSubscriptionRequest.setPlanId(String.valueOf(subscriptionListResponseData.getId()));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every path through the callback calls hideLoading, which matches the showLoading at the
        // start.
        Call<JsonElement> call = apiHelper.doServerShowSubInterest(showSubscriptionRequest);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // Only HTTP 200 counts as success; a 200 with an empty body hides the loader and
                // does nothing else, and any other code shows response.message() as an error.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            ShowSubscriptionResponse showSubscriptionResponse = gson.fromJson(response.body(),
                                    ShowSubscriptionResponse.class);
                            showSubResponse(showSubscriptionResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), SubscriptionViewActivity.this.getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Network and conversion failures end here with the generic something_went_wrong
                // text rather than a server message.
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), SubscriptionViewActivity.this.getApplicationContext());
                vibrate();
                hideLoading();
            }
        });
    }

    private void showSubResponse(ShowSubscriptionResponse showSubscriptionResponse) {
        try {
            // Status is compared as text, ignoring case, so "true" or "TRUE" closes the screen;
            // null or any other value keeps it open and shows the message as an error.
            if (showSubscriptionResponse.getStatus() != null && showSubscriptionResponse.getStatus().equalsIgnoreCase("true")) {
                Constant.showSuccessToast(showSubscriptionResponse.getMessage(), this);
                finish();
                slideRightToLeft();
            } else {
                Constant.showErrorToast(showSubscriptionResponse.getMessage(), this);
                vibrate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

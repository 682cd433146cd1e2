/*
 * Shows the signed-in user's current subscription plan and links to buying, changing or cancelling
 * it. On every resume, if the device is online, planDetailsWS posts the stored user id and IMEI to
 * the premium-user check. Gson parses the reply, and planDetailsResponse either fills the plan
 * name, image, price and expiry or falls back to the free "Regular" view. It also stores
 * PREMIUM_USER as "1" or "0" in SharedData. The cancel button opens a confirm dialog whose Yes
 * calls cancelPlanWS, and cancelPlanResponse closes the screen on success. Views are injected by
 * ButterKnife in onCreate, so they exist before the first network reply arrives.
 */
package com.mitano.subscription;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.manojbhadane.QButton;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.model.home.HomeRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.subscription.model.CancelPlanResponse;
import com.mitano.subscription.model.GetSubscriptionDetailsData;
import com.mitano.subscription.model.GetSubscriptionDetailsResponse;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPlanActivity extends BaseActivity {

    /**
     * Each bound field is assigned directly by MyPlanActivity_ViewBinding, so these fields must
     * not be private.
     */
    @BindView(R.id.header_text)
    AppCompatTextView header_text;
    @BindView(R.id.subscription_text)
    AppCompatTextView subscription_text;
    @BindView(R.id.plan_image)
    AppCompatImageView plan_image;
    @BindView(R.id.plan_name)
    AppCompatTextView plan_name;
    @BindView(R.id.plan_amount)
    AppCompatTextView plan_amount;
    /**
     * Every outcome of planDetailsResponse sets this button to GONE.
     */
    @BindView(R.id.cancel)
    QButton cancel;
    /**
     * Its label becomes "Change Plan" for a paid plan or "Buy Now" for the free plan, but both
     * open SubscriptionMainActivity.
     */
    @BindView(R.id.purchase_plan)
    QButton purchase_plan;
    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_plan);
        // Must follow setContentView, because the binding looks views up in the decor view and
        // throws if a required id is missing.
        ButterKnife.bind(this);
        header_text.setText("My Plan");
    }

    @Override
    protected void onResume() {
        // Runs on each return to the screen, so the plan is fetched again after coming back from
        // SubscriptionMainActivity.
        super.onResume();
        if(isNetworkConnected()){
            planDetailsWS();
        }else {
            // When offline the views keep whatever they last showed; only a vibration and an error
            // toast are given.
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available),MyPlanActivity.this);
        }
    }

    /**
     * One handler serves three views and dispatches on the id of the view clicked.
     */
    @OnClick({R.id.cancel, R.id.join_back_view, R.id.purchase_plan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                cancelSubscription();
                break;

            case R.id.join_back_view:
                finish();
                slideRightToLeft();
                break;

            case R.id.purchase_plan:
                facebookAnalytics("ClickOnSubscriptions");
                openActivity(getApplicationContext(), SubscriptionMainActivity.class, false, false);
                slideLeftToRight();
                break;
        }
    }

    /**
     * Creates a new App Events logger on each call and logs the given name as an event with no
     * parameters.
     */
    public void facebookAnalytics(String one) {
        AppEventsLogger logger1 = AppEventsLogger.newLogger(MyPlanActivity.this);
        logger1.logEvent(one);
    }

    @Override
    public void onBackPressed() {
        // Same exit as the header back view, including the slide transition.
        finish();
        slideRightToLeft();
    }

    /**
     * Asks for confirmation before cancelling; setCancelable(false) means only Yes or No can close
     * the dialog.
     */
    void cancelSubscription() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Cancel Plan");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("Do you want to cancel your subscription plan?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Connectivity is checked when Yes is tapped, not when the dialog opened.
                if (isNetworkConnected()){
                    cancelPlanWS();
                }else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available),getApplicationContext());
                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Shows the loader, sends the request asynchronously and hands a parsed body to
     * planDetailsResponse.
     */
    private void planDetailsWS() {
        showLoading("");
        HomeRequest request = new HomeRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);
        // If reading USER_ID or IMEI throws, the error is only printed and the request is still
        // sent with whatever fields were set.
        try {
            request.setUserid(SharedData.getString(this, "USER_ID"));
            request.setImei(SharedData.getString(this, "IMEI"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiHelper.doServerCheckPremiumUser(request).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // The loader is cleared first so every response branch below leaves it hidden.
                hideLoading();
                // Only HTTP 200 is parsed. A 200 with a null body changes nothing, and any other
                // code shows the HTTP status message.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        // A body that does not match GetSubscriptionDetailsResponse is caught here
                        // and leaves the views unchanged.
                        try {
                            GetSubscriptionDetailsResponse detailsResponse = gson.fromJson(response.body(), GetSubscriptionDetailsResponse.class);
                            planDetailsResponse(detailsResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(),getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong),getApplicationContext());
                vibrate();
                // On a transport failure the loader is hidden after the toast and vibration, and
                // the plan views are not touched.
                hideLoading();
            }
        });
    }

    /**
     * A plan counts as active only when status equals "true" ignoring case and data has at least
     * one entry; only the first entry is read.
     */
    private void planDetailsResponse(GetSubscriptionDetailsResponse responseBody) {
        try {
            if (responseBody.getStatus() != null && responseBody.getStatus().equalsIgnoreCase("true")) {
                if (responseBody.getData() != null && responseBody.getData().size() > 0) {
                    GetSubscriptionDetailsData subscriptionDetailsData = responseBody.getData().get(0);

                    plan_name.setText(subscriptionDetailsData.getName());

                    // Names are matched ignoring case; a name other than these three is still
                    // shown, but the image background is left as it was. A null name throws here,
                    // and the outer catch skips the remaining updates and the PREMIUM_USER save.
                    if(subscriptionDetailsData.getName().equalsIgnoreCase("beginner")){
                        plan_image.setBackgroundResource(R.drawable.user_beginner);
                    }else if(subscriptionDetailsData.getName().equalsIgnoreCase("pro")){
                        plan_image.setBackgroundResource(R.drawable.user_pro);
                    }else if(subscriptionDetailsData.getName().equalsIgnoreCase("elite")){
                        plan_image.setBackgroundResource(R.drawable.user_elite);
                    }

                    // For example, a price of "99" and a duration of "month" display as "99 per
                    // month".
                    plan_amount.setText(subscriptionDetailsData.getPrice()+" per "+subscriptionDetailsData.getDuration());
                    plan_amount.setVisibility(View.VISIBLE);
                    purchase_plan.setText("Change Plan");
                    subscription_text.setText("Your plan will expire on " + Constant.convertPlanExpiryDate(subscriptionDetailsData.getExpDate()));
                    cancel.setVisibility(View.GONE);
                    // Marks the user as premium in SharedData for as long as the last fetch found
                    // an active plan.
                    SharedData.saveString(this,"PREMIUM_USER","1");
                }else {
                    plan_name.setText("Regular");
                    plan_image.setBackgroundResource(R.drawable.user_regular);
                    plan_amount.setVisibility(View.GONE);
                    subscription_text.setText("You are on free plan now. Go Premium and win exciting premium rewards.");
                    purchase_plan.setText("Buy Now");
                    cancel.setVisibility(View.GONE);
                    SharedData.saveString(this,"PREMIUM_USER","0");
                }
            }else {
                plan_name.setText("Regular");
                plan_image.setBackgroundResource(R.drawable.user_regular);
                plan_amount.setVisibility(View.GONE);
                subscription_text.setText("You are on free plan now. Go Premium and win exciting premium rewards.");
                purchase_plan.setText("Buy Now");
                cancel.setVisibility(View.GONE);
                SharedData.saveString(this,"PREMIUM_USER","0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same user id and IMEI body as planDetailsWS, but to the cancel endpoint.
     */
    private void cancelPlanWS() {
        // The loader stays up until the callback runs.
        showLoading("");
        HomeRequest request = new HomeRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            request.setUserid(SharedData.getString(this, "USER_ID"));
            request.setImei(SharedData.getString(this, "IMEI"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiHelper.doServerCancelPlan(request).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // As in planDetailsWS, the loader is cleared before the status or body is checked.
                hideLoading();
                // Handling matches planDetailsWS: only HTTP 200 is parsed, and other codes show
                // the HTTP status message.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            CancelPlanResponse cancelResponse = gson.fromJson(response.body(), CancelPlanResponse.class);
                            // Parse errors are printed only, so the user gets no toast in that
                            // case.
                            cancelPlanResponse(cancelResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(),getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong),getApplicationContext());
                vibrate();
                hideLoading();
            }
        });
    }

    /**
     * On success the server message is shown and the screen closes; otherwise the server message
     * is shown as an error and the screen stays open.
     */
    private void cancelPlanResponse(CancelPlanResponse responseBody) {
        try {
            if (responseBody.getStatus() != null && responseBody.getStatus().equalsIgnoreCase("true")) {
                Constant.showSuccessToast(responseBody.getMessage(),MyPlanActivity.this);
                // The screen is closed rather than refreshed, so the new plan state is only loaded
                // the next time this activity resumes.
                finish();
                slideRightToLeft();
            } else {
                vibrate();
                Constant.showErrorToast(responseBody.getMessage(),MyPlanActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Shows subscription plans as a swipeable card carousel and takes payment for a chosen plan.
 * onCreate starts planDetailsWS, which records the user's current plan and a PREMIUM_USER flag.
 * That request then chains to getSubscriptionListWS, which builds the cards and passes the current
 * plan to the adapter. A card's pay action reaches paySub, which stores the plan id in planID and
 * asks getCheckSum for gateway parameters for the price; successAPI then starts the transaction.
 * On a TXN_SUCCESS status, updatePlanWS reports the purchase, and a "true" reply leads
 * planActResponse to cancelPlanWS, which ends by calling openActivity with this same class.
 */
package com.mitano.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.paytm.pgsdk.TransactionManager;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.challengejoin.model.PaytmChecksumData;
import com.mitano.challengejoin.model.PaytmChecksumResponse;
import com.mitano.model.home.HomeRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.subscription.adapter.SubscriptionListAdapter;
import com.mitano.subscription.model.GetSubscriptionDetailsData;
import com.mitano.subscription.model.GetSubscriptionDetailsResponse;
import com.mitano.subscription.model.InitiatePaytmRequest;
import com.mitano.subscription.model.PlanActiveRequest;
import com.mitano.subscription.model.PlanActiveResponse;
import com.mitano.subscription.model.ShowSubscriptionRequest;
import com.mitano.subscription.model.ShowSubscriptionResponse;
import com.mitano.subscription.model.SubscriptionListMainResponse;
import com.mitano.subscription.model.SubscriptionListResponseData;
import com.mitano.subscription.paytm.InitiatePaymentResponse;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements CallbackSubscription so the card adapter can send a pay action back through paySub.
 * It also registers as the carousel's item-changed listener, whose handler is empty.
 */
public class SubscriptionMainActivity extends BaseActivity implements DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>, CallbackSubscription {


    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until that call has run.
     */
    @BindView(R.id.subscription_cards)
    DiscreteScrollView subscription_cards;
    /**
     * Request code passed to startTransaction in initiatePaytm; onActivityResult does not check
     * it.
     */
    Integer ActivityRequestCode = 2;
    /**
     * Holds the user's current plan from planDetailsResponse. It stays null when there is no plan
     * or the lookup fails, and is passed as-is to SubscriptionListAdapter. The list request is
     * only sent from the plan lookup's callbacks, so the adapter always sees the value that lookup
     * settled on.
     */
    GetSubscriptionDetailsData getSubscriptionDetailsData = null;
    /**
     * State shared across asynchronous callbacks. paySub sets planID before any payment starts,
     * and the success handlers read it later. initiatePaymentResponse sets orderid and subsid;
     * until then both are empty strings.
     */
    String orderid = "", subsid = "", planID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_main);
        ButterKnife.bind(this);
        // The plan lookup is the only request started here. Without a connection nothing loads and
        // the carousel stays empty, because the list request is chained from that lookup's
        // callbacks.
        if (isNetworkConnected())
            planDetailsWS();
        else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), SubscriptionMainActivity.this);
        }
    }

    @OnClick({R.id.join_back_view})
    public void onClick(View view) {
        // Same closing sequence as onBackPressed: finish, then the right-to-left transition.
        if (view.getId() == R.id.join_back_view) {
            this.finish();
            slideRightToLeft();
        }
    }

    @Override
    public void onBackPressed() {
        this.finish();
        slideRightToLeft();
    }

    /**
     * Fetches every plan. A 200 reply with a body is parsed into SubscriptionListMainResponse and
     * passed to subscriptionCards. The loader is hidden after any reply. Non-200 replies show no
     * toast, unlike the other requests here.
     */
    private void getSubscriptionListWS() {
        showLoading("");
        // A new ApiHelper is created for each request from ApiClient.getClient with this activity
        // as context.
        ApiHelper service = ApiClient.getClient(SubscriptionMainActivity.this).create(ApiHelper.class);
        Call<JsonElement> call = service.doServerGetSubscriptionList();

        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.code() == 200) {
                    if (response.body() != null && response.isSuccessful()) {
                        Gson gson = new Gson();
                        try {
                            SubscriptionListMainResponse chalengeListData = gson.fromJson(response.body(), SubscriptionListMainResponse.class);
                            subscriptionCards(chalengeListData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A transport failure shows the generic error toast; the screen keeps whatever it
                // already shows.
                vibrate();
                hideLoading();
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
            }
        });
    }

    /**
     * Fills the carousel only when status equals "true" exactly and data has at least one entry. A
     * "true" status with an empty list shows nothing and no toast. Any other status shows the
     * server message as an error.
     */
    private void subscriptionCards(SubscriptionListMainResponse mainResponse) {
        try {
            // This comparison is case-sensitive; the other reply handlers use equalsIgnoreCase.
            if (mainResponse.getStatus() != null && mainResponse.getStatus().equals("true")) {
                if (mainResponse.getData() != null && mainResponse.getData().size() > 0) {
                    subscription_cards.setOrientation(DSVOrientation.HORIZONTAL);
                    subscription_cards.addOnItemChangedListener(this);
                    SubscriptionListAdapter adapter = new SubscriptionListAdapter(mainResponse.getData(), SubscriptionMainActivity.this, getSubscriptionDetailsData);
                    // InfiniteScrollAdapter wraps the plan adapter so swiping past the last card
                    // continues from the first.
                    InfiniteScrollAdapter infiniteAdapter = InfiniteScrollAdapter.wrap(adapter);
                    // Pay taps on a card reach paySub through this callback.
                    adapter.setCallbackSubscription(SubscriptionMainActivity.this);
                    subscription_cards.setAdapter(infiniteAdapter);
                    // Cards snap in 200 ms, and the ScaleTransformer draws cards away from the
                    // centre at 98% of their size.
                    subscription_cards.setItemTransitionTimeMillis(200);
                    subscription_cards.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.98f).build());
                }
            } else {
                vibrate();
                Constant.showErrorToast(mainResponse.getMessage(), SubscriptionMainActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void paySub(SubscriptionListResponseData result, String interested) {
        // Stored before the network check so the transaction success callbacks can send it to
        // updatePlanWS long after this method returns.
        planID = String.valueOf(result.getId());
        if (isNetworkConnected()) {
            // INDIAN_USER chooses which price reaches getCheckSum.
            boolean isIndian = SharedData.getBool(SubscriptionMainActivity.this, "INDIAN_USER");
            if (isIndian) {
                // The INR pay amount is passed on unchanged as text.
                getCheckSum(String.valueOf(result.getAmount_inr_pay()));
            } else {
                // non-Indian users pay the USD price converted to INR
                Double priceUSDToInr = Double.valueOf(result.getAmount_usd_pay());
                // For a USD pay amount of 2.5 this gives 182.5. String.valueOf on a Double always
                // yields a decimal form, so a USD amount of 2 is sent as "146.0".
                priceUSDToInr = priceUSDToInr * 73;
                getCheckSum(String.valueOf(priceUSDToInr));
            }

        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), SubscriptionMainActivity.this);
        }
    }


    /**
     * Posts the user id, IMEI, phone, name, interest value, plan id and plan amount to the server.
     * INDIAN_USER picks the INR or USD plan amount. The reply is shown by showSubResponse.
     */
    private void subInterestWS(String interested, SubscriptionListResponseData subscriptionListResponseData) {
        showLoading("");
        boolean isIndian = SharedData.getBool(SubscriptionMainActivity.this, "INDIAN_USER");
        ShowSubscriptionRequest showSubscriptionRequest = new ShowSubscriptionRequest();
        ApiHelper service = ApiClient.getClient(SubscriptionMainActivity.this).create(ApiHelper.class);
        // An exception while filling the fields is only logged, and the request is still sent with
        // whichever fields were set.
        try {
            showSubscriptionRequest.setUserid(SharedData.getString(SubscriptionMainActivity.this, "USER_ID"));
            showSubscriptionRequest.setImei(SharedData.getString(SubscriptionMainActivity.this, "IMEI"));
            showSubscriptionRequest.setMobile(SharedData.getString(SubscriptionMainActivity.this, "PHONE_NUMBER"));
            showSubscriptionRequest.setName(SharedData.getString(SubscriptionMainActivity.this, "USERNAME"));
            showSubscriptionRequest.setIneterest(interested);
            if (isIndian)
                showSubscriptionRequest.setPlanAmount(subscriptionListResponseData.getPlanAmountINR());
            else
                showSubscriptionRequest.setPlanAmount(subscriptionListResponseData.getPlanAmountUSD());
            showSubscriptionRequest.setPlanId(String.valueOf(subscriptionListResponseData.getId()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> responseCall = service.doServerShowSubInterest(showSubscriptionRequest);

        responseCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Hidden first so the loader closes on both 200 and error codes.
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            ShowSubscriptionResponse responseData = gson.fromJson(response.body(), ShowSubscriptionResponse.class);
                            showSubResponse(responseData);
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

    /**
     * Both branches show the server message with the success-style toast; only a non-"true" status
     * also vibrates.
     */
    private void showSubResponse(ShowSubscriptionResponse mainResponse) {
        try {
            if (mainResponse.getStatus() != null && mainResponse.getStatus().equalsIgnoreCase("true")) {
                Constant.showSuccessToast(mainResponse.getMessage(), SubscriptionMainActivity.this);
            } else {
                Constant.showSuccessToast(mainResponse.getMessage(), SubscriptionMainActivity.this);
                vibrate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a completed payment to the server. The parameters shadow the planID field, so each
     * caller decides which order id and subscription id are sent. Status is fixed to TXN_SUCCESS
     * because both transaction callbacks call this only after checking that status. No loader is
     * shown here, but the reply handlers still call hideLoading.
     */
    private void updatePlanWS(String planID, String order_id, String subs_id, String txnId) {

        boolean isIndian = SharedData.getBool(SubscriptionMainActivity.this, "INDIAN_USER");
        PlanActiveRequest planActiveRequest = new PlanActiveRequest();
        ApiHelper service = ApiClient.getClient(SubscriptionMainActivity.this).create(ApiHelper.class);
        try {
            planActiveRequest.setUserid(SharedData.getString(SubscriptionMainActivity.this, "USER_ID"));
            planActiveRequest.setPlanId(planID);
            // The server receives the Indian flag as the text "1" or "0", not as a boolean.
            if (isIndian)
                planActiveRequest.setIndian("1");
            else
                planActiveRequest.setIndian("0");

            planActiveRequest.setOrder_id(order_id);
            planActiveRequest.setSubs_id(subs_id);
            planActiveRequest.setTxn_id(txnId);
            planActiveRequest.setStatus("TXN_SUCCESS");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sent even if filling the request threw, in which case some fields may be unset.
        Call<JsonElement> responseCall = service.doServerPlanPurchase(planActiveRequest);

        responseCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            // The parsed reply goes to planActResponse; a parse exception is only
                            // logged, and nothing further runs.
                            PlanActiveResponse responseData = gson.fromJson(response.body(), PlanActiveResponse.class);
                            planActResponse(responseData);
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

    /**
     * On a "true" status, shows the success message and then calls cancelPlanWS, which ends by
     * calling openActivity with this class. On any other status, shows the server message as an
     * error and stops.
     */
    private void planActResponse(PlanActiveResponse mainResponse) {
        try {
            if (mainResponse.getStatus() != null && mainResponse.getStatus().equalsIgnoreCase("true")) {
                Constant.showSuccessToast(mainResponse.getMessage(), SubscriptionMainActivity.this);
                cancelPlanWS();
            } else {
                vibrate();
                Constant.showErrorToast(mainResponse.getMessage(), SubscriptionMainActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for the user's current plan using the stored user id and IMEI. Every outcome
     * (parsed reply, error code or transport failure) ends by calling getSubscriptionListWS when a
     * connection exists, so plans load even if this lookup fails. Making that call inside the
     * callback keeps the two requests in order, so getSubscriptionDetailsData is already set when
     * the adapter is built.
     */
    private void planDetailsWS() {

        HomeRequest homeRequest = new HomeRequest();
        ApiHelper service = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            homeRequest.setUserid(SharedData.getString(this, "USER_ID"));
            homeRequest.setImei(SharedData.getString(this, "IMEI"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> responseCall = service.doServerCheckPremiumUser(homeRequest);

        responseCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // A non-200 code shows the HTTP reason phrase but does not stop the list request
                // below.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            GetSubscriptionDetailsResponse responseData = gson.fromJson(response.body(), GetSubscriptionDetailsResponse.class);
                            planDetailsResponse(responseData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), getApplicationContext());
                }

                // Runs after the reply has been handled, whether or not it parsed.
                if (isNetworkConnected())
                    getSubscriptionListWS();
                else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), SubscriptionMainActivity.this.getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                vibrate();
                if (isNetworkConnected())
                    getSubscriptionListWS();
                else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), SubscriptionMainActivity.this.getApplicationContext());
                }
            }
        });

    }

    /**
     * Keeps only the first entry of data. PREMIUM_USER is saved as "1" when data has at least one
     * entry, and as "0" for an empty or null list or a non-"true" status. When parsing fails in
     * planDetailsWS this method never runs, so the stored flag keeps its earlier value.
     */
    private void planDetailsResponse(GetSubscriptionDetailsResponse mainResponse) {
        try {
            if (mainResponse.getStatus() != null && mainResponse.getStatus().equalsIgnoreCase("true")) {
                if (mainResponse.getData() != null && mainResponse.getData().size() > 0) {
                    getSubscriptionDetailsData = mainResponse.getData().get(0);
                    SharedData.saveString(SubscriptionMainActivity.this, "PREMIUM_USER", "1");
                } else
                    SharedData.saveString(SubscriptionMainActivity.this, "PREMIUM_USER", "0");

            } else
                SharedData.saveString(SubscriptionMainActivity.this, "PREMIUM_USER", "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks the server to create a payment token for the given plan, sending the user id, IMEI and
     * the Indian flag as "1" or "0". The parsed reply goes to initiatePaymentResponse, which
     * starts the gateway through initiatePaytm.
     */
    private void initiatePaymentTokenWS(String planId) {
        showLoading("");
        InitiatePaytmRequest initiatePaytmRequest = new InitiatePaytmRequest();
        boolean isIndian = SharedData.getBool(SubscriptionMainActivity.this, "INDIAN_USER");
        ApiHelper service = ApiClient.getClient(SubscriptionMainActivity.this).create(ApiHelper.class);
        try {
            initiatePaytmRequest.setUserid(SharedData.getString(SubscriptionMainActivity.this, "USER_ID"));
            initiatePaytmRequest.setImei(SharedData.getString(SubscriptionMainActivity.this, "IMEI"));
            if (isIndian)
                initiatePaytmRequest.setIndian("1");
            else
                initiatePaytmRequest.setIndian("0");
            initiatePaytmRequest.setPlanId(planId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> responseCall = service.doServerInitiatePaymentToken(initiatePaytmRequest);

        responseCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Hidden before the status check so every reply path closes the loader.
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            InitiatePaymentResponse responseData = gson.fromJson(response.body(), InitiatePaymentResponse.class);
                            initiatePaymentResponse(responseData);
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

    /**
     * Reads the token, order id, merchant id, amount, callback URL and subscription id from
     * data.body. orderid and subsid go into fields for the later success call. A null data or body
     * throws NullPointerException, which the catch only logs. A null or empty token stops here
     * with an error toast.
     */
    private void initiatePaymentResponse(InitiatePaymentResponse mainResponse) {
        try {
            if (mainResponse.getStatus() != null && mainResponse.getStatus().equalsIgnoreCase("true")) {
                String token = mainResponse.getData().getBody().getTxnToken();
                // Assigned before the token check, so the field changes even when the payment does
                // not start.
                orderid = mainResponse.getData().getBody().getOrderId();
                String mid = mainResponse.getData().getBody().getMid();
                String amount = mainResponse.getData().getBody().getAmount();
                String url = mainResponse.getData().getBody().getCallback_url();
                subsid = mainResponse.getData().getBody().getSubscriptionId();
                // equalsIgnoreCase with "" only matches the empty string, so this test rejects
                // null and zero-length tokens.
                if (token != null && !token.equalsIgnoreCase("")) {
                    if (isNetworkConnected()) {
                        initiatePaytm(token, orderid, mid, amount, url);
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), SubscriptionMainActivity.this);
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast("Transaction token missing!", SubscriptionMainActivity.this);
                }
            } else {
                vibrate();
                Constant.showErrorToast(mainResponse.getMessage(), SubscriptionMainActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a token-based PaytmOrder and starts the transaction through TransactionManager with
     * ActivityRequestCode. On TXN_SUCCESS it calls updatePlanWS with the orderId parameter given
     * here, not the ORDERID from the result bundle.
     */
    void initiatePaytm(final String txnToken, final String orderId, final String mid, final String amount, final String url) {
        PaytmOrder paytmOrder = new PaytmOrder(orderId, mid, txnToken, amount, url);
        TransactionManager transactionManager = new TransactionManager(paytmOrder, new PaytmPaymentTransactionCallback() {
            @Override
            public void onTransactionResponse(Bundle bundle) {
                String amount = bundle.getString("TXNAMOUNT");
                String status = bundle.getString("STATUS");
                String checksumHash = bundle.getString("CHECKSUMHASH");
                String transID = bundle.getString("TXNID");
                String txnDate = bundle.getString("TXNDATE");
                String orderID = bundle.getString("ORDERID");
                // Any other status, including a null one, ends without a toast or server call.
                if (status != null && status.equalsIgnoreCase("TXN_SUCCESS")) {
                    updatePlanWS(planID, orderId, subsid, transID);
                }

            }

            @Override
            public void networkNotAvailable() {
                // Each SDK error callback shows its message through the application context, since
                // this anonymous class has no context of its own.
                Constant.showErrorToast(getResources().getString(R.string.internet_available), SubscriptionMainActivity.this.getApplicationContext());
            }

            @Override
            public void onErrorProceed(String s) {
                Constant.showErrorToast(s, SubscriptionMainActivity.this.getApplicationContext());
            }

            @Override
            public void clientAuthenticationFailed(String s) {
                Constant.showErrorToast(s, SubscriptionMainActivity.this.getApplicationContext());
            }

            @Override
            public void someUIErrorOccurred(String s) {
                Constant.showErrorToast(s, SubscriptionMainActivity.this.getApplicationContext());
            }

            @Override
            public void onErrorLoadingWebPage(int i, String s, String s1) {
                Constant.showErrorToast(s, SubscriptionMainActivity.this.getApplicationContext());
            }

            // Backing out of the payment screen is ignored, with no toast.
            @Override
            public void onBackPressedCancelTransaction() {
            }

            @Override
            public void onTransactionCancel(String s, Bundle bundle) {
                Constant.showErrorToast(s, SubscriptionMainActivity.this.getApplicationContext());
            }
        });

        transactionManager.setAppInvokeEnabled(true);
        transactionManager.setEnableAssist(true);
        transactionManager.setRedirectionEnabled(true);

        //Begin PG Transaction
        transactionManager.startTransaction(this, ActivityRequestCode);
    }

    /**
     * Only forwards to the superclass; payment outcomes are handled by the SDK callbacks instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the amount as the "amount" query parameter at medium priority and parses the reply
     * into PaytmChecksumResponse. With paySub's example, the amount sent is "146.0". A parsed
     * reply goes to successAPI and a network or parse error goes to errorAPI. Both routes close
     * the loader.
     */
    private void getCheckSum(String challenge_fees) {
        showLoading("");
        AndroidNetworking.get("https://pay.example/ServiceFitIndia/api/challenges/paywithpaytm")
                .addQueryParameter("amount", challenge_fees)
                .setPriority(Priority.MEDIUM)
                .build().getAsObject(PaytmChecksumResponse.class, new ParsedRequestListener<PaytmChecksumResponse>() {
            @Override
            public void onResponse(PaytmChecksumResponse response) {
                // Closed before successAPI so the loader is gone when the payment screen opens;
                // errorAPI closes it itself.
                hideLoading();
                successAPI(response);
            }

            @Override
            public void onError(ANError anError) {
                errorAPI(anError);
            }
        });
    }

    /**
     * Shows only the generic error; the ANError details are not shown.
     */
    private void errorAPI(ANError anError) {
        hideLoading();
        Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), this);
    }

    /**
     * Copies the server's reply fields unchanged into a map under the gateway's parameter names,
     * including the server-made CHECKSUMHASH. It then starts a production transaction. A null data
     * shows "No data found!!!", and any exception is only logged. The success callback reports the
     * purchase through updatePlanWS.
     */
    private void successAPI(PaytmChecksumResponse response) {

        try {
            if (response.getData() != null) {
                PaytmChecksumData data = response.getData();
                // getProductionService points the SDK at the live gateway rather than its staging
                // one.
                PaytmPGService Service = PaytmPGService.getProductionService();
                HashMap<String, String> paramMap = new HashMap<String, String>();

                paramMap.put("MID", data.getMID());
                paramMap.put("ORDER_ID", data.getORDERID());
                paramMap.put("CUST_ID", data.getCUSTID());
                paramMap.put("CHANNEL_ID", data.getCHANNELID());
                paramMap.put("TXN_AMOUNT", data.getTXNAMOUNT());
                paramMap.put("WEBSITE", data.getWEBSITE());
                paramMap.put("CALLBACK_URL", data.getCALLBACKURL());
                paramMap.put("CHECKSUMHASH", data.getCHECKSUMHASH());
                paramMap.put("INDUSTRY_TYPE_ID", data.getINDUSTRYTYPEID());

                PaytmOrder Order = new PaytmOrder(paramMap);
                Log.e("checksum ", "param " + paramMap.toString());
                // The null second argument means no client certificate is supplied when the order
                // is set up.
                Service.initialize(Order, null);
                // start payment service call here
                Service.startPaymentTransaction(SubscriptionMainActivity.this, true, true,
                        new PaytmPaymentTransactionCallback() {
                            @Override
                            public void someUIErrorOccurred(String inErrorMessage) {
                                Constant.showErrorToast(inErrorMessage, SubscriptionMainActivity.this.getApplicationContext());
                            }

                            @Override
                            public void onTransactionResponse(Bundle inResponse) {
                                Log.e("inResponse.toString()", inResponse.toString());
                                String amount = inResponse.getString("TXNAMOUNT");
                                String status = inResponse.getString("STATUS");
                                String checksumHash = inResponse.getString("CHECKSUMHASH");
                                String transID = inResponse.getString("TXNID");
                                String txnDate = inResponse.getString("TXNDATE");
                                String orderID = inResponse.getString("ORDERID");
                                // This path sends ORDERID from the result bundle and the subsid
                                // field. That field still holds whatever initiatePaymentResponse
                                // last stored, or an empty string if it never ran.
                                if (status != null && status.equalsIgnoreCase("TXN_SUCCESS")) {
                                    updatePlanWS(planID, orderID, subsid, transID);
                                }
                            }

                            @Override
                            public void networkNotAvailable() {

                                Constant.showErrorToast(getResources().getString(R.string.internet_available), SubscriptionMainActivity.this.getApplicationContext());
                            }

                            @Override
                            public void onErrorProceed(String inErrorMessage) {
                                Constant.showErrorToast(inErrorMessage, SubscriptionMainActivity.this.getApplicationContext());
                            }

                            @Override
                            public void clientAuthenticationFailed(String inErrorMessage) {
                                Constant.showErrorToast(inErrorMessage, SubscriptionMainActivity.this.getApplicationContext());
                            }

                            @Override
                            public void onErrorLoadingWebPage(int iniErrorCode,
                                                              String inErrorMessage, String inFailingUrl) {
                                Constant.showErrorToast(inErrorMessage, SubscriptionMainActivity.this.getApplicationContext());
                            }

                            // As in initiatePaytm, backing out is ignored silently.
                            @Override
                            public void onBackPressedCancelTransaction() {
                            }

                            @Override
                            public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
                                Constant.showErrorToast(inErrorMessage, SubscriptionMainActivity.this.getApplicationContext());
                            }
                        });
            } else
                Constant.showErrorToast("No data found!!!", this);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Required by OnItemChangedListener; nothing happens when the centred card changes.
     */
    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {

    }

    /**
     * Sends the user id and IMEI to the cancel-plan endpoint and ignores the reply body and status
     * code. Success and failure both call openActivity with this same class and play the
     * left-to-right transition. Failure also shows the generic error toast first.
     */
    private void cancelPlanWS() {

        showLoading("");
        HomeRequest homeRequest = new HomeRequest();
        ApiHelper service = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            homeRequest.setUserid(SharedData.getString(this, "USER_ID"));
            homeRequest.setImei(SharedData.getString(this, "IMEI"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> responseCall = service.doServerCancelPlan(homeRequest);

        responseCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // Runs for any HTTP status, since the reply is neither parsed nor checked.
                openActivity(getApplicationContext(), SubscriptionMainActivity.class, true, false);
                slideLeftToRight();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                vibrate();
                hideLoading();
                openActivity(getApplicationContext(), SubscriptionMainActivity.class, true, false);
                slideLeftToRight();
            }
        });
    }

}

/*
 * Shows one challenge handed over by the launching screen and takes the user through joining it
 * with a paid entry. onCreate fills the header, description, fee button, prize pool and reward
 * list from the "CHALLENGE" extra, and copies the fee and id into payout and challengeID, which
 * the later requests read. Tapping pay asks the server whether the user may join, asks for
 * confirmation, fetches signed order parameters, runs a Paytm SDK transaction and, on TXN_SUCCESS,
 * posts the transaction to the server before opening the members screen and finishing. A second
 * route completes the join from a web payment result delivered through onActivityResult.
 */
package com.mitano.challengejoin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsLogger;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.manojbhadane.QButton;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.challengejoin.model.CheckChallengeAVailableRequest;
import com.mitano.challengejoin.model.CheckChallengeAVailableResponse;
import com.mitano.challengejoin.model.PaymentSuccessfullyRequest;
import com.mitano.challengejoin.model.PaymentSuccessfullyResponse;
import com.mitano.challengejoin.model.PaytmChecksumData;
import com.mitano.challengejoin.model.PaytmChecksumResponse;
import com.mitano.challengerules.ChallengeRulesActivity;
import com.mitano.challenges.ChallengesMainActivity;
import com.mitano.challenges.adapter.RewardChallengesAdapter;
import com.mitano.model.joinchallenge.JoinChallengeRequest;
import com.mitano.model.joinchallenge.JoinChallengeResponse;
import com.mitano.model.reward.RankRewards;
import com.mitano.model.upcomingchallenges.ActualWinningpool;
import com.mitano.model.upcomingchallenges.UpcomingChallengeData;
import com.mitano.paytmweb.PaytmWebViewActivity;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.JustifiedTextView;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for a single challenge. ButterKnife fills the annotated view fields inside onCreate, so
 * they are null until bind runs and must not be used before it.
 */
public class ChallengeJoinActivity extends BaseActivity {
    @BindView(R.id.challenge_background)
    AppCompatImageView challenge_background;

    @BindView(R.id.challenge_name)
    AppCompatTextView challenge_name;

    @BindView(R.id.join_challenge_description)
    JustifiedTextView join_challenge_description;

    @BindView(R.id.rewards_recycler_view)
    RecyclerView rewards_recycler_view;

    @BindView(R.id.rewards_view)
    QButton rewards_view;

    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;

    @BindView(R.id.join_button_view)
    QButton join_button_view;

    @BindView(R.id.comingsoon_button_view)
    QButton comingsoon_button_view;

    @BindView(R.id.join_participants)
    AppCompatTextView join_participants;

    @BindView(R.id.join_finish)
    AppCompatTextView join_finish;

    @BindView(R.id.prize_pool)
    AppCompatTextView prize_pool;

    @BindView(R.id.pool_layout)
    LinearLayout pool_layout;

    /**
     * Scrollable container for the reward breakdown. It is driven as a bottom sheet that starts
     * hidden and is opened by the rewards button.
     */
    @BindView(R.id.bottom_sheetview_country)
    NestedScrollView bottom_sheetview_country;

    @BindView(R.id.close_sheet)
    RelativeLayout close_sheet;

    @BindView(R.id.rules_view)
    AppCompatTextView rules_view;

    /**
     * Stays null when the launching intent carries no "CHALLENGE" extra; in that case payout stays
     * 0 and challengeID stays empty, and the join requests are still sent with those values.
     */
    UpcomingChallengeData challengesModel = null;

    /**
     * Entry fee in whole rupees, shown on the pay button and sent as the amount and payout in the
     * payment requests. It is also appended to the analytics event names.
     */
    int payout = 0;

    List<RankRewards> rankRewardsList = new ArrayList<>();
    RewardChallengesAdapter rewardChallengesAdapter = null;
    BottomSheetBehavior bottom_sheetbehaviour_country;
    /**
     * Starts as an empty list and is replaced by the model's list in onCreate, which can be null;
     * later reads check for null first.
     */
    List<ActualWinningpool> actualWinningpool = new ArrayList<>();
    /**
     * Holds the model's rules text, which the rules button forwards to the rules screen under the
     * "URL" key.
     */
    String rules = "";
    String fullImage = "";
    /**
     * Challenge id as a string, sent with the availability check, the final join and the
     * post-payment request.
     */
    String challengeID = "";
    private String paytmURL = "";
    private String paytmRedirectURL = "";
    private String paytmToken = "";
    /**
     * Request code for the web payment screen; onActivityResult only acts on results carrying this
     * code.
     */
    private static final int PAYTM_REQUEST_CODE = 0;

    /**
     * Order matters: the layout must be set before ButterKnife binds, and binding must finish
     * before any view is touched below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_join);
        ButterKnife.bind(this);

        Intent getIntent = getIntent();
        if (getIntent != null) {
            if (getIntent.hasExtra("CHALLENGE")) {
                // The extra is cast straight to UpcomingChallengeData, so the sender must put
                // exactly that serializable type under this key.
                challengesModel = (UpcomingChallengeData) getIntent.getSerializableExtra("CHALLENGE");
            }
        }

        // Empties the field's current list before the model's list takes its place; when there is
        // no model the field keeps this emptied list.
        if (actualWinningpool != null && actualWinningpool.size() > 0){
            actualWinningpool.clear();
        }

        // Without a model none of the views below are filled, so the layout's own texts and
        // visibilities remain.
        if (challengesModel != null) {
            payout = challengesModel.getEntryFees();
            challenge_name.setText(challengesModel.getChallengeName());
            join_challenge_description.setText(challengesModel.getChallengeDesc());
            // The fee is formatted as a rupee amount; for example an entry fee of 50 shows as "Pay
            // : ₹50".
            join_button_view.setText(String.format("Pay : \u20b9%d", challengesModel.getEntryFees()));

            prize_pool.setText(String.format("\u20b9 %d", challengesModel.getActualPoolprice()));
            actualWinningpool = challengesModel.getActualWinningpool();

            rules = challengesModel.getChallengeRules();
            fullImage  = challengesModel.getChallengeImageFull();
            challengeID  = String.valueOf(challengesModel.getChallengeId());

            // A coming-soon value of 1 swaps the pay button for the coming-soon button. That
            // button is not in the click binding list, so tapping it does nothing.
            if (challengesModel.getComingsoon() == 1){
                join_button_view.setVisibility(View.GONE);
                comingsoon_button_view.setVisibility(View.VISIBLE);
            }else {
                join_button_view.setVisibility(View.VISIBLE);
                comingsoon_button_view.setVisibility(View.GONE);
            }

            // A reward value of 1 hides the pool total; the same value is passed to the reward
            // adapter so the list can adapt its rows.
            if (challengesModel.getReward() == 1){
                pool_layout.setVisibility(View.GONE);
            }else {
                pool_layout.setVisibility(View.VISIBLE);
            }

        }

        // The full image can be null or empty on the model; either case falls back to the bundled
        // challenge drawable.
        if (fullImage != null && !fullImage.equalsIgnoreCase("")){

            Glide.with(this).load(fullImage)
                    .into(challenge_background);
        }else {
            Glide.with(this).load(R.drawable.challenge_full)
                    .into(challenge_background);
        }

        // Stops the list from running its own nested scrolling, so the surrounding scroll
        // container handles the scroll.
        rewards_recycler_view.setNestedScrollingEnabled(false);



        // Only a non-empty pool gets an adapter; an empty or null pool leaves the list without
        // one.
        if (actualWinningpool != null) {
            if (actualWinningpool.size() > 0) {
                populatePrizePool(actualWinningpool);
            }
        }

        //bottomsheetcalling
        bottomSheet();

    }


    /**
     * Reads challengesModel.getReward(), so a model must exist. That holds here because the pool
     * list only becomes non-empty when it comes from the model.
     */
    private void populatePrizePool(List<ActualWinningpool> actualWinningpool) {
        if (actualWinningpool != null) {
            if (actualWinningpool.size() > 0) {
                rewardChallengesAdapter = new RewardChallengesAdapter(this, actualWinningpool, challengesModel.getReward());
                rewards_recycler_view.setAdapter(rewardChallengesAdapter);
                rewards_recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            }
        }
    }

    /**
     * Must run before the rewards or close buttons are used, because both call into the behaviour
     * created here; onCreate calls it as its last step.
     */
    private void bottomSheet() {
        bottom_sheetbehaviour_country = BottomSheetBehavior.from(bottom_sheetview_country);
        bottom_sheetbehaviour_country.setHideable(true);
        // The sheet stays hidden until the rewards button opens it, and the close button hides it
        // again.
        bottom_sheetbehaviour_country.setState(BottomSheetBehavior.STATE_HIDDEN);

        bottom_sheetbehaviour_country.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int i) {

            }

            @Override
            public void onSlide(View view, float v) {

            }
        });
    }

    /**
     * One handler for five views, chosen by view id. Ids not listed here, such as the coming-soon
     * button, never reach it.
     */
    @OnClick({R.id.join_back_view, R.id.rewards_view, R.id.join_button_view, R.id.close_sheet, R.id.rules_view})
    public void back_view(View view) {
        switch (view.getId()) {
            case R.id.close_sheet:
                bottom_sheetbehaviour_country.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            case R.id.join_back_view:
                // The back arrow and the system back both open the challenges list through the
                // same call and transition, instead of only popping this screen.
                openActivity(this, ChallengesMainActivity.class, true, false);
                slideRightToLeft();
                break;
            case R.id.rules_view:
                Intent paytmWebView = new Intent(this, ChallengeRulesActivity.class);
                // The rules screen receives whatever text the model holds in its rules field.
                paytmWebView.putExtra("URL", rules);
                startActivity(paytmWebView);
                slideLeftToRight();
                break;

            case R.id.join_button_view:

                // The analytics event is logged before the network check, so taps made while
                // offline are counted too.
                clickOnPayAnalytics();

                // Starts the join chain. Offline, the user gets a vibration and a toast, and no
                // request is sent.
                if (isNetworkConnected())
                    joinChallengesMemberCheckWS();
                else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
                }
                break;

            case R.id.rewards_view:
                clickOnWinnerAnalytics();
                showBottomSheet();
                break;
        }
    }

    /**
     * The event name has the fee appended; for example a payout of 50 logs
     * "clickOnWinnerAnalytics50", so each fee level is counted as its own event.
     */
    public void clickOnWinnerAnalytics() {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        String tag = "clickOnWinnerAnalytics" + payout;
        logger.logEvent(tag);
    }

    /**
     * Same naming as the winner event; a payout of 0 gives "clickOnPayAnalytics0".
     */
    public void clickOnPayAnalytics() {
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        String tag = "clickOnPayAnalytics" + payout;
        logger.logEvent(tag);
    }

    /**
     * Opens the sheet collapsed and, once the next layout pass finishes, scrolls its content back
     * to the top so it always opens at the first row.
     */
    private void showBottomSheet() {
        bottom_sheetbehaviour_country.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottom_sheetview_country.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before scrolling, so it fires once per opening; left
                // in place it would snap the sheet to the top on every later layout.
                bottom_sheetview_country.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                bottom_sheetview_country.fullScroll(View.FOCUS_UP);  //view launch from top
            }
        });
    }

    private void showRulesDialog() {
        new MaterialStyledDialog.Builder(this)
                .setTitle("Rules")
                .setDescription(rules)
                .setStyle(Style.HEADER_WITH_TITLE)
                .setCancelable(false)
                .setHeaderColor(R.color.colorAccent)
                .setScrollable(true, 20)
                .setNegativeText("Close")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                    }
                })

                .show();
    }

    /**
     * Does not call super, so back never simply closes this screen; it always routes to the
     * challenges list.
     */
    @Override
    public void onBackPressed() {
        openActivity(this, ChallengesMainActivity.class, true, false);
        slideRightToLeft();
    }

    /**
     * Reached only after the availability check returns "true". Confirm fetches the checksum and
     * cancel just closes the dialog.
     */
    private void joinChallengePopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage("Please CONFIRM that you want to join this challenge?");
        // The dialog cannot be dismissed by tapping outside or by back, so the user must pick one
        // of the two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(
                getResources().getString(R.string.confirm),
                (dialog, which) -> {
                    // The dialog closes before the network check, so an offline confirm leaves no
                    // dialog open, only the toast.
                    dialog.cancel();
                    //call api for confirmation
                    if (isNetworkConnected())
                        getCheckSum();
                    else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
                    }
                });

        builder.setNegativeButton(
                getResources().getString(R.string.cancel),
                (dialog, which) -> dialog.cancel());

        AlertDialog alert = builder.create();
        if (!alert.isShowing())
            alert.show();

    }

    private void joinChallengesWS() {
        showLoading("");

        final JoinChallengeRequest joinChallengeRequest = new JoinChallengeRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            joinChallengeRequest.setUserid(SharedData.getString(this, "USER_ID"));
            joinChallengeRequest.setChallengeid(challengeID);
            joinChallengeRequest.setPayout(String.valueOf(payout));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> jsonElementCall = apiHelper.doJoinChallenges(joinChallengeRequest);
        jsonElementCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            final JoinChallengeResponse joinChallengeResponse = gson.fromJson(response.body(), JoinChallengeResponse.class);
                            joinChallengeChecked(joinChallengeResponse);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideLoading();

                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
            }
        });
    }

    /**
     * Final join after the web payment screen reports "DONE". It sends the user id, challenge id
     * and payout to the final join endpoint.
     */
    private void joinChallengesCheckWS() {
        showLoading("");

        final JoinChallengeRequest joinChallengeRequest = new JoinChallengeRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            joinChallengeRequest.setUserid(SharedData.getString(this, "USER_ID"));
            joinChallengeRequest.setChallengeid(challengeID);
            joinChallengeRequest.setPayout(String.valueOf(payout));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> jsonElementCall = apiHelper.doJoinFinalChallenges(joinChallengeRequest);
        jsonElementCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // Only a 200 response with a body is parsed. A 200 with no body just hides the
                // loader, and a parse error is only printed.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            final JoinChallengeResponse joinChallengeResponse = gson.fromJson(response.body(), JoinChallengeResponse.class);
                            joinChallengeCheckedFinal(joinChallengeResponse);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    // On a non-200 status the toast shows the HTTP status text from the response.
                    Constant.showErrorToast(response.message(), getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideLoading();

                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
            }
        });
    }

    private void joinChallengeChecked(JoinChallengeResponse joinChallengeResponse) {
        try {
            if (joinChallengeResponse.getStatus() != null && joinChallengeResponse.getStatus().equalsIgnoreCase("wallet")) {
                Constant.showSuccessToast(joinChallengeResponse.getMessage(), ChallengeJoinActivity.this);
                Intent paytmWebView = new Intent(this, PaytmWebViewActivity.class);
                paytmURL = joinChallengeResponse.getData();
                paytmToken = joinChallengeResponse.getToken();
                paytmRedirectURL = joinChallengeResponse.getRedirecturl();
                paytmWebView.putExtra("PAYTM_LINK", joinChallengeResponse.getData());
                paytmWebView.putExtra("PAYTM_TOKEN", joinChallengeResponse.getToken());
                paytmWebView.putExtra("PAYTM_REDIRECT_URL", joinChallengeResponse.getRedirecturl());
                startActivityForResult(paytmWebView, PAYTM_REQUEST_CODE);
                slideLeftToRight();
            } else {
                vibrate();
                Constant.showErrorToast(joinChallengeResponse.getMessage(), ChallengeJoinActivity.this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The status is compared case-insensitively with "true", and a null status falls to the error
     * branch. On success the model goes to the members screen and this screen finishes, so back
     * from there does not return here.
     */
    private void joinChallengeCheckedFinal(JoinChallengeResponse joinChallengeResponse) {
        try {
            if (joinChallengeResponse.getStatus() != null && joinChallengeResponse.getStatus().equalsIgnoreCase("true")) {
                Constant.showSuccessToast(joinChallengeResponse.getMessage(), ChallengeJoinActivity.this);

                Intent paytmWebView = new Intent(this, ChallengesUpcomingMembersActivity.class);
                if (challengesModel != null) {
                    paytmWebView.putExtra("CHALLENGE", challengesModel);
                }
                startActivity(paytmWebView);
                slideLeftToRight();

                finish();

            } else {
                vibrate();
                Constant.showErrorToast(joinChallengeResponse.getMessage(), ChallengeJoinActivity.this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Acts only when the payment screen finishes with RESULT_OK (-1) and its EXTRA_TEXT equals
     * "DONE" in any case; any other result is ignored without a message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAYTM_REQUEST_CODE && resultCode == -1) {
            String result = data.getStringExtra(Intent.EXTRA_TEXT);
            if (result != null) {
                if (result.equalsIgnoreCase("DONE")) {
                    // The final join is sent only when online; offline the user gets a vibration
                    // and a toast, and the join is not retried.
                    if (isNetworkConnected()) {
                        joinChallengesCheckWS();
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), ChallengeJoinActivity.this);
                    }
                }
            }
        }
    }


    /**
     * Asks the server for the signed payment parameters for the current fee; for example a payout
     * of 50 sends amount=50 as the query parameter.
     */
    private void getCheckSum() {
        showLoading("");
        AndroidNetworking.get("https://payments.example/ServiceFitIndia/api/challenges/paywithpaytm")
                .addQueryParameter("amount", String.valueOf(payout))
                .setPriority(Priority.MEDIUM)
                .build().getAsObject(PaytmChecksumResponse.class, new ParsedRequestListener<PaytmChecksumResponse>() {
            @Override
            public void onResponse(PaytmChecksumResponse response) {
                // The loader is hidden before the response is examined, so a response with no data
                // still ends with the loader gone.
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
     * Every networking error, whatever its cause, ends in the same generic toast.
     */
    private void errorAPI(ANError anError) {
        hideLoading();
        Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), this);
    }

    /**
     * Copies the server's order fields into the map under the key names the payment SDK reads.
     * CHECKSUMHASH is computed on the server, so the other values are passed through as received.
     */
    private void successAPI(PaytmChecksumResponse response) {
        try {
            if (response.getData() != null) {
                PaytmChecksumData responseModel = response.getData();
                // Uses the SDK's production service rather than its staging one.
                PaytmPGService Service = PaytmPGService.getProductionService();
                HashMap<String, String> paramMap = new HashMap<>();
                paramMap.put("MID", responseModel.getMID());
                paramMap.put("ORDER_ID", responseModel.getORDERID());
                paramMap.put("CUST_ID", responseModel.getCUSTID());
                paramMap.put("CHANNEL_ID", responseModel.getCHANNELID());
                paramMap.put("TXN_AMOUNT", responseModel.getTXNAMOUNT());
                paramMap.put("WEBSITE", responseModel.getWEBSITE());
                paramMap.put("CALLBACK_URL", responseModel.getCALLBACKURL());
                paramMap.put("CHECKSUMHASH", responseModel.getCHECKSUMHASH());
                paramMap.put("INDUSTRY_TYPE_ID", responseModel.getINDUSTRYTYPEID());

                // The order is built from the map, and the SDK is initialized with it and no
                // certificate before the transaction starts.
                PaytmOrder Order = new PaytmOrder(paramMap);
                Log.e("checksum ", "param " + paramMap.toString());

                Service.initialize(Order, null);

                // start payment service call here
                Service.startPaymentTransaction(this, true, true,
                        new PaytmPaymentTransactionCallback() {
                            // Called by the SDK with the gateway's result bundle. Only the amount,
                            // status, date, order id and transaction id are carried forward.
                            @Override
                            public void onTransactionResponse(Bundle inResponse) {
                                Log.e("inResponse.toString()", inResponse.toString());
                                // TXNID is stored in rPAYMENTMODE and is what getLoyaltyPay
                                // receives as the transaction id.
                                String rAMOUNT = inResponse.getString("TXNAMOUNT");
                                String rSTATUS = inResponse.getString("STATUS");
                                String rCHECKSUMHASH = inResponse.getString("CHECKSUMHASH");
                                String rPAYMENTMODE = inResponse.getString("TXNID");
                                String rTIMESTAMP = inResponse.getString("TXNDATE");
                                String rORDERID = inResponse.getString("ORDERID");

                                //Start Loyalty Service
                                if (rSTATUS != null && rSTATUS.equalsIgnoreCase("TXN_SUCCESS")) {
                                    // Only TXN_SUCCESS continues to the server; any other status,
                                    // for example TXN_FAILURE, ends here with no message to the
                                    // user.
                                    getLoyaltyPay(rORDERID, rAMOUNT, rTIMESTAMP, rPAYMENTMODE);

                                }

                            }

                            @Override
                            public void networkNotAvailable() {
                                // The SDK callbacks use the application context for toasts.
                                Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
                            }

                            @Override
                            public void onErrorProceed(String s) {
                                Constant.showErrorToast(s, getApplicationContext());
                            }

                            @Override
                            public void clientAuthenticationFailed(String s) {
                                Constant.showErrorToast(s, getApplicationContext());
                            }

                            @Override
                            public void someUIErrorOccurred(String s) {
                                Constant.showErrorToast(s, getApplicationContext());
                            }

                            @Override
                            public void onErrorLoadingWebPage(int i, String s, String s1) {
                                Constant.showErrorToast(s, getApplicationContext());
                            }

                            @Override
                            public void onBackPressedCancelTransaction() {

                            }

                            @Override
                            public void onTransactionCancel(String s, Bundle bundle) {
                                Constant.showErrorToast(s, getApplicationContext());
                            }
                        });
            } else {
                // Reached when the server answered but sent no data object, so no transaction is
                // started.
                Constant.showErrorToast("No data found!!!", this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reports a successful payment to the server. The arguments come in the order order id,
     * amount, date, transaction id, matching the call in onTransactionResponse.
     */
    void getLoyaltyPay(String orderID, String txnAmount, String TxnDate, String transactionID) {
        showLoading("");
        PaymentSuccessfullyRequest dailyChallengeRequest = new PaymentSuccessfullyRequest();
        dailyChallengeRequest.setUserid(SharedData.getString(this, "USER_ID"));
        dailyChallengeRequest.setOrderId(orderID);
        dailyChallengeRequest.setTxnAmount(txnAmount);
        dailyChallengeRequest.setTxnDate(TxnDate);
        dailyChallengeRequest.setTxnId(transactionID);
        dailyChallengeRequest.setChallengeId(challengeID);
        // The request object is sent as a JSON body; the tag names the request within the
        // networking library, and it runs at high priority.
        AndroidNetworking.post("https://payments.example/ServiceFitIndia/api/challenges/challengeJoin")
                .addApplicationJsonBody(dailyChallengeRequest)
                .setTag("challengeJoin")
                .setPriority(Priority.HIGH)
                .build()
                .getAsObject(PaymentSuccessfullyResponse.class, new ParsedRequestListener<PaymentSuccessfullyResponse>() {
                    @Override
                    public void onResponse(PaymentSuccessfullyResponse response) {
                        hideLoading();
                        // Compared case-sensitively, so only the exact string "true" counts as
                        // success here, unlike the case-insensitive checks elsewhere.
                        if (response.getStatus().equals("true")) {
                            Constant.showSuccessToast(response.getMessage(), getApplicationContext());

                            // On success the model is forwarded to the members screen and this
                            // screen finishes, the same ending as the final join after web
                            // payment.
                            Intent paytmWebView = new Intent(getApplicationContext(), ChallengesUpcomingMembersActivity.class);
                            if (challengesModel != null) {
                                paytmWebView.putExtra("CHALLENGE", challengesModel);
                            }
                            startActivity(paytmWebView);
                            slideLeftToRight();

                            finish();
                        } else {
                            vibrate();
                            Constant.showErrorToast(response.getMessage(), getApplicationContext());
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        hideLoading();
                        Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                    }
                });
    }

    /**
     * First network step of the pay flow. It sends only the user id and challenge id and asks
     * whether the user may join.
     */
    private void joinChallengesMemberCheckWS() {
        showLoading("");

        final CheckChallengeAVailableRequest joinChallengeRequest = new CheckChallengeAVailableRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            joinChallengeRequest.setUserid(SharedData.getString(this, "USER_ID"));
            joinChallengeRequest.setChallengeid(challengeID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> jsonElementCall = apiHelper.doJoinCheckChallenges(joinChallengeRequest);
        jsonElementCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // Same handling as the other Retrofit calls: only a 200 with a body is parsed, and
                // other statuses show the HTTP status text.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            final CheckChallengeAVailableResponse joinChallengeResponse = gson.fromJson(response.body(), CheckChallengeAVailableResponse.class);
                            joinChallengsStatus(joinChallengeResponse);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                hideLoading();

                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
            }
        });
    }

    /**
     * A "true" status, in any case, opens the confirmation dialog; anything else, including a null
     * status, shows the server message with a vibration.
     */
    private void joinChallengsStatus(CheckChallengeAVailableResponse joinChallengeResponse) {
        try {
            if (joinChallengeResponse.getStatus() != null && joinChallengeResponse.getStatus().equalsIgnoreCase("true")) {
                joinChallengePopup();
            } else {
                vibrate();
                Constant.showErrorToast(joinChallengeResponse.getMessage(), ChallengeJoinActivity.this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

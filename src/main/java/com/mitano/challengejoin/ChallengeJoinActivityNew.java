/*
 * Shows one challenge received as a serialized "CHALLENGE" extra and runs the paid join flow for
 * it. onCreate copies the entry fee, id, image, rules and prize list into fields and views, and
 * the later requests and analytics events read those fields (payout, challengeID,
 * challengesModel). Tapping pay asks the server whether the user may join, then shows a confirm
 * dialog, fetches a payment checksum, runs the payment SDK transaction and, on TXN_SUCCESS, posts
 * the payment to the join endpoint. A second chain opens a web payment screen for result and, when
 * it returns "DONE", makes a final join call. Both chains end by opening
 * ChallengesUpcomingMembersActivity with the same challenge and finishing this screen.
 */
package com.mitano.challengejoin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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
import com.mitano.challenges.ChallengesMainActivity;
import com.mitano.challenges.adapter.RewardChallengesAdapter;
import com.mitano.model.joinchallenge.JoinChallengeRequest;
import com.mitano.model.joinchallenge.JoinChallengeResponse;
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
 * Screen for one upcoming challenge; BaseActivity supplies openActivity, loading, toast-free
 * helpers such as vibrate and isNetworkConnected used throughout.
 */
public class ChallengeJoinActivityNew extends BaseActivity {
    /**
     * Stays null when the intent has no "CHALLENGE" extra; every view update in onCreate is then
     * skipped and the fields below keep their defaults.
     */
    UpcomingChallengeData challengesModel = null;

    @BindView(R.id.challenge_background)
    AppCompatImageView challenge_background;
    @BindView(R.id.challenge_name)
    AppCompatTextView challenge_name;
    @BindView(R.id.join_challenge_description)
    JustifiedTextView join_challenge_description;
    @BindView(R.id.challenge_rules_text)
    AppCompatTextView challenge_rules_text;

    @BindView(R.id.rewards_recycler_view)
    RecyclerView rewards_recycler_view;
    @BindView(R.id.bottom_sheetview_country)
    NestedScrollView bottom_sheetview_country;
    /**
     * Created in bottomSheet() at the end of onCreate; the close and rewards click cases use it,
     * so it must exist before any click arrives.
     */
    BottomSheetBehavior bottom_sheetbehaviour_country;
    @BindView(R.id.close_sheet)
    RelativeLayout close_sheet;

    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;

    @BindView(R.id.rewards_view)
    QButton rewards_view;
    @BindView(R.id.join_button_view)
    QButton join_button_view;
    @BindView(R.id.comingsoon_button_view)
    QButton comingsoon_button_view;
    @BindView(R.id.pool_layout)
    LinearLayout pool_layout;

    @BindView(R.id.prize_pool)
    AppCompatTextView prize_pool;

    /**
     * Entry fee copied from the challenge; it is the amount sent to the checksum request, the
     * "payout" value in join requests and the suffix of analytics event names. It stays 0 without
     * a challenge extra.
     */
    int payout = 0;
    /**
     * Built only when the prize list is non-empty, so it can stay null for a challenge without
     * prizes.
     */
    RewardChallengesAdapter rewardChallengesAdapter = null;
    /**
     * Starts as an empty list and is replaced by the challenge's own list in onCreate, which may
     * be null.
     */
    List<ActualWinningpool> actualWinningpool = new ArrayList<>();
    /**
     * Filled from getChallengeRulesOld and shown by showRulesDialog, separate from the rules text
     * shown on screen.
     */
    String rules = "";
    String fullImage = "";
    /**
     * Kept as a String because every request model takes the id as text; the challenge id 42
     * becomes "42".
     */
    String challengeID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView so the @BindView fields find their views
        // in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_join_new);
        ButterKnife.bind(this);

        Intent intent = getIntent();

        if (intent != null && intent.hasExtra("CHALLENGE")) {
            challengesModel = (UpcomingChallengeData) intent.getSerializableExtra("CHALLENGE");
        }

        // On a fresh activity the list is still the empty initial one, so this clear has an effect
        // only if the field already holds items.
        if (actualWinningpool != null && actualWinningpool.size() > 0) {
            actualWinningpool.clear();
        }
        if (challengesModel != null) {

            payout = challengesModel.getEntryFees();
            challenge_name.setText(challengesModel.getChallengeName());
            join_challenge_description.setText(challengesModel.getChallengeDesc());
            // Formats the fee with a rupee sign, for example an entry fee of 50 gives "Pay : ₹50".
            join_button_view.setText(String.format("Pay : \u20B9%d", challengesModel.getEntryFees()));
            prize_pool.setText(String.format("\u20B9 %d", challengesModel.getActualPoolprice()));
            // Swaps in the challenge's list reference; if it is null or empty the prize list is
            // not populated below.
            actualWinningpool = challengesModel.getActualWinningpool();
            rules = challengesModel.getChallengeRulesOld();
            fullImage = challengesModel.getChallengeImagePreview();
            challengeID = String.valueOf(challengesModel.getChallengeId());

            // Turns each literal backslash-n followed by a space into a real line break, so "Walk
            // daily\n Log steps" shows on two lines; a backslash-n with no space after it is left
            // as typed.
            String challengerules = challengesModel.getChallengeRules().replace("\\n ","\n");

            //Show rules text
            challenge_rules_text.setText(challengerules);

            join_button_view.setVisibility(View.VISIBLE);
            // A reward value of 1 hides the prize pool total; the same reward value is also handed
            // to the prize list adapter.
            if (challengesModel.getReward() == 1) {
                pool_layout.setVisibility(View.GONE);
            } else {
                pool_layout.setVisibility(View.VISIBLE);
            }
        }
        // Falls back to the bundled preview drawable when there is no image URL, which includes
        // the case where no challenge extra was passed and fullImage stays "".
        if (fullImage != null && !fullImage.equalsIgnoreCase("")) {
            Glide.with(this).load(fullImage).into(challenge_background);
        } else {
            Glide.with(this).load(R.drawable.challenge_preview).into(challenge_background);
        }

        // Stops the prize list from dispatching nested scroll events, so it does not scroll
        // separately from its surroundings.
        rewards_recycler_view.setNestedScrollingEnabled(false);

        if (actualWinningpool != null && actualWinningpool.size() > 0) {
            populatePrizePool(actualWinningpool);
        }

        bottomSheet();
    }

    /**
     * Precondition: challengesModel is non-null here, which holds because the list can only be
     * non-empty after it was taken from challengesModel in onCreate.
     */
    private void populatePrizePool(List<ActualWinningpool> actualWinningpool) {
        if (actualWinningpool != null && actualWinningpool.size() > 0) {
            rewardChallengesAdapter = new RewardChallengesAdapter(this, actualWinningpool,challengesModel.getReward());
            rewards_recycler_view.setAdapter(rewardChallengesAdapter);
            rewards_recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        }
    }

    /**
     * The sheet starts hidden and is hideable so close_sheet can return it to STATE_HIDDEN;
     * showBottomSheet moves it to collapsed.
     */
    private void bottomSheet() {
        //BottomSheet
        bottom_sheetbehaviour_country = BottomSheetBehavior.from(bottom_sheetview_country);
        bottom_sheetbehaviour_country.setHideable(true);
        bottom_sheetbehaviour_country.setState(BottomSheetBehavior.STATE_HIDDEN);

        // Both callbacks are empty, so state changes and sliding trigger no extra work.
        bottom_sheetbehaviour_country.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }


    /**
     * ButterKnife routes the four view ids to this one method, and the switch on the clicked
     * view's id picks the action.
     */
    @OnClick({R.id.join_back_view, R.id.close_sheet, R.id.rewards_view, R.id.join_button_view})
    public void back_view(View view) {
        switch (view.getId()) {


            case R.id.join_back_view:
                // The header back view does the same navigation as the system back button in
                // onBackPressed.
                openActivity(this, ChallengesMainActivity.class, true, false);
                slideRightToLeft();
                break;
            case R.id.close_sheet:
                bottom_sheetbehaviour_country.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
            case R.id.rewards_view:
                clickOnWinnerAnalytics();
                // Logs the analytics event before showing the prize sheet, so the event is
                // recorded even if the sheet is already open.
                showBottomSheet();
                break;
            case R.id.join_button_view:
                clickOnPayAnalytics();
                // Only the availability check runs on this tap; the confirm dialog and payment
                // follow from its response in joinChallengsStatus.
                if (isNetworkConnected()) {
                    joinChallengesMemberCheckWS();
                } else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
                }
                break;
        }
    }


    /**
     * Event name carries the fee, for example a payout of 50 logs "clickOnWinnerAnalytics50".
     */
    public void clickOnWinnerAnalytics(){
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("clickOnWinnerAnalytics"+payout);
    }

    /**
     * Same naming as the winners event, for example "clickOnPayAnalytics50" for a fee of 50.
     */
    public void clickOnPayAnalytics(){
        AppEventsLogger logger = AppEventsLogger.newLogger(this);
        logger.logEvent("clickOnPayAnalytics"+payout);
    }

    private void showBottomSheet() {
        // Collapsed is the visible resting state here; after the next layout pass the content is
        // scrolled to the top so the sheet always opens at its first row.
        bottom_sheetbehaviour_country.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottom_sheetview_country.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the scroll to top runs once, not on every
                // later layout of the sheet.
                bottom_sheetview_country.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                bottom_sheetview_country.fullScroll(View.FOCUS_UP);
            }
        });

    }

    /**
     * Builds a non-cancelable dialog from the stored rules text, so it can only be dismissed with
     * its Close button.
     */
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
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the system back button never just pops this screen; it always
        // navigates to ChallengesMainActivity instead.
        openActivity(this, ChallengesMainActivity.class, true, false);
        slideRightToLeft();
    }

    /**
     * Second step of the join flow, reached only after the server reports the challenge available;
     * confirming starts the checksum request.
     */
    private void joinChallengePopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage("Please CONFIRM that you want to join this challenge?");
        // Not cancelable, so tapping outside or pressing back does not dismiss it; one of the two
        // buttons must be chosen.
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.confirm), (dialogInterface, i) -> {
            dialogInterface.cancel();
            // Network is checked again because time may pass between the availability check and
            // the tap on confirm.
            if (isNetworkConnected()) {
                getCheckSum();

            } else {
                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.cancel());
        AlertDialog alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }

    }

    /**
     * Sends user id, challenge id and payout to doJoinChallenges and hands a parsed 200 response
     * to joinChallengeChecked, which opens the web payment screen on status "wallet".
     */
    private void joinChallengesWS() {
        showLoading("");
        JoinChallengeRequest joinChallengeRequest = new JoinChallengeRequest();
        ApiHelper appointmentList = ApiClient.getClient(this).create(ApiHelper.class);

        // If building the request throws, the error is printed and the call is still sent with
        // whatever fields were already set.
        try {
            joinChallengeRequest.setUserid(SharedData.getString(this, "USER_ID"));
            joinChallengeRequest.setChallengeid(challengeID);
            joinChallengeRequest.setPayout(String.valueOf(payout));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> callBack = appointmentList.doJoinChallenges(joinChallengeRequest);
        callBack.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // Only HTTP 200 counts as a reply; any other code shows the response's own status
                // message as an error toast.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        JoinChallengeResponse joinChallengeResponse;
                        // A body that does not parse into JoinChallengeResponse is only printed;
                        // the spinner is already hidden, so the user sees no message.
                        try {
                            joinChallengeResponse = gson.fromJson(response.body(), JoinChallengeResponse.class);
                            joinChallengeChecked(joinChallengeResponse);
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
                hideLoading();
                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
            }
        });

    }

    /**
     * Same request fields as joinChallengesWS, but sent to doJoinFinalChallenges after the web
     * payment returns "DONE"; the parsed reply goes to joinChallengeCheckedFinal.
     */
    private void joinChallengesCheckWS() {
        showLoading("");
        JoinChallengeRequest joinChallengeRequest = new JoinChallengeRequest();
        ApiHelper appointmentList = ApiClient.getClient(this).create(ApiHelper.class);

        try {
            joinChallengeRequest.setUserid(SharedData.getString(this, "USER_ID"));
            joinChallengeRequest.setChallengeid(challengeID);
            joinChallengeRequest.setPayout(String.valueOf(payout));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> callBack = appointmentList.doJoinFinalChallenges(joinChallengeRequest);
        callBack.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // Same handling as the other Retrofit calls: non-200 shows response.message(), a
                // null body is silently ignored.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        JoinChallengeResponse joinChallengeResponse;
                        try {
                            joinChallengeResponse = gson.fromJson(response.body(), JoinChallengeResponse.class);
                            joinChallengeCheckedFinal(joinChallengeResponse);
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
                hideLoading();
                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
            }
        });
    }

    /**
     * Only a status equal to "wallet", ignoring case, leads to payment; any other status,
     * including null, shows the server message as an error.
     */
    private void joinChallengeChecked(JoinChallengeResponse joinChallengeResponse) {

        try {
            if (joinChallengeResponse.getStatus() != null && joinChallengeResponse.getStatus().equalsIgnoreCase("wallet")) {
                Constant.showSuccessToast(joinChallengeResponse.getMessage(), this);
                Intent intent = new Intent(ChallengeJoinActivityNew.this, PaytmWebViewActivity.class);
                // These fields keep the payment link, token and redirect URL from the reply; the
                // same three values are passed to the web screen as extras.
                paytmURL = joinChallengeResponse.getData();
                paytmToken = joinChallengeResponse.getToken();
                paytmRedirectURL = joinChallengeResponse.getRedirecturl();
                intent.putExtra("PAYTM_LINK", joinChallengeResponse.getData());
                intent.putExtra("PAYTM_TOKEN", joinChallengeResponse.getToken());
                intent.putExtra("PAYTM_REDIRECT_URL", joinChallengeResponse.getRedirecturl());

                // Started for result with PAYTM_REQUEST_CODE so its outcome arrives in
                // onActivityResult below.
                ChallengeJoinActivityNew.this.startActivityForResult(intent, PAYTM_REQUEST_CODE);
                slideLeftToRight();
            } else {
                vibrate();
                Constant.showErrorToast(joinChallengeResponse.getMessage(), this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status "true", ignoring case, means the join is recorded: it opens the members screen with
     * the same challenge and finishes this one.
     */
    private void joinChallengeCheckedFinal(JoinChallengeResponse joinChallengeResponse) {

        try {
            if (joinChallengeResponse.getStatus() != null && joinChallengeResponse.getStatus().equalsIgnoreCase("true")) {
                Constant.showSuccessToast(joinChallengeResponse.getMessage(), this);
                Intent intent = new Intent(ChallengeJoinActivityNew.this, ChallengesUpcomingMembersActivity.class);
                if (challengesModel!=null){
                    intent.putExtra("CHALLENGE", challengesModel);
                }
                startActivity(intent);
                slideLeftToRight();
                // Finishing removes this screen from the back stack, so back from the members
                // screen does not return to the pay button.
                finish();
            } else {
                vibrate();
                Constant.showErrorToast(joinChallengeResponse.getMessage(), this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // -1 means successful  // 0 means failed

        if (requestCode == PAYTM_REQUEST_CODE) {
            // Anything other than RESULT_OK from the web payment screen is ignored with no
            // message.
            if (resultCode == RESULT_OK) {

                // The web screen signals completion by putting "DONE" in EXTRA_TEXT; only that
                // exact word, ignoring case, triggers the final join call.
                String string = data.getStringExtra(Intent.EXTRA_TEXT);
                if (string != null && string.equalsIgnoreCase("DONE")) {
                    if (isNetworkConnected()) {
                        joinChallengesCheckWS();
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
                    }
                }
            }
        }
    }

    //Get CheckSum
    private void getCheckSum() {
        // Asks the server for the signed order parameters for the current payout, sent as the
        // "amount" query value; a fee of 50 sends amount=50.
        showLoading("");
        AndroidNetworking.get("https://money.service.example/ServiceFitIndia/api/challenges/paywithpaytm")
                .addQueryParameter("amount", String.valueOf(payout))
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsObject(PaytmChecksumResponse.class, new ParsedRequestListener<PaytmChecksumResponse>() {
                    @Override
                    public void onResponse(PaytmChecksumResponse response) {
                        // The spinner is hidden here for success and inside errorAPI for failure,
                        // so both outcomes clear it.
                        hideLoading();
                        successAPI(response);
                    }

                    @Override
                    public void onError(ANError error) {
                        errorAPI(error);
                    }
                });
    }

    /**
     * Shows a generic error; the details in the ANError are not shown to the user.
     */
    private void errorAPI(ANError error) {
        hideLoading();
        Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), this);
    }

    /**
     * Copies the server's checksum data into the parameter map the payment SDK expects and starts
     * the transaction against its production service.
     */
    private void successAPI(PaytmChecksumResponse response) {

        try {
            // A reply without data stops the flow with a "No data found!!!" toast and no payment
            // attempt.
            if (response.getData() != null) {

                PaytmChecksumData paytmChecksumData = response.getData();

                PaytmPGService Service = PaytmPGService.getProductionService();

                // Each key is taken straight from the server reply, and CHECKSUMHASH was computed
                // over these values, so they must be passed unchanged.
                HashMap<String, String> paramMap = new HashMap<String, String>();
                paramMap.put("MID", paytmChecksumData.getMID());
                paramMap.put("ORDER_ID", paytmChecksumData.getORDERID());
                paramMap.put("CUST_ID", paytmChecksumData.getCUSTID());
                paramMap.put("CHANNEL_ID", paytmChecksumData.getCHANNELID());
                paramMap.put("TXN_AMOUNT", paytmChecksumData.getTXNAMOUNT());
                paramMap.put("WEBSITE", paytmChecksumData.getWEBSITE());
                paramMap.put("CALLBACK_URL", paytmChecksumData.getCALLBACKURL());
                paramMap.put("CHECKSUMHASH", paytmChecksumData.getCHECKSUMHASH());
                paramMap.put("INDUSTRY_TYPE_ID", paytmChecksumData.getINDUSTRYTYPEID());

                PaytmOrder Order = new PaytmOrder(paramMap);
                Log.e("checksum ", "param " + paramMap.toString());

                //initializing the paytm service
                Service.initialize(Order, null);
                //finally starting the payment transaction
                Service.startPaymentTransaction(this, true, true, (PaytmPaymentTransactionCallback) new PaytmPaymentTransactionCallback() {
                    // Only a STATUS of TXN_SUCCESS, ignoring case, records the join; any other
                    // status returns without a message.
                    @Override
                    public void onTransactionResponse(Bundle bundle) {

                        Log.e("inResponse.toString()",bundle.toString());
                        String txnAmount = bundle.getString("TXNAMOUNT");
                        String txnResponse = bundle.getString("STATUS");
                        String checkSum = bundle.getString("CHECKSUMHASH");
                        String txnID = bundle.getString("TXNID");
                        String txnDate = bundle.getString("TXNDATE");
                        String orderID = bundle.getString("ORDERID");

                        if (txnResponse != null && txnResponse.equalsIgnoreCase("TXN_SUCCESS")) {
                            // The order id, amount, date and transaction id from the SDK bundle
                            // become the body of the join request.
                            getLoyaltyPay(orderID,txnAmount,txnDate,txnID);
                        }
                    }

                    @Override
                    public void networkNotAvailable() {
                        // SDK error callbacks show a toast and go no further; the user must tap
                        // pay again to retry.
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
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

                    @Override
                    public void onErrorProceed(String s) {
                    }
                });
            } else {
                Constant.showErrorToast("No data found!!!", this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

//Update challenge status
void getLoyaltyPay(String orderID,String txnAmount, String txnDate, String txnID) {
    // Records a successful payment: posts user id, challenge id and the SDK transaction details as
    // JSON, then opens the members screen when the server answers status "true".
    showLoading("");
    PaymentSuccessfullyRequest paymentSuccessfullyRequest = new PaymentSuccessfullyRequest();
    paymentSuccessfullyRequest.setUserid(SharedData.getString(this, "USER_ID"));
    paymentSuccessfullyRequest.setOrderId(orderID);
    paymentSuccessfullyRequest.setTxnAmount(txnAmount);
    paymentSuccessfullyRequest.setTxnDate(txnDate);
    paymentSuccessfullyRequest.setTxnId(txnID);
    paymentSuccessfullyRequest.setChallengeId(challengeID);

    AndroidNetworking.post("https://money.service.example/ServiceFitIndia/api/challenges/challengeJoin")
            .addApplicationJsonBody(paymentSuccessfullyRequest)
            .setTag("challengeJoin")
            .setPriority(Priority.HIGH)
            .build()
            .getAsObject(PaymentSuccessfullyResponse.class, new ParsedRequestListener<PaymentSuccessfullyResponse>() {
                @Override
                public void onResponse(PaymentSuccessfullyResponse response) {
                    hideLoading();
                    // Matches "true" exactly, case-sensitive, unlike the equalsIgnoreCase status
                    // checks in the other handlers.
                    if (response.getStatus().equals("true")) {
                        Constant.showSuccessToast(response.getMessage(), getApplicationContext());
                        // Uses the application context to build the intent because this runs
                        // inside the listener; the challenge is attached so the members screen
                        // shows the same one.
                        Intent intent = new Intent(getApplicationContext(),ChallengesUpcomingMembersActivity.class);
                        if (challengesModel!=null){
                            intent.putExtra("CHALLENGE", challengesModel);
                        }
                        startActivity(intent);
                        slideLeftToRight();
                        finish();
                    } else {
                        vibrate();
                        Constant.showErrorToast(response.getMessage(), getApplicationContext());
                    }
                }
                @Override
                public void onError(ANError error) {
                    hideLoading();
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                }
            });
}


    /**
     * First step after tapping pay: asks doJoinCheckChallenges whether this user may join this
     * challenge, sending only user id and challenge id, not the fee.
     */
    private void joinChallengesMemberCheckWS() {
        showLoading("");
        CheckChallengeAVailableRequest joinChallengeRequest = new CheckChallengeAVailableRequest();
        ApiHelper appointmentList = ApiClient.getClient(this).create(ApiHelper.class);

        try {
            joinChallengeRequest.setUserid(SharedData.getString(this, "USER_ID"));
            joinChallengeRequest.setChallengeid(challengeID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> callBack = appointmentList.doJoinCheckChallenges(joinChallengeRequest);
        callBack.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // A 200 with a body is parsed and passed to joinChallengsStatus; non-200 shows the
                // HTTP message.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        CheckChallengeAVailableResponse joinChallengeResponse;
                        try {
                            joinChallengeResponse = gson.fromJson(response.body(), CheckChallengeAVailableResponse.class);
                            joinChallengsStatus(joinChallengeResponse);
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
                hideLoading();
                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
            }
        });
    }
    /**
     * Status "true", ignoring case, opens the confirm dialog; any other status, including null,
     * shows the server's message so the user learns why joining is refused.
     */
    private void joinChallengsStatus(CheckChallengeAVailableResponse joinChallengeResponse) {

        try {
            if (joinChallengeResponse.getStatus() != null && joinChallengeResponse.getStatus().equalsIgnoreCase("true")) {
                joinChallengePopup();
                    } else {
                vibrate();
                Constant.showErrorToast(joinChallengeResponse.getMessage(), this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shared by startActivityForResult in joinChallengeChecked and the check in onActivityResult,
     * so both must use this same value.
     */
    private static final int PAYTM_REQUEST_CODE = 0;
    /**
     * Set from the "wallet" join reply in joinChallengeChecked, together with the token and
     * redirect URL below.
     */
    private String paytmURL = "";
    private String paytmRedirectURL = "";
    private String paytmToken = "";

}

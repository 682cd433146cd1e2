/*
 * Shows the user's wallet balance and a list of past winnings, and links to the withdrawal screen.
 * onCreate reads the balance and the minimum withdrawal amount from the launching intent and shows
 * the balance in rupees, or converted to dollars. When online, it then calls walletHistoryWS,
 * whose callback parses the reply into WalletHistoryMainResponse and hands it to walletHistory.
 * walletHistory pairs two comma-separated server strings into rows and passes them to
 * setWalletHistory for display. maxAmount is only passed through, to WalletActivity when withdraw
 * is tapped.
 */
package com.mitano.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.model.incentive.CheckIncentiveUserRequest;
import com.mitano.model.wallet.WalletHistoryData;
import com.mitano.model.wallet.WalletHistoryMainResponse;
import com.mitano.model.wallet.WalletHistoryModel;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.shimmer.Shimmer;
import com.mitano.shimmer.ShimmerTextView;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;
import com.mitano.wallet.adapter.WalletHistoryAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletHistoryActivity extends BaseActivity {

    @BindView(R.id.header_text)
    AppCompatTextView header_text;

    @BindView(R.id.available_balance)
    AppCompatTextView available_balance;

    @BindView(R.id.spend_recyclerview)
    RecyclerView spend_recyclerview;

    @BindView(R.id.no_history)
    AppCompatTextView no_history;

    @BindView(R.id.withdraw_text)
    ShimmerTextView withdraw_text;

    /**
     * Animated shine on the withdraw label; it is started once in onCreate and no stop call
     * appears in this class.
     */
    Shimmer mSortBars;

    private WalletHistoryAdapter walletHistoryAdapter = null;
    /**
     * Balance text taken as it is from the "AMOUNT" extra; it stays empty when the extra is
     * absent.
     */
    private String amount = "";

    /**
     * Forwarded unchanged to WalletActivity; it is read only when the "AMOUNT" extra is also
     * present, so without that extra it stays 0.
     */
    int maxAmount = 0;


    /**
     * Chooses rupee display, or dollar display through Constant.convertINRtoDollar; read from
     * SharedData on each onCreate.
     */
    boolean isIndian = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_history);
        ButterKnife.bind(this);

        header_text.setText("Wallet History");

        isIndian = SharedData.getBool(this, "INDIAN_USER");

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("AMOUNT")) {
                amount = intent.getStringExtra("AMOUNT");

                // Nested inside the AMOUNT check, so a caller must send both extras together for
                // maxAmount to arrive.
                maxAmount = intent.getIntExtra("maxAmount", 0);
            }
        }
        if (isIndian) {
            // Example: AMOUNT "150" shows "₹ 150"; the dollar branch passes the same string
            // through Constant.convertINRtoDollar first.
            available_balance.setText(String.format("₹ %s", amount));
        } else {
            available_balance.setText(String.format("$ %s", Constant.convertINRtoDollar(amount)));

        }
        mSortBars = new Shimmer();

        mSortBars.start(withdraw_text);
        withdraw_text.setReflectionColor(Color.WHITE);
        // Without a connection no request is made, so the list and empty-state views keep their
        // layout defaults.
        if (isNetworkConnected()) {
            walletHistoryWS();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), WalletHistoryActivity.this);
        }
    }

    @OnClick({R.id.join_back_view, R.id.withdraw})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.join_back_view:
                finish();
                slideRightToLeft();
                break;

            // Only maxAmount is sent on; this activity is not finished, so returning from
            // WalletActivity lands back here.
            case R.id.withdraw:
                Intent intent = new Intent(this, WalletActivity.class);
                intent.putExtra("maxAmount", maxAmount);
                startActivity(intent);
                slideLeftToRight();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }

    private void walletHistoryWS() {
        // Paired with hideLoading at the top of onResponse and in onFailure, so the indicator
        // clears whatever the outcome.
        showLoading("");

        CheckIncentiveUserRequest checkIncentiveUserRequest = new CheckIncentiveUserRequest();

        ApiHelper apiHelper = ApiClient.getClient(WalletHistoryActivity.this).create(ApiHelper.class);

        // A failure while filling the request is only printed; the call still goes out with
        // whatever fields were set.
        try {
            checkIncentiveUserRequest.setUserid(SharedData.getString(WalletHistoryActivity.this, "USER_ID"));
            checkIncentiveUserRequest.setImei(SharedData.getString(WalletHistoryActivity.this, "IMEI"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> jsonElementCall = apiHelper.doServerWalletHistoryUser(checkIncentiveUserRequest);

        jsonElementCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                hideLoading();

                // Only HTTP 200 counts as success; a 200 with a null body just clears the loader
                // and shows nothing else.
                if (response.code() == 200) {
                    if (response.body() != null) {

                        Gson gson = new Gson();
                        try {
                            // A parse failure is printed and swallowed, which leaves the screen
                            // without rows or a message.
                            WalletHistoryMainResponse walletHistoryMainResponse = gson.fromJson(response.body(), WalletHistoryMainResponse.class);
                            walletHistory(walletHistoryMainResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    // hideLoading already ran at the top of onResponse; the toast shows the HTTP
                    // reason phrase.
                    hideLoading();
                    Constant.showErrorToast(response.message(), getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                vibrate();
                hideLoading();
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
            }
        });
    }

    private void walletHistory(WalletHistoryMainResponse walletHistoryMainResponse) {

        try {
            // The status is a string compared case-insensitively with "true"; null or any other
            // value goes to the empty-state branch.
            if (walletHistoryMainResponse.getStatus() != null && walletHistoryMainResponse.getStatus().equalsIgnoreCase("true")) {

                List<WalletHistoryModel> walletHistoryModelList = new ArrayList<>();

                if (walletHistoryMainResponse.getWinnerList() != null && walletHistoryMainResponse.getWinnerList().size() > 0) {

                    // Only the first winner entry is read. Its winprice and winpricedatewise are
                    // comma lists matched by position: "10,20" with "d1,d2" gives rows (d1,10) and
                    // (d2,20).
                    StringTokenizer stringTokenizer = new StringTokenizer(((WalletHistoryData) walletHistoryMainResponse.getWinnerList().get(0)).getWinprice(), ",");
                    StringTokenizer stringTokenizer1 = new StringTokenizer(((WalletHistoryData) walletHistoryMainResponse.getWinnerList().get(0)).getWinpricedatewise(), ",");

                    // The loop is driven by the price list. If the date list is shorter, nextToken
                    // throws and the outer catch drops every row; extra dates are simply ignored.
                    while (stringTokenizer.hasMoreTokens()) {

                        WalletHistoryModel walletHistoryModel = new WalletHistoryModel(stringTokenizer1.nextToken(), stringTokenizer.nextToken());
                        walletHistoryModelList.add(walletHistoryModel);
                    }

                    setWalletHistory(walletHistoryModelList);

                } else {
                    vibrate();
                    no_history.setVisibility(View.VISIBLE);
                    spend_recyclerview.setVisibility(View.VISIBLE);
                }

            } else {
                vibrate();
                no_history.setVisibility(View.VISIBLE);
                spend_recyclerview.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setWalletHistory(List<WalletHistoryModel> walletHistoryModelList) {

        // Reverses in place, so the last pair in the server strings appears at the top: rows
        // (d1,10),(d2,20) display with d2 first.
        Collections.reverse(walletHistoryModelList);
        // A new adapter and layout manager are set on every call, rather than updating an existing
        // adapter.
        walletHistoryAdapter = new WalletHistoryAdapter(this, walletHistoryModelList);
        spend_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        spend_recyclerview.setAdapter(walletHistoryAdapter);

        spend_recyclerview.setVisibility(View.VISIBLE);
        no_history.setVisibility(View.GONE);
    }
}

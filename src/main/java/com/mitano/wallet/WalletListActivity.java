/*
 * Shows the user's wallet cards and routes a tap on each card to the matching screen. onCreate
 * first fills the list with a placeholder balance card that shows only a currency symbol. Then,
 * when online, walletListWS fetches the wallet data and walletList rebuilds walletListModelList
 * with real amounts and a fresh adapter. The response also sets amount and maxAmount, which
 * openWalletList forwards to WalletHistoryActivity; until the reply arrives they remain "" and 0.
 * Both builds clear and refill the same list field.
 */
package com.mitano.wallet;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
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
import com.mitano.callbacks.CallbackOpenWalletList;
import com.mitano.incentive.IncentiveHistoryActivity;
import com.mitano.model.incentive.CheckIncentiveUserRequest;
import com.mitano.model.wallet.WalletListMainRespomse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;
import com.mitano.wallet.adapter.WalletListAdapter;
import com.mitano.wallet.model.WalletListModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists wallet cards: a "Mitano Balance" card always, plus an incentive card when the server
 * enables it. Card taps come back through openWalletList.
 */
public class WalletListActivity extends BaseActivity implements CallbackOpenWalletList {

    @BindView(R.id.wallet_list_recycler)
    RecyclerView wallet_list_recycler;

    @BindView(R.id.header_text)
    AppCompatTextView header_text;

    /**
     * Backing list shared by the placeholder build and the server build; each clears it before
     * adding cards, so cards never pile up across calls.
     */
    private List<WalletListModel> walletListModelList = new ArrayList<>();
    /**
     * Raw league amount from the server, kept unconverted; WalletHistoryActivity does its own
     * dollar conversion.
     */
    private String amount = "";
    /**
     * Minimum withdrawal amount from the response's top-level amount; it is shown in the balance
     * card text and forwarded to the history screen.
     */
    private int maxAmount = 0;

    /**
     * Read once in onCreate; walletListWS reads the same SharedData key again for the request
     * flag.
     */
    boolean isIndian = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_list);
        ButterKnife.bind(this);
        header_text.setText("Your Wallet");

        isIndian = SharedData.getBool(this, "INDIAN_USER");

        // Built before the request, so the screen has a tappable card even when offline or when
        // the call fails.
        addWalletList();

        if (isNetworkConnected()) {
            walletListWS();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), WalletListActivity.this);
        }
    }

    private void addWalletList() {
        // Clearing keeps a repeat call from adding a second placeholder card.
        if (walletListModelList != null) {
            if (walletListModelList.size() > 0) {
                walletListModelList.clear();
            }
        }

        WalletListModel walletListModel = new WalletListModel();
        walletListModel.setPersonname(SharedData.getString(this, "USERNAME"));

        // The placeholder has no balance yet, so its amount and description end at the currency
        // symbol, e.g. "Minimum withdrawal amount is ₹".
        if (isIndian) {
            walletListModel.setWalletamount("₹");
            walletListModel.setWalletdescription("Minimum withdrawal amount is ₹");
        } else {
            walletListModel.setWalletamount("$");
            walletListModel.setWalletdescription("Minimum withdrawal amount is $");

        }
        walletListModel.setWalletname("Mitano Balance");
        // Because of the type "Withdraw", a tap on this placeholder already opens
        // WalletHistoryActivity, with amount "" and maxAmount 0 until the reply arrives.
        walletListModel.setWallettype("Withdraw");
        walletListModel.setWalletbg(R.drawable.wallet_bg1);
        walletListModelList.add(walletListModel);

        WalletListAdapter walletListAdapter = new WalletListAdapter(this, walletListModelList);
        // The activity registers itself as the tap callback, so taps reach openWalletList.
        walletListAdapter.setCallbackOpenWalletList(this);
        wallet_list_recycler.setAdapter(walletListAdapter);
        wallet_list_recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        walletListAdapter.notifyDataSetChanged();
    }

    private void walletListWS() {
        showLoading("");

        // Sent to the server as 1 for an Indian user and 0 otherwise, alongside the stored user id
        // and IMEI.
        boolean INDIAN_USER = SharedData.getBool(WalletListActivity.this, "INDIAN_USER");

        CheckIncentiveUserRequest checkIncentiveUserRequest = new CheckIncentiveUserRequest();

        ApiHelper apiHelper = ApiClient.getClient(WalletListActivity.this).create(ApiHelper.class);

        // Errors here are only printed; the request is still sent with any fields already set.
        try {
            checkIncentiveUserRequest.setUserid(SharedData.getString(WalletListActivity.this, "USER_ID"));
            checkIncentiveUserRequest.setImei(SharedData.getString(WalletListActivity.this, "IMEI"));
            if (INDIAN_USER) {
                checkIncentiveUserRequest.setIndian(1);
            } else {
                checkIncentiveUserRequest.setIndian(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> jsonElementCall = apiHelper.doServerWalletUser(checkIncentiveUserRequest);

        jsonElementCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                // Cleared first, so the loader goes away on every HTTP outcome; the non-200 branch
                // calls it again.
                hideLoading();

                if (response.code() == 200) {
                    // A 200 with a null or unparsable body leaves the placeholder card in place
                    // and shows no message.
                    if (response.body() != null) {

                        Gson gson = new Gson();
                        try {
                            WalletListMainRespomse walletListMainRespomse = gson.fromJson(response.body(), WalletListMainRespomse.class);
                            walletList(walletListMainRespomse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    hideLoading();
                    // Toasts the HTTP reason phrase, not a server message.
                    Constant.showErrorToast(response.message(), getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                vibrate();
                hideLoading();
                // Network or conversion failures show a generic string, and the placeholder card
                // stays.
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
            }
        });
    }

    private void walletList(WalletListMainRespomse walletListMainRespomse) {

        try {
            // Only a status string of "true" (any case) together with non-null data rebuilds the
            // cards; otherwise the server's message is toasted and the placeholder remains.
            if (walletListMainRespomse.getStatus() != null && walletListMainRespomse.getStatus().equalsIgnoreCase("true")) {
                if (walletListMainRespomse.getData() != null) {

                    // Removes the placeholder card, so the rebuilt list starts empty.
                    if (walletListModelList != null) {
                        if (walletListModelList.size() > 0) {
                            walletListModelList.clear();
                        }
                    }
                    // Stored before formatting, so openWalletList can pass the raw figure to
                    // WalletHistoryActivity.
                    amount = walletListMainRespomse.getData().getLeagueamount();

                    // Comes from the top-level response, not from the data object.
                    maxAmount = walletListMainRespomse.getAmount();

                    WalletListModel walletListModel = new WalletListModel();
                    walletListModel.setPersonname(SharedData.getString(this, "USERNAME"));

                    if (isIndian) {
                        // Example: league amount "250" gives "₹ 250" for an Indian user; other
                        // users get "$ " followed by Constant.convertINRtoDollar("250").
                        walletListModel.setWalletamount("₹ " + walletListMainRespomse.getData().getLeagueamount());
                    } else {
                        walletListModel.setWalletamount("$ " + Constant.convertINRtoDollar(walletListMainRespomse.getData().getLeagueamount()));
                    }


                    if (isIndian) {
                        // maxAmount is appended as received in both branches, e.g. 100 gives
                        // "Minimum withdrawal amount is ₹ 100".
                        walletListModel.setWalletdescription("Minimum withdrawal amount is ₹ " + maxAmount);
                    } else {
                        walletListModel.setWalletdescription("Minimum withdrawal amount is $ " + maxAmount);
                    }
                    walletListModel.setWalletname("Mitano Balance");
                    walletListModel.setWallettype("Withdraw");
                    walletListModel.setWalletbg(R.drawable.wallet_bg1);
                    walletListModel.setOrganisation_image("");
                    walletListModelList.add(walletListModel);

                    // A missing incentive flag is treated as disabled, so only the base card is shown.
                    if ("1".equalsIgnoreCase(walletListMainRespomse.getData().getIncentiveenable())) {

                        WalletListModel walletListModel1 = new WalletListModel();
                        // The incentive card shows the organisation name where the balance card
                        // shows the user name, and it carries the organisation image.
                        walletListModel1.setPersonname(walletListMainRespomse.getOrganisation_name());


                        if (isIndian) {
                            // The same currency rule as the balance card, applied to the incentive
                            // balance.
                            walletListModel1.setWalletamount("₹ " + walletListMainRespomse.getData().getIncentivebalance());
                        } else {
                            walletListModel1.setWalletamount("$ " + Constant.convertINRtoDollar(walletListMainRespomse.getData().getIncentivebalance()));
                        }

                        if (walletListMainRespomse.getData().getIncentiveenable().equalsIgnoreCase("0")) {
                            walletListModel1.setWalletdescription("This is not for you");
                        } else {
                            walletListModel1.setWalletdescription("");
                        }
                        walletListModel1.setWalletname("Available Balance");
                        // openWalletList matches the type "Incentive" to open the incentive flow.
                        walletListModel1.setWallettype("Incentive");
                        walletListModel1.setWalletbg(R.drawable.wallet_bg2);
                        walletListModel1.setOrganisation_image(walletListMainRespomse.getOrganisation_image());
                        walletListModelList.add(walletListModel1);
                    }

                    // A new adapter replaces the placeholder one, and the activity is set again as
                    // the tap callback.
                    WalletListAdapter walletListAdapter = new WalletListAdapter(this, walletListModelList);
                    walletListAdapter.setCallbackOpenWalletList(this);
                    wallet_list_recycler.setAdapter(walletListAdapter);
                    wallet_list_recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                    walletListAdapter.notifyDataSetChanged();

                } else {
                    vibrate();
                    // Data was null despite a true status; the server's message is shown and the
                    // placeholder stays.
                    Constant.showErrorToast(walletListMainRespomse.getMessage(), getApplicationContext());
                }
            } else {
                vibrate();
                Constant.showErrorToast(walletListMainRespomse.getMessage(), getApplicationContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before closing; the header back button in onClick closes without
        // doing so.
        hideKeyboard();
        finish();
        slideRightToLeft();
    }

    @OnClick({R.id.join_back_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.join_back_view:
                finish();
                slideRightToLeft();
                break;
        }
    }

    @Override
    public void openWalletList(WalletListModel walletListModel) {

        // Cards are routed by wallettype, compared case-insensitively: "Incentive", "Withdraw",
        // and any other type falls to the coming-soon dialog.
        if (walletListModel.getWallettype().equalsIgnoreCase("Incentive")) {
            // Incentive history opens only when the stored "MCT_USER" flag is set; other users get
            // a dialog instead.
            if (SharedData.getBool(WalletListActivity.this, "MCT_USER")) {
                openActivity(WalletListActivity.this, IncentiveHistoryActivity.class, false, false);
                slideLeftToRight();
            } else {
                notEligibleIncentive();
            }
        } else if (walletListModel.getWallettype().equalsIgnoreCase("Withdraw")) {

            Intent intent = new Intent(this, WalletHistoryActivity.class);
            // amount and maxAmount hold whatever the last successful response set, or "" and 0 if
            // none has arrived.
            intent.putExtra("AMOUNT", amount);
            intent.putExtra("maxAmount", maxAmount);
            startActivity(intent);
            slideLeftToRight();

        } else {
            comingsoonPopup();
        }
    }

    private void notEligibleIncentive() {

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Mitano");
        alertDialog.setMessage("You are not eligible for incentive!");
        // Back presses and outside taps do not close this dialog; only OK dismisses it.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    private void comingsoonPopup() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
        alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
        alertDialogBuilder.setMessage("Coming Soon Feature");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> dialog.cancel());

        final AlertDialog alertDialog = alertDialogBuilder.create();
        // A dialog that was just created is not yet showing, so show() runs on each call; each tap
        // builds a new dialog.
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }
}

/*
 * Collects an amount to pay against a scanned code and sends it to the server. onCreate reads the
 * balance and code from the intent and shows the balance. A pay tap runs validation, then a
 * network check, then spendAmountWS. spendAmountWS builds a request from the stored user id and
 * IMEI values, the code and the typed amount, and sends it asynchronously. A 200 reply goes to
 * spendAmountResponse, which either opens IncentiveReceiptActivity with the parsed data or shows
 * the server's message.
 */
package com.mitano.incentive;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.manojbhadane.QButton;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.model.incentive.SpendAmountData;
import com.mitano.model.incentive.SpendAmountRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes the amount to pay to the partner whose QR code was scanned ("QRCODE"), shows the
 * available balance ("AMOUNT"), sends the spend and opens IncentiveReceiptActivity with the
 * returned receipt.
 */
public class IncentiveAmountActivity extends BaseActivity {

    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;
    @BindView(R.id.available_balance)
    AppCompatTextView available_balance;
    @BindView(R.id.amount_et)
    AppCompatEditText amount_et;
    @BindView(R.id.pay_amount)
    QButton pay_amount;

    /**
     * Both stay empty when the intent lacks the extra. An empty balance fails to parse in
     * validation, so the upper-limit check is skipped.
     */
    private String balance = "";
    private String qrCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incentive_amount);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getStringExtra("AMOUNT") != null) {
                balance = intent.getStringExtra("AMOUNT");
            }
            if (intent.getStringExtra("QRCODE") != null) {
                qrCode = intent.getStringExtra("QRCODE");
            }
        }
        // The balance is shown exactly as received, with no number formatting.
        available_balance.setText(getResources().getString(R.string.available_balance, balance));
    }

    @OnClick({R.id.join_back_view, R.id.pay_amount})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.join_back_view:
                finish();
                slideRightToLeft();
                break;
            case R.id.pay_amount:
                // Validation comes before the network check, so an invalid amount shows its own
                // error even when offline.
                if (validation()) {
                    if (isNetworkConnected()) {
                        hideKeyboard();
                        spendAmountWS();
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), IncentiveAmountActivity.this);
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }

    /**
     * Both validation and the request call this, so they always see the same trimmed text.
     */
    private String enteredAmount() {
        return amount_et.getText() == null ? "" : amount_et.getText().toString().trim();
    }

    /**
     * The amount must be a number above 0 and, when the balance is a number, not above it.
     */
    private boolean validation() {
        String amount = enteredAmount();
        double value;
        try {
            // Empty or unparseable input counts as 0 and fails the next check. For example, "abc"
            // becomes 0, and "-5" becomes -5; both show the enter_amount error.
            value = TextUtils.isEmpty(amount) ? 0 : Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.enter_amount), this);
            return false;
        }
        try {
            // Only a larger amount is rejected. With balance "100", an amount of "150" fails,
            // while "100" passes.
            if (value > Double.parseDouble(balance)) {
                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.amount_more_than_balance), this);
                return false;
            }
        } catch (NumberFormatException e) {
            // No numeric balance to compare with: the server decides.
        }
        return true;
    }

    private void spendAmountWS() {
        // The loader shown here is hidden first thing in both callbacks, so every reply or failure
        // clears it.
        showLoading("");

        SpendAmountRequest request = new SpendAmountRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);
        // An exception while filling the request is printed, and the request is still sent with
        // whatever fields were set.
        try {
            request.setUserid(SharedData.getString(IncentiveAmountActivity.this, "USER_ID"));
            request.setImei(SharedData.getString(IncentiveAmountActivity.this, "IMEI"));
            request.setQrCode(qrCode);
            request.setAmount(enteredAmount());
        } catch (Exception e) {
            e.printStackTrace();
        }

        apiHelper.doServerSpendAmount(request).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // Only exactly 200 counts as success; any other code shows the HTTP message. A 200
                // with no body only hides the loader.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            // getAsJsonObject throws on a non-object body. The catch swallows
                            // this, so the user sees nothing.
                            spendAmountResponse(response.body().getAsJsonObject());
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
     * Reply {status, message, data: receipt}. Status "true" with a data object opens the receipt;
     * anything else shows the message.
     */
    private void spendAmountResponse(JsonObject body) {
        // The status is read as a string, so a JSON true and the strings "true" or "TRUE" all pass
        // the check below.
        String status = body.has("status") && !body.get("status").isJsonNull() ? body.get("status").getAsString() : null;
        String message = body.has("message") && !body.get("message").isJsonNull() ? body.get("message").getAsString() : null;

        // Even with status true, missing or non-object data falls to the message branch.
        if (status != null && status.equalsIgnoreCase("true") && body.has("data") && body.get("data").isJsonObject()) {
            SpendAmountData data = new Gson().fromJson(body.get("data"), SpendAmountData.class);
            Intent intent = new Intent(IncentiveAmountActivity.this, IncentiveReceiptActivity.class);
            intent.putExtra("INCENTIVE_DATA", data);
            // The receipt screen is started before this one finishes. The slide animation then
            // applies to that switch.
            startActivity(intent);
            finish();
            slideLeftToRight();
        } else {
            vibrate();
            Constant.showErrorToast(message, IncentiveAmountActivity.this);
        }
    }
}

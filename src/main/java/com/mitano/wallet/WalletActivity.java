/*
 * Shows the user's wallet balance and submits a withdrawal request. onCreate reads the INDIAN_USER
 * flag and the maxAmount extra, shows either the mobile-number layout or the email layout, and
 * starts the balance call, whose response stores the balance in amount. A submit click then checks
 * amount, validates the input into enteredNumber, turns the checked radio button into paymentMode
 * and sends these in the withdraw call. A successful withdraw response opens a dialog that cannot
 * be cancelled and leads back to MainNewActivity.
 */
package com.mitano.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.MainNewActivity;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.model.balance.TotalBalanceRequest;
import com.mitano.model.balance.TotalBalanceResponse;
import com.mitano.model.withdraw.WithdrawRequest;
import com.mitano.model.withdraw.WithdrawResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletActivity extends BaseActivity {

    @BindView(R.id.total_balance)
    AppCompatTextView total_balance;

    @BindView(R.id.withdrew)
    AppCompatTextView withdrew;

    @BindView(R.id.submit_request)
    AppCompatTextView submit_request;

    @BindView(R.id.enter_mobile)
    AppCompatEditText enter_mobile;

    @BindView(R.id.enter_email)
    AppCompatEditText enter_email;

    @BindView(R.id.mode_group)
    RadioGroup mode_group;

    @BindView(R.id.mode_group_usd)
    RadioGroup mode_group_usd;

    @BindView(R.id.submit_layout_indian)
    LinearLayout submit_layout_indian;

    @BindView(R.id.submit_layout_usd)
    LinearLayout submit_layout_usd;

    @BindView(R.id.header_text)
    AppCompatTextView header_text;

    @BindView(R.id.minimum_amount)
    AppCompatTextView minimum_amount;

    /**
     * Holds a mobile number or an email address, whichever validation() or validationUSD() last
     * read; withdrawBalanceWS sends it as the phone value either way.
     */
    private String enteredNumber = "";
    /**
     * Set in onClick just before withdrawBalanceWS reads it; in the USD path only a radio text of
     * "p" assigns it, so any other choice leaves the previous value, which starts as the empty
     * string.
     */
    private String paymentMode = "";
    /**
     * Raw balance string from the server, starting at "0" so both submit buttons refuse until the
     * balance call returns a positive value; onClick parses it with Double.parseDouble, so text
     * that is not a number throws NumberFormatException.
     */
    private String amount = "0";

    boolean isIndian = false;
    /**
     * Comes only from the "maxAmount" intent extra, defaulting to 0, and is used only to format
     * the minimum-amount label and the success dialog message.
     */
    int maxAmount = 0;

    /**
     * The layout must be bound before header_text or any other view field is used, which is why
     * ButterKnife.bind comes right after setContentView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        header_text.setText("Wallet");
        // Read once here; every later branch between rupee and dollar behaviour (layout, label,
        // balance text, withdraw flag) uses this cached value.
        isIndian = SharedData.getBool(this, "INDIAN_USER");

        final Intent intent = getIntent();
        if (intent != null && intent.hasExtra("maxAmount")) {
            maxAmount = intent.getIntExtra("maxAmount", 0);
        }

        // Exactly one of the two submit layouts is left visible, so only one of the submit buttons
        // can be reached from the start.
        if (isIndian) {
            minimum_amount.setText(getResources().getString(R.string.min_withdrew, maxAmount));
            submit_layout_indian.setVisibility(View.VISIBLE);
            submit_layout_usd.setVisibility(View.GONE);
        } else {
            minimum_amount.setText(getResources().getString(R.string.min_withdrew_usd, maxAmount));
            submit_layout_indian.setVisibility(View.GONE);
            submit_layout_usd.setVisibility(View.VISIBLE);
        }

        // Without a connection no balance call is made, so amount stays "0" and every submit
        // attempt shows the insufficient-balance toast.
        if (isNetworkConnected()) {
            totalBalanceWS();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
        }

        // by default uncheck the radio buttons
        mode_group.clearCheck();
        mode_group.setOnCheckedChangeListener((group, checkedId) -> {

        });

    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        finish();
        slideRightToLeft();
    }

    /**
     * All four ids route here through the binding class; the switch tells them apart by view id.
     */
    @OnClick({R.id.join_back_view, R.id.withdrew, R.id.submit_request, R.id.submit_request_usd})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.join_back_view:
                finish();
                slideRightToLeft();
                break;

            // Shows the Indian submit layout whatever isIndian is, and hides the withdrew button
            // so this can only happen once per screen.
            case R.id.withdrew:
                withdrew.setVisibility(View.GONE);
                submit_layout_indian.setVisibility(View.VISIBLE);
                break;

            case R.id.submit_request:
                // The balance must be above zero; for example amount "0" or "0.00" gives the
                // insufficient-balance toast, while "12.5" moves on to validation.
                if (Double.parseDouble(amount) > 0) {
                    if (validation()) {
                        hideKeyboard();
                        // RadioGroup returns -1 when no button is checked, which onCreate ensures
                        // at start by clearing the check.
                        int selectedMode = mode_group.getCheckedRadioButtonId();
                        if (selectedMode == -1) {
                            vibrate();
                            Constant.showErrorToast("No payment mode has been selected", getApplicationContext());
                        } else {
                            RadioButton radio = mode_group.findViewById(selectedMode);
                            final String mod = radio.getText().toString();

                            // The radio text is mapped case-insensitively: "P" gives paytm, "g"
                            // gives googlepay, and any other text, such as a third button, gives
                            // phonepe.
                            if (mod.equalsIgnoreCase("p")) {
                                paymentMode = "paytm";
                            } else if (mod.equalsIgnoreCase("g")) {
                                paymentMode = "googlepay";
                            } else {
                                paymentMode = "phonepe";
                            }

                            if (isNetworkConnected()) {
                                withdrawBalanceWS();
                            } else {
                                vibrate();
                                Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
                            }

                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast("Insufficient balance. Upgrade your plan to reduce your withdrawal limit.", this);
                }
                break;

            case R.id.submit_request_usd:
                if (Double.parseDouble(amount) > 0) {
                    if (validationUSD()) {
                        hideKeyboard();
                        int selectedMode = mode_group_usd.getCheckedRadioButtonId();
                        if (selectedMode == -1) {
                            vibrate();
                            Constant.showErrorToast("No payment mode has been selected", getApplicationContext());
                        } else {
                            RadioButton radio = mode_group_usd.findViewById(selectedMode);
                            final String mod = radio.getText().toString();

                            // Only text "p" (either case) maps to paypal here.
                            if (mod.equalsIgnoreCase("p")) {
                                paymentMode = "paypal";
                            }

                            if (isNetworkConnected()) {
                                withdrawBalanceWS();
                            } else {
                                vibrate();
                                Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
                            }

                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast("Insufficient balance. Upgrade your plan to reduce your withdrawal limit.", this);
                }
                break;
        }
    }

    /**
     * Reads the mobile field into enteredNumber as a side effect, so withdrawBalanceWS must run
     * after it. Objects.requireNonNull throws if the field has no Editable. The trimmed text must
     * not be empty and must have at least five characters: "1234" is rejected, "12345" passes.
     * Each failure shows a toast and vibrates before returning false.
     */
    private boolean validation() {
        enteredNumber = Objects.requireNonNull(enter_mobile.getText()).toString().trim();
        if (TextUtils.isEmpty(enteredNumber)) {
            Constant.showErrorToast(getResources().getString(R.string.enter_mobile_number), this);
            vibrate();
            return false;
        }

        if (enteredNumber.length() < 5) {
            Constant.showErrorToast(getResources().getString(R.string.entered_mobile_is_incorrect), this);
            vibrate();
            return false;
        }

        return true;
    }

    /**
     * Same contract as validation() but reads the email field, still into enteredNumber, and
     * checks the trimmed text with Constant.isValidEmailID instead of a length rule.
     */
    private boolean validationUSD() {
        enteredNumber = Objects.requireNonNull(enter_email.getText()).toString().trim();
        if (TextUtils.isEmpty(enteredNumber)) {
            Constant.showErrorToast(getResources().getString(R.string.enter_email), this);
            vibrate();
            return false;
        }

        if (!Constant.isValidEmailID(enteredNumber)) {
            Constant.showErrorToast(getResources().getString(R.string.enter_valid_email), this);
            vibrate();
            return false;
        }

        return true;
    }

    /**
     * Builds the success dialog, formatting maxAmount into the rupee or dollar message by
     * isIndian. It is not cancelable, so the OK button is the only way out, and it opens
     * MainNewActivity with the slide animation.
     */
    private void locationModeDialog() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        if (isIndian) {
            alertDialog.setMessage(getResources().getString(R.string.request_received, maxAmount));
        } else {
            alertDialog.setMessage(getResources().getString(R.string.request_received_dollar, maxAmount));
        }
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> {
            dialog.cancel();
            openActivity(getApplicationContext(), MainNewActivity.class, false, true);
            slideRightToLeft();
        });

        AlertDialog alert = alertDialog.create();
        // The dialog was just created, so this check is false and show() runs.
        if (!alert.isShowing()) {
            alert.show();
        }
    }

    /*--------------------------------------------------------------------------------------------*
     * Total Balance Api                                                                      *
     * --------------------------------------------------------------------------------------------*/

    private void totalBalanceWS() {
        // The loading indicator stays up until one of the callbacks calls hideLoading.
        showLoading("");
        final TotalBalanceRequest totalBalanceRequest = new TotalBalanceRequest();
        final ApiHelper apiInterfaces = ApiClient.getClient(this).create(ApiHelper.class);
        // If reading the stored IMEI or user id throws, the error is only printed and the request
        // is still sent with whatever fields were set.
        try {
            totalBalanceRequest.setImei(SharedData.getString(this, "IMEI"));
            totalBalanceRequest.setUserid(SharedData.getString(this, "USER_ID"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Retrofit runs the call asynchronously and on Android delivers these callbacks on the
        // main thread, which lets them touch views directly.
        apiInterfaces.doServerTotalBalanceUser(totalBalanceRequest).enqueue(new Callback<JsonElement>()
        {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response)
            {
                hideLoading();
                // Only HTTP 200 is parsed; any other code shows the HTTP status message, and a 200
                // with a null body just hides the loader without a toast.
                if (response.code() == 200)
                {
                    if (response.body() != null)
                    {
                        final Gson gson = new Gson();
                        try {
                            // Gson maps the parsed JsonElement straight to the response class; a
                            // shape mismatch throws and is only printed.
                            final TotalBalanceResponse agencyUserInfoObj = gson.fromJson(response.body(), TotalBalanceResponse.class);
                            responseTotalBalance(agencyUserInfoObj);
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
                // Covers transport failures such as no connection or a timeout, which never
                // produce an HTTP code.
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                hideLoading();
                vibrate();
            }
        });
    }

    /**
     * Accepts the balance only when status equals "true" in any case and amount is non-empty;
     * otherwise the server's msg is shown. amount keeps the raw server string, and only the
     * displayed text is converted by Constant.convertINRtoDollar for users who are not Indian.
     */
    private void responseTotalBalance(TotalBalanceResponse totalBalanceResponse) {
        try {
            if (totalBalanceResponse.getStatus() != null && totalBalanceResponse.getStatus().equalsIgnoreCase("true")) {
                if (totalBalanceResponse.getAmount() != null && !totalBalanceResponse.getAmount().equalsIgnoreCase("")) {
                    amount = totalBalanceResponse.getAmount();
                    if (isIndian) {
                        total_balance.setText(getResources().getString(R.string.Rs, amount));
                    } else {
                        total_balance.setText(getResources().getString(R.string.dollar, Constant.convertINRtoDollar(amount)));
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(totalBalanceResponse.getMsg(), getApplicationContext());
                }
            } else {
                vibrate();
                Constant.showErrorToast(totalBalanceResponse.getMsg(), getApplicationContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*--------------------------------------------------------------------------------------------*
     * WithDraw Balance Api                                                                      *
     * --------------------------------------------------------------------------------------------*/

    private void withdrawBalanceWS() {
        // Sends the values onClick prepared: enteredNumber as the phone (an email in the USD path)
        // and paymentMode as the payment type.
        showLoading("");
        final WithdrawRequest withdrawRequest = new WithdrawRequest();
        final ApiHelper apiInterfaces = ApiClient.getClient(this).create(ApiHelper.class);
        try {
            withdrawRequest.setImei(SharedData.getString(this, "IMEI"));
            withdrawRequest.setUserid(SharedData.getString(this, "USER_ID"));
            withdrawRequest.setPhone(enteredNumber);
            withdrawRequest.setPaymentType(paymentMode);

            // The Indian flag goes to the server as the strings "1" or "0", not as a boolean.
            if (isIndian) {
                withdrawRequest.setIndian("1");
            } else {
                withdrawRequest.setIndian("0");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        apiInterfaces.doServerWithDrawBalanceUser(withdrawRequest).enqueue(new Callback<JsonElement>()
        {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response)
            {
                // Same status handling as the balance call: only HTTP 200 with a body reaches
                // responseWithdrawBalance.
                hideLoading();
                if (response.code() == 200)
                {
                    if (response.body() != null)
                    {
                        final Gson gson = new Gson();
                        try {
                            final WithdrawResponse agencyUserInfoObj = gson.fromJson(response.body(), WithdrawResponse.class);
                            responseWithdrawBalance(agencyUserInfoObj);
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
                hideLoading();
                vibrate();
            }
        });
    }

    /**
     * A status of "true" in any case counts as success and opens the dialog; any other status,
     * including null, shows the server's msg. Exceptions, such as a null withdrawResponse, are
     * only printed.
     */
    private void responseWithdrawBalance(WithdrawResponse withdrawResponse) {
        try {
            if (withdrawResponse.getStatus() != null && withdrawResponse.getStatus().equalsIgnoreCase("true")) {
                locationModeDialog();
            } else {
                vibrate();
                Constant.showErrorToast(withdrawResponse.getMsg(), getApplicationContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

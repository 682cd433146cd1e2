/*
 * Collects a delivery address and contact details, validates them, and submits a reward claim for
 * the item id passed in the launching intent. A submit tap runs validate, then claimGlobalRewards
 * posts the form, and claimResponse either closes the screen or stores the returned payment data
 * and asks the user to accept shipping charges. Accepting calls getCheckSum, whose reply feeds
 * successAPI to start a payment transaction; a successful transaction calls getLoyaltyPay to
 * record the claim before closing. Each network call shows a loading indicator that its callbacks
 * hide.
 */
package com.mitano.ecommerce;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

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
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.challengejoin.model.PaymentSuccessfullyResponse;
import com.mitano.challengejoin.model.PaytmChecksumData;
import com.mitano.challengejoin.model.PaytmChecksumResponse;
import com.mitano.ecommerce.model.ClaimNewRequest;
import com.mitano.model.claimrewards.ClaimRewardsRequest;
import com.mitano.model.claimrewards.ClaimRewardsResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EcommerceAddressActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult; a result carrying any other code is ignored there.
     */
    private static final int PAYTM_REQUEST_CODE = 1000;
    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;
    @BindView(R.id.header_text)
    AppCompatTextView header_text;
    @BindView(R.id.submit_request)
    AppCompatTextView submit_request;
    @BindView(R.id.etxt_pincoe)
    AppCompatEditText etxt_pincoe;
    @BindView(R.id.etxt_house_no)
    AppCompatEditText etxt_house_no;
    @BindView(R.id.etxt_road_name)
    AppCompatEditText etxt_road_name;
    @BindView(R.id.etxt_city)
    AppCompatEditText etxt_city;
    @BindView(R.id.etxt_state)
    AppCompatEditText etxt_state;
    @BindView(R.id.etxt_landmark)
    AppCompatEditText etxt_landmark;
    @BindView(R.id.etxt_name)
    AppCompatEditText etxt_name;
    @BindView(R.id.etxt_email)
    AppCompatEditText etxt_email;
    @BindView(R.id.etxt_mobile_number)
    AppCompatEditText etxt_mobile_number;
    /**
     * Item id read from the intent extra "ITEMID" in onCreate; stays 0 when that extra is absent,
     * and is sent as a string in both the claim request and the post-payment request.
     */
    private int itemid = 0;
    /**
     * Price text from the intent extra "AMOUNT", read only when "ITEMID" is present, otherwise
     * left as the empty string; getCheckSum strips formatting characters from it in place before
     * sending it.
     */
    String amount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_address);
        ButterKnife.bind(this);

        // The layout is shared, so the header text is set here rather than in the layout.
        header_text.setText("Enter your address");
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("ITEMID")) {
                itemid = intent.getIntExtra("ITEMID", 0);
                amount = intent.getStringExtra("AMOUNT");
            }
        }
    }

    /**
     * Shared handler for the submit button and the back area; each view is wired by the generated
     * binding class with a debouncing listener.
     */
    @OnClick({R.id.join_back_view, R.id.submit_request})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.submit_request:
                // Only a valid form reaches the network check, and only a connected device reaches
                // the claim request; otherwise the user gets a vibration and a toast.
                if (validate()) {
                    if (isNetworkConnected()) {
                        claimGlobalRewards();
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), EcommerceAddressActivity.this);
                    }
                }
                break;
            case R.id.join_back_view:
                finish();
                slideRightToLeft();
                break;
        }

    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing one toast for it, so
     * the user always sees the earliest missing field first. Email is optional but must match the
     * platform email pattern when filled in; landmark is never checked. The mobile check only
     * counts characters: "98765" fails as too short, while any text of 10 or more characters
     * passes.
     */
    boolean validate() {
        String pincode = Objects.requireNonNull(etxt_pincoe.getText()).toString().trim();
        String houseno = Objects.requireNonNull(etxt_house_no.getText()).toString().trim();
        String roadnme = Objects.requireNonNull(etxt_road_name.getText()).toString().trim();
        String city = Objects.requireNonNull(etxt_city.getText()).toString().trim();
        String state = Objects.requireNonNull(etxt_state.getText()).toString().trim();
        String name = Objects.requireNonNull(etxt_name.getText()).toString().trim();
        String email = Objects.requireNonNull(etxt_email.getText()).toString().trim();
        String mobile = Objects.requireNonNull(etxt_mobile_number.getText()).toString().trim();

        if (TextUtils.isEmpty(name)) {
            vibrate();
            Constant.showErrorToast("Enter name", EcommerceAddressActivity.this);
            return false;
        } else if (!TextUtils.isEmpty(email) && !isEmailValid(email)) {
            vibrate();
            Constant.showErrorToast("Please enter valid email", com.mitano.ecommerce.EcommerceAddressActivity.this);
            return false;
        } else if (TextUtils.isEmpty(mobile)) {
            vibrate();
            Constant.showErrorToast("Enter mobile number", EcommerceAddressActivity.this);
            return false;
        } else if (mobile.length() < 10) {
            vibrate();
            Constant.showErrorToast("Entered mobile number is incorrect", EcommerceAddressActivity.this);
            return false;
        } else if (TextUtils.isEmpty(houseno)) {
            vibrate();
            Constant.showErrorToast("Enter house no.", EcommerceAddressActivity.this);
            return false;
        } else if (TextUtils.isEmpty(roadnme)) {
            vibrate();
            Constant.showErrorToast("Enter road name", EcommerceAddressActivity.this);
            return false;
        } else if (TextUtils.isEmpty(pincode)) {
            vibrate();
            Constant.showErrorToast("Enter pin-code", EcommerceAddressActivity.this);
            return false;
        } else if (TextUtils.isEmpty(city)) {
            vibrate();
            Constant.showErrorToast("Enter city", EcommerceAddressActivity.this);
            return false;
        } else if (TextUtils.isEmpty(state)) {
            vibrate();
            Constant.showErrorToast("Enter state", EcommerceAddressActivity.this);
            return false;
        }

        return true;
    }

    /**
     * Uses the platform's built-in email address pattern, which must match the whole string.
     */
    private boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Matches the back area's behaviour so both exits use the same slide transition.
     */
    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }

    /**
     * Reads the fields again instead of reusing the values from validate, so it must run right
     * after a successful validate for the request to hold checked data.
     */
    private void claimGlobalRewards() {
        showLoading("");
        ClaimRewardsRequest claimRewardsRequest = new ClaimRewardsRequest();
        String pincode = Objects.requireNonNull(etxt_pincoe.getText()).toString().trim();
        String houseno = Objects.requireNonNull(etxt_house_no.getText()).toString().trim();
        String roadnme = Objects.requireNonNull(etxt_road_name.getText()).toString().trim();
        String city = Objects.requireNonNull(etxt_city.getText()).toString().trim();
        String state = Objects.requireNonNull(etxt_state.getText()).toString().trim();
        String landmark = Objects.requireNonNull(etxt_landmark.getText()).toString().trim();
        String name = Objects.requireNonNull(etxt_name.getText()).toString().trim();
        String email = Objects.requireNonNull(etxt_email.getText()).toString().trim();
        String mobile = Objects.requireNonNull(etxt_mobile_number.getText()).toString().trim();

        // Landmark and email are optional, so an empty field is sent as an empty string.
        if (TextUtils.isEmpty(landmark))
            landmark = "";

        if (TextUtils.isEmpty(email))
            email = "";

        ApiHelper apiService = ApiClient.getClient(EcommerceAddressActivity.this).create(ApiHelper.class);

        try {
            // The user id comes from stored preferences under "USER_ID"; the generic address field
            // is sent empty while house number and road name go in the two numbered address
            // fields.
            claimRewardsRequest.setUserid(SharedData.getString(EcommerceAddressActivity.this, "USER_ID"));
            claimRewardsRequest.setItemId(String.valueOf(itemid));
            claimRewardsRequest.setAddress("");
            claimRewardsRequest.setAddress1(houseno);
            claimRewardsRequest.setAddress2(roadnme);
            claimRewardsRequest.setPincode(pincode);
            claimRewardsRequest.setCity(city);
            claimRewardsRequest.setState(state);
            claimRewardsRequest.setLandmark(landmark);
            claimRewardsRequest.setName(name);
            claimRewardsRequest.setEmail(email);
            claimRewardsRequest.setPhone(mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<JsonElement> apicall = apiService.doServerClaimGlobalRewards(claimRewardsRequest);

        apicall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // Only HTTP 200 with a body is parsed; a 200 with an empty body hides the loader
                // and does nothing else, while any other code shows the server's status message.
                if (response.code() == 200) {
                    if (response.body() != null) {

                        Gson gson = new Gson();
                        try {
                            // The body arrives as a raw JSON tree and is mapped with Gson, so a
                            // shape mismatch is caught and only printed, leaving the user on the
                            // form.
                            ClaimRewardsResponse claimRewardsResponse = gson.fromJson(response.body(), ClaimRewardsResponse.class);
                            claimResponse(claimRewardsResponse);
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
     * The status is compared as text, case-insensitively, so "true" and "TRUE" both count as
     * success. A non-empty data field means shipping must be paid first: the data and redirect
     * values are stored under "SHIPPING_PAYTM_URL" and "SHIPPING_REDIRECT_URL" and the server's
     * message is shown in a confirmation dialog. An empty data field means the claim is complete,
     * so the screen closes with a success toast.
     */
    private void claimResponse(ClaimRewardsResponse claimResponse) {
        try {

            if (claimResponse.getStatus() != null && claimResponse.getStatus().equalsIgnoreCase("true")) {
                if (claimResponse.getData() != null && !claimResponse.getData().equalsIgnoreCase("")) {
                    SharedData.saveString(this, "SHIPPING_PAYTM_URL", claimResponse.getData());
                    SharedData.saveString(this, "SHIPPING_REDIRECT_URL", claimResponse.getRedirecturl());
                    shippingPopup(claimResponse.getMessage());
                } else {
                    vibrate();
                    Constant.showSuccessToast(claimResponse.getMessage(), EcommerceAddressActivity.this);
                    finish();
                    slideRightToLeft();
                }
            } else {
                vibrate();
                Constant.showErrorToast(claimResponse.getMessage(), EcommerceAddressActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a dialog that cannot be dismissed by tapping outside, so the user must choose. OK
     * starts the checksum request when online; Cancel only closes the dialog and leaves the form
     * on screen for another try.
     */
    private void shippingPopup(String description) {
        AlertDialog.Builder Dialog = new AlertDialog.Builder(this);
        Dialog.setIcon(R.mipmap.ic_launcher);
        Dialog.setTitle("Shipping Charges");
        Dialog.setMessage(description);
        Dialog.setCancelable(false);

        Dialog.setPositiveButton(getResources().getString(R.string.ok), (dialogInterface, i) -> {
            dialogInterface.cancel();
            if (isNetworkConnected()) {
                getCheckSum();
            } else {
                Constant.showErrorToast(getResources().getString(R.string.internet_available), EcommerceAddressActivity.this);
            }
        });
        Dialog.setNegativeButton(getResources().getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.cancel());
        AlertDialog alert = Dialog.create();
        if (!alert.isShowing())
            alert.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the screen only when the returned intent carries the text "DONE" in its
        // EXTRA_TEXT extra; any other text or a cancelled result keeps the form open.
        if (requestCode == PAYTM_REQUEST_CODE && resultCode == RESULT_OK) {
            String response = data.getStringExtra(Intent.EXTRA_TEXT);
            if (response != null) {
                if (response.equalsIgnoreCase("DONE")) {
                    finish();
                    slideRightToLeft();
                }
            }
        }
    }

    /**
     * Removes currency and formatting characters so the amount goes out as bare digits, for
     * example "Rs 1,250" becomes "1250". The cleaned value is written back to the field, so a
     * second attempt starts from the already cleaned text.
     */
    private void getCheckSum() {
        showLoading("");
        amount = amount.replace("Rs", "");
        amount = amount.replace("$", "");
        amount = amount.replace(".", "");
        amount = amount.replace(" ", "");
        amount = amount.replace(",", "");

        // The amount is sent as a query parameter; the parsed reply goes to successAPI and any
        // network or parse error goes to errorAPI.
        AndroidNetworking.get("https://money.example/ServiceFitIndia/api/challenges/paywithpaytm")
                .addQueryParameter("amount", amount)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsObject(PaytmChecksumResponse.class, new ParsedRequestListener<PaytmChecksumResponse>() {
                    @Override
                    public void onResponse(PaytmChecksumResponse response) {
                        hideLoading();
                        successAPI(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        errorAPI(anError);
                    }
                });
    }

    private void errorAPI(ANError anError) {
        hideLoading();
        Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), EcommerceAddressActivity.this);
    }

    /**
     * Copies every field of the server's checksum data into the parameter map the payment SDK
     * expects, builds an order from it and starts a production transaction. Only a callback with
     * STATUS "TXN_SUCCESS" (any case) moves on to getLoyaltyPay; other statuses and the error
     * callbacks show at most a toast and leave the form open.
     */
    private void successAPI(PaytmChecksumResponse response) {
        try {
            if (response.getData() != null) {
                PaytmChecksumData checksumData = response.getData();
                PaytmPGService Service;

                Service = PaytmPGService.getProductionService();
                HashMap<String, String> paramMap = new HashMap<>();
                paramMap.put("MID", checksumData.getMID());
                paramMap.put("ORDER_ID", checksumData.getORDERID());
                paramMap.put("CUST_ID", checksumData.getCUSTID());
                paramMap.put("CHANNEL_ID", checksumData.getCHANNELID());
                paramMap.put("TXN_AMOUNT", checksumData.getTXNAMOUNT());
                paramMap.put("WEBSITE", checksumData.getWEBSITE());
                paramMap.put("CALLBACK_URL", checksumData.getCALLBACKURL());
                paramMap.put("CHECKSUMHASH", checksumData.getCHECKSUMHASH());
                paramMap.put("INDUSTRY_TYPE_ID", checksumData.getINDUSTRYTYPEID());
                PaytmOrder Order = new PaytmOrder(paramMap);
                // Writes the full payment parameter map, checksum included, to the error log.
                Log.e("checksum ", "param " + paramMap.toString());
                Service.initialize(Order, null);

                Service.startPaymentTransaction(this, true, true, new PaytmPaymentTransactionCallback() {
                    @Override
                    public void onTransactionResponse(Bundle inResponse) {
                        Log.e("inResponse.toString()", inResponse.toString());
                        String TXNAMOUNT = inResponse.getString("TXNAMOUNT");
                        String STATUS = inResponse.getString("STATUS");
                        String CHECKSUMHASH = inResponse.getString("CHECKSUMHASH");
                        String TXNID = inResponse.getString("TXNID");
                        String TXNDATE = inResponse.getString("TXNDATE");
                        String ORDERID = inResponse.getString("ORDERID");

                        if (STATUS != null && STATUS.equalsIgnoreCase("TXN_SUCCESS")) {
                            getLoyaltyPay(ORDERID, TXNAMOUNT, TXNDATE, TXNID);
                        }
                    }

                    @Override
                    public void networkNotAvailable() {
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
                    }

                    @Override
                    public void onErrorProceed(String inErrorMessage) {
                        Constant.showErrorToast(inErrorMessage, getApplicationContext());
                    }

                    @Override
                    public void clientAuthenticationFailed(String inErrorMessage) {
                        Constant.showErrorToast(inErrorMessage, getApplicationContext());
                    }

                    @Override
                    public void someUIErrorOccurred(String inErrorMessage) {
                        Constant.showErrorToast(inErrorMessage, getApplicationContext());
                    }

                    @Override
                    public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
                        Constant.showErrorToast(inErrorMessage, getApplicationContext());
                    }

                    // Cancelling with the back button inside the payment screen is handled
                    // silently; the user returns to the form with no message.
                    @Override
                    public void onBackPressedCancelTransaction() {

                    }

                    @Override
                    public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
                        Constant.showErrorToast(inErrorMessage, getApplicationContext());
                    }
                });
            } else {
                Constant.showErrorToast("No data found!!!", com.mitano.ecommerce.EcommerceAddressActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the paid claim with the user id, item id, the gateway transaction id and a fixed
     * "TXN_SUCCESS" status. Unlike claimResponse, the reply status must equal "true" exactly, with
     * case; on success the screen closes, otherwise the server's message is shown.
     */
    void getLoyaltyPay(String orderId, String amount, String date, String transaction) {
        showLoading("");
        ClaimNewRequest claimNewRequest = new ClaimNewRequest();
        claimNewRequest.setUserid(SharedData.getString(this, "USER_ID"));
        claimNewRequest.setItemid(String.valueOf(itemid));
        claimNewRequest.setTxnid(transaction);
        claimNewRequest.setSTATUS("TXN_SUCCESS");

        AndroidNetworking.post("https://money.example/ServiceFitIndia/api/global_rewards/claimPrimeAndNonPrime")
                .addApplicationJsonBody(claimNewRequest)
                .setTag("challengeJoin")
                .setPriority(Priority.HIGH)
                .build()
                .getAsObject(PaymentSuccessfullyResponse.class, new ParsedRequestListener<PaymentSuccessfullyResponse>() {
                    @Override
                    public void onResponse(PaymentSuccessfullyResponse response) {
                        hideLoading();
                        if (response.getStatus().equals("true")) {
                            Constant.showSuccessToast(response.getMessage(), getApplicationContext());
                            finish();
                            slideRightToLeft();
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
}

/*
 * Collects the user's contact details to claim an offer and posts them to the server. onCreate
 * reads the offer id, points, diamonds, coupon code and website from the launching intent. A
 * submit click runs validate, checks the network and then calls claimOfferWS, which builds an
 * OfferAddressRequest from the trimmed fields and the intent values and sends it asynchronously.
 * The reply is parsed into OfferAddressResponse and handed to claimResponse, which closes the
 * screen only when the status is true.
 */
package com.mitano.ecommerce;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.ecommerce.model.OfferAddressRequest;
import com.mitano.ecommerce.model.OfferAddressResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OffersAddressActivity extends BaseActivity {

    @BindView(R.id.etxt_city)
    AppCompatEditText etxt_city;
    @BindView(R.id.etxt_name)
    AppCompatEditText etxt_name;
    @BindView(R.id.etxt_email)
    AppCompatEditText etxt_email;
    @BindView(R.id.etxt_mobile_number)
    AppCompatEditText etxt_mobile_number;
    @BindView(R.id.etxt_age)
    AppCompatEditText etxt_age;

    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;
    @BindView(R.id.header_text)
    AppCompatTextView header_text;
    @BindView(R.id.submit_request)
    AppCompatTextView submit_request;

    /**
     * Offer values taken from the intent; they stay 0 or empty when the intent lacks ITEMID, and
     * they are sent as strings in the request.
     */
    private int itemid = 0;
    private int REDEEM_POINTS = 0;
    private int DIAMOND = 0;

    String COUPON_CODE = "";
    String WEBSITE = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers_address);
        ButterKnife.bind(this);

        header_text.setText("Enter your details");

        Intent intent = getIntent();
        // All five extras are read only when ITEMID is present. A missing COUPON_CODE or WEBSITE
        // extra becomes null here, and the coupon check in claimOfferWS allows for a null code.
        if (intent != null && intent.hasExtra("ITEMID")) {
            itemid = intent.getIntExtra("ITEMID", 0);
            REDEEM_POINTS = intent.getIntExtra("REDEEM_POINTS", 0);
            DIAMOND = intent.getIntExtra("DIAMOND", 0);
            COUPON_CODE = intent.getStringExtra("COUPON_CODE");
            WEBSITE = intent.getStringExtra("WEBSITE");
        }
    }

    @OnClick({R.id.join_back_view, R.id.submit_request})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.join_back_view:
                finish();
                slideRightToLeft();
                break;
            case R.id.submit_request:
                if (validate()) {
                    if (isNetworkConnected()) {
                        claimOfferWS();
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), this);
                    }
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with a vibration and a
     * toast: name is required; email is optional but must match the pattern when given; mobile is
     * required and must be at least 10 characters after trimming; city is required. For example, a
     * mobile entry of " 98765 " trims to 5 characters and fails the length check even though it is
     * not empty.
     */
    boolean validate() {
        // requireNonNull throws if an EditText returns null text, instead of treating it as empty.
        String city = Objects.requireNonNull(etxt_city.getText()).toString().trim();
        String name = Objects.requireNonNull(etxt_name.getText()).toString().trim();
        String email = Objects.requireNonNull(etxt_email.getText()).toString().trim();
        String mobile = Objects.requireNonNull(etxt_mobile_number.getText()).toString().trim();

        if (TextUtils.isEmpty(name)) {
            vibrate();
            Constant.showErrorToast("Enter name", this);
            return false;
        } else if (!TextUtils.isEmpty(email) && !isEmailValid(email)) {
            vibrate();
            Constant.showErrorToast("Please enter valid email", this);
            return false;
        } else if (TextUtils.isEmpty(mobile)) {
            vibrate();
            Constant.showErrorToast("Enter mobile number", this);
            return false;
        } else if (mobile.length() < 10) {
            vibrate();
            Constant.showErrorToast("Entered mobile number is incorrect", this);
            return false;
        } else if (TextUtils.isEmpty(city)) {
            vibrate();
            Constant.showErrorToast("Enter city", this);
            return false;
        }
        return true;
    }

    /**
     * Uses Android's built-in email address pattern, and the whole string must match it.
     */
    private boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }

    private void claimOfferWS() {

        // Every callback path below calls hideLoading to undo this.
        showLoading("");

        OfferAddressRequest request = new OfferAddressRequest();

        String city = Objects.requireNonNull(etxt_city.getText()).toString().trim();
        String name = Objects.requireNonNull(etxt_name.getText()).toString().trim();
        String email = Objects.requireNonNull(etxt_email.getText()).toString().trim();
        String mobile = Objects.requireNonNull(etxt_mobile_number.getText()).toString().trim();
        // Age is sent as an empty string, and etxt_age's text is not read.
        String age = "";

        if (TextUtils.isEmpty(email)) {
            email = "";
        }

        ApiHelper client = ApiClient.getClient(this).create(ApiHelper.class);

        try {
            // The user id comes from shared storage under the USER_ID key, not from the form.
            request.setUserid(SharedData.getString(this, "USER_ID"));
            request.setCity(city);
            request.setName(name);
            request.setEmail(email);
            request.setPhone(mobile);
            request.setAge(age);
            request.setWebsite(WEBSITE);
            request.setOfferid(String.valueOf(itemid));
            request.setText("Thank you for redeeming this offer");
            // The description falls back to the no-coupon message when the code is null or empty.
            if (COUPON_CODE != null && !COUPON_CODE.equalsIgnoreCase(""))
                request.setDiscription("Your coupon code is " + COUPON_CODE);
            else request.setDiscription("No coupon code required");
            request.setRedeemPoints(String.valueOf(REDEEM_POINTS));
            request.setDiamonds(String.valueOf(DIAMOND));
        } catch (Exception e) {
            e.printStackTrace();
        }


        client.doServerClaimOffers(request).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                hideLoading();
                // Only status 200 is parsed; any other code shows the HTTP reason phrase. A 200
                // reply with an empty body shows nothing and leaves the screen open.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        OfferAddressResponse resp = null;
                        try {
                            // A parse error is logged and skips claimResponse, so the user sees no
                            // message.
                            resp = gson.fromJson(response.body(), OfferAddressResponse.class);
                            claimResponse(resp);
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
     * The status is a string compared to "true" ignoring case, so "TRUE" also counts as success. A
     * null status or any other value shows the server's message as an error and keeps the screen
     * open, so the user can submit again.
     */
    private void claimResponse(OfferAddressResponse resp) {
        try {
            if (resp.getStatus() != null && resp.getStatus().equalsIgnoreCase("true")) {
                Constant.showSuccessToast(resp.getMessage(), getApplicationContext());
                finish();
                slideRightToLeft();
            } else {
                vibrate();
                Constant.showErrorToast(resp.getMessage(), this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Screen where the signed-in user sends an organisation email address to the server. Tapping
 * submit runs isValidated and, if the network is up, addOrgEmailWS, which builds an
 * AddOrgEmailRequest from the stored USER_ID and the trimmed field text and sends it
 * asynchronously with Retrofit. The callback hides the loader and passes a 200 body, parsed as
 * ShowSubscriptionResponse, to showSubResponse. That method shows a blocking dialog and clears the
 * field when the status is "true", and shows a toast otherwise.
 */
package com.mitano.organisation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.organisation.model.AddOrgEmailRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.subscription.model.ShowSubscriptionResponse;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MitanoOrganisationActivity extends BaseActivity {
    @BindView(R.id.email_address)
    AppCompatEditText email_address;
    @BindView(R.id.header_text)
    AppCompatTextView header_text;
    @BindView(R.id.submit_email)
    AppCompatTextView submit_email;
    @BindView(R.id.join_back_view)
    RelativeLayout join_back_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mitano_organisation);
        // Binding must follow setContentView because the fields are looked up in the inflated
        // layout; header_text would still be null on the next line otherwise.
        ButterKnife.bind(this);
        header_text.setText("Organisation");
    }
    @OnClick({R.id.submit_email, R.id.join_back_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_email:
                // Validation runs before the network check, so an empty or malformed address is
                // reported even when offline.
                if (isValidated()) {
                    hideKeyboard();
                    if (isNetworkConnected()) {
                        addOrgEmailWS();
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), MitanoOrganisationActivity.this);
                    }
                }
                break;
            case R.id.join_back_view:
                finish();
                slideRightToLeft();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        finish();
        slideRightToLeft();
    }
    private boolean isValidated() {
        // The text is checked after trimming, so input of only spaces counts as empty;
        // addOrgEmailWS trims the same way, so the value sent matches the value checked.
        String mailid = email_address.getText().toString().trim();
        if (TextUtils.isEmpty(mailid)) {
            vibrate();
            Constant.showErrorToast("Enter email address", MitanoOrganisationActivity.this);
            return false;
        } else if (!Constant.isValidEmailID(mailid)) {
            vibrate();
            Constant.showErrorToast("Enter correct email address", MitanoOrganisationActivity.this);
            return false;
        } else
            return true;
    }

    private void addOrgEmailWS() {
        // Both onResponse and onFailure hide this loader, so it is dismissed however the call
        // ends.
        showLoading("");
        AddOrgEmailRequest addOrgEmailRequest = new AddOrgEmailRequest();
        String organisationEmail = email_address.getText().toString().trim();
        ApiHelper apiHelper = ApiClient.getClient(MitanoOrganisationActivity.this).create(ApiHelper.class);
        // If reading USER_ID throws, the trace is printed and the request is still sent with
        // whichever fields were already set.
        try {
            addOrgEmailRequest.setUserid(SharedData.getString(MitanoOrganisationActivity.this, "USER_ID"));
            addOrgEmailRequest.setOrganisationemail(organisationEmail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<JsonElement> signUpCall = apiHelper.doServerAddOrgEmail(addOrgEmailRequest);
        signUpCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // Only code 200 counts as success; any other status, including other 2xx codes,
                // shows the HTTP reason phrase as an error toast. A 200 with a null body only
                // hides the loader.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            // If the body cannot be parsed, the trace is printed and the user sees
                            // no message.
                            ShowSubscriptionResponse get_purchase_sub_response = gson.fromJson(response.body(), ShowSubscriptionResponse.class);
                            showSubResponse(get_purchase_sub_response);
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

    private void showSubResponse(ShowSubscriptionResponse get_purchase_sub_response) {
        try {
            // The status arrives as a string and is compared case-insensitively with "true"; a
            // null status or any other value takes the else branch.
            if (get_purchase_sub_response.getStatus() != null && get_purchase_sub_response.getStatus().equalsIgnoreCase("true")) {
                successAlert(get_purchase_sub_response.getMessage());
                // The field is cleared only on success, so a rejected address stays in place for
                // editing.
                email_address.setText("");
            } else {
                Constant.showSuccessToast(get_purchase_sub_response.getMessage(), MitanoOrganisationActivity.this);
                vibrate();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The dialog cannot be cancelled from outside, so only the Okay button closes it.
     */
    void successAlert(String message){
        AlertDialog.Builder builder
                = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setCancelable(false);
        // Set Positive Button
        builder.setPositiveButton(
                "Okay",
                (dialog, which) -> {
                    dialog.cancel();
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}

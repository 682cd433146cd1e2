/*
 * Lets a user pick a donation amount from a fixed grid, send it to the server, and open the
 * returned page in DonatePaytmActivity. onCreate fills the grid. The adapter reports a pick
 * through donateMoney, which stores the amount in donateAmount and shows the donate button.
 * Pressing that button runs donateWS when the network is up. donateWS posts the user id and
 * amount; on a true status it saves the returned data as DONATE_URL in SharedData, where the next
 * screen reads it. Errors show a toast and vibrate.
 */
package com.mitano.donate;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.manojbhadane.QButton;
import com.mitano.R;
import com.mitano.base.BaseActivity;
import com.mitano.callbacks.CallbackDonateMoney;
import com.mitano.donate.adapter.DonateAmountAdapter;
import com.mitano.model.donate.DonateMoneyModel;
import com.mitano.model.donate.DonateRequest;
import com.mitano.model.donate.DonateResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DonateMitano extends BaseActivity implements CallbackDonateMoney {

    @BindView(R.id.header_text)
    AppCompatTextView header_text;
    @BindView(R.id.select_donate_rv)
    RecyclerView select_donate_rv;
    @BindView(R.id.donate)
    QButton donate;
    @BindView(R.id.nestedscroll)
    NestedScrollView nestedscroll;

    /**
     * donateMoney sets this and donateWS sends it; it stays empty until an amount is picked.
     */
    String donateAmount = "";

    private DonateAmountAdapter donateAmountAdapter = null;
    /**
     * Rebuilt by addDonateData and handed to the adapter, so its order is the grid order.
     */
    private List<DonateMoneyModel> donateMoneyModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);
        ButterKnife.bind(this);
        header_text.setText("Donate");
        // With nested scrolling off, the outer NestedScrollView scrolls the whole page, grid
        // included, as one.
        select_donate_rv.setNestedScrollingEnabled(false);
        addDonateData();
    }

    private void addDonateData() {
        // Clearing first keeps a repeat call from appending the six amounts twice.
        if (donateMoneyModelList != null && donateMoneyModelList.size() > 0) {
            donateMoneyModelList.clear();
        }

        // Every option starts unselected. The amounts are strings because donateAmount and the
        // request carry them as text.
        donateMoneyModelList.add(
                new DonateMoneyModel(
                        false, "1"));

        donateMoneyModelList.add(
                new DonateMoneyModel(
                        false, "20"));

        donateMoneyModelList.add(
                new DonateMoneyModel(
                        false, "50"));



        donateMoneyModelList.add(
                new DonateMoneyModel(
                        false, "100"));

        donateMoneyModelList.add(
                new DonateMoneyModel(
                        false, "500"));

        donateMoneyModelList.add(
                new DonateMoneyModel(
                        false, "1000"));


        // Three columns lay the six amounts out as two rows of three.
        select_donate_rv.setLayoutManager(new GridLayoutManager(this, 3));
        donateAmountAdapter = new DonateAmountAdapter(donateMoneyModelList, this);
        // Registers this activity as the CallbackDonateMoney the adapter reports to, which reaches
        // donateMoney.
        donateAmountAdapter.setCallbackDonateMoney(this);
        select_donate_rv.setAdapter(donateAmountAdapter);
    }

    @OnClick({R.id.join_back_view, R.id.donate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.join_back_view:
                finish();
                slideRightToLeft();
                break;
            case R.id.donate:
                // Connectivity is checked first, so no loading indicator or request starts while
                // offline.
                if (isNetworkConnected()) {
                    donateWS();
                } else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        finish();
        slideRightToLeft();
    }

    private void donateNow() {
        Dialog dialog = new Dialog(this);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.donate_submit_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        AppCompatEditText edit_name = dialog.findViewById(R.id.edit_name);

        AppCompatTextView submit = dialog.findViewById(R.id.submit);

        submit.setOnClickListener(v -> {

            donateAmount = Objects.requireNonNull(edit_name.getText()).toString().trim();

            if (TextUtils.isEmpty(donateAmount)) {
                Constant.showErrorToast("Please enter some amount to donate", this);
                vibrate();
            } else {

                if (Integer.parseInt(donateAmount) == 0 ) {
                    Constant.showErrorToast("Donate amount is less or zero", this);
                    vibrate();
                }  else if (Integer.parseInt(donateAmount) < 5) {
                    Constant.showErrorToast("Please donate minimum amount ₹5", this);
                    vibrate();
                } else {
                    dialog.cancel();
                    if (isNetworkConnected()) {
                        donateWS();
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), getApplicationContext());
                    }
                }
            }
        });

        dialog.show();
    }

    private void donateWS() {
        // The loading indicator started here is hidden in both onResponse and onFailure, so every
        // completed call removes it.
        showLoading("");
        DonateRequest donateRequest = new DonateRequest();
        ApiHelper apiHelper = ApiClient.getClient(this).create(ApiHelper.class);

        // A failure while reading the user id or filling the request is only logged, and the
        // request is still sent with whatever was set.
        try {
            donateRequest.setUserid(SharedData.getString(this, "USER_ID"));
            donateRequest.setDonationAmount(donateAmount);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<JsonElement> call = apiHelper.doServerDonation(donateRequest);
        // enqueue runs the request off the main thread and delivers onResponse or onFailure back
        // on it, so the UI calls inside are allowed.
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // Only HTTP 200 is parsed. Any other code, such as 400 or 500, shows the HTTP
                // reason phrase from response.message() instead.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        DonateResponse donateResponseModel = null;
                        try {
                            // Gson maps the JSON body onto DonateResponse. A parse failure or an
                            // exception inside donateResponse is only logged, with no toast.
                            donateResponseModel = gson.fromJson(response.body(), DonateResponse.class);
                            donateResponse(donateResponseModel);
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
                // Covers errors where no HTTP response was read, such as a dropped connection.
                Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getApplicationContext());
                vibrate();
                hideLoading();
            }
        });
    }

    private void donateResponse(DonateResponse donateResponseModel) {
        try {
            // The status is compared as text, ignoring case, so "true" or "TRUE" counts as
            // success, while null or any other value takes the error branch.
            if (donateResponseModel.getStatus() != null && donateResponseModel.getStatus().equalsIgnoreCase("true")) {
                // The URL travels through SharedData rather than the Intent. DonatePaytmActivity
                // reads DONATE_URL in its onCreate, so it must be saved before startActivity.
                SharedData.saveString(this, "DONATE_URL", donateResponseModel.getData());
                Intent intent = new Intent(this, DonatePaytmActivity.class);
                startActivity(intent);
                slideLeftToRight();

            } else {
                vibrate();
                Constant.showErrorToast(donateResponseModel.getMessage(), this);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void donateMoney(DonateMoneyModel donateMoneyModel) {
        // Scrolls to the bottom after the next layout pass, once the newly shown donate button has
        // been measured. The listener removes itself, so it fires once per pick.
        nestedscroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                nestedscroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Posting delays fullScroll until the current layout pass ends, so the scroll
                // range already includes the button.
                nestedscroll.post(new Runnable() {
                    @Override
                    public void run() {
                        nestedscroll.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
        });

        // A new pick overwrites any earlier one; donateWS sends whatever value is stored when the
        // button is pressed.
        donateAmount = donateMoneyModel.getAmount();
        donate.setVisibility(View.VISIBLE);
    }
}

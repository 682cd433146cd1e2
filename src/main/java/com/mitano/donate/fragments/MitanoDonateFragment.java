/*
 * Shows a three-column grid of six preset donation amounts and turns a tapped amount into a
 * donation request. The adapter reports a tap through donateMoney, which stores the amount in
 * donateAmount, reveals the donate button and scrolls the page to the bottom. Pressing the button,
 * when online, has donateWS post the stored user id and donateAmount with Retrofit. On a "true"
 * status, donateResponse saves the returned data in shared data and opens the donation activity;
 * any other outcome ends in a vibration and an error toast. donateAmount is the state shared by
 * the tap callback, the custom-amount dialog in donateNow and the request builder.
 */
package com.mitano.donate.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mitano.base.BaseFragment;
import com.mitano.callbacks.CallbackDonateMoney;
import com.mitano.donate.DonatePaytmActivity;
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

public class MitanoDonateFragment extends BaseFragment implements CallbackDonateMoney {
    @BindView(R.id.donate)
    QButton donate;
    @BindView(R.id.nestedscroll)
    NestedScrollView nestedscroll;
    @BindView(R.id.select_donate_rv)
    RecyclerView select_donate_rv;
    /**
     * Sent as the donation amount by donateWS; it holds "" until donateMoney or the donateNow
     * dialog sets it.
     */
    String donateAmount="";
    private DonateAmountAdapter donateAmountAdapter = null;
    /**
     * Backing list for the adapter, refilled on each addDonateData call.
     */
    private List<DonateMoneyModel> donateMoneyModelList = new ArrayList<>();

    public MitanoDonateFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.donate_mitano_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Turns off the grid's own nested scrolling so the outer NestedScrollView scrolls it along
        // with the rest of the page.
        select_donate_rv.setNestedScrollingEnabled(false);
        addDonateData();
    }

    private void addDonateData() {

        // Clearing first keeps the presets from doubling when the view is recreated on the same
        // fragment instance and this runs again.
        if (donateMoneyModelList!=null && donateMoneyModelList.size()>0)
            donateMoneyModelList.clear();

        // Each preset starts unselected; amounts are kept as strings because donateAmount is sent
        // as a string.
        donateMoneyModelList.add(new DonateMoneyModel(false,"10"));
        donateMoneyModelList.add(new DonateMoneyModel(false,"20"));
        donateMoneyModelList.add(new DonateMoneyModel(false,"50"));
        donateMoneyModelList.add(new DonateMoneyModel(false,"100"));
        donateMoneyModelList.add(new DonateMoneyModel(false,"500"));
        donateMoneyModelList.add(new DonateMoneyModel(false,"1000"));



        // Three columns, so the six presets fill two rows of three.
        select_donate_rv.setLayoutManager(new GridLayoutManager(getActivity(),3));
        donateAmountAdapter = new DonateAmountAdapter(donateMoneyModelList, getActivity());
        // The adapter reports a tapped amount back through donateMoney.
        donateAmountAdapter.setCallbackDonateMoney(this);
        select_donate_rv.setAdapter(donateAmountAdapter);
    }






    @OnClick({R.id.donate})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.donate:
                // No request is made while offline; the user gets a vibration and an error toast
                // instead.
                if (isNetworkConnected())
                    donateWS();
                else {
                    vibrate();
                    Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
                }
                break;


        }
    }

    /**
     * Builds a dialog for typing a custom amount; submit checks the text and then sends the same
     * request as the donate button.
     */
    private void donateNow() {
        final Dialog dialog = new Dialog(getActivity());
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.donate_submit_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        final AppCompatEditText lineEdit = dialog.findViewById(R.id.edit_name);
        final AppCompatTextView submit = dialog.findViewById(R.id.submit);
        submit.setOnClickListener(v -> {
                donateAmount = Objects.requireNonNull(lineEdit.getText()).toString().trim();

                if (TextUtils.isEmpty(donateAmount)) {
                    Constant.showErrorToast("Please enter some amount to donate", getActivity());
                    vibrate();
                } else {
                    // For example, "0" is rejected as zero, "3" as below the minimum of 5, and "5"
                    // passes on to the request.
                    if (Integer.parseInt(donateAmount) == 0) {
                        Constant.showErrorToast("Donate amount is less or zero", getActivity());
                        vibrate();
                    } else if (Integer.parseInt(donateAmount) < 5) {
                        Constant.showErrorToast("Please donate minimum amount \u20b95", getActivity());
                        vibrate();
                    } else {
                        // The dialog closes before the network check, so an offline submit only
                        // shows the toast and the dialog has to be opened again.
                        dialog.cancel();
                        if (isNetworkConnected())
                            donateWS();
                        else {
                            vibrate();
                            Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
                        }
                    }
                }
        });
        dialog.show();
    }

    private void donateWS() {
        // The loader shown here is hidden in both onResponse and onFailure.
        showLoading("");
        DonateRequest donateRequest = new DonateRequest();
        ApiHelper donateReqNow = ApiClient.getClient(getActivity()).create(ApiHelper.class);

        // An exception while filling the request is only logged, and the request is still sent
        // with whatever fields were set.
        try {
            donateRequest.setUserid(SharedData.getString(getActivity(), "USER_ID"));
            donateRequest.setDonationAmount(donateAmount);

        } catch (Exception e) {
            e.printStackTrace();
        }

        donateReqNow.doServerDonation(donateRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // Only HTTP 200 is parsed; a 200 with no body ends quietly after the loader is
                // hidden, and any other code shows the HTTP status message.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();

                        try {
                            // The body arrives as generic JSON and is mapped onto DonateResponse
                            // here; a mapping error is only logged.
                            DonateResponse donateResponse = gson.fromJson(response.body(), DonateResponse.class);
                            donateResponse(donateResponse);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), getActivity());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // getResources needs the fragment attached, so the toast is skipped once it has
                // left its activity, while vibrate and hideLoading still run.
                if (isAdded()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getActivity());
                }
                vibrate();
                hideLoading();
            }
        });
    }

    private void donateResponse(DonateResponse donateResponse) {

        try {
            // Success means the status string "true" in any letter case; a null status counts as
            // failure and shows the server's message.
            if (donateResponse.getStatus() != null && donateResponse.getStatus().equalsIgnoreCase("true")) {
              // The returned data is stored under "DONATE_URL" in shared data before the donation
              // activity starts.
              SharedData.saveString(getActivity(),"DONATE_URL",donateResponse.getData());
                startActivity(new Intent(getActivity(),DonatePaytmActivity.class));
                slideLeftToRight();


            } else {
                vibrate();
                Constant.showErrorToast(donateResponse.getMessage(), getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void donateMoney(DonateMoneyModel donateMoneyModel) {
        // The listener waits for the next layout pass, such as the one after the donate button
        // becomes visible below, so the scroll sees the new content height; it removes itself so
        // it runs once per tap.
        nestedscroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                nestedscroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Posting defers fullScroll until the current layout pass has finished.
                nestedscroll.post(new Runnable() {
                    @Override
                    public void run() {
                        nestedscroll.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
        });
        donateAmount = donateMoneyModel.getAmount();
        donate.setVisibility(View.VISIBLE);
    }
}

/*
 * Lets the user pick one of six preset charity amounts, sends it to the server, and opens the
 * payment screen with the URL the server returns. addDonateData fills the list and hands it to a
 * three-column DonateCharityAmountAdapter, which calls donateMoney on each tap. donateMoney stores
 * the amount in donateAmount, shows the donate button and scrolls to the bottom. Tapping that
 * button checks the network and runs donateWS, whose parsed reply goes through donateResponse.
 * donateAmount is the state these steps share: it starts empty and is set by a card tap.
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
import com.mitano.callbacks.CallbackDonateCharityMoney;
import com.mitano.donate.DonatePaytmActivity;
import com.mitano.donate.adapter.DonateCharityAmountAdapter;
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

public class CharityDonateFragment extends BaseFragment implements CallbackDonateCharityMoney {

    /**
     * Read by donateWS as the donation amount; it holds the tapped card's string, such as "50".
     */
    String donateAmount = "";

    @BindView(R.id.select_donate_rv)
    RecyclerView select_donate_rv;
    @BindView(R.id.donate)
    QButton donate;
    @BindView(R.id.nestedscrollcharity)
    NestedScrollView nestedscrollcharity;

    /**
     * The same list object is given to the adapter, which flips its selection flags; addDonateData
     * refills it instead of replacing it.
     */
    private List<DonateMoneyModel> donateMoneyModelList = new ArrayList<>();
    private DonateCharityAmountAdapter donateAmountAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.donate_charity_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The grid sits inside nestedscrollcharity, so its own nested scrolling is turned off and
        // the outer view scrolls the whole page.
        select_donate_rv.setNestedScrollingEnabled(false);
        addDonateData();
    }

    private void addDonateData() {
        // Clearing first matters when the view is recreated while this fragment instance lives on;
        // without it the six amounts would be appended again, giving twelve cards.
        if (donateMoneyModelList != null && donateMoneyModelList.size() > 0) {
            donateMoneyModelList.clear();
        }
        donateMoneyModelList.add(new DonateMoneyModel(false,"10"));
        donateMoneyModelList.add(new DonateMoneyModel(false,"20"));
        donateMoneyModelList.add(new DonateMoneyModel(false,"50"));
        donateMoneyModelList.add(new DonateMoneyModel(false,"100"));
        donateMoneyModelList.add(new DonateMoneyModel(false,"500"));
        donateMoneyModelList.add(new DonateMoneyModel(false,"1000"));
        // Three columns over six amounts give two rows: 10, 20, 50 and 100, 500, 1000.
        select_donate_rv.setLayoutManager(new GridLayoutManager(getActivity(),3));
        donateAmountAdapter = new DonateCharityAmountAdapter(donateMoneyModelList,getActivity());
        // Registers this fragment so that donateMoney runs on every card tap.
        donateAmountAdapter.setCallbackDonateCharityMoney(CharityDonateFragment.this);
        select_donate_rv.setAdapter(donateAmountAdapter);
    }

    @OnClick(R.id.donate)
    public void onClick(View view) {
        if (view.getId() == R.id.donate) {
           // Without a connection no request is started; the user gets a vibration and an error
           // toast instead.
           if (isNetworkConnected()) {
              donateWS();
           }else {
              vibrate();
              Constant.showErrorToast(getResources().getString(R.string.internet_available),getActivity());
           }
        }
    }

    private void donateNow() {
        Dialog dialog = new Dialog(getActivity());
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.donate_submit_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        AppCompatEditText edit_name = dialog.findViewById(R.id.edit_name);
        AppCompatTextView submit = dialog.findViewById(R.id.submit);
        submit.setOnClickListener(view -> {
            Objects.requireNonNull(edit_name.getText());
            donateAmount = edit_name.getText().toString().trim();
            if (TextUtils.isEmpty(donateAmount)) {
                Constant.showErrorToast("Please enter some amount to donate",getActivity());
                vibrate();
            }else if (Integer.parseInt(donateAmount) == 0){
                Constant.showErrorToast("Donate amount is less or zero",getActivity());
                vibrate();
            }else if (Integer.parseInt(donateAmount) < 5){
                Constant.showErrorToast("Please donate minimum amount \u20B95",getActivity());
                vibrate();
            }else {
                dialog.cancel();
                if (isNetworkConnected()) {
                   donateWS();
                }else {
                   vibrate();
                   Constant.showErrorToast(getResources().getString(R.string.internet_available),getActivity());
                }
            }
        });
        dialog.show();
    }

    private void donateWS() {
        // hideLoading runs in both onResponse and onFailure, so the loader is dismissed however
        // the call ends.
        showLoading("");
        DonateRequest donateRequest = new DonateRequest();
        ApiHelper apiHelper = ApiClient.getClient(getActivity()).create(ApiHelper.class);
        try {
            // The user id comes from SharedData under the key USER_ID. If reading it or setting
            // the fields throws, the exception is only printed and the request is still sent with
            // whatever was set.
            donateRequest.setUserid(SharedData.getString(getActivity(),"USER_ID"));
            donateRequest.setDonationAmount(donateAmount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiHelper.doServerDonationCharity(donateRequest).enqueue(new Callback<JsonElement>() {
           @Override
           public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
              hideLoading();
              // Only HTTP 200 is parsed, and any other code shows response.message() as a toast. A
              // 200 with a null body, or a body that Gson cannot map onto DonateResponse, ends
              // with only the loader closed.
              if (response.code() == 200) {
                 if (response.body() != null) {
                    Gson gson = new Gson();
                    try {
                       DonateResponse donateResponse = gson.fromJson(response.body(), DonateResponse.class);
                       donateResponse(donateResponse);
                    } catch (Exception e) {
                       e.printStackTrace();
                    }
                 }
              }else {
                 vibrate();
                 Constant.showErrorToast(response.message(),getActivity());
              }
           }

           @Override
           public void onFailure(Call<JsonElement> call, Throwable t) {
              // The fragment may already be detached when the call fails, and getResources would
              // then throw, so the toast is shown only while it is added.
              if (isAdded()) {
                  Constant.showErrorToast(getResources().getString(R.string.something_went_wrong),getActivity());
              }
              vibrate();
              hideLoading();
           }
        });
    }

    private void donateResponse(DonateResponse donateResponse) {
        try {
            // Success means a status string equal to "true", ignoring case. A null status counts
            // as failure and shows the server's message.
            if (donateResponse.getStatus() != null && donateResponse.getStatus().equalsIgnoreCase("true")) {
                // The URL from data is stored under DONATE_URL before DonatePaytmActivity starts,
                // so it is already saved when that screen opens.
                SharedData.saveString(getActivity(),"DONATE_URL",donateResponse.getData());
                startActivity(new Intent(getActivity(), DonatePaytmActivity.class));
                slideLeftToRight();
            }else {
                vibrate();
                Constant.showErrorToast(donateResponse.getMessage(),getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void donateMoney(DonateMoneyModel currentItem) {
        // The listener is added before the button is made visible, so the layout pass caused by
        // that change and the adapter's rebind fires it. It removes itself on the first call so
        // that later layouts don't keep scrolling the page.
        nestedscrollcharity.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                nestedscrollcharity.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Posting delays fullScroll until the current layout has finished, so the scroll
                // uses the page height with the button already in place.
                nestedscrollcharity.post(new Runnable() {
                    @Override
                    public void run() {
                        nestedscrollcharity.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
        });
        // Copies the tapped item's amount string, for example "100" for the fourth card.
        donateAmount = currentItem.getAmount();
        donate.setVisibility(View.VISIBLE);
    }
}

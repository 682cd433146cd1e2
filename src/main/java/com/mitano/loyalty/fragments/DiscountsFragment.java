/*
 * The layout is inflated and bound in onCreateView. onViewCreated then sets the list's layout
 * manager and, when online, calls getDiscountsWS. That method builds a request from the stored
 * user id and the static LoyaltyPOIActivity.poiID and enqueues it. The reply is parsed with Gson
 * into LoyaltyDetailsMainResponse, and showDiscounts either attaches a stage adapter or shows the
 * no-discounts text.
 */
package com.mitano.loyalty.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.callbacks.CallbackClickLoyaltyScan;
import com.mitano.loyalty.LoyaltyPOIActivity;
import com.mitano.loyalty.LoyaltySubScansAdapterNew;
import com.mitano.model.loyaltydetails.LoyaltyDetailsMainResponse;
import com.mitano.model.loyaltydetails.LoyaltyDetailsRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.SharedData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the loyalty stages (scan number, offer, description, status) of the POI in
 * LoyaltyPOIActivity.poiID, read from the loyalty details service. A tap on a stage goes to the
 * host activity's clickLoyaltyScan.
 */
public class DiscountsFragment extends BaseFragment {

    @BindView(R.id.discounts_recycler_view)
    RecyclerView discounts_recycler_view;
    @BindView(R.id.no_discounts)
    AppCompatTextView no_discounts;

    public DiscountsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view. Binding here ensures
        // the fields are set before onViewCreated uses them.
        final View view = inflater.inflate(R.layout.fragment_discounts, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout manager is set now because the adapter is only attached later, once the
        // asynchronous reply arrives.
        discounts_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Offline, no request is made and the list stays empty.
        if (isNetworkConnected()) {
            getDiscountsWS();
        }
    }

    private void getDiscountsWS() {
        LoyaltyDetailsRequest requestObj = new LoyaltyDetailsRequest();
        ApiHelper apiHelper = ApiClient.getClient(getActivity()).create(ApiHelper.class);
        // If reading the stored user id throws, the exception is printed and the request is still
        // sent with whatever fields were set.
        try {
            requestObj.setUserid(SharedData.getString(getActivity(), "USER_ID"));
            // poiID is read from a static field at the moment the view is created, so the request
            // uses whatever value the activity holds then.
            requestObj.setRestaurantId(String.valueOf(LoyaltyPOIActivity.poiID));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<JsonElement> call = apiHelper.doLoyaltyDetails(requestObj);
        // The call runs off the main thread and the callbacks come back later, possibly after the
        // page has left its activity.
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Only an HTTP 200 reply with a body is parsed. Any other code, and any failure in
                // onFailure, leaves the screen as it is.
                if (response.code() == 200 && response.body() != null) {
                    Gson gson = new Gson();
                    try {
                        // Gson maps the JSON tree onto the response class. A shape mismatch
                        // throws, is caught and printed, and nothing is shown.
                        LoyaltyDetailsMainResponse detailsResponse = gson.fromJson(response.body(), LoyaltyDetailsMainResponse.class);
                        showDiscounts(detailsResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }

    private void showDiscounts(LoyaltyDetailsMainResponse response) {
        // A reply that arrives after the page left its activity is dropped.
        if (getActivity() == null) {
            return;
        }
        // A null or empty stage list shows the no-discounts text instead of a list.
        if (response.getData() != null && response.getData().size() > 0) {
            // The adapter parses the visit count on every bind, so a missing one counts as none.
            String visit = response.getVisit();
            if (visit == null || visit.trim().equals("")) {
                visit = "0";
            }
            LoyaltySubScansAdapterNew subScansAdapter = new LoyaltySubScansAdapterNew(response.getData(), visit, getActivity());
            // Taps reach the host only when it implements CallbackClickLoyaltyScan; otherwise the
            // adapter is given no callback.
            if (getActivity() instanceof CallbackClickLoyaltyScan) {
                subScansAdapter.setCallbackClickLoyaltyScan((CallbackClickLoyaltyScan) getActivity());
            }
            discounts_recycler_view.setAdapter(subScansAdapter);
            no_discounts.setVisibility(View.GONE);
        } else {
            no_discounts.setVisibility(View.VISIBLE);
        }
    }
}

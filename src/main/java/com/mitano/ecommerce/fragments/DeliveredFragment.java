/*
 * Loads the user's ecommerce history and offer history into two lists that share one empty view.
 * The first request goes out from onViewCreated. Its success handler fills or hides the history
 * list and only then starts the offer request, so the offer step can read the history list's
 * visibility. The offer step shows the empty view only when both lists end up hidden, and hides it
 * again when offers arrive. A failed first request still moves on to the offer request when the
 * network is up.
 */
package com.mitano.ecommerce.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.ecommerce.adapter.DeliveredAdapter;
import com.mitano.ecommerce.adapter.OfferHistoryAdapter;
import com.mitano.ecommerce.model.OfferHistoryData;
import com.mitano.ecommerce.model.OfferHistoryResponse;
import com.mitano.model.ecommercehistory.EcomHistoryData;
import com.mitano.model.ecommercehistory.EcomHistoryMainResponse;
import com.mitano.model.ecommercehistory.EcomHistoryRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliveredFragment extends BaseFragment {

    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.offer_recycler_list)
    RecyclerView offer_recycler_list;
    @BindView(R.id.no_items)
    LinearLayout no_items;
    private View view;
    /**
     * Both stay null until a response with data arrives, and each successful load makes a new
     * adapter.
     */
    DeliveredAdapter deliveredAdapter = null;
    OfferHistoryAdapter offerHistoryAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_request_received_new, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler_list.setNestedScrollingEnabled(false);
        offer_recycler_list.setNestedScrollingEnabled(false);
        // Without a connection neither request is sent: the user gets a vibration and an error
        // toast, and the lists stay as the layout declares them.
        if(isNetworkConnected()){
            ecomHistoryWS();

        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
        }
    }

    private void ecomHistoryWS() {
        EcomHistoryRequest ecomHistoryRequest = new EcomHistoryRequest();

        ApiHelper apiService = ApiClient.getClient(getActivity()).create(ApiHelper.class);

        // requireNonNull throws when the fragment has no activity. The catch only prints the
        // error, and the request is still sent without setUserid having run.
        try {
            //put params
            ecomHistoryRequest.setUserid(SharedData.getString(Objects.requireNonNull(getActivity()),"USER_ID"));
            // Only this history call sends a status; the offer call below sends the user id alone.
            ecomHistoryRequest.setStatus("3");
        } catch (Exception e){
            e.printStackTrace();
        }

        Call<JsonElement> call3 = apiService.doServerEcommerceHistory(ecomHistoryRequest);
        call3.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {

                // A code other than 200, or a null body, ends the chain here: neither list changes
                // and the offer request is never sent.
                if(response.code() == 200){
                    if(response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            // Parse errors are caught and printed, and so is any exception thrown
                            // while ecomHistory updates the views.
                            EcomHistoryMainResponse jsonObj = gson.fromJson(response.body(), EcomHistoryMainResponse.class);

                            ecomHistory(jsonObj);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {

                // On failure the history list is left untouched and the offer request goes out
                // directly. The toast is guarded by isAdded because getResources throws once the
                // fragment is detached.
                if(isNetworkConnected()){
                    offerHistoryWS();

                } else {
                    vibrate();
                    if (isAdded()) {
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
                    }
                }
            }
        });

    }

    private void ecomHistory(EcomHistoryMainResponse jsonObj) {
        try {

            // Status is a string compared to "true" ignoring case. A false status and an empty
            // data list both hide the list and show the empty view.
            if(jsonObj.getStatus() != null && jsonObj.getStatus().equalsIgnoreCase("true")){
                if(jsonObj.getData() != null && jsonObj.getData().size() > 0){
                    setRecycler_list(jsonObj.getData());
                } else {
                    recycler_list.setVisibility(View.GONE);
                    no_items.setVisibility(View.VISIBLE);
                }
            } else{
                recycler_list.setVisibility(View.GONE);
                no_items.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        // This runs after the history list's visibility has been settled, whatever the outcome
        // above, so offerHistory can decide the empty view from it.
        if(isNetworkConnected()){
            offerHistoryWS();

        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
        }
    }

    /**
     * Replaces any earlier adapter, shows the list in a vertical LinearLayoutManager and hides the
     * empty view.
     */
    private void setRecycler_list(List<EcomHistoryData> data) {
        deliveredAdapter = new DeliveredAdapter(data, getActivity());
        recycler_list.setLayoutManager(new LinearLayoutManager(getActivity(),  LinearLayoutManager.VERTICAL, false));
        recycler_list.setAdapter(deliveredAdapter);
        recycler_list.setVisibility(View.VISIBLE);
        no_items.setVisibility(View.GONE);
    }

    private void offerHistoryWS() {
        EcomHistoryRequest ecomHistoryRequest = new EcomHistoryRequest();

        ApiHelper apiService = ApiClient.getClient(getActivity()).create(ApiHelper.class);

        try {
            //put params
            ecomHistoryRequest.setUserid(SharedData.getString(Objects.requireNonNull(getActivity()),"USER_ID"));
        } catch (Exception e){
            e.printStackTrace();
        }

        Call<JsonElement> call3 = apiService.doServerOfferHistory(ecomHistoryRequest);
        call3.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {

                // Same handling as the history call: only a 200 with a body is parsed, and other
                // codes change nothing.
                if(response.code() == 200){
                    if(response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            OfferHistoryResponse jsonObj = gson.fromJson(response.body(), OfferHistoryResponse.class);

                            offerHistory(jsonObj);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }

            // A failed offer request leaves both lists and the empty view as the history step left
            // them.
            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {

            }
        });

    }

    private void offerHistory(OfferHistoryResponse jsonObj) {
        try {

            if(jsonObj.getStatus() != null && jsonObj.getStatus().equalsIgnoreCase("true")){
                if(jsonObj.getData() != null && jsonObj.getData().size() > 0){
                    setRecycler_listOffers(jsonObj.getData());
                } else {
                    offer_recycler_list.setVisibility(View.GONE);
                    // The empty view appears only if the history list is also GONE. Example: if
                    // history returned two rows (VISIBLE) and offers returned none, only the offer
                    // list is hidden.
                    if(recycler_list.getVisibility() == View.GONE){
                        no_items.setVisibility(View.VISIBLE);
                    }
                }
            } else{
                offer_recycler_list.setVisibility(View.GONE);
                if(recycler_list.getVisibility() == View.GONE){
                    no_items.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setRecycler_listOffers(List<OfferHistoryData> data) {
        offerHistoryAdapter = new OfferHistoryAdapter(data, getActivity());
        offer_recycler_list.setLayoutManager(new LinearLayoutManager(getActivity(),  LinearLayoutManager.VERTICAL, false));
        offer_recycler_list.setAdapter(offerHistoryAdapter);
        offer_recycler_list.setVisibility(View.VISIBLE);
        // Clears an empty view that the history step showed when it found nothing.
        if(no_items.getVisibility() == View.VISIBLE){
            no_items.setVisibility(View.GONE);
        }
    }
}

/*
 * Loads the claimed-money winners from the server and lists them in a RecyclerView. onCreateView
 * inflates and binds the layout. onViewCreated checks the network and calls getWinnersWs, which
 * sends an asynchronous Retrofit request. On success claimedMoneyResponse checks the status, and
 * populateWinnersLeaderboard attaches a new ClaimedMoneyAdapter. The loading indicator shown
 * before the request is hidden at the end of both callbacks. HTTP and network errors give a
 * vibration and a toast, while exceptions from parsing or handling the response are only printed.
 */
package com.mitano.claimedwinners.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.claimedwinners.adapter.ClaimedMoneyAdapter;
import com.mitano.claimedwinners.model.ClaimedMoneyData;
import com.mitano.claimedwinners.model.ClaimedMoneyMainResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClaimedMoneyFragment extends BaseFragment {
    @BindView(R.id.leader_recycler_view)
    RecyclerView leader_recycler_view;

    /**
     * Starts empty. A successful, non-empty response replaces it with the server's list object
     * itself.
     */
    List<ClaimedMoneyData> claimedMoneyDataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_claimed_money, container, false);
        // Binding runs against the inflated view, so the recycler field is set before
        // onViewCreated uses it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no connection no request is sent and the list stays empty. The user gets a
        // vibration and a toast instead.
        if (isNetworkConnected()) {
            getWinnersWs();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
        }
    }

    private void getWinnersWs() {
        showLoading("");

        ApiHelper apiService = ApiClient.getClient(getActivity()).create(ApiHelper.class);
        Call<JsonElement> call = apiService.doServerLeaderboardClaimedMoneyApiCall();
        // enqueue sends the request in the background, and Retrofit on Android delivers these
        // callbacks on the main thread, so views can be updated here.
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Only HTTP 200 counts as success. Other codes, such as 404 or 500, show the
                // response's status message. A 200 response with no body shows nothing, but the
                // loader is still hidden.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        ClaimedMoneyMainResponse winnerResponse = null;
                        try {
                            // A Gson parse failure, or an error while filling the list, lands in
                            // the catch below and is only printed.
                            winnerResponse = gson.fromJson(response.body(), ClaimedMoneyMainResponse.class);
                            claimedMoneyResponse(winnerResponse);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    Constant.showErrorToast(response.message(), getActivity());
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                // getResources needs the fragment to be attached, so the toast is skipped once the
                // user has left. vibrate and hideLoading run either way.
                if (isAdded()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getActivity());
                }
                vibrate();
                hideLoading();
            }
        });
    }

    private void claimedMoneyResponse(ClaimedMoneyMainResponse winnerResponse) {
        try {
            if (winnerResponse.getStatus() != null) {
                // The status is a string compared with "true" ignoring case. "TRUE" passes, but
                // "1" does not.
                if (winnerResponse.getStatus().equalsIgnoreCase("true")) {
                    if (claimedMoneyDataList != null && claimedMoneyDataList.size() > 0) {
                        claimedMoneyDataList.clear();
                    }
                    // A missing or empty winner list leaves the field as the emptied list, so
                    // populate is not called and the recycler keeps whatever it already showed.
                    if (winnerResponse.getWinnerList() != null && winnerResponse.getWinnerList().size() > 0) {
                        claimedMoneyDataList = winnerResponse.getWinnerList();
                    }


                    if (claimedMoneyDataList != null && claimedMoneyDataList.size() > 0) {
                        populateWinnersLeaderboard(claimedMoneyDataList);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a fresh adapter on each call and attaches a vertical LinearLayoutManager. A null or
     * empty list does nothing.
     */
    private void populateWinnersLeaderboard(List<ClaimedMoneyData> claimedList) {
        if (claimedList != null && claimedList.size() > 0) {
            ClaimedMoneyAdapter claimedAdapter = new ClaimedMoneyAdapter(claimedList, getActivity());
            leader_recycler_view.setAdapter(claimedAdapter);
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        }
    }
}

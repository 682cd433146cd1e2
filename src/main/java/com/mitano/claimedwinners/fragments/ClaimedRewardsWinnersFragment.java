/*
 * Loads the winners who claimed rewards from the server and lists them in a RecyclerView in random
 * order. onCreateView inflates and binds the layout. onViewCreated checks the network and calls
 * getWinnersWs for the asynchronous Retrofit request. On success claimedRewardsResponse checks the
 * status and takes the data list, and populateWinnersLeaderboard shuffles it and attaches a new
 * ClaimedRewardsWinnerAdapter. The loading indicator is hidden at the end of both callbacks. HTTP
 * and network errors give a vibration and a toast, and exceptions from parsing or handling the
 * response are only printed.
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
import com.mitano.claimedwinners.adapter.ClaimedRewardsWinnerAdapter;
import com.mitano.claimedwinners.model.ClaimedRewardsWinnerData;
import com.mitano.claimedwinners.model.ClaimedRewardsWinnerResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClaimedRewardsWinnersFragment extends BaseFragment {
    @BindView(R.id.leader_recycler_view)
    RecyclerView leader_recycler_view;

    /**
     * Starts empty. A successful, non-empty response replaces it with the server's data list
     * object itself.
     */
    List<ClaimedRewardsWinnerData> claimedMoneyDataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_claimed_rewards_winners, container, false);
        // Binding runs against the inflated view, so the recycler field is ready by onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Offline, no request is sent. A vibration and a toast are shown instead.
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
        Call<JsonElement> call = apiService.doServerLeaderboardClaimedRewardsWinnersApiCall();
        // Retrofit on Android runs these callbacks on the main thread, so they can touch views.
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Only HTTP 200 is handled as data. Any other code shows the response's status
                // message. A 200 response with no body only hides the loader.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        ClaimedRewardsWinnerResponse winnerResponse = null;
                        try {
                            // A parse failure or an error while handling the response is caught
                            // below and printed.
                            winnerResponse = gson.fromJson(response.body(), ClaimedRewardsWinnerResponse.class);
                            claimedRewardsResponse(winnerResponse);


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

                // getResources requires an attached fragment, so the toast is skipped after the
                // user has left. The vibration and hideLoading still run.
                if (isAdded()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getActivity());
                }
                vibrate();
                hideLoading();
            }
        });
    }

    private void claimedRewardsResponse(ClaimedRewardsWinnerResponse winnerResponse) {
        try {
            if (winnerResponse.getStatus() != null) {
                // The string status must equal "true" ignoring case. Any other value, or null,
                // leaves the screen unchanged.
                if (winnerResponse.getStatus().equalsIgnoreCase("true")) {
                    if (claimedMoneyDataList != null && claimedMoneyDataList.size() > 0) {
                        claimedMoneyDataList.clear();
                    }
                    // A missing or empty data list keeps the emptied field, so nothing is
                    // populated.
                    if (winnerResponse.getData() != null && winnerResponse.getData().size() > 0) {
                        claimedMoneyDataList = winnerResponse.getData();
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


    private void populateWinnersLeaderboard(List<ClaimedRewardsWinnerData> claimedList) {
        if (claimedList != null && claimedList.size() > 0) {
            // Shuffles the list in place, so the rows come up in a new random order each time the
            // data loads. This is the same list object held in claimedMoneyDataList, so the
            // field's order changes too.
            Collections.shuffle(claimedList);
            ClaimedRewardsWinnerAdapter claimedAdapter = new ClaimedRewardsWinnerAdapter(claimedList, getActivity());
            leader_recycler_view.setAdapter(claimedAdapter);
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        }
    }
}

/*
 * Fetches the winners leaderboard once the view exists and shows it as a flat vertical list.
 * onCreateView inflates and binds the layout, and onViewCreated starts getWinnersWs when a network
 * is available. The Retrofit callback parses the JSON body with Gson and hands it to
 * leaderWinnersResponse, which stores the winner message and passes the list to
 * populateWinnersLeaderboard. Exceptions raised while building the request, parsing, or applying
 * the response are printed and swallowed, so the list simply stays empty.
 */
package com.mitano.leaderboard.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.mitano.leaderboard.LeaderboardWinnersAdapter;
import com.mitano.model.leaderboard.LeaderBoardMainRequest;
import com.mitano.model.leaderboard.LeaderMainResponse;
import com.mitano.model.leaderboard.WinnersLeaderboard;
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

public class WinnersLeaderboardFragment extends BaseFragment {
    private View winnerView;
    @BindView(R.id.leader_recycler_view)
    RecyclerView leader_recycler_view;
    /**
     * Holds the rows last shown; after a successful response it points at the response's own list
     * rather than a copy.
     */
    List<WinnersLeaderboard> winnersLeaderboardList = new ArrayList<>();
    /**
     * A new adapter is built on every populate, so this always refers to the one attached most
     * recently.
     */
    LeaderboardWinnersAdapter leaderboardWinnersAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        winnerView = inflater.inflate(R.layout.fragment_winner_leaderboard, container, false);
        // Binding has to run here, before onViewCreated, because the response handling later
        // writes into leader_recycler_view.
        ButterKnife.bind(this, winnerView);
        return winnerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When offline, no request is made and the list stays empty, with no message shown.
        if (isNetworkConnected()) {
            getWinnersWs();
        }
    }

    private void getWinnersWs() {
        LeaderBoardMainRequest leaderBoardMainRequest = new LeaderBoardMainRequest();
        // A fresh service proxy is built from the client on each fetch.
        ApiHelper apiHelper = ApiClient.getClient(getActivity()).create(ApiHelper.class);
        try {
            // The organisation id is sent only when a non-empty USER_ID is stored; otherwise "0"
            // is sent. requireNonNull throws if the fragment has no activity, and the catch below
            // absorbs that.
            if (SharedData.getString(Objects.requireNonNull(getActivity()), "USER_ID") != null && !SharedData.getString(getActivity(), "USER_ID").equalsIgnoreCase(""))
                leaderBoardMainRequest.setOrganisationId(SharedData.getString(getActivity(), "ORGANISATION_ID"));
            else
                leaderBoardMainRequest.setOrganisationId("0");

            leaderBoardMainRequest.setImei(SharedData.getString(getActivity(), "IMEI"));
            leaderBoardMainRequest.setUserid(SharedData.getString(getActivity(), "USER_ID"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The call is sent even if filling the request failed above, carrying only the fields that
        // were set before the exception.
        Call<JsonElement> call = apiHelper.doServerLeaderboardWinnersApiCall(leaderBoardMainRequest);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Only code 200 counts as success; any other status, including other 2xx codes,
                // vibrates and shows the HTTP message.
                if (response.code() == 200) {
                    // A 200 with a null body does nothing at all.
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        LeaderMainResponse leaderMainResponse;

                        try {
                            leaderMainResponse = gson.fromJson(response.body(), LeaderMainResponse.class);
                            leaderWinnersResponse(leaderMainResponse);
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
                // The toast needs attached resources, so it is skipped after detach, but the
                // vibration still runs.
                if (isAdded()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getActivity());
                }
                vibrate();
            }
        });
    }


    private void leaderWinnersResponse(LeaderMainResponse response) {
        try {
            // The status string must equal "true" ignoring case, so "TRUE" also passes.
            if (response.getStatus() != null && response.getStatus().equalsIgnoreCase("true")) {

                SharedData.saveString(Objects.requireNonNull(getActivity()), "WINNERS_ORGANIZATION_TEXT", response.getWinnerMsg());
                // Clearing empties the list in place; if the new response has no winners, the
                // emptied list is kept and nothing is repopulated.
                if (winnersLeaderboardList != null && winnersLeaderboardList.size() > 0)
                    winnersLeaderboardList.clear();
                if (response.getWinnerList() != null && response.getWinnerList().size() > 0)
                    winnersLeaderboardList = response.getWinnerList();

                if (winnersLeaderboardList != null && winnersLeaderboardList.size() > 0)
                    populateWinnersLeaderboard(winnersLeaderboardList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-checks non-empty input itself, so a null or empty list leaves the current adapter
     * untouched.
     */
    private void populateWinnersLeaderboard(List<WinnersLeaderboard> winnersLeaderboardList) {
        if (winnersLeaderboardList != null && winnersLeaderboardList.size() > 0) {
            leaderboardWinnersAdapter = new LeaderboardWinnersAdapter(getActivity(), winnersLeaderboardList);
            leader_recycler_view.setAdapter(leaderboardWinnersAdapter);
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            // Replaces the whole adapter each time, so any earlier scroll or adapter state is
            // dropped.
            leaderboardWinnersAdapter.notifyDataSetChanged();
        }
    }
}

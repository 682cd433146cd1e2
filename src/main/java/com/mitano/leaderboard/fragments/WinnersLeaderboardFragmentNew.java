/*
 * Fetches the winners leaderboard and shows it as expandable groups, one per winner. Each group
 * has a header built from profile image, name, amount and gender, plus a child row for each win.
 * The flow is onCreateView binding, then onViewCreated starting getWinnersWs when online, then the
 * Gson-parsed WinnersMainResponse reaching leaderWinnersResponse. There the comma-separated win
 * amounts and dates are split into WinnerSubData rows before populateWinnersLeaderboard attaches
 * an ExpandableWinnerAdapter. onSaveInstanceState hands the outgoing bundle to that adapter once
 * it exists.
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
import com.mitano.leaderboard.adapter.ExpandableWinnerAdapter;
import com.mitano.model.leaderboard.LeaderBoardMainRequest;
import com.mitano.model.winners.WinnerData;
import com.mitano.model.winners.WinnerSubData;
import com.mitano.model.winners.WinnersExpandedGroup;
import com.mitano.model.winners.WinnersMainResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WinnersLeaderboardFragmentNew extends BaseFragment {
    private View winnerView;
    @BindView(R.id.leader_recycler_view)
    RecyclerView leader_recycler_view;
    /**
     * Raw winners from the last response; it is replaced by the response's list rather than
     * copied.
     */
    List<WinnerData> winnersLeaderboardList = new ArrayList<>();
    /**
     * Built up with add() for each response, so it must be cleared before rebuilding or groups
     * from an earlier response would pile up.
     */
    List<WinnersExpandedGroup> winnersExpandedGroupList = new ArrayList<>();
    /**
     * Stays null until the first non-empty response is shown, which lets onSaveInstanceState skip
     * it.
     */
    ExpandableWinnerAdapter expandableWinnerAdapter = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        winnerView = inflater.inflate(R.layout.fragment_winner_leaderboard, container, false);
        ButterKnife.bind(this, winnerView);
        return winnerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isNetworkConnected()) {
            getWinnersWs();
        }
    }

    private void getWinnersWs() {
        LeaderBoardMainRequest leaderBoardMainRequest = new LeaderBoardMainRequest();
        ApiHelper apiHelper = ApiClient.getClient(getActivity()).create(ApiHelper.class);
        try {
            // A non-empty USER_ID selects the stored ORGANISATION_ID, and otherwise "0" is sent.
            // requireNonNull throws when detached, and the catch below absorbs it.
            if (SharedData.getString(Objects.requireNonNull(getActivity()), "USER_ID") != null && !SharedData.getString(getActivity(), "USER_ID").equalsIgnoreCase(""))
                leaderBoardMainRequest.setOrganisationId(SharedData.getString(getActivity(), "ORGANISATION_ID"));
            else
                leaderBoardMainRequest.setOrganisationId("0");

            leaderBoardMainRequest.setImei(SharedData.getString(getActivity(), "IMEI"));
            leaderBoardMainRequest.setUserid(SharedData.getString(getActivity(), "USER_ID"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent even if the try block above failed partway, with whatever request fields were set.
        Call<JsonElement> call = apiHelper.doServerLeaderboardWinnersApiCall(leaderBoardMainRequest);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Only 200 is success; any other code vibrates and toasts the HTTP message, and a
                // 200 with no body is ignored.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        WinnersMainResponse leaderMainResponse;

                        try {
                            leaderMainResponse = gson.fromJson(response.body(), WinnersMainResponse.class);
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
                // Toasting needs attached resources, so it is skipped after detach while the
                // vibration still runs.
                if (isAdded()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getActivity());
                }
                vibrate();
            }
        });
    }


    private void leaderWinnersResponse(WinnersMainResponse response) {
        try {
            if (response.getStatus() != null && response.getStatus().equalsIgnoreCase("true")) {

                SharedData.saveString(Objects.requireNonNull(getActivity()), "WINNERS_ORGANIZATION_TEXT", response.getWinnerMsg());
                // Both lists are cleared before rebuilding; if the response has no winners, the
                // cleared raw list stays and nothing is repopulated.
                if (winnersLeaderboardList != null && winnersLeaderboardList.size() > 0)
                    winnersLeaderboardList.clear();
                if (winnersExpandedGroupList != null && winnersExpandedGroupList.size() > 0)
                    winnersExpandedGroupList.clear();
                if (response.getWinnerList() != null && response.getWinnerList().size() > 0)
                    winnersLeaderboardList = response.getWinnerList();

                if (winnersLeaderboardList != null && winnersLeaderboardList.size() > 0) {
                    for (int i = 0; i < winnersLeaderboardList.size(); i++) {
                        List<WinnerSubData> winnerSubDataList = new ArrayList<>();
                        // winprice and winpricedatewise are parallel comma-separated lists, split
                        // token by token.
                        StringTokenizer winAmount = new StringTokenizer(winnersLeaderboardList.get(i).getWinprice(), ",");
                        StringTokenizer winDate = new StringTokenizer(winnersLeaderboardList.get(i).getWinpricedatewise(), ",");
                        // The loop is driven by the number of amounts, pairing the k-th date with
                        // the k-th amount, date first in the constructor. For example, amounts
                        // "10,20" with dates "d1,d2" give (d1,10) then (d2,20).
                        while (winAmount.hasMoreTokens()) {
                            winnerSubDataList.add(new WinnerSubData(winDate.nextToken(), winAmount.nextToken()));
                        }

                        // Group header: profile image, name, amount and gender joined by "#####"
                        String _name_profile_image;
                        // A null or empty profile image puts the fixed "Avery" token in the first
                        // slot, so the header always has four segments. For example, "img",
                        // "name", "50", "g" become "img#####name#####50#####g".
                        if (winnersLeaderboardList.get(i).getProfileImg() != null && !winnersLeaderboardList.get(i).getProfileImg().equalsIgnoreCase(""))
                            _name_profile_image = winnersLeaderboardList.get(i).getProfileImg() + "#####" + winnersLeaderboardList.get(i).getName() + "#####" + winnersLeaderboardList.get(i).getAmount() + "#####" + winnersLeaderboardList.get(i).getGender();
                        else
                            _name_profile_image = "Avery" + "#####" + winnersLeaderboardList.get(i).getName() + "#####" + winnersLeaderboardList.get(i).getAmount() + "#####" + winnersLeaderboardList.get(i).getGender();
                        // Reverses the pairs, so the example above lists (d2,20) before (d1,10).
                        Collections.reverse(winnerSubDataList);
                        winnersExpandedGroupList.add(new WinnersExpandedGroup(_name_profile_image, winnerSubDataList));
                    }


                    if (winnersExpandedGroupList != null && winnersExpandedGroupList.size() > 0)
                        populateWinnersLeaderboard(winnersExpandedGroupList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // No adapter exists before the first shown response, so there is nothing to save then.
        if (expandableWinnerAdapter != null)
            expandableWinnerAdapter.onSaveInstanceState(outState);
    }

    /**
     * Any earlier expandable adapter is replaced, so its expansion state is dropped unless it was
     * restored elsewhere.
     */
    private void populateWinnersLeaderboard(List<WinnersExpandedGroup> winnersExpandedGroupList) {
        if (winnersExpandedGroupList != null && winnersExpandedGroupList.size() > 0) {
            expandableWinnerAdapter = new ExpandableWinnerAdapter(getActivity(), winnersExpandedGroupList);
            leader_recycler_view.setAdapter(expandableWinnerAdapter);
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        }
    }
}

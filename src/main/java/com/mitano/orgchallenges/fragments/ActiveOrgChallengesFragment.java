/*
 * Shows the user's active organisation challenges in a list that a search box narrows. When the
 * view is created and the network is up, activeChallengesWS posts a request with the stored user
 * id and status 1. The Retrofit callback parses the JSON with Gson and passes it to
 * getOrgResponse, which rebuilds orgChallengeListModelList and has setActualChallengesData install
 * a fresh adapter over it. The search box filters that same list. Row taps come back through
 * activeOrg, which opens the leaderboard screen for that organisation.
 */
package com.mitano.orgchallenges.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.callbacks.CallbackActiveOrganisation;
import com.mitano.orgchallenges.adapter.ActiveOrganisationAdapter;
import com.mitano.orgchallenges.model.GetOrgChallengeListMainResponse;
import com.mitano.orgchallenges.model.GetOrgChallengesListMainRequest;
import com.mitano.orgchallenges.model.OrgChallengeListModel;
import com.mitano.orghallengesactive.OrgChallengeActiveLeaderboardActivity;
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

/**
 * Implements CallbackActiveOrganisation so the adapter can report row taps back to this fragment
 * through activeOrg.
 */
public class ActiveOrgChallengesFragment extends BaseFragment implements CallbackActiveOrganisation {
    @BindView(R.id.organisation_recycler_view)
    RecyclerView organisation_recycler_view;
    ActiveOrganisationAdapter activeOrganisationAdapter;

    @BindView(R.id.search_edt)
    AppCompatEditText search_edt;

    @BindView(R.id.no_challenges)
    AppCompatTextView no_challenges;

    /**
     * Master copy of every row from the last successful response. filter always searches this
     * list, never the filtered one, so deleting characters widens the results again.
     */
    List<OrgChallengeListModel> orgChallengeListModelList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_active_org_challenge, container, false);
        // Fills the @BindView fields from the inflated layout. They are null before this call, so
        // nothing may touch them earlier.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a connection no request is made, so the list stays empty and searching has
        // nothing to filter.
        if (isNetworkConnected()) {
            activeChallengesWS();
        }
        search_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Filters on the whole current text after each edit, not just on the changed range.
            @Override
            public void afterTextChanged(Editable s) {
                String userInput = s.toString();
                filter(userInput);
            }
        });
    }

    /**
     * Keeps rows whose organisation name contains the input, ignoring case. For example, the input
     * "run" keeps "Fun Runners" because "fun runners" contains "run". Empty input keeps every row,
     * since every string contains the empty string.
     */
    private void filter(String userInput) {
        ArrayList<OrgChallengeListModel> filteredListConnect = new ArrayList<>();
        for (OrgChallengeListModel s : orgChallengeListModelList) {
            if (s.getGetOrgChallengeListData().getOrgName().toLowerCase().contains(userInput.toLowerCase())) {
                filteredListConnect.add(s);
            }
        }
        // The adapter exists only after the first successful response, so text typed before then
        // changes nothing until it is edited again.
        if (activeOrganisationAdapter != null)
            activeOrganisationAdapter.updateList(filteredListConnect);
    }

    private void activeChallengesWS() {
        GetOrgChallengesListMainRequest getOrgChallengesListMainRequest = new GetOrgChallengesListMainRequest();
        ApiHelper apiService = ApiClient.getClient(getActivity()).create(ApiHelper.class);
        try {
            // If the fragment is detached, getActivity() is null and requireNonNull throws. The
            // catch only logs it, and the call below is still made.
            getOrgChallengesListMainRequest.setUserid(SharedData.getString(Objects.requireNonNull(getActivity()), "USER_ID"));
            getOrgChallengesListMainRequest.setOrgstatus(1);//1 = Active
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<JsonElement> call = apiService.doUpcomingOrgChallenges(getOrgChallengesListMainRequest);
        // On Android, enqueue runs the request in the background and delivers both callbacks on
        // the main thread, so they can touch views directly.
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Only HTTP 200 is parsed, and a 200 with no body does nothing. Any other code
                // vibrates and shows the HTTP reason phrase.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            // A parse error is caught and logged, which leaves whatever list was
                            // already on screen.
                            GetOrgChallengeListMainResponse getOrgChallengeListMainResponse = gson.fromJson(response.body(), GetOrgChallengeListMainResponse.class);
                            getOrgResponse(getOrgChallengeListMainResponse);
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
                vibrate();
                Constant.showErrorToast(t.getMessage(), getActivity());
            }
        });

    }

    private void getOrgResponse(GetOrgChallengeListMainResponse mainResponse) {
        try {
            // The status arrives as a string and any letter case of "true" is accepted, so "TRUE"
            // passes. A null or "false" status shows the empty-state text instead.
            if (mainResponse.getStatus() != null && mainResponse.getStatus().equalsIgnoreCase("true")) {
                if (mainResponse.getData() != null && mainResponse.getData().size() > 0) {
                    // Clearing before refilling keeps a repeated response from doubling the rows.
                    if (orgChallengeListModelList != null && orgChallengeListModelList.size() > 0) {
                        orgChallengeListModelList.clear();
                    }
                    for (int pos = 0; pos < mainResponse.getData().size(); pos++) {
                        // Wraps each server item with false as the first constructor argument.
                        orgChallengeListModelList.add(new OrgChallengeListModel(false, mainResponse.getData().get(pos)));
                    }
                    setActualChallengesData(orgChallengeListModelList);

                } else {
                    no_challenges.setVisibility(View.VISIBLE);
                    organisation_recycler_view.setVisibility(View.GONE);
                }
            } else {
                no_challenges.setVisibility(View.VISIBLE);
                organisation_recycler_view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter on every successful response and sets this fragment as its callback so
     * taps reach activeOrg. The visibility swap at the end undoes any earlier empty state.
     */
    private void setActualChallengesData(List<OrgChallengeListModel> orgChallengeListModelList) {
        activeOrganisationAdapter = new ActiveOrganisationAdapter(orgChallengeListModelList, getActivity());
        activeOrganisationAdapter.setCallbackActiveOrganisation(this);
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        organisation_recycler_view.setLayoutManager(layoutManager1);
        organisation_recycler_view.setAdapter(activeOrganisationAdapter);
        organisation_recycler_view.setVisibility(View.VISIBLE);
        no_challenges.setVisibility(View.GONE);
    }

    /**
     * Opens the leaderboard for the tapped organisation, passing its id and money as extras under
     * ORG_ID and MONEY.
     */
    @Override
    public void activeOrg(OrgChallengeListModel orgChallengeListModel) {
        Intent orgIntent = new Intent(getActivity(), OrgChallengeActiveLeaderboardActivity.class);
        orgIntent.putExtra("ORG_ID", orgChallengeListModel.getGetOrgChallengeListData().getId());
        orgIntent.putExtra("MONEY", orgChallengeListModel.getGetOrgChallengeListData().getMoney());
        startActivity(orgIntent);
        slideRightToLeft();
    }

}

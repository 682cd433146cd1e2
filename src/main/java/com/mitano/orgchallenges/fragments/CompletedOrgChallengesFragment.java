/*
 * Shows the user's completed organisation challenges in a list that a search box narrows. When the
 * view is created and the network is up, completedChallengesWS posts a request with the stored
 * user id and status 2. Its Retrofit callback parses the JSON with Gson and passes it to
 * getOrgResponse, which rebuilds orgChallengeListModelList and has setActualChallengesData install
 * a fresh adapter. The search box filters that same list. Row taps come back through completedOrg,
 * which opens the completed leaderboard for that organisation.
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
import com.mitano.callbacks.CallbackCompletedOrganisation;
import com.mitano.orgchallengecompleted.OrgChallengeCompletedLeaderboardActivity;
import com.mitano.orgchallenges.adapter.CompletedOrganisationAdapter;
import com.mitano.orgchallenges.model.GetOrgChallengeListMainResponse;
import com.mitano.orgchallenges.model.GetOrgChallengesListMainRequest;
import com.mitano.orgchallenges.model.OrgChallengeListModel;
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
 * Implements CallbackCompletedOrganisation so the adapter can report row taps back here through
 * completedOrg.
 */
public class CompletedOrgChallengesFragment extends BaseFragment implements CallbackCompletedOrganisation {

    @BindView(R.id.organisation_recycler_view)
    RecyclerView organisation_recycler_view;
    CompletedOrganisationAdapter completedOrganisationAdapter;

    @BindView(R.id.search_edt)
    AppCompatEditText search_edt;

    @BindView(R.id.no_challenges)
    AppCompatTextView no_challenges;

    /**
     * Master copy of every row from the last successful response. filter always reads from it, so
     * shortening the search text brings rows back.
     */
    List<OrgChallengeListModel> orgChallengeListModelList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_completed_org_challenge, container, false);
        // Sets the @BindView fields. They stay null until this line runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no connection no request is sent, so the list stays empty and the search box
        // filters nothing.
        if (isNetworkConnected()) {
            completedChallengesWS();
        }
        search_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Filters on the full text after every edit.
            @Override
            public void afterTextChanged(Editable s) {
                String userInput = s.toString();
                filter(userInput);
            }
        });
    }

    /**
     * Keeps rows whose organisation name contains the input, ignoring case. For example, "ACME"
     * keeps "Acme Runners" because both are lowercased before the check. Empty input keeps all
     * rows.
     */
    private void filter(String userInput) {
        ArrayList<OrgChallengeListModel> filteredListConnect = new ArrayList<>();
        for (OrgChallengeListModel s : orgChallengeListModelList) {
            if (s.getGetOrgChallengeListData().getOrgName().toLowerCase().contains(userInput.toLowerCase())) {
                filteredListConnect.add(s);
            }
        }
        // Before the first successful response there is no adapter, so typing then has no effect.
        if (completedOrganisationAdapter != null)
            completedOrganisationAdapter.updateList(filteredListConnect);
    }

    private void completedChallengesWS() {
        GetOrgChallengesListMainRequest getOrgChallengesListMainRequest = new GetOrgChallengesListMainRequest();
        ApiHelper apiService = ApiClient.getClient(getActivity()).create(ApiHelper.class);
        try {
            // When the fragment is not attached, requireNonNull throws, the catch logs it, and the
            // request below is still sent.
            getOrgChallengesListMainRequest.setUserid(SharedData.getString(Objects.requireNonNull(getActivity()), "USER_ID"));
            getOrgChallengesListMainRequest.setOrgstatus(2);//2 = Completed
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<JsonElement> call = apiService.doUpcomingOrgChallenges(getOrgChallengesListMainRequest);
        // On Android, Retrofit runs the call in the background and delivers the callbacks on the
        // main thread, which lets them update views.
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Only HTTP 200 is parsed, and an empty 200 body leaves the screen as it is. Any
                // other code vibrates and shows the reason phrase.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            // A malformed body is caught and logged, and the current list stays.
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
                // A network failure also switches to the empty-state text.
                no_challenges.setVisibility(View.VISIBLE);
                organisation_recycler_view.setVisibility(View.GONE);
            }
        });
    }

    private void getOrgResponse(GetOrgChallengeListMainResponse mainResponse) {
        try {
            // Any letter case of "true" is accepted, so "True" passes. A null or any other status
            // shows the empty state.
            if (mainResponse.getStatus() != null && mainResponse.getStatus().equalsIgnoreCase("true")) {
                if (mainResponse.getData() != null && mainResponse.getData().size() > 0) {
                    // Clears the old rows first so a repeated response does not duplicate them.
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
     * Replaces the adapter on every successful response and routes its taps to completedOrg. The
     * last two lines hide any earlier empty state.
     */
    private void setActualChallengesData(List<OrgChallengeListModel> orgChallengeListModelList) {
        completedOrganisationAdapter = new CompletedOrganisationAdapter(orgChallengeListModelList, getActivity());
        completedOrganisationAdapter.setCallbackCompletedOrganisation(this);
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        organisation_recycler_view.setLayoutManager(layoutManager1);
        organisation_recycler_view.setAdapter(completedOrganisationAdapter);
        organisation_recycler_view.setVisibility(View.VISIBLE);
        no_challenges.setVisibility(View.GONE);
    }

    /**
     * Opens the completed leaderboard, passing the organisation's id, name and money as the
     * ORG_ID, ORG_NAME and MONEY extras.
     */
    @Override
    public void completedOrg(OrgChallengeListModel orgChallengeListModel) {
        Intent orgIntent = new Intent(getActivity(), OrgChallengeCompletedLeaderboardActivity.class);
        orgIntent.putExtra("ORG_ID", orgChallengeListModel.getGetOrgChallengeListData().getId());
        orgIntent.putExtra("ORG_NAME", orgChallengeListModel.getGetOrgChallengeListData().getOrgName());
        orgIntent.putExtra("MONEY", orgChallengeListModel.getGetOrgChallengeListData().getMoney());
        startActivity(orgIntent);
        slideRightToLeft();
    }

}

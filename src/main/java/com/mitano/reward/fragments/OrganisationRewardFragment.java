/*
 * Shows the organisation rewards for the current user, or the rel_org panel when there are none.
 * On view creation, if online, rewardsWS sends the same reward request as the league screen.
 * rewardInfoResponse then takes the organisation rewards from the reply and toggles between the
 * recycler and rel_org. Tapping the join text opens OrganisationActivity for a result; when it
 * returns OK with a "joined" extra, the rewards are requested again. Row taps come back through
 * CallbackReward and open RewardWebUrl with the item's URL.
 */
package com.mitano.reward.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.callbacks.CallbackReward;
import com.mitano.model.reward.GlobalRewardList;
import com.mitano.model.reward.OrgnisationRewardList;
import com.mitano.model.reward.RewardMainRequest;
import com.mitano.model.reward.RewardMainResponse;
import com.mitano.organisation.OrganisationActivity;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.reward.RewardAdapter;
import com.mitano.reward.RewardWebUrl;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrganisationRewardFragment extends BaseFragment implements CallbackReward {

    /**
     * Request code matched in onActivityResult to recognise the return from OrganisationActivity.
     */
    private static final int JOIN_ORG_REQUEST_CODE = 5;
    @BindView(R.id.leader_recycler_view)
    RecyclerView leader_recycler_view;
    @BindView(R.id.join_orgnisation_tv)
    AppCompatTextView join_orgnisation_tv;

    @BindView(R.id.email_org_detail)
    AppCompatTextView email_org_detail;

    @BindView(R.id.call_org_detail)
    AppCompatTextView call_org_detail;

    /**
     * Shown in place of the recycler whenever the reward list is empty after a successful reply.
     */
    @BindView(R.id.rel_org)
    RelativeLayout rel_org;

    RewardAdapter rewardAdapter = null;

    /**
     * Starts empty and is replaced by the reply's list object when that list is non-empty.
     */
    List<OrgnisationRewardList> orgnisationRewardLists = new ArrayList<>();

    private View orgRewardView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        orgRewardView = inflater.inflate(R.layout.fragment_organisation_reward, container, false);
        ButterKnife.bind(this, orgRewardView);
        return orgRewardView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When offline, nothing is requested and no message is shown, so the layout keeps its
        // inflated visibility.
        if (isNetworkConnected()) {
            rewardsWS();
        }

    }

    /**
     * The binding attaches this handler only to join_orgnisation_tv, so the single case is the
     * only one reached.
     */
    @OnClick(R.id.join_orgnisation_tv)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.join_orgnisation_tv:
                Intent intent = new Intent(getActivity(), OrganisationActivity.class);
                // Started for a result so that onActivityResult can reload the rewards after a
                // join.
                startActivityForResult(intent, JOIN_ORG_REQUEST_CODE);
                slideLeftToRight();
                break;
        }
    }

    /**
     * Builds and sends the reward request. Unlike the league screen, no loading indicator is
     * shown.
     */
    private void rewardsWS() {
        RewardMainRequest requestModel = new RewardMainRequest();
        ApiHelper apiHelper = ApiClient.getClient(getActivity()).create(ApiHelper.class);
        // Signed-in users (non-empty USER_ID) send their stored organisation and user ids, while
        // others send organisation "0" and an empty user id. A null activity makes requireNonNull
        // throw; this is caught and logged, and the request is still sent.
        try {
            if(SharedData.getString(Objects.requireNonNull(getActivity()), "USER_ID") != null
                    && !SharedData.getString(getActivity(), "USER_ID").equalsIgnoreCase("")) {
                requestModel.setOrganisationId(SharedData.getString(getActivity(), "ORGANISATION_ID"));
                requestModel.setUserid(SharedData.getString(getActivity(), "USER_ID"));
                requestModel.setImei(SharedData.getString(getActivity(), "IMEI"));
            }else{
                requestModel.setOrganisationId("0");
                requestModel.setUserid("");
                requestModel.setImei(SharedData.getString(getActivity(), "IMEI"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiHelper.doServerRewardApiCall(requestModel).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Only HTTP 200 bodies are parsed, and other codes show the response message.
                // Parse errors are logged and leave the screen as it was.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {
                            RewardMainResponse result = gson.fromJson(response.body(), RewardMainResponse.class);
                            rewardInfoResponse(result);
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
                // Resource lookup needs an attached fragment, so the toast is skipped after detach
                // while the vibration still runs.
                if (isAdded()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getActivity());
                }
                vibrate();
            }

        });

    }


    private void rewardInfoResponse(RewardMainResponse response) {
        try {
            // Replies whose status is not "true" change nothing on screen.
            if (response.getStatus() != null && response.getStatus().equalsIgnoreCase("true")) {
                // Clearing before the reassignment means a successful reply with no organisation
                // rewards leaves the list empty, so the else branch hides the recycler and shows
                // rel_org. For example, with 2 rows shown, a reply with an empty list makes the
                // size 0, sets the recycler GONE and makes rel_org VISIBLE.
                if (orgnisationRewardLists != null && orgnisationRewardLists.size() > 0) {
                    orgnisationRewardLists.clear();
                }
                if (response.getOrganisationRewards() != null && response.getOrganisationRewards().size() > 0) {
                    orgnisationRewardLists = response.getOrganisationRewards();
                }
                if (orgnisationRewardLists != null && orgnisationRewardLists.size() > 0) {
                    leader_recycler_view.setVisibility(View.VISIBLE);
                    rel_org.setVisibility(View.GONE);
                    // populateOrganisationList repeats these visibility settings, so the two stay
                    // in step.
                    populateOrganisationList(orgnisationRewardLists);

                } else {
                    leader_recycler_view.setVisibility(View.GONE);
                    rel_org.setVisibility(View.VISIBLE);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void populateOrganisationList(List<OrgnisationRewardList> rewardListResponse) {
        // Handles null or empty input itself by showing rel_org instead of the list.
        if (rewardListResponse != null && rewardListResponse.size() > 0) {
            // A new adapter is made for each load and is given this fragment as its organisation
            // callback.
            rewardAdapter = new RewardAdapter(getActivity(), rewardListResponse);
            leader_recycler_view.setAdapter(rewardAdapter);
            rewardAdapter.setCallbackorganization(this);
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            rewardAdapter.notifyDataSetChanged();
            leader_recycler_view.setVisibility(View.VISIBLE);
            rel_org.setVisibility(View.GONE);
        } else {
            leader_recycler_view.setVisibility(View.GONE);
            rel_org.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void rewardUrlGlobal(GlobalRewardList url) {
        // Global items are opened the same way as organisation items, using the "GET_URL" extra.
        Intent newIntent = new Intent(getActivity(), RewardWebUrl.class);
        newIntent.putExtra("GET_URL", url.getUrl());
        startActivity(newIntent);

        slideLeftToRight();
    }

    @Override
    public void rewardUrlOrganization(OrgnisationRewardList url) {
        // Opens the web screen with the item URL under "GET_URL", then runs the slide transition.
        Intent newIntent = new Intent(getActivity(), RewardWebUrl.class);
        newIntent.putExtra("GET_URL", url.getUrl());
        startActivity(newIntent);

        slideLeftToRight();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A reload happens only when the join request returns RESULT_OK and its "joined" extra
        // equals "joined" (any case). Other results are ignored.
        if (requestCode == JOIN_ORG_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Expects a non-null result Intent whenever the result is RESULT_OK.
                String ifJoin = data.getStringExtra("joined");
                if (ifJoin != null && ifJoin.equalsIgnoreCase("joined")) {
                    // Unlike the first load in onViewCreated, an offline reload here warns the
                    // user with a vibration and a toast.
                    if (isNetworkConnected()) {
                        rewardsWS();
                    } else {
                        vibrate();
                        Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
                    }

                }
            }
        }
    }

}

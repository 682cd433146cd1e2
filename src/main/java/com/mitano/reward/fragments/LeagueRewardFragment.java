/*
 * Loads the rank rewards for the current user and shows them in a vertical list whose rows open a
 * reward web page. When the view is created it checks connectivity, then rewardsWS builds a
 * request from stored user data and sends it asynchronously. The JSON reply is parsed with Gson
 * and passed to rewardInfoResponse, which swaps in the rank rewards and builds the adapter through
 * populateGlobalListNew. The adapter calls back into this fragment through CallbackReward, and
 * each callback opens RewardWebUrl with the chosen item's URL.
 */
package com.mitano.reward.fragments;

import android.content.Intent;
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
import com.mitano.callbacks.CallbackReward;
import com.mitano.model.reward.GlobalRewardList;
import com.mitano.model.reward.OrgnisationRewardList;
import com.mitano.model.reward.RankRewards;
import com.mitano.model.reward.RewardMainRequest;
import com.mitano.model.reward.RewardMainResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.reward.RewardGlobalNewAdapter;
import com.mitano.reward.RewardWebUrl;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * using this class to show reward fragment
 */
public class LeagueRewardFragment extends BaseFragment implements CallbackReward {

    private View rewardView;
    /**
     * Rows currently shown. Starts empty and is replaced by the reply's own list object once a
     * successful reply carries rank rewards.
     */
    List<RankRewards> rankRewardsList = new ArrayList<>();

    /**
     * Filled by ButterKnife.bind in onCreateView, so it is null before that call.
     */
    @BindView(R.id.leader_recycler_view)
    RecyclerView leader_recycler_view;
    /**
     * Rebuilt on every successful load rather than updated in place.
     */
    RewardGlobalNewAdapter rewardGlobalNewAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rewardView = inflater.inflate(R.layout.fragment_league_reward, container, false);
        // Binding must run before any code touches leader_recycler_view, and rewardsWS is only
        // started afterwards, from onViewCreated.
        ButterKnife.bind(this, rewardView);
        return rewardView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When offline no request is sent: the user gets a vibration and an error toast, and the
        // list stays as inflated.
        if (isNetworkConnected()) {
            rewardsWS();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
        }

    }

    /**
     * this method is used to call ws for getting all the reward list
     */

    private void rewardsWS() {
        // The loading indicator is cleared in both onResponse and onFailure.
        showLoading("");
        RewardMainRequest requestModel = new RewardMainRequest();
        ApiHelper apiHelper = ApiClient.getClient(getActivity()).create(ApiHelper.class);
        try {
            // A non-empty stored USER_ID selects the signed-in branch. Otherwise organisation "0"
            // and an empty user id are sent along with the IMEI. If getActivity() is null,
            // requireNonNull throws, the catch logs it, and the request still goes out with
            // whatever fields were already set.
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
        // Retrofit runs the call off the main thread and delivers the callbacks on it, so the view
        // updates below run on the UI thread.
        apiHelper.doServerRewardApiCall(requestModel).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                // Only HTTP 200 is parsed, and any other code shows the server's status message. A
                // 200 with an empty body does nothing beyond hiding the loader.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        // A body that does not match RewardMainResponse throws here and is only
                        // logged, leaving the current list unchanged.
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
                // The toast needs the fragment's resources, so it is skipped once the fragment is
                // detached. Hiding the loader and vibrating still run.
                if (isAdded()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getActivity());
                }
                hideLoading();
                vibrate();
            }

        });

    }

    /**
     * this method is used to populate the data into recycler
     * @param response used to get the data in reward
     */

    private void rewardInfoResponse(RewardMainResponse response) {
        try {
            // Any status other than "true" (case-insensitive) leaves the list and its visibility
            // untouched.
            if (response.getStatus() != null && response.getStatus().equalsIgnoreCase("true")) {
                // Clearing first means a successful reply with no rank rewards ends with an empty
                // list, which hides the recycler below. For example, a previous load of 3 rows
                // followed by a reply with none leaves size 0 and sets GONE.
                if(rankRewardsList != null && rankRewardsList.size() > 0 ){
                    rankRewardsList.clear();
                }

                // Non-empty results replace the field with the reply's list object itself rather
                // than copying items into it.
                if(response.getRankRewards() != null && response.getRankRewards().size() > 0 ){
                    rankRewardsList = response.getRankRewards();
                }
                if(rankRewardsList != null && rankRewardsList.size() > 0 ){
                    leader_recycler_view.setVisibility(View.VISIBLE);
                    populateGlobalListNew(rankRewardsList);
                }else{
                    leader_recycler_view.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @param rewardListResponse used to get the data
     */
    private void populateGlobalListNew(List<RankRewards> rewardListResponse) {
        // Guards its own input, so a null or empty list leaves the view untouched.
        if (rewardListResponse != null && rewardListResponse.size() > 0) {
            // A fresh adapter is created for each load, and the callback is attached right after,
            // before any row can be clicked.
            rewardGlobalNewAdapter = new RewardGlobalNewAdapter(getActivity(), rewardListResponse);
            leader_recycler_view.setAdapter(rewardGlobalNewAdapter);
            rewardGlobalNewAdapter.setCallbackGlobal(this);
            // Sets a vertical, non-reversed linear layout each time the adapter is replaced.
            leader_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            rewardGlobalNewAdapter.notifyDataSetChanged();
            leader_recycler_view.setVisibility(View.VISIBLE);

        }
    }

    /**
     * @param url used to check the reward url
     */
    @Override
    public void rewardUrlGlobal(GlobalRewardList url) {
        // Both callbacks start the same web screen. The URL travels under the "GET_URL" extra, and
        // the slide animation is applied after startActivity.
        Intent newIntent = new Intent(getActivity(), RewardWebUrl.class);
        newIntent.putExtra("GET_URL", url.getUrl());
        startActivity(newIntent);
        slideLeftToRight();
    }

    /**
     * @param url used to check the reward organization url
     */
    @Override
    public void rewardUrlOrganization(OrgnisationRewardList url) {
        // Organisation items are routed the same way as global ones, using the same extra key.
        Intent newIntent = new Intent(getActivity(), RewardWebUrl.class);
        newIntent.putExtra("GET_URL", url.getUrl());
        startActivity(newIntent);

        slideLeftToRight();
    }

}

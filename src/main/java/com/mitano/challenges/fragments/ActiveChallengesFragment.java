/*
 * Shows the user's active challenges. On view creation it clears the list and, when online,
 * requests active challenges for the stored user id through Retrofit. The response is parsed with
 * Gson, reordered so joined challenges come first, and handed to a freshly built
 * ActiveChallengesAdapter with this fragment as its callback. Taps return through openChallenge,
 * which opens the leaderboard only for challenges the user has joined.
 */
package com.mitano.challenges.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.callbacks.CallbackOpenChallenges;
import com.mitano.challengeactive.ChallengeActiveLeaderboardActivity;
import com.mitano.challenges.adapter.ActiveChallengesAdapter;
import com.mitano.model.upcomingchallenges.UpcomingChallengeData;
import com.mitano.model.upcomingchallenges.UpcomingChallengeMainResponse;
import com.mitano.model.upcomingchallenges.UpcomingChallengeRequest;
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

public class ActiveChallengesFragment extends BaseFragment implements CallbackOpenChallenges {
    ActiveChallengesAdapter activeChallengesAdapter=null;
    @BindView(R.id.challenge_recycler)
    RecyclerView challenge_recycler;
    private View activeChallenge;
    private Unbinder unbinder;
    @BindView(R.id.no_challenge)
    AppCompatTextView no_challenge;
    /**
     * Backs the adapter; activeChallengesChecked may replace it with the response's own list
     * rather than filling it.
     */
    List<UpcomingChallengeData> upcomingChallengeDataList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activeChallenge = inflater.inflate(R.layout.fragment_active_challenge, container, false);
        // ButterKnife.bind sets the @BindView fields and returns the Unbinder that onDestroyView
        // must call.
        unbinder = ButterKnife.bind(this, activeChallenge);
        return activeChallenge;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is nulled after use, so a later pass skips unbind, which would otherwise
        // throw once the bindings are cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        activeChallenge = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This field outlives the view, so emptying it before a new request drops items kept from
        // an earlier view of this fragment.
        if(upcomingChallengeDataList!=null && upcomingChallengeDataList.size()>0) {
            upcomingChallengeDataList.clear();
        }

        if (isNetworkConnected()) {
            activeChallengesWS();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
        }
    }

    @Override
    public void openChallenge(boolean isJoin,UpcomingChallengeData upcomingChallengeData) {
        // Only challenges with getIamJoin()==1 open the leaderboard, with the challenge in the
        // "CHALLENGE" extra; the isJoin argument is not checked.
        if(upcomingChallengeData.getIamJoin()==1) {
            Intent intent = new Intent(getActivity(), ChallengeActiveLeaderboardActivity.class);
            intent.putExtra("CHALLENGE",upcomingChallengeData);
            startActivity(intent);
            slideLeftToRight();
        }else {
            vibrate();
            Constant.showErrorToast("You are not the participant of this challenge!",getActivity());
        }
    }

    private void activeChallengesWS() {

        UpcomingChallengeRequest upcomingChallengeRequest= new UpcomingChallengeRequest();

        ApiHelper apiService =
                ApiClient.getClient(getActivity()).create(ApiHelper.class);
        // If the stored "USER_ID" is missing or not an integer, the exception is only printed and
        // the request is sent without setUserid being called.
        try {
            upcomingChallengeRequest.setUserid(Integer.valueOf(SharedData.getString(Objects.requireNonNull(getActivity()),"USER_ID")));
        }catch (Exception e) {
            e.printStackTrace();
        }

        Call<JsonElement> call = apiService.doActiveChallenges(upcomingChallengeRequest);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Only a 200 with a body is parsed. Other codes show the response message as an
                // error toast, and parse failures are printed and dropped.
                if(response.code()==200){
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        try {

                            UpcomingChallengeMainResponse mainResponse= gson.fromJson(response.body(),UpcomingChallengeMainResponse.class);
                            activeChallengesChecked(mainResponse);

                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }else {
                    vibrate();
                    Constant.showErrorToast(response.message(),getActivity());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }

    private void activeChallengesChecked(UpcomingChallengeMainResponse mainResponse) {
        try {
            // Status is compared to "true" ignoring case. A null or other status, or empty data,
            // shows the no_challenge text instead of the list.
            if(mainResponse.getStatus()!=null && mainResponse.getStatus().equalsIgnoreCase("true")) {
                if (mainResponse.getData() != null && mainResponse.getData().size() > 0) {

                    if(upcomingChallengeDataList!=null && upcomingChallengeDataList.size()>0) {
                        upcomingChallengeDataList.clear();
                    }

                    // Becomes true once any joined challenge is found, and is passed to the
                    // adapter.
                    boolean isJoin = false;

                    // joined challenges first, then the rest
                    for (int i = 0; i < mainResponse.getData().size(); i++) {

                        if(mainResponse.getData().get(i).getIamJoin()==1) {
                            upcomingChallengeDataList.add(mainResponse.getData().get(i));
                           isJoin = true;
                        }
                    }

                    // For example, data [A not joined, B joined, C not joined] becomes [B, A, C]
                    // with isJoin true. If none are joined, the field points at the response list
                    // itself in its original order and isJoin stays false.
                    if(upcomingChallengeDataList!=null && upcomingChallengeDataList.size()>0) {
                        for (int i = 0; i < mainResponse.getData().size(); i++) {

                            if(mainResponse.getData().get(i).getIamJoin()!=1) {
                                upcomingChallengeDataList.add(mainResponse.getData().get(i));
                            }
                        }
                    }else {
                        isJoin = false;
                        upcomingChallengeDataList = mainResponse.getData();
                    }

                    if(upcomingChallengeDataList!=null && upcomingChallengeDataList.size()>0) {
                        setActualChallengesData(isJoin);
                        no_challenge.setVisibility(View.GONE);
                        challenge_recycler.setVisibility(View.VISIBLE);
                    }else {
                        challenge_recycler.setVisibility(View.GONE);
                        no_challenge.setVisibility(View.VISIBLE);
                    }

                } else {
                    challenge_recycler.setVisibility(View.GONE);
                    no_challenge.setVisibility(View.VISIBLE);
                }
            }else {
                challenge_recycler.setVisibility(View.GONE);
                no_challenge.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setActualChallengesData(boolean isJoin) {
        // A new adapter is built on every successful response from the current list and join flag.
        // The fragment registers as its callback so that taps reach openChallenge.
        activeChallengesAdapter = new ActiveChallengesAdapter(getActivity(),upcomingChallengeDataList,isJoin);
        activeChallengesAdapter.setCallbackOpenChallenges(this);
        challenge_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        challenge_recycler.setAdapter(activeChallengesAdapter);

    }
}

/*
 * Loads the user's upcoming challenges and lists them with joined ones first. A tapped challenge
 * goes to its members screen if the user joined it; otherwise the server is asked whether the user
 * can join before the join screen opens. When the view is created, the list is cleared and one
 * request is sent if a network is available, with a loading indicator shown until the reply or
 * failure. The reply is parsed with Gson, ordered and handed to a new adapter that is given this
 * fragment as its CallbackOpenChallenges. The tapped challenge is kept in a field because the join
 * check answers later.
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

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.callbacks.CallbackOpenChallenges;
import com.mitano.challengejoin.ChallengeJoinActivityNew;
import com.mitano.challengejoin.ChallengesUpcomingMembersActivity;
import com.mitano.challengejoin.model.CheckChallengeAVailableRequest;
import com.mitano.challengejoin.model.CheckChallengeAVailableResponse;
import com.mitano.challenges.adapter.UpcomingChallengesAdapter;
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

public class UpcomingChallengeFragment extends BaseFragment implements CallbackOpenChallenges {
    private View upcomingChallenge;
    @BindView(R.id.challenge_recycler)
    RecyclerView challenge_recycler;
    @BindView(R.id.no_challenge)
    AppCompatTextView no_challenge;
    /**
     * Set in openChallenge before the availability check starts and read when its reply arrives. A
     * second tap before that reply overwrites it, so the join screen receives the latest tapped
     * challenge.
     */
    UpcomingChallengeData upcomingChallengeData = null;

    UpcomingChallengesAdapter upcomingChallengesAdapter = null;
    /**
     * Display-ordered challenges shared between upcomingChallengeChecked and the adapter; it may
     * be replaced by the reply's own list.
     */
    List<UpcomingChallengeData> upcomingChallengeDataList = new ArrayList<>();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        upcomingChallenge = inflater.inflate(R.layout.fragment_upcoming_challenge, container, false);
        ButterKnife.bind(this, upcomingChallenge);

        return upcomingChallenge;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Drops rows kept from an earlier view of the same instance before a new load.
        if (upcomingChallengeDataList != null && upcomingChallengeDataList.size() > 0) {
            upcomingChallengeDataList.clear();
        }

        // With no network nothing is requested and no loading indicator is shown, only a vibration
        // and a toast.
        if (isNetworkConnected()) {
            upcomingChallengesWS();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
        }
    }

    @Override
    public void openChallenge(boolean isComplete, UpcomingChallengeData openChallengeDetails) {
        // Stored before branching so joinChallengsStatus can still reach the tapped challenge once
        // the asynchronous check returns.
        upcomingChallengeData = openChallengeDetails;
        // Joined challenges skip the server check and open the members screen; the hosting
        // activity is then finished, so Back doesn't return to it.
        if (openChallengeDetails.getIamJoin() == 1) {
            Intent intent = new Intent(getActivity(), ChallengesUpcomingMembersActivity.class);
            intent.putExtra("CHALLENGE", openChallengeDetails);
            startActivity(intent);
            slideLeftToRight();
            Objects.requireNonNull(getActivity()).finish();
        } else {
            if (isNetworkConnected()) {
                // The numeric challenge id is turned into a string by concatenation, since the
                // check request takes string ids.
                joinChallengesMemberCheckWS("" + openChallengeDetails.getChallengeId());
            } else {
                vibrate();
                Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
            }
        }

    }

    private void upcomingChallengesWS() {
        // The loading indicator shown here is hidden first in both onResponse and onFailure, so it
        // goes away whatever the outcome.
        showLoading("");
        UpcomingChallengeRequest request = new UpcomingChallengeRequest();
        ApiHelper apiService = ApiClient.getClient(getActivity()).create(ApiHelper.class);
        try {
            // The stored user id is parsed to an int. A missing or non-numeric value is only
            // printed, and the request is still sent because the call is built outside this try.
            request.setUserid(Integer.valueOf(SharedData.getString(Objects.requireNonNull(getActivity()), "USER_ID")));

        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<JsonElement> call = apiService.doUpcomingChallenges(request);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();

                // Only an HTTP 200 with a body is parsed; other codes show the server's message. A
                // failed call just hides the indicator, with no message.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        UpcomingChallengeMainResponse response1 = null;
                        try {
                            response1 = gson.fromJson(response.body(), UpcomingChallengeMainResponse.class);
                            upcomingChallengeChecked(response1);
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
                hideLoading();
            }
        });
    }

    /**
     * Puts items with getIamJoin() == 1 first, then the rest in reply order. For example, X(1),
     * Y(0), Z(1) becomes X, Z, Y with the flag true. If no item is joined, the field becomes the
     * reply's own list and the flag is false. A null or non-"true" status, or an empty data list,
     * shows the empty message instead.
     */
    private void upcomingChallengeChecked(UpcomingChallengeMainResponse response1) {
        try {
            if (response1.getStatus() != null && response1.getStatus().equalsIgnoreCase("true")) {
                if (response1.getData() != null && response1.getData().size() > 0) {
                    // Cleared again so a repeated reply replaces the rows rather than appending to
                    // them.
                    if (upcomingChallengeDataList != null && upcomingChallengeDataList.size() > 0) {
                        upcomingChallengeDataList.clear();
                    }

                    boolean isJoinedChallenge = false;
                    for (int i = 0; i < response1.getData().size(); i++) {
                        if (response1.getData().get(i).getIamJoin() == 1) {
                            upcomingChallengeDataList.add(response1.getData().get(i));
                            isJoinedChallenge = true;
                        }
                    }

                    if (upcomingChallengeDataList != null && upcomingChallengeDataList.size() > 0) {
                        for (int i = 0; i < response1.getData().size(); i++) {
                            if (response1.getData().get(i).getIamJoin() != 1) {
                                upcomingChallengeDataList.add(response1.getData().get(i));
                            }
                        }
                    } else {
                        upcomingChallengeDataList = response1.getData();
                        isJoinedChallenge = false;
                    }

                    // Reached only when the reply held at least one item, so the list shown here
                    // is never empty.
                    setActualChallengesData(isJoinedChallenge);

                    challenge_recycler.setVisibility(View.VISIBLE);
                    no_challenge.setVisibility(View.GONE);
                } else {
                    challenge_recycler.setVisibility(View.GONE);
                    no_challenge.setVisibility(View.VISIBLE);
                }
            } else {
                challenge_recycler.setVisibility(View.GONE);
                no_challenge.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any earlier adapter and layout manager with new ones built from the current list
     * and flag.
     */
    private void setActualChallengesData(boolean isJoinedChallenge) {
        upcomingChallengesAdapter = new UpcomingChallengesAdapter(getActivity(), upcomingChallengeDataList, isJoinedChallenge);
        upcomingChallengesAdapter.setCallbackOpenChallenges(this);
        challenge_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        challenge_recycler.setAdapter(upcomingChallengesAdapter);
    }


    /**
     * Asks the server whether the user may join the given challenge. Unlike the list request, the
     * user id is sent as the stored string without parsing. A 200 reply with a body goes to
     * joinChallengsStatus, and any other code shows the server's status message.
     */
    private void joinChallengesMemberCheckWS(String challengeId) {
        showLoading("");
        CheckChallengeAVailableRequest request = new CheckChallengeAVailableRequest();
        ApiHelper apiService = ApiClient.getClient(getActivity()).create(ApiHelper.class);
        try {
            request.setUserid(SharedData.getString(Objects.requireNonNull(getActivity()), "USER_ID"));
            request.setChallengeid(challengeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<JsonElement> call = apiService.doJoinCheckChallenges(request);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                hideLoading();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        CheckChallengeAVailableResponse response1 = null;
                        try {
                            response1 = gson.fromJson(response.body(), CheckChallengeAVailableResponse.class);
                            joinChallengsStatus(response1);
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
                hideLoading();
                vibrate();
                // The toast text comes from getResources(), which needs the fragment attached, so
                // it is shown only while the fragment is still added; the vibration happens either
                // way.
                if (isAdded()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getActivity());
                }
            }
        });
    }

    /**
     * A status of "true" in any case opens the join screen for the challenge stored by
     * openChallenge and finishes the hosting activity. Any other status shows the server's message
     * with a vibration. Exceptions, such as a detached activity, are only printed.
     */
    private void joinChallengsStatus(CheckChallengeAVailableResponse response) {
        try {
            if (response.getStatus() != null && response.getStatus().equalsIgnoreCase("true")) {
                Intent intent = new Intent(getActivity(), ChallengeJoinActivityNew.class);
                intent.putExtra("CHALLENGE", upcomingChallengeData);
                startActivity(intent);
                slideLeftToRight();
                Objects.requireNonNull(getActivity()).finish();
            } else {
                vibrate();
                Constant.showErrorToast(response.getMessage(), getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Fetches the current user's completed challenges from the server and shows them in a vertical
 * list, or shows an empty-state message instead. When the view is created, any earlier list is
 * cleared and, if a network is available, one request is sent. The JSON reply is parsed with Gson
 * and passed to a step that puts joined challenges first and hands the list to a new adapter,
 * which is given this fragment as its CallbackOpenChallenges. openChallenge opens a leaderboard
 * screen only for a challenge the user joined.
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
import com.mitano.challengecompleted.ChallengeCompletedLeaderboardActivity;
import com.mitano.challenges.adapter.CompletedChallengesAdapter;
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

public class CompleteChallengeFragment extends BaseFragment implements CallbackOpenChallenges {
    private View view;
    /**
     * Set by ButterKnife.bind in onCreateView and null before it, so the reply handlers rely on
     * the view having been created first.
     */
    @BindView(R.id.challenge_recycler)
    RecyclerView challenge_recycler;
    @BindView(R.id.no_challenge)
    AppCompatTextView no_challenge;

    CompletedChallengesAdapter completedChallengesAdapter = null;
    /**
     * Holds the challenges in display order. It is filled by completedChallengesChecked and handed
     * to the adapter, and it can be replaced outright by the reply's own list.
     */
    List<UpcomingChallengeData> upcomingChallengeDataList = new ArrayList<>();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_completed_challenge, container, false);
        // Binding must follow inflation so the @BindView fields point into this layout before any
        // reply tries to toggle them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Drops rows left from an earlier view of the same fragment instance, so a reloaded screen
        // doesn't show old entries.
        if (upcomingChallengeDataList != null && upcomingChallengeDataList.size() > 0) {
            upcomingChallengeDataList.clear();
        }

        // Without a network no request is made and the list stays empty; the user only gets a
        // vibration and an error toast.
        if (isNetworkConnected()) {
            completedChallengesWS();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
        }
    }

    private void completedChallengesWS() {
        UpcomingChallengeRequest request = new UpcomingChallengeRequest();
        ApiHelper apiService = ApiClient.getClient(getActivity()).create(ApiHelper.class);
        try {
            // The stored user id is a string parsed to an int. If it is missing or not numeric, or
            // the activity is gone, the exception is only printed, and the request is still sent
            // because the call below sits outside this try.
            request.setUserid(Integer.valueOf(SharedData.getString(Objects.requireNonNull(getActivity()), "USER_ID")));

        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<JsonElement> call = apiService.doCompletedChallenges(request);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Only an HTTP 200 with a body is parsed. Other codes show the server's status
                // message, and a 200 with no body changes nothing on screen.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        UpcomingChallengeMainResponse response1 = null;
                        try {
                            // Parsing and list building share one try, so a malformed reply is
                            // only printed and the screen stays as it was.
                            response1 = gson.fromJson(response.body(), UpcomingChallengeMainResponse.class);
                            completedChallengesChecked(response1);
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

            }
        });
    }

    /**
     * Orders the reply so items with getIamJoin() == 1 come first, then the others in reply order,
     * and toggles the list against the empty message. For example, a reply of A(0), B(1), C(1),
     * D(0) gives B, C, A, D with the flag true.
     */
    private void completedChallengesChecked(UpcomingChallengeMainResponse response1) {
        try {
            // The status is compared as a string, case-insensitively, so only "true" in any case
            // counts as success; null or anything else shows the empty message.
            if (response1.getStatus() != null && response1.getStatus().equalsIgnoreCase("true")) {
                if (response1.getData() != null && response1.getData().size() > 0) {
                    // Cleared again so that a later reply on the same instance replaces the rows
                    // instead of appending to them.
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

                    // A non-empty list here means at least one joined challenge was found, so a
                    // second pass appends the rest after them.
                    if (upcomingChallengeDataList != null && upcomingChallengeDataList.size() > 0) {
                        for (int i = 0; i < response1.getData().size(); i++) {
                            if (response1.getData().get(i).getIamJoin() != 1) {
                                upcomingChallengeDataList.add(response1.getData().get(i));
                            }
                        }
                    } else {
                        // With no joined items the field now refers to the reply's own list, in
                        // reply order, and the flag stays false.
                        upcomingChallengeDataList = response1.getData();
                        isJoinedChallenge = false;
                    }

                    if (upcomingChallengeDataList != null && upcomingChallengeDataList.size() > 0) {
                        setActualChallengesData(isJoinedChallenge);

                        no_challenge.setVisibility(View.GONE);
                        challenge_recycler.setVisibility(View.VISIBLE);
                    } else {
                        challenge_recycler.setVisibility(View.GONE);
                        no_challenge.setVisibility(View.VISIBLE);
                    }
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

    private void setActualChallengesData(boolean isJoinedChallenge) {
        // Builds a fresh adapter and layout manager on every reply. The adapter gets the current
        // list object and the joined flag.
        completedChallengesAdapter = new CompletedChallengesAdapter(getActivity(), upcomingChallengeDataList, isJoinedChallenge);
        completedChallengesAdapter.setCallbackOpenChallenges(this);
        challenge_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        challenge_recycler.setAdapter(completedChallengesAdapter);
    }

    @Override
    public void openChallenge(boolean isComplete, UpcomingChallengeData openChallengeDetails) {
        if (openChallengeDetails.getIamJoin() == 1) {
            Intent intent = new Intent(getActivity(), ChallengeCompletedLeaderboardActivity.class);
            intent.putExtra("CHALLENGE", openChallengeDetails);
            startActivity(intent);
            slideLeftToRight();
            Objects.requireNonNull(getActivity()).finish();
        } else {
            vibrate();
            Constant.showErrorToast("You were not the participant of this challenge!", getActivity());
        }

    }
}

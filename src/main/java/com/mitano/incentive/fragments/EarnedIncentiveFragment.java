/*
 * Loads the user's earned-incentive history from the server and shows the total plus a list, or an
 * empty-state message. After the view is created, it checks connectivity and then sends an
 * asynchronous request carrying the stored user id and IMEI. A 200 response is parsed with Gson
 * and passed to incentiveEarnedResponse, which fills the total. That method then either builds the
 * list through setEarnedHistory or shows no_history. A loading indicator is shown before the
 * request and hidden in every callback path, and errors are reported by vibration and a toast.
 */
package com.mitano.incentive.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.incentive.adapter.EarnedHistoryAdapter;
import com.mitano.model.incentive.IncentiveEarnedData;
import com.mitano.model.incentive.IncentiveEarnedRequest;
import com.mitano.model.incentive.IncentiveEarnedResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EarnedIncentiveFragment extends BaseFragment {

    @BindView(R.id.earned_recyclerview)
    RecyclerView earned_recyclerview;
    @BindView(R.id.history_amount)
    AppCompatTextView history_amount;
    @BindView(R.id.no_history)
    AppCompatTextView no_history;
    private View view;
    /**
     * Stays null until a non-empty history arrives; setEarnedHistory replaces it on each call.
     */
    private EarnedHistoryAdapter earnedHistoryAdapter = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_incentive_earned, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When offline, no request is sent, and the list and empty message keep their layout
        // defaults.
        if (isNetworkConnected()) {
            getEarnedWS();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
        }
    }

    private void getEarnedWS() {
        showLoading("");
        IncentiveEarnedRequest earnedRequest = new IncentiveEarnedRequest();
        ApiHelper apiService = ApiClient.getClient(getActivity()).create(ApiHelper.class);

        // If the fragment has no activity, requireNonNull throws here. The exception is printed,
        // and the request still goes out with whatever fields were set.
        try {
            earnedRequest.setUserid(SharedData.getString(Objects.requireNonNull(getActivity()), "USER_ID"));
            earnedRequest.setImei(SharedData.getString(getActivity(), "IMEI"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Retrofit runs the call off the main thread and delivers both callbacks on the Android
        // main thread, so they may touch views.
        apiService.doServerCheckInsentiveEarned(earnedRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                // Hides the indicator first so every response path dismisses it, including parse
                // failures.
                hideLoading();
                if (response.code() == 200) {
                    // A 200 with a null body hides the indicator and changes nothing else.
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        IncentiveEarnedResponse incentiveEarnedResponse;
                        try {
                            incentiveEarnedResponse = gson.fromJson(response.body(), IncentiveEarnedResponse.class);
                            incentiveEarnedResponse(incentiveEarnedResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    vibrate();
                    // For a non-200 response, the toast shows the HTTP reason phrase from the
                    // response.
                    Constant.showErrorToast(response.message(), getActivity());
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
                // getResources throws when the fragment is not attached, so the toast is skipped
                // in that case.
                if (isAdded()) {
                    Constant.showErrorToast(getResources().getString(R.string.something_went_wrong), getActivity());
                }
                vibrate();
                hideLoading();
            }
        });
    }

    private void incentiveEarnedResponse(IncentiveEarnedResponse incentiveEarnedResponse) {
        try {
            // Matches the status "true" in any letter case. A null status falls through to the
            // else branch.
            if (incentiveEarnedResponse.getStatus() != null && incentiveEarnedResponse.getStatus().equalsIgnoreCase("true")) {
                // A totalearn of 120 is shown as "₹ 120".
                history_amount.setText(String.format("₹ %s", incentiveEarnedResponse.getTotalearn()));
                if (incentiveEarnedResponse.getData() != null && incentiveEarnedResponse.getData().size() > 0) {
                    setEarnedHistory(incentiveEarnedResponse.getData());
                } else {
                    no_history.setVisibility(View.VISIBLE);
                    earned_recyclerview.setVisibility(View.GONE);
                }
            } else {
                // Even when the status is not true, the total is still displayed, with a leading
                // space, and the empty state is shown.
                history_amount.setText(String.format(" ₹ %s", incentiveEarnedResponse.getTotalearn()));
                no_history.setVisibility(View.VISIBLE);
                earned_recyclerview.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter and layout manager on each call, then swaps the empty message for the
     * list.
     */
    private void setEarnedHistory(List<IncentiveEarnedData> incentiveEarnedDataList) {
        earnedHistoryAdapter = new EarnedHistoryAdapter(incentiveEarnedDataList, getActivity());
        earned_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        earned_recyclerview.setAdapter(earnedHistoryAdapter);
        earned_recyclerview.setVisibility(View.VISIBLE);
        no_history.setVisibility(View.GONE);
    }

}

/*
 * Loads the user's spend history from the server and shows the total spent plus a list, or an
 * empty-state message. After the view is created, and only while connected, it sends an
 * asynchronous request with the stored user id and IMEI. A 200 response with a body is parsed by
 * Gson and passed to incentiveSpendResponse, which sets the total. That method then either builds
 * the list through setSpendHistory or shows no_history. Offline state, non-200 responses and
 * network failures produce no message, and no loading indicator is used.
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
import com.mitano.incentive.adapter.SpendHistoryAdapter;
import com.mitano.model.incentive.IncentiveSpendData;
import com.mitano.model.incentive.IncentiveSpendRequest;
import com.mitano.model.incentive.IncentiveSpendResponse;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.SharedData;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpendIncentiveFragment extends BaseFragment {

    @BindView(R.id.spend_recyclerview)
    RecyclerView spend_recyclerview;
    @BindView(R.id.history_amount)
    AppCompatTextView history_amount;
    @BindView(R.id.no_history)
    AppCompatTextView no_history;
    private View view;
    /**
     * Stays null until a non-empty history is received.
     */
    private SpendHistoryAdapter spendHistoryAdapter = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_incentive_spend, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When offline, nothing happens, and the views keep their layout defaults.
        if (isNetworkConnected()) {
            getSpendWS();
        }
    }

    private void getSpendWS() {
        IncentiveSpendRequest spendRequest = new IncentiveSpendRequest();
        ApiHelper apiService = ApiClient.getClient(getActivity()).create(ApiHelper.class);
        // A detached fragment makes requireNonNull throw; the exception is printed, and the
        // request is sent with unset fields.
        try {
            spendRequest.setUserid(SharedData.getString(Objects.requireNonNull(getActivity()), "USER_ID"));
            spendRequest.setImei(SharedData.getString(getActivity(), "IMEI"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        apiService.doServerCheckInsentiveSpend(spendRequest).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                // Non-200 responses are ignored without any message.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        IncentiveSpendResponse incentiveSpendResponse;
                        try {
                            incentiveSpendResponse = gson.fromJson(response.body(), IncentiveSpendResponse.class);
                            incentiveSpendResponse(incentiveSpendResponse);
                        } catch (Exception e) {
                            // Parse errors are printed, and the views stay unchanged.
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
            }
        });
    }

    private void incentiveSpendResponse(IncentiveSpendResponse incentiveSpendResponse) {
        try {
            // Accepts "true" in any letter case; a null status goes to the else branch.
            if (incentiveSpendResponse.getStatus() != null && incentiveSpendResponse.getStatus().equalsIgnoreCase("true")) {
                // A totalspend of 300 is shown as "₹ 300".
                history_amount.setText(String.format("₹ %s", incentiveSpendResponse.getTotalspend()));
                if (incentiveSpendResponse.getData() != null && incentiveSpendResponse.getData().size() > 0) {
                    setSpendHistory(incentiveSpendResponse.getData());
                } else {
                    no_history.setVisibility(View.VISIBLE);
                    spend_recyclerview.setVisibility(View.GONE);
                }
            } else {
                // The total is still shown, with a leading space, and the list is hidden in favour
                // of the empty message.
                history_amount.setText(String.format(" ₹ %s", incentiveSpendResponse.getTotalspend()));
                no_history.setVisibility(View.VISIBLE);
                spend_recyclerview.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new adapter and layout manager on each call, then shows the list and hides the
     * empty message.
     */
    private void setSpendHistory(List<IncentiveSpendData> incentiveSpendDataList) {
        spendHistoryAdapter = new SpendHistoryAdapter(incentiveSpendDataList, getActivity());
        spend_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        spend_recyclerview.setAdapter(spendHistoryAdapter);
        spend_recyclerview.setVisibility(View.VISIBLE);
        no_history.setVisibility(View.GONE);
    }

}

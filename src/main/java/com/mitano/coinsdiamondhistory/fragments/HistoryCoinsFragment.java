/*
 * Fetches the user's coin history and shows it as a list, or shows the no-data view. onViewCreated
 * checks the network and then calls historyWS, which sends the stored USER_ID and IMEI. The
 * asynchronous reply is parsed with Gson and passed to history, which takes the list through
 * entries and either installs a CoinsDiamondHistoryAdapter or shows no_data_found. layout and
 * entries are package-private hooks, so a subclass can run the same flow with another layout and
 * list.
 */
package com.mitano.coinsdiamondhistory.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mitano.R;
import com.mitano.base.BaseFragment;
import com.mitano.coinsdiamondhistory.adapter.CoinsDiamondHistoryAdapter;
import com.mitano.coinsdiamondsconversion.model.CoinHistoryData;
import com.mitano.coinsdiamondsconversion.model.GetCoinsValueResponse;
import com.mitano.model.home.HomeRequest;
import com.mitano.retrofit.ApiClient;
import com.mitano.retrofit.ApiHelper;
import com.mitano.utils.Constant;
import com.mitano.utils.SharedData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Coins tab of CoinsDiamondHistoryActivity: the coin movements that the coin history call
 * (doServerGetCoinsValue) returns, or the empty state when there are none.
 */
public class HistoryCoinsFragment extends BaseFragment {
    /**
     * Bound by ButterKnife in onCreateView, so both views are usable from onViewCreated on.
     */
    @BindView(R.id.history_recycler_view)
    RecyclerView history_recycler_view;
    @BindView(R.id.no_data_found)
    LinearLayout no_data_found;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from the layout() hook, so a subclass inflates its own file here.
        View view = inflater.inflate(layout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a network no request is made. The device vibrates, a toast explains why, and the
        // views keep their layout defaults.
        if (isNetworkConnected()) {
            historyWS();
        } else {
            vibrate();
            Constant.showErrorToast(getResources().getString(R.string.internet_available), getActivity());
        }
    }

    /**
     * Overridden by HistoryDiamondsFragment; both layouts must contain history_recycler_view and
     * no_data_found for the binding to work.
     */
    int layout() {
        return R.layout.fragment_history_coins;
    }

    /**
     * Selects which list of the reply is shown: coinHistory here, diamondHistory in
     * HistoryDiamondsFragment.
     */
    List<CoinHistoryData> entries(GetCoinsValueResponse response) {
        return response.getCoinHistory();
    }

    private void historyWS() {
        HomeRequest request = new HomeRequest();
        ApiHelper apiHelper = ApiClient.getClient(getActivity()).create(ApiHelper.class);
        // A failure while reading the stored values is caught, so the request is still sent with
        // whatever fields were set.
        try {
            request.setUserid(SharedData.getString(getActivity(), "USER_ID"));
            request.setImei(SharedData.getString(getActivity(), "IMEI"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // enqueue runs the call off the main thread. Retrofit on Android delivers the callback on
        // the main thread, so history can touch the views.
        apiHelper.doServerGetCoinsValue(request).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
                // Only a 200 reply with a body is handled. Other codes, an empty body and
                // onFailure all leave the screen unchanged, with neither the list nor the empty
                // state switched on.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            // new Gson() ignores @Expose and maps fields by their @SerializedName.
                            // A parse error is caught here, so history is skipped for that reply.
                            history(new Gson().fromJson(response.body(), GetCoinsValueResponse.class));
                        } catch (Exception e) {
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

    private void history(GetCoinsValueResponse response) {
        List<CoinHistoryData> data = null;
        // status is compared case-insensitively with "true", so "TRUE" also passes. A null or any
        // other status falls through to the empty state.
        if (response.getStatus() != null && response.getStatus().equalsIgnoreCase("true")) {
            data = entries(response);
        }
        // A missing list and an empty list are treated alike and show no_data_found.
        if (data != null && data.size() > 0) {
            // The layout manager and a new adapter are set on every successful reply, so a later
            // reply replaces the list instead of adding to it.
            history_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(),
                    RecyclerView.VERTICAL, false));
            history_recycler_view.setAdapter(new CoinsDiamondHistoryAdapter(data, getActivity()));
            history_recycler_view.setVisibility(View.VISIBLE);
            no_data_found.setVisibility(View.GONE);
        } else {
            history_recycler_view.setVisibility(View.GONE);
            no_data_found.setVisibility(View.VISIBLE);
        }
    }
}
